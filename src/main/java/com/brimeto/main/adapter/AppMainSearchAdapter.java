/*
 * RecyclerView adapter for a list of tool beans, one banner-layout row per entry. It owns its list
 * and refills it through setmData; each bind hands the holder the position, the whole list and the
 * current click callback, so the holder picks its own entry.
 */
package com.brimeto.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.widget.recy.RecyclerViewOnClick;
import com.brimeto.main.viewholders.AppMainSearchViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppMainSearchAdapter extends RecyclerView.Adapter<AppMainSearchViewHolder> {

    private LayoutInflater mInflater;
    private List<AppBaseExtraToolsBean> mData;

    private View view;
    private Context mContext;
    private RecyclerViewOnClick mOnClick;

    public AppMainSearchAdapter(LayoutInflater mInflater, Context mContext) {
        this.mInflater = mInflater;
        this.mData = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show; a null list throws. It does not notify the RecyclerView, so the caller has to call
     * notifyDataSetChanged afterwards.
     */
    public void setmData(List<AppBaseExtraToolsBean> list) {
        mData.clear();
        if (!list.isEmpty()) {
            mData.addAll(list);
        }
    }

    @Override
    public AppMainSearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        view = mInflater.inflate(R.layout.app_main_recommend_homepage_bannerlay, viewGroup, false);
        return new AppMainSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppMainSearchViewHolder viewHolder, int position) {
        viewHolder.BindView(position, mData, mOnClick);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null argument is ignored, so the previous callback stays; until a non-null one is set,
     * holders receive null.
     */
    public void setmOnClick(final RecyclerViewOnClick mOnClick) {
        if (mOnClick != null)
            this.mOnClick = mOnClick;
    }

}
