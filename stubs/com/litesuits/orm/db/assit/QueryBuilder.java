// Stand-in for LiteOrm QueryBuilder: SELECT over one entity's table with where, order and limit.
package com.litesuits.orm.db.assit;

import com.litesuits.orm.db.TableManager;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private WhereBuilder whereBuilder;
    private String orderBy;
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = WhereBuilder.create(queryClass);
    }

    public static <T> QueryBuilder<T> create(Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        whereBuilder.where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereAnd(String where, Object... whereArgs) {
        whereBuilder.and(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> where(WhereBuilder builder) {
        whereBuilder = builder;
        return this;
    }

    /** "count" or "offset,count", as in SQL. */
    public QueryBuilder<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        orderBy = (orderBy == null ? "" : orderBy + ", ") + column + " DESC";
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public SQLStatement createStatement() {
        List<Object> args = new ArrayList<Object>(whereBuilder.getWhereArgs());
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(TableManager.tableName(queryClass)).append('"')
                .append(whereBuilder.createWhereString());
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        // Each comma-separated part is parsed with Long.parseLong and bound as a parameter, so a
        // limit that is not one or two integers throws NumberFormatException here; LiteOrm's
        // QueryBuilder puts the limit text into the SQL as it is.
        if (limit != null && !limit.trim().isEmpty()) {
            String[] parts = limit.split(",");
            sql.append(parts.length > 1 ? " LIMIT ?, ?" : " LIMIT ?");
            for (String part : parts) {
                args.add(Long.parseLong(part.trim()));
            }
        }
        return new SQLStatement(sql.toString(), args.toArray());
    }

    public SQLStatement createStatementForCount() {
        return new SQLStatement("SELECT COUNT(*) FROM \"" + TableManager.tableName(queryClass) + '"'
                + whereBuilder.createWhereString(), whereBuilder.getWhereArgs().toArray());
    }
}
