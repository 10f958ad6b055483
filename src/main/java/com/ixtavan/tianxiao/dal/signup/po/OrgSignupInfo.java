/*
 * Maps a row of yunying.org_signup_info: an organisation's signup purchase with the buyer's user
 * id, student name and mobile, trade number, pay type, purchase status, split result and an is_del
 * flag, plus create and update times.
 */
package com.ixtavan.tianxiao.dal.signup.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "org_signup_info", catalog = "yunying")
public class OrgSignupInfo {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "org_number")
    private Long orgNumber;
    @Column(name = "user_id")
    private Long userId;
    /**
     * Links this row to OrgSignupCourse rows, which OrgSignupCourseDaoImpl loads by the
     * signupPurchaseId property.
     */
    @Column(name = "signup_purchase_id")
    private Long signupPurchaseId;
    @Column(name = "student_name")
    private String studentName;
    @Column(name = "mobile")
    private String mobile;
    @Column(name = "trade_no")
    private String tradeNo;
    @Column(name = "pay_type")
    private Integer payType;
    @Column(name = "purchase_status")
    private Integer purchaseStatus;
    @Column(name = "split_result")
    private Integer splitResult;
    /**
     * An Integer flag named is_del, not the del_status column used by the roster tables.
     */
    @Column(name = "is_del")
    private Integer isDel;
    @Column(name = "create_time")
    private Date createTime;
    @Column(name = "update_time")
    private Date updateTime;
}
