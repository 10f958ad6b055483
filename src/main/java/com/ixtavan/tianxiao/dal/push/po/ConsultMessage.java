/*
 * Maps one chat message of yunying.tx_message_record, with its kind, media details, sender and
 * receiver identities and roles, time, and call id. The same class carries text, link and media
 * messages, and fields that do not apply to a kind stay null.
 */
package com.ixtavan.tianxiao.dal.push.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "tx_message_record", catalog = "yunying")
public class ConsultMessage {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "msg_type")
    private Integer msgType;
    @Column(name = "consult_type")
    private Integer consultType;
    /**
     * The Java field is text while the column is content, so builder conditions must use text.
     */
    @Column(name = "content")
    private String text;
    @Column(name = "url")
    private String url;
    /**
     * height, width and length are filled only for the message kinds that use them.
     */
    @Column(name = "height")
    private Integer height;
    @Column(name = "width")
    private Integer width;
    @Column(name = "length")
    private Integer length;
    @Column(name = "sender_id")
    private Long senderId;
    /**
     * Kept apart from senderId, so a sender can be matched by either value.
     */
    @Column(name = "sender_number")
    private Long senderNumber;
    @Column(name = "sender_role")
    private Integer senderRole;
    @Column(name = "receiver_id")
    private Long receiverId;
    @Column(name = "receiver_role")
    private Integer receiverRole;
    @Column(name = "create_time")
    private Date createTime;
    @Column(name = "call_id")
    private Long callId;
}
