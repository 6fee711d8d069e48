package com.brimeto.bean.classifications;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 每天60秒读懂世界: the news items of the day and the parts of its date.
 */
public class ATools60sBean {
    /**
     * Either list is null when the answer lacks its key; check both before indexing.
     */
    @SerializedName("time")
    private List<String> time;
    @SerializedName("data")
    private List<String> data;

    public List<String> getTime() {
        return time;
    }

    public List<String> getData() {
        return data;
    }
}
