/*
 * Static access layer over the single accounttb table through one shared writable database handle.
 * initDB must run before any other method, since each one uses that handle. Reads build
 * AccountBean lists through one cursor helper with different filters and orderings, sums go
 * through one raw-query helper, and restore swaps the whole table inside a transaction.
 */
package com.example.myapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 账本数据库的操作（accounttb 表）。initDB 由 Application 的 onCreate 调用一次。
 */
public class DBManager {
    /**
     * Shared by all methods; null until initDB has run.
     */
    private static SQLiteDatabase db;

    public static void initDB(Context context) {
        DBOpenHelper helper = new DBOpenHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * Maps every field except id, so plain inserts let the table assign ids.
     */
    private static ContentValues getValues(AccountBean bean) {
        ContentValues values = new ContentValues();
        values.put("typename", bean.getTypename());
        values.put("imageName", bean.getImageName());
        values.put("note", bean.getNote());
        values.put("money", bean.getMoney());
        values.put("time", bean.getTime());
        values.put("year", bean.getYear());
        values.put("month", bean.getMonth());
        values.put("day", bean.getDay());
        values.put("kind", bean.getKind());
        return values;
    }

    /**
     * 插入一条记录，id 由数据库生成
     */
    public static long insertItemToAccounttb(AccountBean bean) {
        // Returns the new row id, or -1 if the insert failed.
        return db.insert("accounttb", null, getValues(bean));
    }

    private static List<AccountBean> getAccountList(String selection, String[] args, String orderBy) {
        List<AccountBean> list = new ArrayList<>();
        // Null columns select every column; selection and args may both be null to read all rows.
        Cursor cursor = db.query("accounttb", null, selection, args, null, null, orderBy);
        while (cursor.moveToNext()) {
            // Columns are looked up by name, so a renamed column throws here instead of reading
            // the wrong data.
            list.add(new AccountBean(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("typename")),
                    cursor.getString(cursor.getColumnIndexOrThrow("imageName")),
                    cursor.getString(cursor.getColumnIndexOrThrow("note")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("money")),
                    cursor.getString(cursor.getColumnIndexOrThrow("time")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("year")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("month")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("day")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("kind"))));
        }
        cursor.close();
        return list;
    }

    /**
     * 某一天的全部记录，最新记的在前
     */
    public static List<AccountBean> getAccountListOneDayFromAccounttb(int year, int month, int day) {
        // Numbers are passed as strings because query arguments are bound as text.
        return getAccountList("year=? and month=? and day=?",
                new String[]{year + "", month + "", day + ""}, "id desc");
    }

    /**
     * 某一月的全部记录，按日期和记录的先后排列
     */
    public static List<AccountBean> getAccountListOneMonthFromAccounttb(int year, int month) {
        return getAccountList("year=? and month=?", new String[]{year + "", month + ""}, "day asc, id asc");
    }

    /**
     * 全部记录，日期新的在前，同一天内最新记的在前
     */
    public static List<AccountBean> getAccountListAllFromAccounttb() {
        return getAccountList(null, null, "year desc, month desc, day desc, id desc");
    }

    private static float getSumMoney(String sql, String[] args) {
        float total = 0.0f;
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor.moveToFirst()) {
            // A sum over no matching rows is NULL, which getFloat reads as 0, so an empty day or
            // month totals 0.
            total = cursor.getFloat(0);
        }
        cursor.close();
        return total;
    }

    /**
     * 某一天某一类（0 支出，1 收入）的总金额
     */
    public static float getSumMoneyOneDay(int year, int month, int day, int kind) {
        return getSumMoney("select sum(money) from accounttb where year=? and month=? and day=? and kind=?",
                new String[]{year + "", month + "", day + "", kind + ""});
    }

    /**
     * 某一月某一类（0 支出，1 收入）的总金额
     */
    public static float getSumMoneyOneMonth(int year, int month, int kind) {
        // Same as the daily sum, without the day filter.
        return getSumMoney("select sum(money) from accounttb where year=? and month=? and kind=?",
                new String[]{year + "", month + "", kind + ""});
    }

    public static int deleteItemFromAccounttbById(int id) {
        // Returns the number of rows deleted, 0 when the id does not exist.
        return db.delete("accounttb", "id=?", new String[]{id + ""});
    }

    /**
     * 恢复备份：用 list 替换表中的全部记录，id 保持不变
     */
    public static void replaceAllAccounttb(List<AccountBean> list) {
        // The delete and all inserts commit together; an exception before setTransactionSuccessful
        // makes endTransaction roll back, leaving the old rows.
        db.beginTransaction();
        try {
            db.delete("accounttb", null, null);
            for (AccountBean bean : list) {
                ContentValues values = getValues(bean);
                // Puts the saved id in explicitly, since getValues leaves it out.
                values.put("id", bean.getId());
                db.insert("accounttb", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
