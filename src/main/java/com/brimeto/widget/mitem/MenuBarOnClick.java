package com.brimeto.widget.mitem;

/*
 * 菜单栏点击回调
 * */
public interface MenuBarOnClick {
    /**
     * position is the index of the tapped item among the bar's children.
     */
    void OnMenuOnClick(int position);
}
