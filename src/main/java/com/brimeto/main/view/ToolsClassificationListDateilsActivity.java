/*
 * Activity that lists the tools of one category and opens the tool that is tapped. The route from
 * the intent selects the list through AppBaseExtraUiForTools.getLTDataRoute, and an
 * EventDayAdapter shows it in a vertical RecyclerView. A tapped row is handed to
 * AppBaseActivityRouteManage with that row's route, URL and title. initView builds the list and
 * reads the intent, and initData then fills the adapter, so it needs mAdapter and mRouteStr to be
 * set first.
 */
package com.brimeto.main.view;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.base.utils.StatusBarUtil;
import com.brimeto.base.widget.recy.EventDayAdapter;
import com.brimeto.base.widget.recy.RecyclerViewOnClick;
import com.brimeto.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类工具列表详情内容类
 */
public class ToolsClassificationListDateilsActivity extends BaseActivity implements RecyclerViewOnClick {
    private RecyclerView mRecycler;
    private EventDayAdapter mAdapter;
    private ConstraintLayout mEDLay;
    private List<AppBaseExtraToolsBean> mData = null;

    @Override
    protected void initView() {
        mEDLay = $findViewById(R.id.app_main_tools_event_daylay);
        if (mData == null) mData = new ArrayList<>();
        StatusBarUtil.setTranslucentForImageView(this, 0, mEDLay);
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        // This comes after initIntentData, which fills mTitleStr. The title is set only when the
        // top bar exists and the intent gave a non-empty title.
        if (mTopTitle != null && !mTitleStr.isEmpty()) mTopTitle.setText(mTitleStr);
        mRecycler = $findViewById(R.id.app_main_tools_event_day_recycler);
        mAdapter = new EventDayAdapter(getLayoutInflater(), getBaseActivity());
        // Row taps come back to onRecyclerViewClick with the adapter's list and the tapped index.
        mAdapter.setOnClick(this::onRecyclerViewClick);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initData() {
        LogUtils.d("开始获取分类列表配置数据内容：" + mRouteStr);
        // The route string chooses which tool list is shown. The adapter's list is replaced and a
        // full redraw is requested.
        mAdapter.setmData(AppBaseExtraUiForTools.getLTDataRoute(mRouteStr));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the top-left back button closes the page. Other ids are ignored.
        if (v.getId() == R.id.app_content_topleft) {
            $finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_tools_event_day_dateils;
    }

    @Override
    public void onRecyclerViewClick(List<AppBaseExtraToolsBean> data, int position) {
        // The tapped item's URL and title are bundled for the target page. The intent extras this
        // page received are passed on as well, alongside the item's own route.
        AppBaseToolsJumpData jumpData = new AppBaseToolsJumpData();
        jumpData.setmJumpUrl(data.get(position).getmTExtraUrl());
        jumpData.setmJumpTitle(data.get(position).getmTExtraTitle());
        AppBaseActivityRouteManage.getAppManager().$startActivity(this, $getIntentExtra(), data.get(position).getmTExtraRoute(), jumpData);
    }
}
