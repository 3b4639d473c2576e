/*
 * Creates and versions the SQLite database of stored push notifications: onCreate runs the table's
 * CREATE statement from Utils, and onUpgrade drops that table and builds it again.
 */
package com.renvovel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvevio.composite.Utils;

/**
 * The database of received push notifications: one table, Utils.TABLE_NOTIFICATIONS.
 */
public class ConexionSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Name, factory and version go straight to SQLiteOpenHelper; raising version is what makes
     * onUpgrade run on the next open.
     */
    public ConexionSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Utils.CREATE_TABLE_NOTIFICATIONS);
    }

    /**
     * A new version starts the table over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Utils.TABLE_NOTIFICATIONS);
        onCreate(db);
    }
}
