/*
 * Paging input for list queries, defaulting to page 1 with 20 rows.
 */
package com.ixtavan.tianxiao.sqlbuilder.dto;

import lombok.Data;

/**
 * One page of a list: pageNum counts from 1.
 */
@Data
public class PageDto {
    private Integer pageNum = 1;
    private Integer pageSize = 20;

    /**
     * The offset of the page's first row.
     */
    public int firstNum() {
        // Page 3 with 20 rows starts at offset 40, and page 1 starts at 0.
        return (pageNum - 1) * pageSize;
    }
}
