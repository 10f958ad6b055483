/*
 * Maps yunying.org_material_bucket, holding only a generated id and a display position used for
 * ordering.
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
@Table(name = "org_material_bucket", catalog = "yunying")
public class OrgMaterialBucket {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "display_order")
    private Integer displayOrder;
}
