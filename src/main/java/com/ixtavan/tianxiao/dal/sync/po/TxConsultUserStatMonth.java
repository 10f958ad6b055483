/*
 * Maps a row of yunying.tx_consult_user_stat_month, with the table named on @Entity rather than
 * @Table. TxConsultUserStatMonthDaoImpl counts and looks up rows by its org, student, user, type,
 * status and create_time.
 */
package com.ixtavan.tianxiao.dal.sync.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity(name = "tx_consult_user_stat_month")
@Table(catalog = "yunying")
public class TxConsultUserStatMonth {
	@Id
	@GeneratedValue
	private Long id;
	@Column(name = "org_id")
	private Long orgId;
	@Column(name = "student_id")
	private Long studentId;
	@Column(name = "user_id")
	private Long userId;
	@Column(name = "type")
	private Integer type;
	@Column(name = "status")
	private Integer status;
	/**
	 * The field the DAO's between ranges apply to.
	 */
	@Column(name = "create_time")
	private Date createTime;
}
