/*
 * Maps yunying.tx_visitor by its generated Long key only; no other column is mapped here.
 */
package com.ixtavan.tianxiao.dal.index.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_visitor", catalog = "yunying")
public class TxVisitor {
    @Id
    @GeneratedValue
    private Long id;
}
