/*
 * Maps one menu item of an organisation in yunying.org_wechat_menu, with the name and url that
 * OrgWechatMenuDaoImpl turns into a name-to-url map.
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
@Table(name = "org_wechat_menu", catalog = "yunying")
public class OrgWechatMenu {
	@Id
	@GeneratedValue
	private Integer id;
	@Column(name = "org_id")
	private Integer orgId;
	@Column(name = "name")
	private String name;
	@Column(name = "url")
	private String url;
}
