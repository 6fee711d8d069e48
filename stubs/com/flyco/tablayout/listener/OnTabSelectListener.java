// Stand-in for the library com.flyco.tablayout (FlycoTabLayout), which is not served here: what a tab
// layout reports when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
