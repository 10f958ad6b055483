/*
 * Maps one row of the org_signup_course table in the yunying catalog: a course line within a
 * signup purchase, linking org, user, purchase and course, with its price fields, count and
 * creation time. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.ixtavan.tianxiao.dal.signup.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

/**
 * 报名课程详情信息表
 */
@Entity
@Table(name = "org_signup_course", catalog = "yunying")
@Data
public class OrgSignupCourse {

    /**
     * Generated primary key; as a primitive int it reads 0 when unset, while every other field is
     * boxed and reads null.
     */
    @Id
    @GeneratedValue
    private int id;

    @Column(name = "org_id")
    private Long orgId;

    @Column(name = "user_id")
    private Long userId;

    @Column(name = "signup_purchase_id")
    private Long signupPurchaseId;

    @Column(name = "org_course_id")
    private Long orgCourseId;

    @Column(name = "org_course_number")
    private Long orgCourseNumber;

    @Column(name = "origin_price")
    private Integer originPrice;

    @Column(name = "course_discount")
    private Integer courseDiscount;

    @Column(name = "preferential")
    private Integer preferential;

    @Column
    private Integer count;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "pay_price")
    private Long payPrice;
}
