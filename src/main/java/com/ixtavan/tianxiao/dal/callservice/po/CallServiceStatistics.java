/*
 * Maps a row of callservice_statistics: a called party id, the stat_date and a call count.
 * CallServiceStatisticsDaoImpl sums call_count per party, and it also fills this class from an
 * aliased grouped query.
 */
package com.ixtavan.tianxiao.dal.callservice.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import java.util.Date;

import lombok.Data;

@Entity
@Data
@Table(name = "callservice_statistics", catalog = "yunying")
public class CallServiceStatistics {

    @Id
    @GeneratedValue
    private Long id;

    @Column(name = "called_party")
    private Long calledParty;

    @Column(name = "stat_date")
    private Date statDate;

    @Column(name = "call_count")
    private Integer callCount;
}
