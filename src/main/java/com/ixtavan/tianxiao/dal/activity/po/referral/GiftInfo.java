/*
 * Maps a row of tx_gift_info to a Long key and an org id. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString.
 */
package com.ixtavan.tianxiao.dal.activity.po.referral;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_gift_info", catalog = "yunying")
public class GiftInfo {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
}
