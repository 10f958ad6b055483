/*
 * Maps one row of callservice_org_call_record in the yunying catalog to a Lombok data class, the
 * entity returned by the organisation call record DAO's bounded fetch.
 */
package com.ixtavan.tianxiao.dal.callservice.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import java.util.Date;

import lombok.Data;

@Table(catalog = "yunying", name = "callservice_org_call_record")
@Entity
@Data
public class OrgPushCallInfo {

	@Id
	@GeneratedValue
	private Long id;
	
	@Column
	private Integer status;
	
	/**
	 * Multi-word fields name their snake_case column explicitly, while status and extention carry
	 * no column name.
	 */
	@Column(name = "start_time")
	private Date startTime;
	
	@Column(name = "connected_time")
	private Date connectedTime;
	
	@Column(name = "hang_up_time")
	private Date hangUpTime;
	
	/**
	 * A primitive int, so an unset during time reads as zero rather than null.
	 */
	@Column(name = "during_time")
	private int duringTime;
	
	@Column(name = "customer_number")
	private String customerNumber;
	
	@Column
	private String extention;
	
	@Column(name = "connected_number")
	private String connectedNumber;
	
	@Column(name = "unique_id")
	private String uniqueId;
	
	@Column(name = "record_file")
	private String recordFile;
	
	@Column(name = "storage_id")
	private Long storageId;
}
