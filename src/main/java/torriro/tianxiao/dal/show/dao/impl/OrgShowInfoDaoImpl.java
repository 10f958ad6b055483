/*
 * DAO for OrgShowInfo rows. The base class provides saving, updating and lookup by id, and this
 * class adds one filtered lookup.
 */
package torriro.tianxiao.dal.show.dao.impl;

import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

import torriro.tianxiao.dal.show.dao.OrgShowInfoDao;
import torriro.tianxiao.dal.show.po.OrgShowInfo;

@Repository
public class OrgShowInfoDaoImpl extends JdbcTemplateDaoSupport<OrgShowInfo> implements OrgShowInfoDao {

    public OrgShowInfoDaoImpl() {
        // Gives the base class the entity class it needs for building SQL and mapping rows.
        super(OrgShowInfo.class);
    }

    @Override
    public OrgShowInfo getShowInfo(Long orgId, Integer state, String... showIds) {
        SingleSqlBuilder<OrgShowInfo> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("state", state);
        // No showIds leaves the show unfiltered; of several matches the latest row is returned.
        builder.in("showId", Arrays.asList(showIds));
        builder.desc("id");
        builder.setMaxSize(1);
        // queryList is used rather than uniqueResult, so several matching rows never raise
        // NonUniqueResultException.
        List<OrgShowInfo> list = queryList(builder);
        // Null when no row matches.
        return list.isEmpty() ? null : list.get(0);
    }
}
