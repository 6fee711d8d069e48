package com.brimeto.base.widget.recy;

import android.view.View;

import com.brimeto.base.bean.AppBaseExtraToolsBean;

import java.util.List;

/*
 * 列表条目点击回调
 * */
public interface RecyclerViewOnClick {
    /**
     * A row was tapped: the list the row belongs to and its position in it.
     */
    void onRecyclerViewClick(List<AppBaseExtraToolsBean> list, int position);

    /**
     * The row's own view was tapped; hosts that only need the list entry leave this out.
     */
    default void onRecyclerViewItem(View view, int position) {
    }
}
