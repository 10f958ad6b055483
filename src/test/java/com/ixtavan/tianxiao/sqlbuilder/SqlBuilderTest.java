/*
 * Tests the SQL builder through the org_student DAO. Before each test the table is emptied and
 * refilled with Ann, Bob and Cid, in that order, all in org 1, with only Ann on mobile 138. Every
 * listing sorts by name, so the expected lists are in order. The tests cover key write-back,
 * partial updates and column selection, how conditions combine, paging against a size cap, unique
 * results and row-locking SQL.
 */
package com.ixtavan.tianxiao.sqlbuilder;

import static org.junit.Assert.*;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.org.dao.OrgStudentDao;
import com.ixtavan.tianxiao.dal.org.po.OrgStudent;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.exception.NonUniqueResultException;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The builder rules the DAOs rest on, through the support of the OrgStudentDao bean.
 */
public class SqlBuilderTest extends DaoTestBase {
    @SuppressWarnings("unchecked")
    private final JdbcTemplateDaoSupport<OrgStudent> dao = (JdbcTemplateDaoSupport<OrgStudent>) bean(OrgStudentDao.class);
    /**
     * Filled in insertion order, so ids.get(0) is Ann. JUnit 4 makes a new instance per test, so
     * the list holds only that test's three keys.
     */
    private final List<Long> ids = new ArrayList<>();

    @Before
    public void rows() {
        // Cleared first so counts and uniqueness checks see only these three rows.
        clear("org_student");
        for (String name : Arrays.asList("Ann", "Bob", "Cid")) {
            OrgStudent student = new OrgStudent();
            student.setOrgId(1L);
            student.setName(name);
            student.setMobile(name.equals("Ann") ? "138" : "139");
            dao.save(student);
            // Depends on save writing the generated key back into the object.
            ids.add(student.getId());
        }
    }

    private List<String> names(SingleSqlBuilder<OrgStudent> builder) {
        List<String> names = new ArrayList<>();
        // Adds name ordering to the caller's builder before running it.
        for (OrgStudent student : dao.queryList(builder.asc("name"))) {
            names.add(student.getName());
        }
        return names;
    }

    @Test
    public void saveWritesTheKeyBackAndUpdateKeepsNullProperties() {
        assertEquals(3, new java.util.HashSet<>(ids).size());
        OrgStudent change = new OrgStudent();
        change.setId(ids.get(0));
        change.setName("Amy");
        dao.update(change);
        OrgStudent read = dao.getById(ids.get(0));
        assertEquals("Amy", read.getName());
        assertEquals("138", read.getMobile());
        assertEquals("Amy", dao.getById(ids.get(0), "name").getName());
        // Only the name column is loaded, so mobile stays null.
        assertNull(dao.getById(ids.get(0), "name").getMobile());
    }

    @Test
    public void conditions() {
        // Only Cid contains "i". Ann passes the and-branch. Bob matches neither branch.
        assertEquals(Arrays.asList("Ann", "Cid"), names(dao.createSqlBuilder().or(Expressions.like("name", "i", MatchMode.ANYWHERE),
                Expressions.and(Expressions.eq("mobile", "138"), Expressions.ne("name", "Bob")))));
        // A null or empty IN list adds no condition, so all rows return.
        assertEquals(Arrays.asList("Ann", "Bob", "Cid"), names(dao.createSqlBuilder().in("name", null).in("mobile", Collections.emptyList())));
        // Inside an or, the empty IN matches nothing, leaving only the eq branch.
        assertEquals(Arrays.asList("Bob"), names(dao.createSqlBuilder().or(Expressions.in("name", Collections.emptyList()), Expressions.eq("name", "Bob"))));
        // The between bounds are inclusive, so the second and third keys give Bob and Cid.
        assertEquals(Arrays.asList("Bob", "Cid"), names(dao.createSqlBuilder().in("id", ids).ge("org_id", 1).between("id", ids.get(1), ids.get(2))));
        assertEquals(Integer.valueOf(2), dao.queryForObject(dao.createSqlBuilder().count("id").eq("mobile", "139"), Integer.class));
    }

    @Test
    public void pagingAndMaxSize() {
        PageDto page = page(2, 1);
        // page(2, 1) yields the second sorted row.
        assertEquals(Arrays.asList("Bob"), names(dao.createSqlBuilder().setPage(page)));
        assertEquals(Arrays.asList("Ann", "Bob"), names(dao.createSqlBuilder().setMaxSize(2)));
        // With the cap of 2 in place, paging still picks the second row.
        assertEquals(Arrays.asList("Bob"), names(dao.createSqlBuilder().setMaxSize(2).setPage(page)));
        assertEquals(3, names(dao.createSqlBuilder().setPage(null)).size());
    }

    @Test
    public void uniqueResultAndLock() {
        assertNull(dao.uniqueResult(dao.createSqlBuilder().eq("name", "Zed")));
        // A missing row gives null, but two matches throw.
        assertThrows(NonUniqueResultException.class, () -> dao.uniqueResult(dao.createSqlBuilder().eq("mobile", "139")));
        SingleSqlBuilder<OrgStudent> builder = dao.createSqlBuilder("name").eq("mobile", "138");
        assertTrue(builder.toSql(true).endsWith(" for update"));
        // The locking SQL and its named values run directly and select only name.
        assertEquals("Ann", dao.getNamedJdbcTemplate().queryForObject(builder.toSql(true), builder.collectConditionValue(), String.class));
    }
}
