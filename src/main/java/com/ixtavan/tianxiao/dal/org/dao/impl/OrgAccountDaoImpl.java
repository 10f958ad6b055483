/*
 * Reads organization accounts through the shared JdbcTemplateDaoSupport base, which is bound to
 * OrgAccount by the constructor. Each lookup builds a SingleSqlBuilder limited to the requested
 * fields, adds conditions and runs it as a single-row or list query. The fields varargs narrow the
 * selected columns, so any property left out stays null on the returned objects.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgAccountDao;
import com.ixtavan.tianxiao.dal.org.po.OrgAccount;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository
public class OrgAccountDaoImpl extends JdbcTemplateDaoSupport<OrgAccount> implements OrgAccountDao {

    public OrgAccountDaoImpl() {
        super(OrgAccount.class);
    }

    @Override
    public OrgAccount getAccountByNumber(Integer number, String... fields) {
        SingleSqlBuilder<OrgAccount> builder = createSqlBuilder(fields);
        builder.eq("number", number);
        return uniqueResult(builder);
    }

    @Override
    public List<OrgAccount> getAccountByNumbers(Collection<Integer> numbers, String... fields) {
        // Returns early because an IN over an empty collection is not valid SQL; the new list is
        // mutable, so callers may add to it.
        if (CollectionUtils.isEmpty(numbers)) {
            return Lists.newArrayList();
        }
        SingleSqlBuilder<OrgAccount> builder = createSqlBuilder(fields);
        builder.in("number", numbers);
        return queryList(builder);
    }

    @Override
    public OrgAccount getAccountById(int accountId, String... fields) {
        // Delegates to the base class's primary-key lookup with the same field narrowing as the
        // other methods.
        return getById(accountId, fields);
    }
}
