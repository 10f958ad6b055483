/*
 * Maps a row of tx_activity_template_type to an Integer key and an Integer category; Template rows
 * carry a matching Integer type_id column. @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.ixtavan.tianxiao.dal.activity.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_activity_template_type", catalog = "yunying")
public class TemplateType {
    @Id
    @GeneratedValue
    private Integer id;
    @Column(name = "category")
    private Integer category;
}
