/*
 * Holds a context and a SQLite database passed in by the caller, and defines no operations of its
 * own.
 */
package com.dorrora.dorrora_one.alarmmanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBLogic {
    Context context ;
    SQLiteDatabase database;

    public DBLogic(Context context, SQLiteDatabase database) {
        this.context = context;
        this.database = database;
    }

}
