/*
 * Holds one entry of a tools grid: title, route, URL, badge number, click count, a used flag and
 * attached jump data. Gson maps the annotated fields using the listed keys. Serializable lets the
 * whole object travel between components, so serializing it also requires AppBaseToolsJumpData to
 * be serializable.
 */
package com.brimeto.base.bean;

import com.google.gson.annotations.SerializedName;
import com.brimeto.base.extras.AppBaseToolsJumpData;

import java.io.Serializable;

/**
 * 工具网格的实体类库
 */
public class AppBaseExtraToolsBean implements Serializable {
    @SerializedName("mTExtraTitle")
    public String mTExtraTitle;//ITEM的标题
    @SerializedName("mTExtraRoute")
    public String mTExtraRoute;//我的跳转路由

    @SerializedName("mTExtraUrl")
    public String mTExtraUrl;

    @SerializedName("mTExtraNumber")
    public int mTExtraNumber;//反馈图标需要展示的数字

    /**
     * Returns the field as is, possibly null. getmJunpData below instead creates a fresh
     * AppBaseToolsJumpData when the field is null.
     */
    public AppBaseToolsJumpData getmJumpData() {
        return mJumpData;
    }

    public void setmJumpData(AppBaseToolsJumpData mJumpData) {
        this.mJumpData = mJumpData;
    }

    /**
     * Starts non-null, but either setter can store null, which is why getmJunpData checks it.
     */
    public AppBaseToolsJumpData mJumpData = new AppBaseToolsJumpData();//打的时候携带的数据
    @SerializedName("mClick")
    private Integer mClick=0;
    @SerializedName("mIsUsesed")
    public boolean mIsUsesed=false;

    /**
     * Gson uses a no-arg constructor when one exists, so the field initializers for mJumpData,
     * mClick and mIsUsesed still apply to deserialized objects.
     */
    public AppBaseExtraToolsBean()
    {
    }

    /**
     * The number argument is stored in mTExtraNumber, the badge count.
     */
    public AppBaseExtraToolsBean(String route,String title,int number,String url){
        setmTExtraRoute(route);
        setmTExtraTitle(title);
        setmTExtraNumber(number);
        setmTExtraUrl(url);
    }

    /**
     * Leaves number, URL and click count at their defaults: 0, null and 0.
     */
    public AppBaseExtraToolsBean(String route, String title,boolean isUsed)
    {
        setmTExtraRoute(route);
        setmTExtraTitle(title);
        setmIsUsesed(isUsed);
    }

    public String getmTExtraTitle() {
        return mTExtraTitle;
    }

    public void setmTExtraTitle(String mTExtraTitle) {
        this.mTExtraTitle = mTExtraTitle;
    }

    public String getmTExtraRoute() {
        return mTExtraRoute;
    }

    public void setmTExtraRoute(String mTExtraRoute) {
        this.mTExtraRoute = mTExtraRoute;
    }
    public AppBaseToolsJumpData getmJunpData() {
        // Lazily replaces null with an empty instance so callers can use the result without a null
        // check.
        if(this.mJumpData==null) {
            this.mJumpData = new AppBaseToolsJumpData();
        }
        return mJumpData;
    }

    public void setmJunpData(AppBaseToolsJumpData mJunpData) {
        this.mJumpData = mJunpData;
    }

    public boolean ismIsUsesed() {
        return mIsUsesed;
    }

    public void setmIsUsesed(boolean mIsUsesed) {
        this.mIsUsesed = mIsUsesed;
    }

    public String getmTExtraUrl() {
        return mTExtraUrl;
    }

    public void setmTExtraUrl(String mTExtraUrl) {
        this.mTExtraUrl = mTExtraUrl;
    }

    public int getmTExtraNumber() {
        return mTExtraNumber;
    }

    public void setmTExtraNumber(int mTExtraNumber) {
        this.mTExtraNumber = mTExtraNumber;
    }

    public int getmClick() {
        return mClick;
    }

    public void setmClick(int mClick) {
        this.mClick = mClick;
    }
}
