/*
 * Lists an org's blackboard rows of the notice type with a SingleSqlBuilder. It adds one
 * title-or-content LIKE group for each non-blank keyword, then sets paging and the sort before a
 * single queryList call.
 */
package com.ixtavan.tianxiao.dal.blackboard.dao.impl;

import com.ixtavan.tianxiao.dal.blackboard.dao.OrgBlackboardDao;
import com.ixtavan.tianxiao.dal.blackboard.po.Blackboard;
import com.ixtavan.tianxiao.enums.BlackBoardType;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class OrgBlackboardDaoImpl extends JdbcTemplateDaoSupport<Blackboard> implements OrgBlackboardDao {

    public OrgBlackboardDaoImpl() {
        super(Blackboard.class);
    }

    /**
     * The org's notices, newest update first as ActivityDaoImpl.listActivities orders them. Each
     * non-blank keyword must appear in the title or the content.
     */
    @Override
    public List<Blackboard> getOrgBlackboardList(Long orgId, PageDto pageDto, String... keywords) {
        SingleSqlBuilder<Blackboard> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("bbType", BlackBoardType.NOTICE.getType());
        // With no keywords the loop adds nothing. If null is passed explicitly as the array, the
        // for loop throws NullPointerException.
        for (String keyword : keywords) {
            if (StringUtils.isNotBlank(keyword)) {
                builder.or(Expressions.like("title", keyword, MatchMode.ANYWHERE),
                        Expressions.like("content", keyword, MatchMode.ANYWHERE));
            }
        }
        builder.setPage(pageDto);
        builder.desc("updateTime");
        // id breaks ties between rows with the same updateTime, so pages stay stable when update
        // times repeat.
        builder.desc("id");
        return queryList(builder);
    }
}
