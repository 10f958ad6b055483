/*
 * Maps a keyword reply rule of an authorizer app in yunying.org_wechat_reply_for_keyword; its
 * generated id is also the sort key of the DAO's search.
 */
package com.ixtavan.tianxiao.dal.wechat.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_wechat_reply_for_keyword", catalog = "yunying")
public class OrgWechatReplyForKeyword {
	@Id
	@GeneratedValue
	private Integer id;
	@Column(name = "authorizer_app_id")
	private String authorizerAppId;
}
