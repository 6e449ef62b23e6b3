/*
 * Table callback passed to LiteOrmDatabase.init by both AppManager and GravidaManager, so every
 * per-user database gets the same tables. onCreate checks or creates one table per cached model
 * class. onUpgrade changes no schema: it lists every table in sqlite_master other than SQLite's
 * own "sqlite_" tables and android_metadata, and deletes all rows from each. Cached data is
 * dropped while the tables stay. A model class that is stored locally needs a line in onCreate to
 * get its table.
 */
package com.calvatro.gravidasafeuser.main;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.model.FetalReferenceInfo;
import com.calvatro.gravidasafeuser.common.model.GetuiChat;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;
import com.calvatro.gravidasafeuser.common.model.GoodsInfo;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.model.SearchInfo;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyGroupInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.litesuits.orm.db.TableManager;

public class TableCreator implements LiteOrmDatabase.DatabaseCallback {

    @Override
    public void onCreate(SQLiteDatabase db, TableManager tableManager) {
        tableManager.checkOrCreateTable(db, GetuiChat.class);
        tableManager.checkOrCreateTable(db, GetuiLink.class);
        tableManager.checkOrCreateTable(db, ChatInfo.class);
        tableManager.checkOrCreateTable(db, CounselingInfo.class);
        tableManager.checkOrCreateTable(db, GoodsInfo.class);
        tableManager.checkOrCreateTable(db, OrderInfo.class);
        tableManager.checkOrCreateTable(db, SlaInfo.class);
        tableManager.checkOrCreateTable(db, StoreServiceInfo.class);
        tableManager.checkOrCreateTable(db, SurveyGroupInfo.class);
        tableManager.checkOrCreateTable(db, SurveyInfo.class);
        tableManager.checkOrCreateTable(db, DoctorInfo.class);
        tableManager.checkOrCreateTable(db, SearchInfo.class);
        tableManager.checkOrCreateTable(db, FetalReferenceInfo.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, TableManager tableManager) {
        // Empties every table of the cached data; the tables themselves stay.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
        try {
            while (tables.moveToNext()) {
                // The table name is wrapped in double quotes so that a name that is an SQL keyword
                // still forms a valid identifier. A null where clause deletes every row.
                db.delete("\"" + tables.getString(0) + "\"", null, null);
            }
        } finally {
            // In finally so the cursor is closed even when a delete throws.
            tables.close();
        }
    }
}
