/*
 * Maps one row of org_wechat_statistics_fans_cumulate in the yunying catalog. For one authorizer
 * app and reference date, the row holds cumulate, new and cancel user counts. getFansDiff derives
 * a net figure from the new and cancel counts. Equality, hashing and toString use reflection over
 * the stored fields only, so the derived value plays no part in them.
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

@Entity
@Table(name="org_wechat_statistics_fans_cumulate",catalog="yunying")
public class OrgWechatFansCumulate {
	
	
	
	@Id
	@GeneratedValue
	private Integer id;
	
	@Column(name="authorizer_app_id") 
	private String authorizerAppId;
	
	/**
	 * The date the counts refer to, held apart from createTime.
	 */
	@Column(name="ref_date") 
	private Date refDate;
	
	@Column(name="cumulate_user") 
	private Integer cumulateUser;
	
	@Column(name="new_user")
	private Integer newUser;
	
	@Column(name="cancel_user")
	private Integer cancelUser;
	
	@Column(name="create_time") 
	private Date createTime;
	
	/**
	 * Returns newUser minus cancelUser; for example, 12 new and 5 cancelled gives 7, and more
	 * cancelled than new gives a negative result. Both Integers are auto-unboxed, so a null in
	 * either one throws NullPointerException.
	 */
	public Integer getFansDiff(){
		return newUser-cancelUser;
	}
	
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * All six fields must match, id included, so two rows with the same app and date but different
	 * ids are not equal.
	 */
	@Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	public Integer getId() {
		return id;
	}

	public String getAuthorizerAppId() {
		return authorizerAppId;
	}

	public Date getRefDate() {
		return refDate;
	}

	public Integer getCumulateUser() {
		return cumulateUser;
	}

	public Integer getNewUser() {
		return newUser;
	}

	public Integer getCancelUser() {
		return cancelUser;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setAuthorizerAppId(String authorizerAppId) {
		this.authorizerAppId = authorizerAppId;
	}

	public void setRefDate(Date refDate) {
		this.refDate = refDate;
	}

	public void setCumulateUser(Integer cumulateUser) {
		this.cumulateUser = cumulateUser;
	}

	public void setNewUser(Integer newUser) {
		this.newUser = newUser;
	}

	public void setCancelUser(Integer cancelUser) {
		this.cancelUser = cancelUser;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
