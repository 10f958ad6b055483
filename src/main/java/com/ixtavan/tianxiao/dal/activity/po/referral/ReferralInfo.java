/*
 * Maps a row of tx_referral_info to a Long key, an org id, an acd_id and the creation time as a
 * java.util.Date. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.ixtavan.tianxiao.dal.activity.po.referral;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "tx_referral_info", catalog = "yunying")
public class ReferralInfo {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "acd_id")
    private Long acdId;
    @Column(name = "create_time")
    private Date createTime;
}
