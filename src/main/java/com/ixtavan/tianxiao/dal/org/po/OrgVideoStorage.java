/*
 * Maps one row of the org_video_storage table in the yunying catalog onto plain fields: the table
 * annotation names the row's home, each @Column field is a persisted value, and id is the key
 * marked as generated rather than supplied. The accessors only read and write those fields, so the
 * object holds no logic of its own. Equality, hashing and text form are all derived by reflection
 * over every field, so adding or removing a field changes all three at once.
 */
package com.ixtavan.tianxiao.dal.org.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@Table(catalog = "yunying", name = "org_video_storage")
public class OrgVideoStorage {
    
    /**
     * Key column; a new object built in code carries null here until a value is assigned.
     */
    @Id
    @GeneratedValue
    private Long id;
    
    @Column
    private Integer org_id;      //机构ID
    
    @Column
    private Integer video_id;    //视频ID
    
    @Column
    private String upload_url;  //上传链接
    
    @Column
    private String progress_url;  //获取上传进度链接
    
    @Column
    private String token;   //上传cc视频使用
    
    /**
     * Boxed Integer, like the other numeric fields, so null can stand for a value never set.
     */
    @Column
    private Integer uploadtype;  //上传方式
    
    @Column
    private String video_unique; //cc视频ID
    
    @Column
    private String video_name;   //视频名字
    
    @Column
    private String img;          //视频封面
    
    @Column
    private String init_pic;     //cc视频播放码
    
    @Column
    private Integer is_pay;      //是否付费
    
    @Column
    private Integer video_duration; //时长
    
    /**
     * Held as Long while video_duration is Integer; keep the wider type when copying sizes in or
     * out.
     */
    @Column
    private Long initial_size;    //初始化文件大小
    
    /**
     * Date is mutable and the getter hands out this same instance, so changing the returned object
     * changes this entity.
     */
    @Column
    private Date upload_time;   //上传时间
    
    @Column
    private Date complete_time;  //上传完成时间
    
    @Column
    private String video_desc;   // 描述
    
    @Column
    private String tag; //标签
    
    @Column
    private String md5; //md5
    
    @Column
    private Integer status; // 状态
    
    @Column
    private Integer video_src; // 视频来源
    
    @Column
    private Integer fid;            // 直播转点播，直播ID
    
    @Column
    private Integer source;         // 来源
    
    /**
     * Reflection lists every field, token and both URLs included, in the output.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
    
    /**
     * The hash covers every field, so changing any of them, id included, after the object is put
     * in a HashSet or used as a HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
    
    /**
     * Compares all fields reflectively, id and both dates included: two objects with identical
     * video data but different ids are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }
    
    /**
     * Getters and setters keep the field names exactly, underscores included, with only the first
     * letter raised.
     */
    public Long getId() {
        return id;
    }
    
    public Integer getOrg_id() {
        return org_id;
    }
    
    public Integer getVideo_id() {
        return video_id;
    }
    
    public String getUpload_url() {
        return upload_url;
    }
    
    public String getProgress_url() {
        return progress_url;
    }
    
    public String getToken() {
        return token;
    }
    
    public Integer getUploadtype() {
        return uploadtype;
    }
    
    public String getVideo_unique() {
        return video_unique;
    }
    
    public String getVideo_name() {
        return video_name;
    }
    
    public String getImg() {
        return img;
    }
    
    public String getInit_pic() {
        return init_pic;
    }
    
    public Integer getIs_pay() {
        return is_pay;
    }
    
    public Integer getVideo_duration() {
        return video_duration;
    }
    
    public Long getInitial_size() {
        return initial_size;
    }
    
    public Date getUpload_time() {
        return upload_time;
    }
    
    public Date getComplete_time() {
        return complete_time;
    }
    
    public String getVideo_desc() {
        return video_desc;
    }
    
    public String getTag() {
        return tag;
    }
    
    public String getMd5() {
        return md5;
    }
    
    public Integer getStatus() {
        return status;
    }
    
    public Integer getVideo_src() {
        return video_src;
    }
    
    public Integer getFid() {
        return fid;
    }
    
    public Integer getSource() {
        return source;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setOrg_id(Integer org_id) {
        this.org_id = org_id;
    }
    
    public void setVideo_id(Integer video_id) {
        this.video_id = video_id;
    }
    
    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }
    
    public void setProgress_url(String progress_url) {
        this.progress_url = progress_url;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public void setUploadtype(Integer uploadtype) {
        this.uploadtype = uploadtype;
    }
    
    public void setVideo_unique(String video_unique) {
        this.video_unique = video_unique;
    }
    
    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }
    
    public void setImg(String img) {
        this.img = img;
    }
    
    public void setInit_pic(String init_pic) {
        this.init_pic = init_pic;
    }
    
    public void setIs_pay(Integer is_pay) {
        this.is_pay = is_pay;
    }
    
    public void setVideo_duration(Integer video_duration) {
        this.video_duration = video_duration;
    }
    
    public void setInitial_size(Long initial_size) {
        this.initial_size = initial_size;
    }
    
    public void setUpload_time(Date upload_time) {
        this.upload_time = upload_time;
    }
    
    public void setComplete_time(Date complete_time) {
        this.complete_time = complete_time;
    }
    
    public void setVideo_desc(String video_desc) {
        this.video_desc = video_desc;
    }
    
    public void setTag(String tag) {
        this.tag = tag;
    }
    
    public void setMd5(String md5) {
        this.md5 = md5;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    public void setVideo_src(Integer video_src) {
        this.video_src = video_src;
    }
    
    public void setFid(Integer fid) {
        this.fid = fid;
    }
    
    public void setSource(Integer source) {
        this.source = source;
    }
    
}
