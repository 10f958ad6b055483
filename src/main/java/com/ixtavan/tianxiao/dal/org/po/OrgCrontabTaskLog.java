/*
 * Maps yunying.org_crontab_task_log by a String key that is not marked as generated, so it must be
 * set before the row is saved.
 */
package com.ixtavan.tianxiao.dal.org.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_crontab_task_log", catalog = "yunying")
public class OrgCrontabTaskLog {
    @Id
    private String id;
}
