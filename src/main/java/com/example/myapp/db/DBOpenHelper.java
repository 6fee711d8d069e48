/*
 * Creates the account database file and its single table the first time it is opened.
 */
package com.example.myapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 账本数据库：一张记账表 accounttb。
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    public DBOpenHelper(Context context) {
        super(context, "tally.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id gives each new record a unique, increasing id, and the date parts
        // live in separate integer columns for filtering.
        db.execSQL("create table accounttb(id integer primary key autoincrement, typename varchar(10), "
                + "imageName varchar(40), note varchar(80), money float, time varchar(60), "
                + "year integer, month integer, day integer, kind integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
