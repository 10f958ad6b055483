/*
 * Data access for OrgShowInfo: generic operations come from CommonDao, plus one lookup.
 */
package torriro.tianxiao.dal.show.dao;

import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import torriro.tianxiao.dal.show.po.OrgShowInfo;

public interface OrgShowInfoDao extends CommonDao<OrgShowInfo>{

    /**
     * showIds is varargs, so callers may pass none and the method then receives an empty array.
     */
    OrgShowInfo getShowInfo(Long orgId, Integer state, String... showIds);
}
