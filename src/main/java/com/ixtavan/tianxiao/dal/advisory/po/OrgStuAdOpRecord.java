/*
 * Maps a row of org_stu_ad_op_record: a Long key, an advisory id, an Integer status and a call id.
 * OrgStuAdOpRecordDaoImpl queries these rows by advisoryId, status and callId.
 */
package com.ixtavan.tianxiao.dal.advisory.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_stu_ad_op_record", catalog = "yunying")
public class OrgStuAdOpRecord {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "advisory_id")
    private Long advisoryId;
    @Column(name = "status")
    private Integer status;
    @Column(name = "call_id")
    private Long callId;
}
