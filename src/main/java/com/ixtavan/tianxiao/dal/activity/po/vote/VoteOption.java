/*
 * Maps a row of tx_vote_option to a Long key and a Long vote_id. Lombok's @Data supplies the
 * getters, setters, equals, hashCode and toString.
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
@Table(name = "tx_vote_option", catalog = "yunying")
public class VoteOption {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "vote_id")
    private Long voteId;
}
