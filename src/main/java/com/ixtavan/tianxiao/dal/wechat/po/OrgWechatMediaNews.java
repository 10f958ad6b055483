/*
 * Maps one news material of an app in yunying.org_wechat_media_news. mediaId with authorizerAppId
 * picks a row, and wechatUpdateTime is the time the DAO compares, updates and sorts by.
 */
package com.ixtavan.tianxiao.dal.wechat.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "org_wechat_media_news", catalog = "yunying")
public class OrgWechatMediaNews {
	@Id
	@GeneratedValue
	private Integer id;
	@Column(name = "authorizer_app_id")
	private String authorizerAppId;
	@Column(name = "media_id")
	private String mediaId;
	@Column(name = "wechat_update_time")
	private Date wechatUpdateTime;
}
