/*
 * Maps one referral record of an activity to table tx_activity_referral_record in catalog yunying,
 * with the sqlbuilder annotations binding each field to its named column.
 */
package com.ixtavan.tianxiao.dal.activity.po.referral;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.sql.Timestamp;

@Entity
@Table(catalog="yunying",name="tx_activity_referral_record")
@Data
public class ReferralRecord {

    @Id
    @GeneratedValue
    @Column(name="id")
    private Long id;
	
    @Column(name = "activity_id")
	private Long activityId;
	
    @Column(name = "create_time")
	private Timestamp createTime;
	
    @Column(name = "update_time")
	private Timestamp updateTime;
	
    @Column(name = "mark_time")
	private Timestamp markTime;
	
    @Column(name = "account_type")
	private Integer accountType;
	
    @Column(name = "account_num")
	private String accountNum;
	
    @Column(name = "broker_name")
	private String brokerName;
	
    @Column(name = "broker_phone")
	private String brokerPhone;
	
    @Column(name = "referral_name")
	private String referralName;
	
    @Column(name = "referral_phone")
	private String referralPhone;
	
    @Column(name = "referral_desc")
	private String referralDesc;
	
    @Column(name = "gift_id")
	private Long giftId;
	
    @Column(name = "introduce_way_desc")
	private String introduceWayDesc;
	
    @Column(name = "type")
	private Integer type;
    
    @Column(name = "gift_desc")
	private String giftDesc;
    
    /**
     * This is a boxed Integer, so a missing settlement status maps to null rather than zero.
     */
    @Column(name = "settlement_status")
    private Integer settlementStatus;
}
