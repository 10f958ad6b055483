/*
 * Maps yunying.org_txt_msg by its generated Integer id and an integer type that lookups can also
 * match.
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
@Table(name = "org_txt_msg", catalog = "yunying")
public class OrgTxtMsg {
    @Id
    @GeneratedValue
    private Integer id;
    @Column(name = "type")
    private Integer type;
}
