/*
 * Declares data access for the courses attached to a sign-up order, keyed by purchase id, on top
 * of the generic CommonDao operations.
 */
package com.ixtavan.tianxiao.dal.signup.dao;

import com.ixtavan.tianxiao.dal.signup.po.OrgSignupCourse;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface OrgSignupCourseDao extends CommonDao<OrgSignupCourse> {

    /**
     * Returns the purchase ids whose course rows match the given courses within the time range.
     */
    List<Long> searchPurchaseIdByCourseId(Collection<Long> courseIds, Date startTime, Date endTime);

    /**
     * The queryProps varargs name the properties to select.
     */
    List<OrgSignupCourse> loadByPurchaseIds(Collection<Long> purchaseIds, String... queryProps);

    void saveOrUpdateSignupCourse(OrgSignupCourse signupCourse);

    void saveSignupCourses(List<OrgSignupCourse> signupCourses);

    List<OrgSignupCourse> loadByPurchaseId(Long purchaseId, String... queryProps);
}
