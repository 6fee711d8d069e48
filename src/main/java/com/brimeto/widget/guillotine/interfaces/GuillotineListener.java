package com.brimeto.widget.guillotine.interfaces;

/*
 * 抽屉菜单动画回调
 * */
public interface GuillotineListener {
    /**
     * open is true when the menu starts to swing open, false once it has closed; title is the
     * string last given to setmSelectString.
     */
    void onGuillotineAnimation(boolean open, String title);

    /**
     * Sent just before onGuillotineAnimation: menuType is true while the menu covers the screen.
     */
    void onGuillotineViewType(boolean menuType, String title);
}
