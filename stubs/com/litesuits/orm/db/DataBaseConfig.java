// Stand-in for LiteOrm DataBaseConfig: the context, database name and debug flag of one LiteOrm.
package com.litesuits.orm.db;

import android.content.Context;

public class DataBaseConfig {
    public final Context context;
    public final String dbName;
    public boolean debugged;

    public DataBaseConfig(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }
}
