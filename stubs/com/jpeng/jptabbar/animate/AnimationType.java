// Stand-in for the library com.jpeng.jptabbar (JPTabBar), which is not served here.
package com.jpeng.jptabbar.animate;

/**
 * How a tab's icon moves when the tab is selected.
 */
public enum AnimationType {
    /**
     * Only SCALE here, while the library's enum defines several more types.
     */
    SCALE
}
