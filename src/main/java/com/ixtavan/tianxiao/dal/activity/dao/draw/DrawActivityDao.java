/*
 * Declares draw activity storage: add returning the activity id, update, a detail lookup by
 * activity and organisation, and paged listing after a last id.
 */
package com.ixtavan.tianxiao.dal.activity.dao.draw;

import com.ixtavan.tianxiao.dal.activity.po.draw.DrawInfo;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;

import java.util.List;

public interface DrawActivityDao {

    Long addDrawActivity(DrawInfo di);

    void updateDrawActivity(DrawInfo di);

    DrawInfo getDrawInfoDetail(Long activityId, Long orgId);

    List<DrawInfo> listDrawActivity(Integer adStatus, Long lastId, Long orgId, PageDto pageDto);

}
