package com.ixtavan.tianxiao.dal.sync.dao;

import com.ixtavan.tianxiao.dal.sync.po.TxMsgSyncTimestamp;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

/**
 * 同步消息时间戳
 */
public interface TxMsgSyncTimestampDao extends CommonDao<TxMsgSyncTimestamp> {

    /**
     * 根据类型查询
     * @param type
     * @return
     */
    public TxMsgSyncTimestamp getSyncTimestampByType(int type);
}
