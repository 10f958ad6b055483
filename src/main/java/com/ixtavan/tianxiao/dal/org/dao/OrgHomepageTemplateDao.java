/*
 * Declares homepage template access: fetch by id, list valid templates, and update one field.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgHomepageTemplate;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgHomepageTemplateDao extends CommonDao<OrgHomepageTemplate> {

    OrgHomepageTemplate getTemplate(int id);

    List<OrgHomepageTemplate> getAllValidTemplate();

    /**
     * Takes the field name and its value as strings, with no template id argument.
     */
    void updateTemplate(String valueField, String value);

}
