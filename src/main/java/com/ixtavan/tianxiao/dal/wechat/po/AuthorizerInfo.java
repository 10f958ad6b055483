/*
 * Maps yunying.org_wechat_authorizer_info: an organisation's authorizer app id with its user name
 * and ongoing status. id is marked generated, which SingleSqlBuilder reports through
 * isIdGenerated.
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
@Table(name = "org_wechat_authorizer_info", catalog = "yunying")
public class AuthorizerInfo {
	@Id
	@GeneratedValue
	private Integer id;
	@Column(name = "org_id")
	private Integer orgId;
	@Column(name = "authorizer_app_id")
	private String authorizerAppId;
	@Column(name = "user_name")
	private String userName;
	@Column(name = "ongoing_status")
	private Integer ongoingStatus;
}
