// Stand-in for the library com.jpeng.jptabbar (JPTabBar), which is not served here.
package com.jpeng.jptabbar;

public interface BadgeDismissListener {
    void onDismiss(int position);
}
