/*
 * Maps rows of tx_monitor_org_day in the yunying catalog. Each row holds one organisation's pv and
 * uv counts for a single date, with no split by page or course. Lombok @Data generates the
 * accessors and equality methods.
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
@Entity(name="tx_monitor_org_day")
@Table(catalog="yunying")
public class TxMonitorOrgDay {
	private static final Logger log = LoggerFactory.getLogger(TxMonitorOrgDay.class);
	/**
	 * The id is marked as generated, so a new row normally leaves it unset.
	 */
	@Id
	@GeneratedValue
	private Long id;
	@Column(name = "org_number")
	private Long orgNumber;
	@Column(name = "mdate")
	private Date mdate;
	@Column(name = "pv")
	private Integer pv;
	@Column(name = "uv")
	private Integer uv;
}
