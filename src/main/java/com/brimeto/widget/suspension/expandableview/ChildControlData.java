/*
 * Builds a clickable icon ImageView with the same padding, given in dp, on every side.
 */
package com.brimeto.widget.suspension.expandableview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/*
 * 悬浮菜单的子按钮
 * */
public class ChildControlData {

    /**
     * An icon button showing iconRes, with padding dp on every side.
     */
    public static View buildIconButton(Context context, int iconRes, float padding) {
        ImageView button = new ImageView(context);
        // Rounds dp to pixels: 8 dp at density 1.5 gives 12 px, and 3 dp gives 4.5 + 0.5 = 5 px.
        int px = (int) (padding * context.getResources().getDisplayMetrics().density + 0.5f);
        button.setPadding(px, px, px, px);
        button.setImageResource(iconRes);
        button.setClickable(true);
        return button;
    }
}
