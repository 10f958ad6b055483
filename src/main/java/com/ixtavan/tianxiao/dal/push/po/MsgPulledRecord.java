/*
 * Maps one row of yunying.tx_msg_pulled_record, which pairs a user id with a message id under a
 * generated key. Lombok @Data supplies the accessors, equals and hashCode.
 */
package com.ixtavan.tianxiao.dal.push.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_msg_pulled_record", catalog = "yunying")
public class MsgPulledRecord {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "user_id")
    private Long userId;
    @Column(name = "msg_id")
    private Long msgId;
}
