package com.brimeto.main.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.utils.LogUtils;
import com.hanks.htextview.typer.TyperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassificationLayeredAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mInflater;
    private Map<String, List<AppBaseExtraToolsBean>> mData;
    private List<String> list;

    private View GroupViews;
    private View ChildViews;
    private Context mContent;

    public ClassificationLayeredAdapter(LayoutInflater mInflater, Context mContent) {
        this.mInflater = mInflater;
        this.list = new ArrayList<>();
        this.mContent = mContent;
    }

    /**
     * Map and key list are set separately: a null map or key list keeps the previous one.
     */
    public void setmData(Map<String, List<AppBaseExtraToolsBean>> list, List<String> mList) {
        if (mData == null) {
            mData = new ArrayMap<>();
        }
        if (list != null) {
            this.mData = list;
        }
        if (mList != null) {
            this.list.clear();
            this.list.addAll(mList);
        }
    }

    @Override
    public int getGroupCount() {
        // Groups are counted from the map but read by index from the key list, so both must hold
        // the same keys in the same order.
        return mData.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Throws if the key at index i has no entry in the map.
        return mData.get(list.get(i).toString()).size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return mData.get(list.get(i).toString()).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call; the recycled view argument is not reused.
        GroupViews = mInflater.inflate(R.layout.app_main_tools_class_list_groupviews_item, viewGroup, false);

        TyperTextView mTextView = GroupViews.findViewById(R.id.app_main_tools_class_list_group_views_item);
        mTextView.setText(list.get(i));
        mTextView.setTextSize(20);
        return GroupViews;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViews = mInflater.inflate(R.layout.app_main_tools_class_list_childviews_item, viewGroup, false);
        TyperTextView mTextView = ChildViews.findViewById(R.id.app_main_tools_class_list_child_view_item);
        TyperTextView mHintView = ChildViews.findViewById(R.id.app_main_tools_class_list_child_hint_item);

        // The lookup happens before the null check below, so a null map fails here first.
        List<AppBaseExtraToolsBean> mLists = mData.get(list.get(i).toString());

        if (mData != null) {

            LogUtils.d("二级菜单----" + i + "  " + i1+"   "+mLists.size());
            // Guards against child positions beyond the group's list.
            if(i1<mLists.size()){
                mTextView.setText(mLists.get(i1).getmTExtraTitle());
                // An empty URL marks a local tool, any other value an online one; a null URL
                // throws.
                if (mLists.get(i1).getmTExtraUrl().equals("")) {
                    mHintView.setText(mContent.getResources().getString(R.string.tools_locality));
                } else {
                    mHintView.setText(mContent.getResources().getString(R.string.tools_online));
                }
            }
        }

        return ChildViews;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

}
