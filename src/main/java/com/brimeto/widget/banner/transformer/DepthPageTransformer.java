/*
 * Styles each page by its offset from the centre. The leaving page (offset -1 to 0) is left as it
 * is. The entering page fades in and grows while held in place, and pages fully off screen are
 * hidden.
 */
package com.brimeto.widget.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/*
 * 纵深切换：离开的页面照常滑出，进入的页面从后方淡入放大
 * */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1 - position);
            // 抵消默认的滑入，让页面停在原处
            page.setTranslationX(page.getWidth() * -position);
            // Scale grows from 0.75 at offset 1 to 1 at offset 0; at offset 0.5 it is 0.75 + 0.25
            // × 0.5 = 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
