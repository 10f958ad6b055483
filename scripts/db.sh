#!/usr/bin/env bash
# Brings up the local MariaDB that the example and the tests use: installs Debian's mariadb-server
# when it is missing, starts it when nothing answers on the configured port, creates database
# yunying and a user that logs in over TCP with a password, and loads the schema.
# Settings: src/main/resources/yunying-db.properties, each overridable by the environment (DB_PORT...).
set -euo pipefail
cd "$(dirname "$0")/.."
setting() {
    local env=$(echo "$1" | tr a-z. A-Z_)
    echo "${!env:-$(sed -n "s/^$1=//p" src/main/resources/yunying-db.properties)}"
}
host=$(setting db.host) port=$(setting db.port) user=$(setting db.user) password=$(setting db.password) socket=$(setting db.socket)

if ! command -v mariadb >/dev/null || ! command -v mariadbd >/dev/null; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin --protocol=tcp -h "$host" -P "$port" ping >/dev/null 2>&1; then
    service mariadb start
    for i in $(seq 30); do mariadb-admin --protocol=tcp -h "$host" -P "$port" ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -uroot -S "$socket" <<SQL
CREATE DATABASE IF NOT EXISTS yunying DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$user'@'%' IDENTIFIED BY '$password';
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL ON yunying.* TO '$user'@'%';
GRANT ALL ON yunying.* TO '$user'@'localhost';
SQL
mariadb --protocol=tcp -h "$host" -P "$port" -u "$user" -p"$password" yunying < src/main/resources/schema.sql
echo "yunying is up on $host:$port"
