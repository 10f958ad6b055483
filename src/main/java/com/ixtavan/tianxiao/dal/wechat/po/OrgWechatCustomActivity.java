/*
 * Maps yunying.org_wechat_custom_activity, a link between an organisation id and an activity id,
 * which OrgWechatCustomActivityDaoImpl reads and deletes by that pair.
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
@Table(name = "org_wechat_custom_activity", catalog = "yunying")
public class OrgWechatCustomActivity {
	@Id
	@GeneratedValue
	private Integer id;
	@Column(name = "org_id")
	private Integer orgId;
	@Column(name = "activity_id")
	private Integer activityId;
}
