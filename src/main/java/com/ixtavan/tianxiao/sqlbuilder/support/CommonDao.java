package com.ixtavan.tianxiao.sqlbuilder.support;

import java.io.Serializable;

/**
 * The operations every DAO has on its entity.
 */
public interface CommonDao<T> {

    /**
     * Inserts the entity's non-null properties; a generated id is written back into the entity.
     */
    void save(T entity);

    /**
     * Inserts only the given properties, or with none given the non-null ones.
     */
    void save(T entity, String... props);

    /**
     * With saveNull, null properties are written as NULL instead of being left to the column defaults.
     */
    void save(T entity, boolean saveNull);

    /**
     * Writes the entity's non-null properties to the row with its id.
     */
    void update(T entity);

    /**
     * The row with this id, reading only the given properties (all with none given), or null.
     */
    T getById(Serializable id, String... props);
}
