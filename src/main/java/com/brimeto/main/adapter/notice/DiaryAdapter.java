/*
 * Shows up to seven AppBaseExtraToolsBean titles as numbered rows in a RecyclerView and passes a
 * row tap to an OnItemClickListener. Callers fill it through setdata, which swaps the contents of
 * mList and triggers a full redraw. Binding and the click handler then read that same list.
 * getItemCount reads mList directly, so setdata must be called before the RecyclerView first asks
 * for a count.
 */
package com.brimeto.main.adapter.notice;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.main.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater mInflater;
    private Activity mContext;
    public List<AppBaseExtraToolsBean> mList;


    public DiaryAdapter(Activity mContext, LayoutInflater mInflater) {
        this.mContext = mContext;
        this.mInflater = mInflater;
    }

    /**
     * Reuses the existing list object rather than replacing it, so a reference taken from getmList
     * sees the new contents; a null argument leaves the list empty.
     */
    public void setdata(List<AppBaseExtraToolsBean> data) {
        if (mList == null) {
            mList = new ArrayList<AppBaseExtraToolsBean>();
        } else {
            mList.clear();
        }
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<AppBaseExtraToolsBean> getmList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.app_main_featured_list_item_layout, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder mholder = (RecyclerViewHolder) holder;


        if (position < mList.size()) {

            // Numbering is one-based: position 0 shows "1、" and position 6 shows "7、".
            mholder.mNumber.setText(String.valueOf(position + 1) + "、");
            mholder.name.setText(mList.get(position).getmTExtraTitle());
            // The handler keeps the bind-time position but reads the listener field at tap time,
            // so setOnItemClickListener still takes effect after rows are bound.
            mholder.TotlaLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAG", "当前--->>>>" + (listener != null) + "    " + position + "  " + new Gson().toJson(getmList().get(position)));

                    if (listener != null) {
                        listener.onClick(position);

                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // Caps the rows at seven: a list of 10 items shows positions 0 to 6, while a list of 4
        // shows all four.
        if (mList.size() > 7) {
            return  7;

        }
        return mList.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView mNumber, name, mBrowse;
        private LinearLayout TotlaLay;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            TotlaLay = itemView.findViewById(R.id.app_main_frature_list_item_layout);
            mNumber = itemView.findViewById(R.id.app_main_frature_list_item_number);
            name = itemView.findViewById(R.id.app_main_frature_list_item_text);
            mBrowse = itemView.findViewById(R.id.app_main_frature_list_item_browse);


        }


    }




    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position;
        // every type inflates the same layout in onCreateViewHolder.
        return position;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
