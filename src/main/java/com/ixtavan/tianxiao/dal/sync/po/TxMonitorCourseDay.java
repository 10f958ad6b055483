/*
 * Maps rows of tx_monitor_course_day in the yunying catalog. Each row holds one organisation's pv
 * and uv counts for one date, page type and course, with the course name kept alongside its
 * number. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.ixtavan.tianxiao.dal.sync.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import java.util.Date;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@Entity(name="tx_monitor_course_day")
@Table(catalog="yunying")
public class TxMonitorCourseDay {
	private static final Logger log = LoggerFactory.getLogger(TxMonitorCourseDay.class);
	/**
	 * The id is marked as generated, so a new row normally leaves it unset.
	 */
	@Id
	@GeneratedValue
	private Long id;
	@Column(name = "org_number")
	private Long orgNumber;
	/**
	 * Column mdate holds the day the counts belong to.
	 */
	@Column(name = "mdate")
	private Date mdate;
	@Column(name = "page_type")
	private Integer pageType;
	@Column(name = "course_number")
	private Long courseNumber;
	@Column(name = "course_name")
	private String courseName;
	@Column(name = "pv")
	private Integer pv;
	@Column(name = "uv")
	private Integer uv;

}
