// Stand-in for LiteOrm SQLStatement: SQL text with its values, always bound as parameters.
package com.litesuits.orm.db.assit;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class SQLStatement {
    public final String sql;
    public final Object[] bindArgs;

    public SQLStatement(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    public void execute(SQLiteDatabase db) {
        SQLiteStatement st = compile(db);
        try {
            st.execute();
        } finally {
            st.close();
        }
    }

    public long execInsert(SQLiteDatabase db) {
        SQLiteStatement st = compile(db);
        try {
            return st.executeInsert();
        } finally {
            st.close();
        }
    }

    public int execUpdateDelete(SQLiteDatabase db) {
        SQLiteStatement st = compile(db);
        try {
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    public long queryForLong(SQLiteDatabase db) {
        SQLiteStatement st = compile(db);
        try {
            return st.simpleQueryForLong();
        } finally {
            st.close();
        }
    }

    /**
     * Returns the raw Cursor, which the caller must read and close; LiteOrm's SQLStatement.query
     * takes the entity class and returns the rows mapped to objects.
     */
    public Cursor query(SQLiteDatabase db) {
        String[] args = new String[bindArgs == null ? 0 : bindArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = text(bindArgs[i]);
        }
        return db.rawQuery(sql, args);
    }

    private SQLiteStatement compile(SQLiteDatabase db) {
        SQLiteStatement st = db.compileStatement(sql);
        for (int i = 0; bindArgs != null && i < bindArgs.length; i++) {
            Object a = bindArgs[i];
            if (a == null) {
                st.bindNull(i + 1);
            } else if (a instanceof byte[]) {
                st.bindBlob(i + 1, (byte[]) a);
            } else if (a instanceof Float || a instanceof Double) {
                st.bindDouble(i + 1, ((Number) a).doubleValue());
            } else if (a instanceof Number) {
                st.bindLong(i + 1, ((Number) a).longValue());
            } else {
                st.bindString(i + 1, text(a));
            }
        }
        return st;
    }

    private static String text(Object a) {
        if (a instanceof Boolean) {
            return (Boolean) a ? "1" : "0";
        }
        return a instanceof Enum ? ((Enum<?>) a).name() : String.valueOf(a);
    }
}
