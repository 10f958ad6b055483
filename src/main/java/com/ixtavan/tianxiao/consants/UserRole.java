/*
 * Gives the two message roles fixed integer codes, 2 and 6, read back through getRole.
 */
package com.ixtavan.tianxiao.consants;

/**
 * The sender_role and receiver_role values of a message.
 */
public enum UserRole {
    STUDENT(2), ORGANIZATION(6);

    private int role;

    UserRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }
}
