/*
 * Carries a message notification as a plain mutable holder: a numeric type, two route strings and
 * the message text. Each value is reachable through its public field or its getter and setter,
 * with no validation.
 */
package com.brimeto.base.bean;

/**
 * 消息通知的第三方事件
 */
public class EventAppMessage {
    /**
     * 消息类型
     */
    public int mType;
    public String mToRoute;
    public String mToRouteStr;
    /**
     * 消息内容
     */
    public String mMessage;


    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getmToRoute() {
        return mToRoute;
    }

    public void setmToRoute(String mToRoute) {
        this.mToRoute = mToRoute;
    }

    public String getmToRouteStr() {
        return mToRouteStr;
    }

    public void setmToRouteStr(String mToRouteStr) {
        this.mToRouteStr = mToRouteStr;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }
}
