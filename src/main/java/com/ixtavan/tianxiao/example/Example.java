/*
 * Starts a Spring context whose only hand-made bean is the DataSource. It then saves two
 * organisations, and two students with one backlog each, and reads them back through the DAOs' own
 * queries. Nothing it writes is deleted afterwards.
 */
package com.ixtavan.tianxiao.example;

import com.ixtavan.tianxiao.dal.org.dao.OrgInfoDao;
import com.ixtavan.tianxiao.dal.org.dao.OrgStudentDao;
import com.ixtavan.tianxiao.dal.org.po.OrgInfo;
import com.ixtavan.tianxiao.dal.org.po.OrgStudent;
import com.ixtavan.tianxiao.dal.todo.dao.TxBacklogDao;
import com.ixtavan.tianxiao.dal.todo.po.TxBacklog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Plays the host application's part: a Spring context with a DataSource that scans the DAO packages,
 * stores a few rows through three DAOs and prints what their queries read back.
 * Run scripts/db.sh first; the database settings are in yunying-db.properties.
 */
public class Example {

    /**
     * A DataSource for yunying-db.properties, each setting overridable by the environment (DB_PORT...).
     */
    public static DataSource dataSource() throws IOException {
        Properties settings = new Properties();
        // A missing resource gives a null stream, and Properties.load then throws
        // NullPointerException; try-with-resources closes the stream once loading ends.
        try (InputStream in = Example.class.getResourceAsStream("/yunying-db.properties")) {
            settings.load(in);
        }
        for (String name : settings.stringPropertyNames()) {
            // The variable name is the key upper-cased with dots turned to underscores, so db.port
            // becomes DB_PORT; only keys already in the file can be overridden.
            String env = System.getenv(name.toUpperCase().replace('.', '_'));
            if (env != null) {
                settings.setProperty(name, env);
            }
        }
        DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:mariadb://" + settings.getProperty("db.host") + ":"
                + settings.getProperty("db.port") + "/yunying", settings.getProperty("db.user"), settings.getProperty("db.password"));
        dataSource.setDriverClassName("org.mariadb.jdbc.Driver");
        return dataSource;
    }

    /**
     * The context a host application builds: one DataSource bean, and the DAO packages scanned.
     */
    public static AnnotationConfigApplicationContext context() throws IOException {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // The DataSource is registered before refresh, so the scanned beans that ask for one can
        // be wired to it when refresh creates them.
        context.getBeanFactory().registerSingleton("dataSource", dataSource());
        context.scan("com.ixtavan.tianxiao", "torriro.tianxiao");
        context.refresh();
        return context;
    }

    public static void main(String[] args) throws IOException {
        // Closing the context at the end of the try destroys its singletons.
        try (AnnotationConfigApplicationContext context = context()) {
            OrgInfoDao orgInfoDao = context.getBean(OrgInfoDao.class);
            OrgStudentDao orgStudentDao = context.getBean(OrgStudentDao.class);
            TxBacklogDao txBacklogDao = context.getBean(TxBacklogDao.class);
            // Seconds since the epoch modulo 100,000,000, so runs a second apart use different
            // ids: at 1,712,345,678 s the first org gets 12,345,678 and the second 12,345,679.
            int orgId = (int) (System.currentTimeMillis() / 1000 % 100000000);
            for (String name : Arrays.asList("North School", "South School")) {
                OrgInfo org = new OrgInfo();
                org.setOrgId(orgId++);
                org.setName(name);
                orgInfoDao.save(org);
            }
            // The loop advanced orgId past both saved ids, so orgId - 2 and orgId - 1 are those
            // two; only orgId and name are selected.
            for (OrgInfo org : orgInfoDao.getOrgInfos(Arrays.asList(orgId - 2, orgId - 1), "orgId", "name")) {
                System.out.println("org " + org.getOrgId() + ": " + org.getName());
            }
            for (String name : Arrays.asList("Li Lei", "Han Meimei")) {
                OrgStudent student = new OrgStudent();
                // The students and backlogs are stored under orgId as it stands after the loop,
                // one above the second organisation's id.
                student.setOrgId((long) orgId);
                student.setUserId((long) name.length());
                student.setName(name);
                student.setDelStatus(0);
                student.setCreateTime(new Date());
                orgStudentDao.save(student);
                TxBacklog backlog = new TxBacklog();
                backlog.setOrgId((long) orgId);
                // student.getId() is read after save, so the backlog carries whatever id the save
                // left on the student.
                backlog.setStudentId(student.getId());
                backlog.setEndTime(new Date());
                backlog.setIsSys(1);
                backlog.setDelStatus(0);
                txBacklogDao.save(backlog);
            }
            for (OrgStudent student : orgStudentDao.getStudents((long) orgId, (String) null, 0, null)) {
                System.out.println("student " + student.getId() + ": " + student.getName() + ", backlogs "
                        + txBacklogDao.getBacklogByStudentIdAndOrgId(student.getId(), (long) orgId, null).size());
            }
        }
    }
}
