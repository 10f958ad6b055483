/*
 * Row of table tx_org_course_stat in catalog yunying, keyed by a generated id, holding an org
 * number, a course number and name, and two Integer columns pv and uv. Each @Column names its
 * database column explicitly, and Lombok @Data supplies the accessors.
 */
package com.ixtavan.tianxiao.dal.sync.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Table(catalog = "yunying")
@Entity(name = "tx_org_course_stat")
public class TxOrgCourseStat {

	@Id
	@GeneratedValue
	private Long id;

	@Column(name = "org_number")
	private Long orgNumber;

	@Column(name = "course_name")
	private String courseName;

	@Column(name = "course_number")
	private Long courseNumber;
	
	@Column(name = "pv")
	private Integer pv;
	
	@Column(name = "uv")
	private Integer uv;
}
