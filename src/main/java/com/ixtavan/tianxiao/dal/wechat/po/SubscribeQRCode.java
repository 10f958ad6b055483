/*
 * Maps one row of org_wechat_subscribe_qr_code in the yunying catalog, pairing an authorizer app
 * id with two QR code strings and a creation time. toString, hashCode and equals work by
 * reflection over these fields.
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
@Table(name="org_wechat_subscribe_qr_code",catalog="yunying")
public class SubscribeQRCode {
	
	@Id
	@GeneratedValue
	private Integer id;
	
	@Column(name="authorizer_app_id") 
	private String authorizerAppId; 
	
	/**
	 * Stored as a plain string; nothing here checks its format or ties it to headQrCode.
	 */
	@Column(name="qr_code") 
	private String qrCode;
	
	@Column(name="head_qr_code") 
	private String headQrCode;
	
	@Column(name="create_time") 
	private Date createTime;

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Compares all five fields, id included, so records that differ only in id or createTime are
	 * unequal.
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

	public String getQrCode() {
		return qrCode;
	}

	public String getHeadQrCode() {
		return headQrCode;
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

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setHeadQrCode(String headQrCode) {
		this.headQrCode = headQrCode;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	
}
