/*
 * RecyclerView adapter that shows one card per category, backed by a map from category name to its
 * tool beans. The row count is the map size, and each position is turned into a category name by
 * AppBaseExtraUiForTools.getLTRouteStr. That name's list is handed to a ClassificationViewholder
 * together with the position and the click callback. Clicks go back through the nested
 * RecyclerViewOnClick interface.
 */
package com.brimeto.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Map<String, List<AppBaseExtraToolsBean>> mData;
    private View view;
    private Context context;
    private ClassificationAdapter.RecyclerViewOnClick onClick;

    /**
     * Returns the live map, not a copy, so edits through it change what the adapter shows.
     */
    public Map<String, List<AppBaseExtraToolsBean>> getmData() {
        return mData;
    }

    public ClassificationAdapter(LayoutInflater mInflater, final BaseActivity context) {
        this.mInflater = mInflater;
        this.context = context;
        this.mData = new HashMap<>();
    }

    /**
     * Keeps the caller's map by reference; a null map throws when its size is logged. No notify is
     * sent here.
     */
    public void setmData(Map<String, List<AppBaseExtraToolsBean>> list) {
        this.mData = list;
        LogUtils.d("ClassificationAdapter.size()："+list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        view = mInflater.inflate(R.layout.app_main_recommend_homepage_list_itemy, viewGroup, false);
        // The holder is given the activity passed to the constructor.
        return new ClassificationViewholder(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ClassificationViewholder mHolder = (ClassificationViewholder) viewHolder;
        // Rows are looked up by the route string for the position, not by map order, so every
        // position below the map size needs a matching key or the list is null and binding throws.
        List<AppBaseExtraToolsBean> list = mData.get(AppBaseExtraUiForTools.getLTRouteStr(position));
        mHolder.BindView(list, position, onClick);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public RecyclerViewOnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(final RecyclerViewOnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * onRecyclerMore receives the card position when the card layout is tapped.
     */
    public interface RecyclerViewOnClick {
        void onRecyclerMore(int position);

        void onRecyclerViewClick(List<AppBaseExtraToolsBean> list, int position);
    }

}
