/*
 * Maps yunying.org_wechat_component_access_token by a generated id and an app id; these two are
 * the only fields SingleSqlBuilder sees.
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
@Table(name = "org_wechat_component_access_token", catalog = "yunying")
public class ComponentAccessToken {
	@Id
	@GeneratedValue
	private Integer id;
	@Column(name = "app_id")
	private String appId;
}
