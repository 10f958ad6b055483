/*
 * Maps yunying.org_homepage by its generated Long key only, with no other columns.
 */
package com.ixtavan.tianxiao.dal.org.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_homepage", catalog = "yunying")
public class OrgHomepage {
    @Id
    @GeneratedValue
    private Long id;
}
