/*
 * Declares account lookups by number, by a batch of numbers or by id, each taking optional field
 * names to select.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgAccount;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.List;

public interface OrgAccountDao extends CommonDao<OrgAccount> {

    OrgAccount getAccountByNumber(Integer number, String... fields);

    List<OrgAccount> getAccountByNumbers(Collection<Integer> numbers, String... fields);

    OrgAccount getAccountById(int accountId, String... fields);
}
