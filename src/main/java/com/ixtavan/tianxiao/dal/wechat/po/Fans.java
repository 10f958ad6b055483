/*
 * Maps one follower of an authorizer app in yunying.org_wechat_fans. Each row holds the app id and
 * open id, profile fields, subscription state, and creation, update and deletion markers; Lombok
 * @Data generates the accessors.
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
@Table(name = "org_wechat_fans", catalog = "yunying")
public class Fans {
	@Id
	@GeneratedValue
	private Integer id;
	@Column(name = "authorizer_app_id")
	private String authorizerAppId;
	@Column(name = "open_id")
	private String openId;
	@Column(name = "nick")
	private String nick;
	@Column(name = "remark")
	private String remark;
	@Column(name = "sex")
	private Integer sex;
	@Column(name = "city")
	private String city;
	@Column(name = "province")
	private String province;
	@Column(name = "country")
	private String country;
	@Column(name = "language")
	private String language;
	@Column(name = "head_img_url")
	private String headImgUrl;
	/**
	 * The property is groupId and the column is groug_id, so the builder accepts just these two
	 * spellings.
	 */
	@Column(name = "groug_id")
	private Integer groupId;
	@Column(name = "subscribe")
	private Integer subscribe;
	@Column(name = "subscribe_time")
	private Date subscribeTime;
	@Column(name = "last_communication_time")
	private Date lastCommunicationTime;
	@Column(name = "is_del")
	private Integer isDel;
	@Column(name = "create_time")
	private Date createTime;
	@Column(name = "update_time")
	private Date updateTime;
}
