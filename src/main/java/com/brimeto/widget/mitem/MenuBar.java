/*
 * Sets a click listener on each child present when setOnClick is called and passes the child's
 * index to the callback. Children added afterwards get no listener.
 */
package com.brimeto.widget.mitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/*
 * 菜单栏：子View依次为菜单项，点击时回调其下标
 * */
public class MenuBar extends LinearLayout {

    public MenuBar(Context context) {
        super(context);
    }

    public MenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClick(MenuBarOnClick onClick) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> onClick.OnMenuOnClick(index));
        }
    }
}
