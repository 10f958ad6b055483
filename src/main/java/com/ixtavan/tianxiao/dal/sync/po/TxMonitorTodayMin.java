/*
 * Maps rows of tx_monitor_today_min in the yunying catalog. Each row holds a pv count for an
 * organisation, page type, user and type number on a date. The static build method turns a
 * '#'-joined key into a partly filled instance, or returns null when the key cannot be parsed.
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
@Entity(name = "tx_monitor_today_min")
@Table(catalog = "yunying")
public class TxMonitorTodayMin {
	private static final Logger log = LoggerFactory.getLogger(TxMonitorTodayMin.class);
	@Id
	@GeneratedValue
	private Long id;
	@Column(name = "org_number")
	private Long orgNumber;
	@Column(name = "mdate")
	private Date mdate;
	@Column(name = "page_type")
	private Integer pageType;
	@Column(name = "type_number")
	private Long typeNumber;
	@Column(name = "user_number")
	private Long userNumber;
	@Column(name = "pv")
	private Integer pv;

	// key 格式: orgNumber#pageType#userNumber#typeNumber，格式不符时返回 null
	public static TxMonitorTodayMin build(String key){
		TxMonitorTodayMin one = null;
		try {
			// String.split drops trailing empty parts, so "1#2#3#" gives three parts and is
			// rejected by the length check.
			String [] parts = key.split("#");
			if(parts == null || parts.length != 4){
				return null;
			}
			// Only the four key fields are set here, and mdate, pv and id stay null.
			one = new TxMonitorTodayMin();
			// Example: the key "12#3#45#6" gives orgNumber 12, pageType 3, userNumber 45 and
			// typeNumber 6, which is the order the key is read in.
			one.setOrgNumber(Long.parseLong(parts[0]));
			one.setPageType(Integer.parseInt(parts[1]));
			one.setUserNumber(Long.parseLong(parts[2]));
			one.setTypeNumber(Long.valueOf(parts[3]));
		}catch (Exception e) {
			log.error("数据有误,key={}", key);
			return null;
		}
		return one;
	}
	 
}
