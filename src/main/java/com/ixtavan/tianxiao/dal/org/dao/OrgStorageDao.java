/*
 * Declares storage access with its own save and an int-id lookup beside the inherited CommonDao
 * operations.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgStorage;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgStorageDao extends CommonDao<OrgStorage> {

    /**
     * Declared here with a void return, so callers get no id or row count back from it.
     */
    void save(OrgStorage orgStorage);

    OrgStorage getById(int id);
}
