/*
 * Binds the yunying.tx_tag table to the sqlbuilder with only its generated id mapped, so queries
 * through this type read and write nothing else.
 */
package com.ixtavan.tianxiao.dal.roster.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_tag", catalog = "yunying")
public class TxTag {
    @Id
    @GeneratedValue
    private Long id;
}
