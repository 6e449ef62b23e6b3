// Stand-in for LiteOrm WhereBuilder: a WHERE clause with "?" placeholders for one entity's table; no condition means all rows.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private String where;
    private final List<Object> args = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        args.clear();
        if (whereArgs != null) {
            args.addAll(Arrays.asList(whereArgs));
        }
        return this;
    }

    public WhereBuilder and(String where, Object... whereArgs) {
        String before = this.where;
        List<Object> kept = new ArrayList<>(args);
        where(before == null ? where : before + " AND " + where, whereArgs);
        args.addAll(0, kept);
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String createWhereString() {
        return where == null || where.isEmpty() ? "" : " WHERE " + where;
    }

    public List<Object> getWhereArgs() {
        return args;
    }
}
