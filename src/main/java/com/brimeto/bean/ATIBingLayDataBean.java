/*
 * Serializable holder for three strings, each reachable both as a public field and through a
 * getter and setter; nothing is validated, so values may be null.
 */
package com.brimeto.bean;

import java.io.Serializable;

/**
 * desc: 用来承载页面数据
 */
public class ATIBingLayDataBean implements Serializable {

    //工具1
    public String Tools1;
    //工具2
    public String Tools2;
    //工具3
    public String Tools3;

    public String getTools1() {
        return Tools1;
    }

    public void setTools1(String tools1) {
        Tools1 = tools1;
    }

    public String getTools2() {
        return Tools2;
    }

    public void setTools2(String tools2) {
        Tools2 = tools2;
    }

    public String getTools3() {
        return Tools3;
    }

    public void setTools3(String tools3) {
        Tools3 = tools3;
    }
}
