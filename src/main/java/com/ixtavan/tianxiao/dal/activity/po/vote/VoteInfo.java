/*
 * Maps a row of tx_vote_info to a Long key, an org id and an Integer status; VoteOption rows carry
 * a vote_id column. @Data supplies the accessors, equals, hashCode and toString.
 */
package com.ixtavan.tianxiao.dal.activity.po.vote;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_vote_info", catalog = "yunying")
public class VoteInfo {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "status")
    private Integer status;
}
