/*
 * Reads TxOrgCourseStatHour rows of one stat type in ascending id order, starting after a given
 * id. Passing the last id seen walks forward through rows of the same mdate range.
 */
package com.ixtavan.tianxiao.dal.sync.dao.impl;

import com.ixtavan.tianxiao.dal.sync.dao.TxOrgCourseStatHourDao;
import com.ixtavan.tianxiao.dal.sync.po.TxOrgCourseStatHour;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TxOrgCourseStatHourDaoImpl extends JdbcTemplateDaoSupport<TxOrgCourseStatHour> implements TxOrgCourseStatHourDao {

    public TxOrgCourseStatHourDaoImpl() {
        super(TxOrgCourseStatHour.class);
    }

    /**
     * Rows of the stat type with id above minid (any id when null) and mdate from yesterday on,
     * in id order.
     */
    @Override
    public List<TxOrgCourseStatHour> getListByMinId(Long minid, Date yesterday, int sType, String... whereStr) {
        SingleSqlBuilder<TxOrgCourseStatHour> builder = createSqlBuilder();
        if (minid != null) {
            // Strictly greater, so the row whose id is passed is never returned again; minid 100
            // starts at id 101 or above.
            builder.gt("id", minid);
        }
        builder.ge("mdate", yesterday);
        builder.eq("statType", sType);
        for (String where : whereStr) {
            builder.add((b, params) -> where);
        }
        // Ascending id keeps the last row's id as the highest one, ready to serve as the next
        // minid.
        builder.asc("id");
        return queryList(builder);
    }

}
