package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgTemplateCourse;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

/**
 * getByModule returns a raw List, so its elements come back as Object and callers must cast them.
 */
public interface OrgTemplateCourseDao extends CommonDao<OrgTemplateCourse> {

    /**
     * 模块内删除
     * @param orgId
     * @param moduleId
     * @param courseIds
     * @return void
     */
    public void delByModule(int orgId, int moduleId, List<Integer> courseIds);

    /**
     * 获取模块内的课程
     * @param orgId
     * @param moduleId
     * @param status
     * @return List<OrgTemplateCourse>
     */
    public List getByModule(int orgId, int moduleId, int status);
	
}
