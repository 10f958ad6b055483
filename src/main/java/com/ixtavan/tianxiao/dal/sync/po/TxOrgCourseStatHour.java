/*
 * Maps a row of yunying.tx_org_course_stat_hour by id, stat type and mdate, the three columns
 * TxOrgCourseStatHourDaoImpl filters and sorts on.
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
@Entity(name = "tx_org_course_stat_hour")
@Table(catalog = "yunying")
public class TxOrgCourseStatHour {
	@Id
	@GeneratedValue
	private Long id;
	@Column(name = "stat_type")
	private Integer statType;
	@Column(name = "mdate")
	private Date mdate;
}
