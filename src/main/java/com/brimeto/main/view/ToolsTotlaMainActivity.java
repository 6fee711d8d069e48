/*
 * Activity that hosts a tool page whose content comes from one of two controllers, chosen by the
 * route in the intent. Route "ToolsWeatherQuery" uses AppToolsWeatherSgnatureControlleres, and
 * every other route uses AppToolsTotlaMainControlleres. Exactly one of the two fields is set. The
 * chosen controller supplies the layout in getLayoutId and starts loading in initView. Search is
 * wired only for the general controller: the top-right button opens a SearchFragment, whose
 * callback stores the text and asks that controller to load again. The weather controller also
 * receives the pause, resume and destroy calls.
 */
package com.brimeto.main.view;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.utils.StatusBarUtil;
import com.brimeto.base.widget.search.SearchFragment;
import com.brimeto.base.widget.search.custom.IOnSearchClickListener;
import com.brimeto.main.controlleres.AppToolsTotlaMainControlleres;
import com.brimeto.main.controlleres.AppToolsWeatherSgnatureControlleres;
import com.brimeto.utils.LogUtils;
import com.hanks.htextview.typer.TyperTextView;

/**
 * 通用工具类总内容显示Activity，此类页面可承接各种类型的工具内容
 */
public class ToolsTotlaMainActivity extends BaseActivity implements IOnSearchClickListener {
    public TyperTextView mTContent;
    public ImageView mTPic;
    /**
     * Null until the first search is submitted.
     */
    public String mTSearchText;
    private boolean SearchIsShow = false;
    public AppToolsTotlaMainControlleres AppControlleres = null;
    private ConstraintLayout mViewNeedOffset;
    private SearchFragment searchFragment;
    public AppToolsWeatherSgnatureControlleres TWeatherSControlleres = null;

    @Override
    protected int getLayoutId() {
        // Intent data is read here rather than in initView because the route decides which
        // controller is created and therefore which layout is returned.
        initIntentData();
        int layoutId;
        if (mRouteStr.equals("ToolsWeatherQuery")) {
            TWeatherSControlleres = new AppToolsWeatherSgnatureControlleres(this);
            layoutId = TWeatherSControlleres.getLayoutView();
        } else {
            AppControlleres = new AppToolsTotlaMainControlleres(this);
            layoutId = AppControlleres.getLayoutView();
        }
        // The search dialog is created for both routes, though only the general controller's
        // branch shows the button that opens it.
        searchFragment = SearchFragment.newInstance();
        searchFragment.setOnSearchClickListener(this);
        return layoutId;

    }

    @Override
    protected void initView() {
        mViewNeedOffset = $findViewById(R.id.app_main_tools_totla_totlay);
        StatusBarUtil.setTranslucentForImageView(this, 0, mViewNeedOffset);
        ImmersiveView(true);
        initTopLayout();
        // With the general controller, the picture and typing text views, the search button and
        // the back handler are set up before its first request, which passes true.
        if (AppControlleres != null) {
            mTPic = $findViewById(R.id.app_main_tools_totla_pic);
            mTContent = $findViewById(R.id.app_main_tools_totla_content);
            // The shared top bar hides its right button; here it is the search button.
            mTopRight.setImageResource(R.drawable.app_search_go);
            mTopRight.setVisibility(View.VISIBLE);
            mTopRight.setOnClickListener(this::widgetClick);
            mTopLeft.setOnClickListener(this::widgetClick);
            LogUtils.d("初始化----CreateRequest" + (TWeatherSControlleres == null) + "  " + (AppControlleres == null));
            AppControlleres.CreateRequest(mRouteStr,true);
        } else if (TWeatherSControlleres != null) {
            LogUtils.d("初始化----CreateRequest" + (TWeatherSControlleres == null) + "  " + (AppControlleres == null));
            TWeatherSControlleres.CreateRequest(mRouteStr);
        }
        // The title is set on both branches.
        mTopTitle.setText(mTitleStr);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void widgetClick(View v) {
        if (v.getId() == R.id.app_content_topright) {
            // Since searchFragment is always created in getLayoutId, this branch opens the dialog.
            // The direct request runs only when the fragment is null.
            if (searchFragment != null) searchFragment.show(getSupportFragmentManager(), "SearchFragment");
            else if (AppControlleres != null) AppControlleres.CreateRequest(mRouteStr, false);
        } else if (v.getId() == R.id.app_content_topleft) {
            $finish();
        }
        // The base class still receives every click after the local handling.
        super.widgetClick(v);
    }


    @Override
    protected void onPause() {
        // Lifecycle events go to the weather controller before super. The general controller gets
        // none.
        if (TWeatherSControlleres != null) TWeatherSControlleres.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (TWeatherSControlleres != null) TWeatherSControlleres.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (TWeatherSControlleres != null) TWeatherSControlleres.onResume();
        super.onResume();
    }

    /**
     * The search text is kept in mTSearchText for the controller to read, then a fresh request is
     * made with false as its second argument, unlike the first load.
     */
    @Override
    public void OnSearchClick(String searchStr) {
        mTSearchText = searchStr;
        if (AppControlleres != null) AppControlleres.CreateRequest(mRouteStr, false);
    }
}
