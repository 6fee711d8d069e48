// Stand-in for the library com.jpeng.jptabbar (JPTabBar), which is not served here: a bottom tab bar
// whose icons come from the host activity's @NorIcons/@SeleIcons int[] fields and which switches its
// container ViewPager's page. Only what the app calls.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jpeng.jptabbar.animate.AnimationType;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JPTabBar extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final int COLOR_SELECTED = 0xFF3F51B5;
    private static final int COLOR_NORMAL = 0xFF9E9E9E;

    private int[] mNormalIcons = new int[0];
    private int[] mSelectedIcons = new int[0];
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    private ViewPager mViewPager;
    private OnTabSelectListener mTabListener;
    private BadgeDismissListener mDismissListener;
    private AnimationType mAnimationType;
    private boolean mGradientEnable;
    private boolean mPageAnimateEnable;
    private int mSelectIndex;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        readIcons(context);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mNormalIcons.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(context);
            title.setTextSize(11);
            title.setVisibility(GONE);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> onTabClick(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mIcons.add(icon);
            mTitles.add(title);
        }
        showSelected(0);
    }

    /*
     * 图标取自宿主Activity上标注了@NorIcons/@SeleIcons的int[]字段
     * */
    private void readIcons(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context == null) {
            return;
        }
        try {
            for (Field field : context.getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(NorIcons.class)) {
                    field.setAccessible(true);
                    mNormalIcons = (int[]) field.get(context);
                } else if (field.isAnnotationPresent(SeleIcons.class)) {
                    field.setAccessible(true);
                    mSelectedIcons = (int[]) field.get(context);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setGradientEnable(boolean gradientEnable) {
        this.mGradientEnable = gradientEnable;
    }

    public void setPageAnimateEnable(boolean pageAnimateEnable) {
        this.mPageAnimateEnable = pageAnimateEnable;
    }

    public void setTabListener(OnTabSelectListener tabListener) {
        this.mTabListener = tabListener;
    }

    /**
     * Kept for the badges of the library; this stand-in shows no badge, so it is never called.
     */
    public void setDismissListener(BadgeDismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }

    public void setAnimation(AnimationType animationType) {
        this.mAnimationType = animationType;
    }

    /**
     * Tabs follow the pager's page; a page title, where the adapter has one, shows under its icon.
     */
    public void setContainer(ViewPager viewPager) {
        this.mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // This stub takes tab titles only from the adapter's page titles, while the library reads
        // them from an @Titles field.
        for (int i = 0; i < mTitles.size() && viewPager.getAdapter() != null && i < viewPager.getAdapter().getCount(); i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            if (title != null) {
                mTitles.get(i).setText(title);
                mTitles.get(i).setVisibility(VISIBLE);
            }
        }
        showSelected(viewPager.getCurrentItem());
    }

    private void onTabClick(int index) {
        if (mTabListener != null && mTabListener.onInterruptSelect(index)) {
            return;
        }
        if (mViewPager != null) {
            // onPageSelected reports the change
            mViewPager.setCurrentItem(index, mPageAnimateEnable);
        } else {
            select(index);
        }
    }

    private void select(int index) {
        showSelected(index);
        if (mAnimationType == AnimationType.SCALE) {
            ImageView icon = mIcons.get(index);
            icon.setScaleX(1.2f);
            icon.setScaleY(1.2f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        if (mTabListener != null) {
            mTabListener.onTabSelect(index);
        }
    }

    private void showSelected(int index) {
        mSelectIndex = index;
        for (int i = 0; i < mIcons.size(); i++) {
            boolean selected = i == index;
            mIcons.get(i).setImageResource(selected && i < mSelectedIcons.length ? mSelectedIcons[i] : mNormalIcons[i]);
            mIcons.get(i).setAlpha(1f);
            mTitles.get(i).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 渐变：滑动时两侧标签的图标按滑动比例淡入淡出
        if (mGradientEnable && positionOffset > 0 && position + 1 < mIcons.size()) {
            mIcons.get(position).setAlpha(1 - positionOffset / 2);
            mIcons.get(position + 1).setAlpha(0.5f + positionOffset / 2);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position != mSelectIndex) {
            select(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            showSelected(mSelectIndex);
        }
    }
}
