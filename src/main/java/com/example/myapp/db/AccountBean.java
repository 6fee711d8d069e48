/*
 * One account entry with no setters, so its values are fixed once built. It is built from a
 * database row, a restored JSON backup or the record form.
 */
package com.example.myapp.db;

/**
 * 账本中的一条记录：accounttb 表的一行。kind 0 为支出，1 为收入。
 */
public class AccountBean {
    /**
     * Database row id; a restore writes it back unchanged, while a fresh insert ignores it.
     */
    private int id;
    private String typename;//类型名称
    private String imageName;//类型图片（drawable 的名字）
    private String note;//备注
    private float money;//金额
    /**
     * Display text only; grouping and queries use the separate year, month and day fields.
     */
    private String time;//记录时间
    private int year;
    private int month;//1 到 12
    private int day;
    private int kind;//0 支出，1 收入

    public AccountBean(int id, String typename, String imageName, String note, float money,
                       String time, int year, int month, int day, int kind) {
        this.id = id;
        this.typename = typename;
        this.imageName = imageName;
        this.note = note;
        this.money = money;
        this.time = time;
        this.year = year;
        this.month = month;
        this.day = day;
        this.kind = kind;
    }

    public int getId() {
        return id;
    }

    public String getTypename() {
        return typename;
    }

    public String getImageName() {
        return imageName;
    }

    public String getNote() {
        return note;
    }

    public float getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getKind() {
        return kind;
    }
}
