/*
 * Binds the generic JdbcTemplateDaoSupport operations to OrgHomepage and adds no queries of its
 * own.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgHomepageDao;
import com.ixtavan.tianxiao.dal.org.po.OrgHomepage;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class OrgHomepageDaoImpl extends JdbcTemplateDaoSupport<OrgHomepage> implements OrgHomepageDao {

    public OrgHomepageDaoImpl() {
        super(OrgHomepage.class);
    }
}
