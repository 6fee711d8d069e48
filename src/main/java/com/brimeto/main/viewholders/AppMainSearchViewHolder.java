/*
 * Holds one row of the tool search results. The constructor looks up the title view once. BindView
 * writes the entry's title and installs a click listener for that row.
 */
package com.brimeto.main.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.widget.recy.RecyclerViewOnClick;

import java.util.List;

/*
 * 工具搜索结果的一行：显示工具名，点击交给RecyclerViewOnClick
 * */
public class AppMainSearchViewHolder extends RecyclerView.ViewHolder {
    private TextView mTitle;

    public AppMainSearchViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.app_main_recommend_homepage_bannerlay_title);
    }

    public void BindView(final int position, final List<AppBaseExtraToolsBean> list, final RecyclerViewOnClick onClick) {
        mTitle.setText(list.get(position).getmTExtraTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener keeps the list and position passed at bind time, so it reports
                // those until the row is bound again; a null onClick leaves the row inert.
                if (onClick != null)
                    onClick.onRecyclerViewClick(list, position);
            }
        });
    }
}
