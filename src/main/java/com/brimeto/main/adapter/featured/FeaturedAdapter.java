/*
 * Feeds a RecyclerView with one banner row at adapter position 0 followed by list rows, each built
 * by the banner or list-item holder in this package. Data arrives through updateBanner, updateData
 * and appendData, and each of them triggers a full notifyDataSetChanged. Both holder types receive
 * the same ForumBean and listener, so that bean's images drive both the banner pager and the grid
 * cells.
 */
package com.brimeto.main.adapter.featured;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.bean.ForumBean;
import com.brimeto.bean.ForumJokesListBean;
import com.brimeto.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FeaturedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by updateData and extended by appendData; the row count reads it only while bean is
     * null.
     */
    private List<ForumJokesListBean.ResultDTO> mList = new ArrayList<>();
    private LayoutInflater mInflater;

    private Activity mContext;
    private FeaturedListener listener;
    private Fragment fragment;
    private ForumBean bean;

    public FeaturedAdapter(Activity mContext, LayoutInflater mInflater, FeaturedListener listener) {
        this.listener = listener;
        this.mContext = mContext;
        this.fragment = fragment;
        this.mInflater = mInflater;
        mList = new ArrayList<>();
    }

    //刷新头轮播图
    public void updateBanner(ForumBean bean){
        this.bean = bean;
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list reference instead of copying it, so a later appendData adds into the
     * caller's own list.
     */
    public void updateData(List<ForumJokesListBean.ResultDTO> mList) {
        this.mList = null;
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void appendData(List<ForumJokesListBean.ResultDTO> list) {
        mList.addAll(list);
        LogUtils.d("这里开始刷新数据--?-->>" + list.size() + "  " + new Gson().toJson(list));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because getItemViewType returns the position itself, only position 0 yields type 0 and
        // becomes the banner; every other position inflates a list item.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_main_featured_header_iten_layout, parent, false);
            return new FeaturedBeannerViewHolder(view, mContext, listener);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_main_featured_list_item_layout, parent, false);
            // The inflated view gets its params from the parent, so this cast assumes the
            // RecyclerView is laid out by a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams  = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            return new FeaturedListItemViewHolder(view, mContext, listener,layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // List rows receive position - 1 so that their index starts at 0 in the bean's image list;
        // for example, adapter position 3 binds image 2.
        if (position == 0) {
            FeaturedBeannerViewHolder BeannerHolder = (FeaturedBeannerViewHolder) holder;
            BeannerHolder.onBindView(mContext, position, bean);
        } else {
            FeaturedListItemViewHolder ItemHolder = (FeaturedListItemViewHolder) holder;
            ItemHolder.onBindView(mContext, position - 1, bean);
        }
    }

    @Override
    public int getItemCount() {
        // One banner row plus the bean's images when a bean is set, otherwise plus mList; for
        // example, 5 images give 6 rows.
        return (bean != null?bean.getImages():mList).size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public interface FeaturedListener {
        void onRecyclerViewItem(View view, int position);
    }
}
