// Stand-in for the library com.jpeng.jptabbar (JPTabBar), which is not served here.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    /**
     * Returning true keeps the current tab: the tap is ignored.
     */
    boolean onInterruptSelect(int index);
}
