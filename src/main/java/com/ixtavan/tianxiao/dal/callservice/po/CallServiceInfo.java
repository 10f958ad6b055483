/*
 * Maps one row of the callservice_info table in the yunying catalog to a Lombok data class; the
 * DAO filters and aggregates on these fields by their Java names, such as callSubscriberNum,
 * calledParty, callType and createTime.
 */
package com.ixtavan.tianxiao.dal.callservice.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import java.util.Date;

import lombok.Data;

@Entity
@Data
@Table(name = "callservice_info", catalog = "yunying")
public class CallServiceInfo {

    /**
     * Marked as the generated key, so its value comes from the database rather than the caller.
     */
    @Id
    @GeneratedValue
    private Long id;

    @Column
    private Long callSubscriber;

    @Column
    private Long calledParty;

    @Column
    private String callSubscriberNum;

    @Column
    private String calledPartyNum;

    @Column
    private String uniqueId;

    @Column
    private Integer status;

    @Column
    private Integer result;

    @Column
    private Integer cdrStatus;

    @Column
    private Date createTime;

    @Column
    private Date updateTime;

    @Column
    private Date callStart;

    @Column
    private Date callEnd;

    /**
     * A primitive int, so an unset duration reads as zero rather than null.
     */
    @Column
    private int duration;
    
    @Column
    private String month;
    
    @Column
    private Long storageId;
    
    @Column
    private Integer callType;
    
    /**
     * New instances start with an empty callback string rather than null.
     */
    @Column
    private String callback = "";

}
