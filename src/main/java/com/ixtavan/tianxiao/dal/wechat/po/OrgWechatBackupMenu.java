/*
 * Maps one row of the org_wechat_menu_backup table in the yunying catalog: a saved menu string
 * with its organization id, authorizer app id and creation time. The sqlbuilder annotations bind
 * each field to a column. toString, hashCode and equals all work by reflection over the five
 * fields.
 */
package com.ixtavan.tianxiao.dal.wechat.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**作用:微信公众号自定义 菜单备份
 */
@Entity
@Table(name="org_wechat_menu_backup",catalog="yunying")
public class OrgWechatBackupMenu {
	
	/**
	 * Usually null before the row is inserted; GeneratedValue marks it for generation on insert.
	 */
	@Id
	@GeneratedValue
	private Integer id;
	
	/**
	 * The menu is kept as a single string, and this class neither parses nor checks it.
	 */
	@Column(name="menu") 
	private String menu;
	
	@Column(name="org_id") 
	private Integer orgId;
	
	@Column(name="create_time") 
	private Date createTime;
	
	@Column(name="authorizer_app_id")
	private String authorizerAppId;
	
    
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Every field is compared, including id and createTime, so an unsaved copy with a null id
	 * never equals its stored row. Changing any field while the object sits in a hash-based set
	 * also changes its hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	public Integer getId() {
		return id;
	}

	public String getMenu() {
		return menu;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public Date getCreateTime() {
		return createTime;
	}
	
	public String getAuthorizerAppId() {
		return authorizerAppId;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setAuthorizerAppId(String authorizerAppId) {
		this.authorizerAppId = authorizerAppId;
	}
}
