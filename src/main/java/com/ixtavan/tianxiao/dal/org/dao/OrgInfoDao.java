/*
 * Declares organization-info access: single and batch lookups by id or extension, name and
 * short-name lookups, a name-and-area search, an org-to-area map and a marking-status update.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgInfo;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface OrgInfoDao extends CommonDao<OrgInfo> {
    public OrgInfo getOrgInfo(Integer orgId, String...fields);

    /**
     * Maps each given organization id to a Long area value.
     */
    public Map<Integer, Long> getAreaMap(Collection<Integer> orgIds);

    public OrgInfo getByExtension(String extension, String... fields);

    public String getOrgNameByOrgId(Integer orgId);

    /**
     * Returns a boolean rather than a row count.
     */
    boolean updateMarkingStatusByOrgId(Integer orgId, Integer markingStatus);

    /**
     * by orgid
     * @param orgId
     * @return
     */
    public String getOrgShortNameByOrgId(Integer orgId);

    /**
     * by orgname
     * @param orgName
     * @return
     */
    public List<Integer> getOrgIdByOrgName(String orgName);

    List<OrgInfo> getOrgInfoByNameAndAreaId(String orgMame,
                                            Integer areaId, String... fields);

    /**
     * Overloaded with the next method; the Integer type parameter between the ids and the field
     * names is what selects the second form.
     */
    List<OrgInfo> getOrgInfos(Collection<Integer> orgIds, String...fields);

    List<OrgInfo> getOrgInfos(Collection<Integer> orgId, Integer type, String...fields);

    /**
     * Batch form of getByExtension, taking a collection of extensions.
     */
    List<OrgInfo> getOrgInfosByExtentions(Collection<String> extensions, String... fields);
}
