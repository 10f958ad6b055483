/*
 * Carries paging input for list queries such as selectVoteInfoList, holding a last-seen id and a
 * sqlbuilder PageDto as plain mutable properties.
 */
package com.ixtavan.tianxiao.dal.activity.dto;

import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;

public class PageInfo {
    private Long lastId;
    private PageDto pageDto;

    public Long getLastId() {
        return lastId;
    }

    public void setLastId(Long lastId) {
        this.lastId = lastId;
    }

    public PageDto getPageDto() {
        return pageDto;
    }

    public void setPageDto(PageDto pageDto) {
        this.pageDto = pageDto;
    }
}
