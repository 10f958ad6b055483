/*
 * Maps one row of table callservice_org_call_record in catalog yunying onto fields through
 * sqlbuilder annotations, with Lombok supplying accessors, equals and hashCode.
 */
package com.ixtavan.tianxiao.dal.advisory.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "callservice_org_call_record", catalog = "yunying")
public class OrgCallRecorder {
    /**
     * The id is marked as generated, so it is left null on a new record.
     */
    @Id
    @GeneratedValue
    private Long id; // 唯一id
    @Column(name = "status")
    private Integer status; // 呼入呼出状态
    @Column(name = "start_time")
    private Date startTime; // 电话开始时间,毫秒
    @Column(name = "connected_time")
    private Date connectedTime; // 建立连接时间,毫秒
    @Column(name = "hang_up_time")
    private Date hangUpTime; // 挂断时间,毫秒
    /**
     * Held in seconds, while the three Date fields hold time points.
     */
    @Column(name = "during_time")
    private Integer duringTime; // 总时长,秒
    @Column(name = "customer_number")
    private String customerNumber; // 客户号码
    @Column(name = "extention")
    private String extention; // 坐席号码
    @Column(name = "connected_number")
    private String connectedNumber; // 实际接通号码
    @Column(name = "unique_id")
    private String uniqueId; // 通话唯一校验Id
    @Column(name = "record_file")
    private String recordFile; // 录音文件
    @Column(name = "process_status")
    private Integer processStatus;
    /**
     * Unlike the other columns, this annotation gives no explicit name.
     */
    @Column
    private Long storageId;
    private String studentName;
}
