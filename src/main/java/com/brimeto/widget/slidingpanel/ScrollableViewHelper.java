/*
 * Estimates in pixels how far a ScrollView, ListView or RecyclerView can still scroll toward its
 * top (isScrollUp true) or its bottom. A null view gives 0, as does an unsupported type, a list
 * with no attached children, or one with no adapter. For both list types the estimate assumes
 * every row is as tall as the edge child now on screen.
 */
package com.brimeto.widget.slidingpanel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述:滑动页面辅助类.
 */
public class ScrollableViewHelper {

    /**
     * 获取滑动控件的滑动位置,如果可以继续向上滑动,偏移量为正数,可以继续向下滑动,偏移量为负数,如果所有的滑动都不能继续,则为0
     * @param scrollableView 滑动控件.
     * @param isScrollUp     滑动方向.
     * @return 滑动位置.
     */
    public int getScrollableViewScrollPosition(View scrollableView, boolean isScrollUp) {
        if (scrollableView == null) {
            return 0;
        }
        if (scrollableView instanceof ScrollView) {
            if (isScrollUp) {
                // The distance still left toward the top is just the current scroll offset.
                return scrollableView.getScrollY();
            } else {
                ScrollView sv = (ScrollView) scrollableView;
                View child = sv.getChildAt(0);
                // This is the content bottom minus the visible bottom edge: a child bottom of
                // 2000, height 800 and scrollY 500 leave 700.
                return child.getBottom() - (sv.getHeight() + sv.getScrollY());
            }
        } else if (scrollableView instanceof ListView && ((ListView) scrollableView).getChildCount() > 0) {
            ListView lv = (ListView) scrollableView;
            if (lv.getAdapter() == null) {
                return 0;
            }
            if (isScrollUp) {
                View child = lv.getChildAt(0);
                // This is the rows above the first visible one times its height, plus the part of
                // it hidden above: position 3, height 100 and top -20 give 320.
                return lv.getFirstVisiblePosition() * child.getHeight() - child.getTop();
            } else {
                View child = lv.getChildAt(lv.getChildCount() - 1);
                return (lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1) * child.getHeight()
                        + child.getBottom() - lv.getBottom();
            }
        } else if (scrollableView instanceof RecyclerView && ((RecyclerView) scrollableView).getChildCount() > 0) {
            RecyclerView rv = (RecyclerView) scrollableView;
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (rv.getAdapter() == null) {
                return 0;
            }
            if (isScrollUp) {
                View child = rv.getChildAt(0);
                // This is the same estimate as the ListView branch, but decorated height and top
                // are used so item decorations are counted.
                return rv.getChildLayoutPosition(child) * lm.getDecoratedMeasuredHeight(child)
                        - lm.getDecoratedTop(child);
            } else {
                View child = rv.getChildAt(rv.getChildCount() - 1);
                // Items after the last visible one, times its decorated height, plus how far it
                // sticks out below the list, like the ListView branch.
                return (rv.getAdapter().getItemCount() - rv.getChildLayoutPosition(child) - 1) * lm.getDecoratedMeasuredHeight(child)
                        + lm.getDecoratedBottom(child) - rv.getBottom();
            }
        } else {
            return 0;
        }
    }
}
