/*
 * Maps rows of yunying.org_video_storage, each an organization's video with an integer source
 * code.
 */
package com.ixtavan.tianxiao.dal.org.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_video_storage", catalog = "yunying")
public class OrgVideo {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Integer orgId;
    /**
     * The column that OrgVideoDaoImpl filters by the caller's type argument.
     */
    @Column(name = "video_src")
    private Integer videoSrc;
}
