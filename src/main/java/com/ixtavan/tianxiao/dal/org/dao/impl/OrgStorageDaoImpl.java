/*
 * Saves and loads organisation storage records through the generic base support, exposed as the
 * OrgStorageDao interface under a fixed bean name.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgStorageDao;
import com.ixtavan.tianxiao.dal.org.po.OrgStorage;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

/**
 * Bean name is explicit. Both overrides delegate to the base class.
 */
@Repository("tianxiao_dal_yunying_orgStorageDao")
public class OrgStorageDaoImpl extends JdbcTemplateDaoSupport<OrgStorage> implements OrgStorageDao {

    public OrgStorageDaoImpl() {
        super(OrgStorage.class);
    }

    @Override
    public void save(OrgStorage orgStorage) {
        super.save(orgStorage);
    }

    /**
     * The int id is handed unchanged to the base class's getById.
     */
    @Override
    public OrgStorage getById(int storageId) {
        return super.getById(storageId);
    }

}
