/*
 * Maps one receiver row of yunying.org_group_msg_receiver, linking a group message to one user in
 * one organization together with its received flag.
 */
package com.ixtavan.tianxiao.dal.org.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_group_msg_receiver", catalog = "yunying")
public class OrgGroupMsgReceiver {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "group_msg_id")
    private Long groupMsgId;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "user_id")
    private Long userId;
    /**
     * An integer flag holding BizConf.TRUE or BizConf.FALSE, which the count query filters on.
     */
    @Column(name = "received")
    private Integer received;
}
