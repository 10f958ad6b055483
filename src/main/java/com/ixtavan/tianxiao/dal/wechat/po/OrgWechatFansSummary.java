/*
 * Maps one dated fans summary row of an authorizer app in
 * yunying.org_wechat_statistics_fans_summary; refDate is both the range filter and the map key in
 * OrgWechatFansSummaryDaoImpl.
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
@Table(name = "org_wechat_statistics_fans_summary", catalog = "yunying")
public class OrgWechatFansSummary {
	@Id
	@GeneratedValue
	private Integer id;
	@Column(name = "authorizer_app_id")
	private String authorizerAppId;
	@Column(name = "ref_date")
	private Date refDate;
}
