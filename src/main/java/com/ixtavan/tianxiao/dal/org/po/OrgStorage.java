/*
 * Maps yunying.org_storage by its generated Integer key only, with no other columns.
 */
package com.ixtavan.tianxiao.dal.org.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_storage", catalog = "yunying")
public class OrgStorage {
    @Id
    @GeneratedValue
    private Integer id;
}
