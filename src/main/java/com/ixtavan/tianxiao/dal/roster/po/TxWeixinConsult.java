/*
 * Binds the yunying.tx_weixin_consult table to the sqlbuilder with only its generated id mapped,
 * so queries through this type touch no other column.
 */
package com.ixtavan.tianxiao.dal.roster.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_weixin_consult", catalog = "yunying")
public class TxWeixinConsult {
    @Id
    @GeneratedValue
    private Long id;
}
