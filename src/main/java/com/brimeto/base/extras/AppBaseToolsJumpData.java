/*
 * Carries a tool jump's url, title and type. Being Serializable, it can travel in an Intent extra
 * or a Bundle. Each getter returns the field as last set, so unset strings stay null and the type
 * stays 0.
 */
package com.brimeto.base.extras;

import java.io.Serializable;

/**
 * What a jump to a tool carries: its url, title and type.
 */
public class AppBaseToolsJumpData implements Serializable {
    private String mJumpUrl;
    private String mJumpTitle;
    private int mJumpType;

    public String getmJumpUrl() {
        return mJumpUrl;
    }

    public void setmJumpUrl(String mJumpUrl) {
        this.mJumpUrl = mJumpUrl;
    }

    public String getmJumpTitle() {
        return mJumpTitle;
    }

    public void setmJumpTitle(String mJumpTitle) {
        this.mJumpTitle = mJumpTitle;
    }

    public int getmJumpType() {
        return mJumpType;
    }

    public void setmJumpType(int mJumpType) {
        this.mJumpType = mJumpType;
    }
}
