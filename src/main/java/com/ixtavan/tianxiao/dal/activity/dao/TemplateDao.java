/*
 * Declares template reads, paged by a set of type ids or single by id, and a use-count update by
 * template id.
 */
package com.ixtavan.tianxiao.dal.activity.dao;

import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.Template;

import java.util.Collection;
import java.util.List;

public interface TemplateDao {
    List<Template> selectTemplateListByTypeId(Collection<Integer> typeIds, PageInfo pageInfo);

    void updateTemplateUseCount(Long id);

    Template selectTemplateById(Integer templateId);

    
}
