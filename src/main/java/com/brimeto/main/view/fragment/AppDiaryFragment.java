/*
 * Shows a vertical list of tool entries for one position index by turning the index into a route
 * key and that key into an entry list from AppBaseExtraUiForTools, which DiaryAdapter displays.
 * The index comes from the fragment arguments and is reread in InitView and on every switch to
 * visible, each time followed by a reload. A tapped row opens its route through
 * AppBaseActivityRouteManage, adding a URL and title when the row has a URL.
 */
package com.brimeto.main.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.https.LoadDataView;
import com.brimeto.base.main.view.BaseFragment;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.base.widget.StateView;
import com.brimeto.main.adapter.OnItemClickListener;
import com.brimeto.main.adapter.notice.DiaryAdapter;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class AppDiaryFragment extends BaseFragment implements LoadDataView, SmoothRefreshLayout.OnRefreshListener,
        StateView.OnRetryClickListener, OnItemClickListener {
    /**
     * Doubles as the Bundle key under which newInstance stores the position.
     */
    public static String ARG_POSITION = "AppDiaryFragment";
    public RecyclerView mRecy;
    private DiaryAdapter mAdapter;
    /**
     * Static, so it holds only the most recently created instance.
     */
    private static AppDiaryFragment mInstance;
    private List<AppBaseExtraToolsBean> mDiaryData;///显示数据
    /**
     * Static and therefore shared by every instance; each caller writes it from its own arguments
     * just before UpdateData reads it, so the list matches the fragment being set up or shown.
     */
    private static int mDataIndex;

    public static AppDiaryFragment newInstance(int position) {
        mInstance = new AppDiaryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.app_main_fragment_diary;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Reloads on each switch to visible, so the list follows the current route data instead of
        // what was loaded at creation.
        if (isVisible) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mDataIndex = bundle.getInt(ARG_POSITION);
                UpdateData();
            }
        }
    }

    @Override
    protected void InitView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDataIndex = bundle.getInt(ARG_POSITION);
        }
        mRecy = view.findViewById(R.id.app_main_fragment_diary_recyclerview);
        mAdapter = new DiaryAdapter(getActivity(), getLayoutInflater());
        mAdapter.setOnItemClickListener(this);
        mRecy.setAdapter(mAdapter);
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs after the adapter is attached, since UpdateData pushes data straight into mAdapter.
        UpdateData();
    }

    /**
     * Needs InitView to have created mAdapter first. The index maps to a route key through
     * getLTRoute, the key maps to its entries through getLTDataRoute, and that list replaces the
     * adapter's data; the first getLTRoute call only feeds the log line.
     */
    public void UpdateData() {
        mDiaryData = new ArrayList<>();
        String title = AppBaseExtraUiForTools.getAppManager().getLTRoute(mDataIndex);
        LogUtils.d("AppDialryFragment----" + title);
        mDiaryData = AppBaseExtraUiForTools.getAppManager().getLTDataRoute(AppBaseExtraUiForTools.getAppManager().getLTRoute(mDataIndex));
        mAdapter.setdata(mDiaryData);
    }

    @Override
    public void LoadError(Object tag, int code) {
        // Any load failure, whatever its tag or code, shows the same page error message.
        AlerterUtils.Show(getActivity(), getActivity().getResources().getString(R.string.page_error_messages));
    }

    @Override
    public void LoadDatas(Object tag, int code) {

    }

    @Override
    public void onRetryClick(StateView.StateType type) {
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onClick(int pos) {
        Log.d("TAG", "当前---onClick：" + pos + "   " + mAdapter.getmList().size());
        // Ignores positions at or past the end of the adapter's list; with 3 items, pos 3 does
        // nothing.
        if (pos < mAdapter.getmList().size()) {
            Log.d("TAG", "当前---" + pos + "   " + new Gson().toJson(mAdapter.getmList().get(pos)));
            // TextUtils.isEmpty treats null and "" alike, so either case starts the route with the
            // intent extras only.
            if (TextUtils.isEmpty(mAdapter.getmList().get(pos).getmTExtraUrl())) {
                AppBaseActivityRouteManage.getAppManager().$startActivity(getActivity(), $getIntentExtra(), mAdapter.getmList().get(pos).getmTExtraRoute());
            } else {
                // When a URL is present, it travels with the entry title as jump data alongside
                // the route.
                AppBaseToolsJumpData mLTData = new AppBaseToolsJumpData();
                mLTData.setmJumpUrl(mAdapter.getmList().get(pos).getmTExtraUrl());
                mLTData.setmJumpTitle(mAdapter.getmList().get(pos).getmTExtraTitle());
                AppBaseActivityRouteManage.getAppManager().$startActivity(getActivity(), $getIntentExtra(), mAdapter.getmList().get(pos).getmTExtraRoute(), mLTData);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
