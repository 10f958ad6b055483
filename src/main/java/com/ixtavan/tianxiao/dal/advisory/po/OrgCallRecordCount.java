/*
 * Four call tallies for an organisation, with Lombok-generated accessors.
 */
package com.ixtavan.tianxiao.dal.advisory.po;

import lombok.Data;

@Data
public class OrgCallRecordCount {
    
    private int answered;   //接通
    private int notAnswered;    //未接通
    private int needCallBack;           //需要回拨
    private int complete;       //已回访
}
