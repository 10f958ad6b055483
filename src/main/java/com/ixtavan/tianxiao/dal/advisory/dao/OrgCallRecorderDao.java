/*
 * Declares the call-record queries for organisation extensions. They cover paged listing, counts,
 * the distinct outcome totals, the extensions active in a period, and the per-caller call count.
 */
package com.ixtavan.tianxiao.dal.advisory.dao;

import com.ixtavan.tianxiao.dal.advisory.po.OrgCallRecordCount;
import com.ixtavan.tianxiao.dal.advisory.po.OrgCallRecorder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface OrgCallRecorderDao extends CommonDao<OrgCallRecorder>{

   /**
    * Lists calls on one extension. The key searches caller and connected numbers, and the statuses
    * filter by process status.
    */
   public List<OrgCallRecorder> query(Date startTime, Date endTime, String extension, String key, Collection<Integer> statuses, PageDto page);
   public List<OrgCallRecorder> query(Date startTime, Date endTime,Collection<String> extension,  PageDto page);
   
   /**
    * Counts calls in a period, optionally narrowed by extensions, status and process status.
    */
   public Integer queryCount(Date startTime, Date endTime,Collection<String> extension,Integer status,Integer processStatus);

   public List<String> getExtentions(Date startTime, Date endTime, String key, Integer areaId);
   
   // 获取机构指定时间段内的通话记录统计（已接、未接、待回拨、已完成）
   public OrgCallRecordCount queryOrgCallRecordCount(Date startTime, Date endTime, Collection<String> extensions);
   
   /**
    * Returns, for one caller mobile and extension, how many calls exist and when the latest
    * started.
    */
   public Map<String, Object> queryCallCountAndTime(String mobile, String orgExt);
   
}
