/*
 * Shows each AppBaseExtraToolsBean of a list as one row with its title. A tap hands the whole list
 * and the row's position to the RecyclerViewOnClick set on the adapter.
 */
package com.brimeto.base.widget.recy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.main.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类工具详情列表的适配器：每行一个工具的标题，点击时把整个列表和位置交给监听器
 */
public class EventDayAdapter extends RecyclerView.Adapter<EventDayAdapter.EventDayViewHolder> {

    private LayoutInflater mInflater;
    private List<AppBaseExtraToolsBean> mData;
    private RecyclerViewOnClick onClick;

    public EventDayAdapter(LayoutInflater mInflater, BaseActivity mContext) {
        this.mInflater = mInflater;
        // Starts with an empty list, so getItemCount works before setmData is called.
        this.mData = new ArrayList<>();
    }

    public void setmData(List<AppBaseExtraToolsBean> list) {
        // Keeps the caller's list itself, not a copy, and the rows change only after the adapter
        // is notified. The list must not be null, since getItemCount calls size() on it.
        this.mData = list;
    }

    public void setOnClick(RecyclerViewOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public EventDayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.app_main_tools_event_day_item, viewGroup, false);
        return new EventDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventDayViewHolder holder, final int position) {
        holder.mTitle.setText(mData.get(position).getmTExtraTitle());
        // The listener is set again on each bind, so a recycled row reports the position it now
        // shows. onClick is read at tap time, so a listener set after binding still gets the taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onRecyclerViewClick(mData, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class EventDayViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;

        EventDayViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and then reused on every bind.
            mTitle = itemView.findViewById(R.id.app_main_tools_event_day_item_title);
        }
    }
}
