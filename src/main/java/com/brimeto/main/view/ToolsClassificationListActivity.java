/*
 * Shows tool categories as an expandable list and opens the chosen tool's screen. initView binds
 * the views and sets an initial top title. setData runs on every onResume and does the rest. It
 * rebuilds two collections, mTitle and mData, from the category lists of a fresh
 * AppBaseExtraUiForTools, then hands both to the adapter and wires the click listeners. A child
 * click turns the group position into a title through mTitle, then into that title's tool list
 * through mData, and routes to the tool's screen.
 */
package com.brimeto.main.view;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.main.adapter.ClassificationLayeredAdapter;
import com.brimeto.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsClassificationListActivity extends BaseActivity {

    private ConstraintLayout mEDLay;
    /**
     * Maps each group title to the list its getter returned, stored as returned. Keys must match
     * the strings added to mTitle, or the click handler finds no list.
     */
    private Map<String, List<AppBaseExtraToolsBean>> mData = new HashMap<>();
    /**
     * Sets the group order. Group position i is mTitle.get(i), which is also the key into mData.
     * If two route strings were equal, the map would keep only the later list, and both groups
     * would show it.
     */
    private List<String> mTitle = new ArrayList<>();
    private ClassificationLayeredAdapter myAdapter;
    private ExpandableListView expandableListView;
    /**
     * Read from preferences in setData and only written to the click logs.
     */
    private int FreeUsages = 0;
    
    @Override
    protected int getLayoutId() {
        return R.layout.app_main_tools_event_day;
    }

    @Override
    protected void initView() {
        mEDLay = $findViewById(R.id.app_main_tools_event_daylay);
        expandableListView = $findViewById(R.id.expanfListView);

        // The top layout is set up and the intent data read before the title check below, so
        // mTopTitle and mTitleStr hold their values by then. mTitleStr must be non-null here,
        // since isEmpty is called on it directly.
        ImmersiveView(true);
        initTopLayout();
        initIntentData();

        if (mTopTitle != null) {
            if (!mTitleStr.isEmpty()) {
                mTopTitle.setText(mTitleStr);
            }

        }

    }

    /**
     * Left empty because the list is built in setData from onResume instead, so it is rebuilt each
     * time the screen comes back to the foreground.
     */
    @Override
    protected void initData() {

    }

    private void setData(){
        // Clearing both collections first keeps repeated onResume calls from stacking duplicate
        // groups.
        mData.clear();
        mTitle.clear();
        // Each call builds a new AppBaseExtraUiForTools, and every category list below comes from
        // it.
        baseExtraUiForTools = new AppBaseExtraUiForTools();
        LogUtils.d("ToolsClassificationListActivity----initData：" + mNumber + " " + (mNumber == 102));

        // mNumber picks the content. 100 gives one group of four hand-built tools, 101 to 110 give
        // one category each, and any other value gives all categories.
        if (mNumber == 100) {
            mTitle.add("使用最多");
            // Each bean gets a title, a number, a route name and an empty URL. The route name
            // later picks the screen to start.
            AppBaseExtraToolsBean base64Bean = new AppBaseExtraToolsBean();
            base64Bean.setmTExtraTitle("Base64编解码");
            base64Bean.setmTExtraNumber(2011);
            base64Bean.setmTExtraRoute("ToolsBase64");
            base64Bean.setmTExtraUrl("");
            AppBaseExtraToolsBean relativeBean = new AppBaseExtraToolsBean();
            relativeBean.setmTExtraTitle("亲戚称呼计算");
            relativeBean.setmTExtraNumber(2410);
            relativeBean.setmTExtraRoute("ToolsRelative");
            relativeBean.setmTExtraUrl("");
            AppBaseExtraToolsBean reckonerBean = new AppBaseExtraToolsBean();
            reckonerBean.setmTExtraTitle("简易计算器");
            reckonerBean.setmTExtraNumber(2411);
            reckonerBean.setmTExtraRoute("ToolsReckoner");
            reckonerBean.setmTExtraUrl("");
            AppBaseExtraToolsBean bmiBean = new AppBaseExtraToolsBean();
            bmiBean.setmTExtraTitle("BMI指数");
            bmiBean.setmTExtraNumber(1020);
            bmiBean.setmTExtraRoute("ToolsBMIIndex");
            bmiBean.setmTExtraUrl("");
            //简易工具
            baseExtraUiForTools.getAppManager().getLTApp().add(base64Bean);
            baseExtraUiForTools.getAppManager().getLTApp().add(relativeBean);
            baseExtraUiForTools.getAppManager().getLTApp().add(reckonerBean);
            baseExtraUiForTools.getAppManager().getLTApp().add(bmiBean);

            mData.put("使用最多", baseExtraUiForTools.getAppManager().getLTApp());

        }else if (mNumber == 101) {
            // Codes 101 to 110 use route-string index mNumber minus 101 with the matching getter.
            // For example, 104 gives index 3, paired with getLTQuery.
            mTitle.add(baseExtraUiForTools.getLTRouteStr(0));
            mData.put(baseExtraUiForTools.getLTRouteStr(0), baseExtraUiForTools.getAppManager().getLTDaily());

        }else if (mNumber == 102) {
            LogUtils.d("ToolsClassificationListActivity----添加系统工具：" + new Gson().toJson(baseExtraUiForTools.getAppManager().getLTSystem()));
            mTitle.add(baseExtraUiForTools.getLTRouteStr(1));
            mData.put(baseExtraUiForTools.getLTRouteStr(1), baseExtraUiForTools.getAppManager().getLTSystem());

        }else if (mNumber == 103) {
            mTitle.add(baseExtraUiForTools.getLTRouteStr(2));
            mData.put(baseExtraUiForTools.getLTRouteStr(2), baseExtraUiForTools.getAppManager().getLTPicture());

        }else if (mNumber == 104) {
            mTitle.add(baseExtraUiForTools.getLTRouteStr(3));
            mData.put(baseExtraUiForTools.getLTRouteStr(3), baseExtraUiForTools.getAppManager().getLTQuery());

        }else if (mNumber == 105) {
            mTitle.add(baseExtraUiForTools.getLTRouteStr(4));
            mData.put(baseExtraUiForTools.getLTRouteStr(4), baseExtraUiForTools.getAppManager().getLTExtract());

        }else if (mNumber == 106) {
            mTitle.add(baseExtraUiForTools.getLTRouteStr(5));
            mData.put(baseExtraUiForTools.getLTRouteStr(5), baseExtraUiForTools.getAppManager().getLTDevelopment());

        }else if (mNumber == 107) {
            mTitle.add(baseExtraUiForTools.getLTRouteStr(6));
            mData.put(baseExtraUiForTools.getLTRouteStr(6), baseExtraUiForTools.getAppManager().getLTWrittenWords());

        }else if (mNumber == 108) {
            mTitle.add(baseExtraUiForTools.getLTRouteStr(7));
            mData.put(baseExtraUiForTools.getLTRouteStr(7), baseExtraUiForTools.getAppManager().getLTCalculation());

        }else if (mNumber == 109) {
            mTitle.add(baseExtraUiForTools.getLTRouteStr(8));
            mData.put(baseExtraUiForTools.getLTRouteStr(8), baseExtraUiForTools.getAppManager().getLTOther());

        }else if (mNumber == 110) {
            mTitle.add(baseExtraUiForTools.getLTRouteStr(9));
            mData.put(baseExtraUiForTools.getLTRouteStr(9), baseExtraUiForTools.getAppManager().getLTInterest());

        }else {
            // This branch builds 11 groups: the fixed-title getLTApp list first, then indices 0 to
            // 9. Unlike the 100 branch, it adds no hand-built beans.
            LogUtils.d("ToolsClassificationListActivity----添加了所有分类");
            //简易工具
            mTitle.add("使用最多");
            mData.put("使用最多", baseExtraUiForTools.getAppManager().getLTApp());
            //日常工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(0));
            mData.put(baseExtraUiForTools.getLTRouteStr(0), baseExtraUiForTools.getAppManager().getLTDaily());
            //系统工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(1));
            mData.put(baseExtraUiForTools.getLTRouteStr(1), baseExtraUiForTools.getAppManager().getLTSystem());
            //图片类工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(2));
            mData.put(baseExtraUiForTools.getLTRouteStr(2), baseExtraUiForTools.getAppManager().getLTPicture());
            //查询类工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(3));
            mData.put(baseExtraUiForTools.getLTRouteStr(3), baseExtraUiForTools.getAppManager().getLTQuery());
            //提取类工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(4));
            mData.put(baseExtraUiForTools.getLTRouteStr(4), baseExtraUiForTools.getAppManager().getLTExtract());
            //开发类工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(5));
            mData.put(baseExtraUiForTools.getLTRouteStr(5), baseExtraUiForTools.getAppManager().getLTDevelopment());
            //编写类工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(6));
            mData.put(baseExtraUiForTools.getLTRouteStr(6), baseExtraUiForTools.getAppManager().getLTWrittenWords());
            //计算类工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(7));
            mData.put(baseExtraUiForTools.getLTRouteStr(7), baseExtraUiForTools.getAppManager().getLTCalculation());
            //其他工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(8));
            mData.put(baseExtraUiForTools.getLTRouteStr(8), baseExtraUiForTools.getAppManager().getLTOther());
            //兴趣工具
            mTitle.add(baseExtraUiForTools.getLTRouteStr(9));
            mData.put(baseExtraUiForTools.getLTRouteStr(9), baseExtraUiForTools.getAppManager().getLTInterest());

        }

        // Jump data from the caller takes priority for the title and overrides what initView set.
        // Otherwise mTitleStr is used. Here mTopTitle is used without the null check done in
        // initView.
        if (mAppBaseToolsBean != null) {
            mTopTitle.setText(mAppBaseToolsBean.getmJumpData().getmJumpTitle());
            LogUtils.d("ToolsClassificationListActivity---->>>" + mAppBaseToolsBean.getmJumpData().getmJumpTitle() + "     " + new Gson().toJson(mAppBaseToolsBean));

        }else {
            mTopTitle.setText(mTitleStr);
            LogUtils.d("ToolsClassificationListActivity----" + mTitleStr);
        }
        mTopTitle.setVisibility(View.VISIBLE);

        // A new adapter is made on each resume and given the map plus the ordered titles.
        myAdapter = new ClassificationLayeredAdapter(getLayoutInflater(), this);
        myAdapter.setmData(mData,mTitle);
        // 去除控件默认指示器图标
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(myAdapter);

        // Reads the int "FreeUsage" from the "IgnoranceData" preference file, using 0 if it is
        // absent.
        FreeUsages = PreferenceHelper.readInt(BaseApplicationn.getContext(), "IgnoranceData", "FreeUsage", 0);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Takes the title at the group position, then looks up its list. If a getter
                // returned null, the size call below throws.
                List<AppBaseExtraToolsBean> appBaseExtraToolsBeans = mData.get(mTitle.get(groupPosition).toString());
                LogUtils.d("onRecyclerViewClick---->>" + FreeUsages + "   "+ appBaseExtraToolsBeans.size() + "  "+mData.size() + "  " + new Gson().toJson(mData));
                // The bound check skips clicks whose child index lies beyond the list.
                if (childPosition < appBaseExtraToolsBeans.size()) {

                    LogUtils.d("onRecyclerViewClick----"+ FreeUsages + "   " + appBaseExtraToolsBeans.get(childPosition).getmTExtraUrl() + "  " + appBaseExtraToolsBeans.get(childPosition).getmTExtraTitle());

                    // The jump data carries the clicked tool's URL and title to the next screen.
                    AppBaseToolsJumpData mJumpData = new AppBaseToolsJumpData();
                    mJumpData.setmJumpUrl(appBaseExtraToolsBeans.get(childPosition).getmTExtraUrl());
                    mJumpData.setmJumpTitle(appBaseExtraToolsBeans.get(childPosition).getmTExtraTitle());

                    // The bean's route name selects the target screen. This activity's intent
                    // extras from $getIntentExtra are passed along with it.
                    AppBaseActivityRouteManage.getAppManager().$startActivity(ToolsClassificationListActivity.this, $getIntentExtra(), appBaseExtraToolsBeans.get(childPosition).getmTExtraRoute(), mJumpData);

                }

                // Returning true marks the child click as handled.
                return true;
            }
        });

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                LogUtils.d("onGroupClick----"+groupPosition);
                // Returning false lets the list keep its default expand and collapse on group
                // taps.
                return false;
            }
        });

        // Every branch adds at least one title, so group 0 always exists. In the single-category
        // cases it is the only group.
        expandableListView.expandGroup(0);

        LogUtils.d("ToolsClassificationListActivity----=====" + new Gson().toJson(mData) + "  " + mTitle.size() + "  " + (expandableListView.getVisibility()==View.VISIBLE));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-reads the preference and rebuilds the data, adapter and listeners.
        setData();
    }

    @Override
    public void onClick(View v) {
        // Only the top-left view closes the screen. Other clicked views are ignored.
        if (v.getId() == R.id.app_content_topleft) {
            $finish();
        }
    }
}
