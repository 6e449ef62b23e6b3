// Stand-in for LiteOrm ConflictAlgorithm: the SQLite ON CONFLICT clause of an insert or update.
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    None(""), Rollback(" OR ROLLBACK"), Abort(" OR ABORT"), Fail(" OR FAIL"), Ignore(" OR IGNORE"), Replace(" OR REPLACE");

    public final String sql;

    ConflictAlgorithm(String sql) {
        this.sql = sql;
    }
}
