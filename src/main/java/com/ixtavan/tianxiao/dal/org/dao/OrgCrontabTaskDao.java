/*
 * Declares a DAO over scheduled-task log records that adds a single lookup of a log by task name.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgCrontabTaskLog;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgCrontabTaskDao extends CommonDao<OrgCrontabTaskLog> {

    public OrgCrontabTaskLog getTaskLog(String taskName);

}
