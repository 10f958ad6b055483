/*
 * Declares template type lookups: a list for one category, and a map keyed by type id for a batch
 * of ids.
 */
package com.ixtavan.tianxiao.dal.activity.dao;

import com.ixtavan.tianxiao.dal.activity.po.TemplateType;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface TemplateTypeDao {
    List<TemplateType> selectTemplateTypeListByCategory(int Category);

    Map<Integer, TemplateType> selectTypeByIds(Collection<Integer> templateTypeIds);
}
