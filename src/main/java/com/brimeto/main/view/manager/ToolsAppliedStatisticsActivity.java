/*
 * Reads the recent-browsing records and sorts a copy of them by click count. It then formats one
 * text row per tool and shows the rows in a plain ListView.
 */
package com.brimeto.main.view.manager;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.db.buried_point.RecentBrowsingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 工具使用统计：最近浏览记录下的每个工具和它的打开次数，用得最多的在前
 */
public class ToolsAppliedStatisticsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_applied_statistics_layout;
    }

    @Override
    protected void initView() {
        ImmersiveView(true);
        initIntentData();
        initTopLayout();
        mTopTitle.setText(mTitleStr);
        // A copy is sorted, so the stored record keeps its own order.
        List<AppBaseExtraToolsBean> mData = new ArrayList<>(RecentBrowsingHelper.getAppManager().getmData());
        // Sorts in descending order of mClick, and Collections.sort is stable, so tools with equal
        // counts keep their stored order. For example, counts 3, 7, 7 become 7, 7, 3 with the two
        // sevens unswapped.
        Collections.sort(mData, (a, b) -> b.getmClick() - a.getmClick());
        List<String> mRows = new ArrayList<>();
        for (AppBaseExtraToolsBean bean : mData) {
            // The string resource takes the tool title and its click count as its format
            // arguments.
            mRows.add(getString(R.string.app_tools_applied_statistics_row, bean.getmTExtraTitle(), bean.getmClick()));
        }
        ListView mList = $findViewById(R.id.app_tools_applied_statistics_list);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows));
    }
}
