/*
 * Feeds a two-level ExpandableListView of tool beans: one group per category name and one child
 * per bean in that category. The key list fixes group order and supplies each group's text, while
 * the map supplies the beans, so the two must hold the same names. Every group and child view is
 * inflated fresh on each call, and convertView is never reused. A child shows the bean's title and
 * a hint saying whether the tool is local or online, chosen by whether its URL is empty.
 */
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
    private Context mContext;

    public ClassificationLayeredAdapter(LayoutInflater mInflater, Context mContext) {
        this.mInflater = mInflater;
        this.list = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * Map and key list are set separately: a null map or key list keeps the previous one.
     */
    public void setmData(Map<String, List<AppBaseExtraToolsBean>> data, List<String> keys) {
        // The empty map is made only once, so if the first call passes null data the adapter still
        // has a map to count.
        if (mData == null) {
            mData = new ArrayMap<>();
        }
        if (data != null) {
            this.mData = data;
        }
        if (keys != null) {
            this.list.clear();
            this.list.addAll(keys);
        }
    }

    @Override
    public int getGroupCount() {
        // Group count comes from the map, but groups are indexed through the key list; if the map
        // has more entries than there are keys, the extra group positions throw
        // IndexOutOfBoundsException.
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the key at index groupPosition has no entry in the map.
        return mData.get(list.get(groupPosition).toString()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the key at groupPosition, then the bean at childPosition; e.g. keys [A, B] with
        // B mapped to [x, y] make getChild(1, 1) return y.
        return mData.get(list.get(groupPosition).toString()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViews = mInflater.inflate(R.layout.app_main_tools_class_list_groupviews_item, parent, false);

        TyperTextView mTextView = GroupViews.findViewById(R.id.app_main_tools_class_list_group_views_item);
        mTextView.setText(list.get(groupPosition));
        // The float setTextSize uses scaled pixels, so this is 20sp.
        mTextView.setTextSize(20);
        return GroupViews;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViews = mInflater.inflate(R.layout.app_main_tools_class_list_childviews_item, parent, false);
        TyperTextView mTextView = ChildViews.findViewById(R.id.app_main_tools_class_list_child_view_item);
        TyperTextView mHintView = ChildViews.findViewById(R.id.app_main_tools_class_list_child_hint_item);

        List<AppBaseExtraToolsBean> mLists = mData.get(list.get(groupPosition).toString());

        if (mData != null) {

            LogUtils.d("二级菜单----" + groupPosition + "  " + childPosition+"   "+mLists.size());
            // A child position past the list leaves the inflated layout's default text.
            if(childPosition<mLists.size()){
                mTextView.setText(mLists.get(childPosition).getmTExtraTitle());
                // An empty URL selects the local hint and anything else the online hint; a null
                // URL throws.
                if (mLists.get(childPosition).getmTExtraUrl().equals("")) {
                    mHintView.setText(mContext.getResources().getString(R.string.tools_locality));
                } else {
                    mHintView.setText(mContext.getResources().getString(R.string.tools_online));
                }
            }
        }

        return ChildViews;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
