/*
 * Persistent record mapped through the sqlbuilder annotations to table tx_msg_sync_timestamp in
 * catalog yunying, pairing a sync type with a time and an id; Lombok @Data generates the
 * accessors.
 */
package com.ixtavan.tianxiao.dal.sync.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import java.util.Date;

import lombok.Data;

@Data
@Table(catalog = "yunying")
@Entity(name = "tx_msg_sync_timestamp")
public class TxMsgSyncTimestamp {
	@Id
	@GeneratedValue
	private Long id;

	@Column
	private Integer syncType;

	@Column
	private Date syncTime;

	@Column
	private Long syncId;
}
