/*
 * Gives subclasses a single long id with a getter and a setter, and that id serves as the table
 * key.
 */
package com.calvatro.gravidasafeuser.common.model;

import com.veltenor.lykit.ui2.BaseEntity;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * Base of the server beans that are also kept in local tables: the server's id is the primary
 * key, so the ORM does not assign it.
 */
public abstract class GSModel extends BaseEntity {

    /**
     * With BY_MYSELF the key is whatever the field holds, which is 0 when setId was never called.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
