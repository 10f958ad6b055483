/*
 * Maps a row of yunying.tx_student_tag. TxStudentTagDaoImpl filters on org, student, type and
 * del_status, and keys its tag map by content.
 */
package com.ixtavan.tianxiao.dal.roster.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_student_tag", catalog = "yunying")
public class TxStudentTag {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "student_id")
    private Long studentId;
    @Column(name = "type")
    private Integer type;
    @Column(name = "del_status")
    private Integer delStatus;
    /**
     * Serves as the map key in getAndCachedTags, so live tags with the same content collapse into
     * one entry.
     */
    @Column(name = "content")
    private String content;
}
