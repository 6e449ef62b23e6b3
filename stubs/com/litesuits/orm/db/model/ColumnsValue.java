// Stand-in for LiteOrm ColumnsValue: the columns an update writes, with values or (values null) taken from the entity.
package com.litesuits.orm.db.model;

public class ColumnsValue {
    public final String[] columns;
    public final Object[] values;

    public ColumnsValue(String[] columns, Object[] values) {
        this.columns = columns;
        this.values = values;
    }
}
