/*
 * Adds a lookup of the template record that matches both an app id and the id passed as
 * originalTemplateId.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatTemplate;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgWechatTemplateDao extends CommonDao<OrgWechatTemplate> {
	
	OrgWechatTemplate getByAppIdAndOriginalTemplateId(String appId, String originalTemplateId);
}
