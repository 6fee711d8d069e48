/*
 * Drives the app settings screen. The view fields (pieView, labelsView, LocationT and the three
 * rows) are never assigned here and must be set before onCreateView, which loads the IsLocation
 * flag, wires the rows and builds the slice colours. onCreateData then labels the location row and
 * fills the pie chart and label lists from up to five recently browsed tools, and onCreateBindData
 * hands those lists to the LabelsView. Row clicks open the system app-details page or the backup
 * screen, and IntoAppSystemSetActivity routes to the ToolSystemSet key.
 */
package com.brimeto.main.controlleres;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.example.myapp.ToolsNoteBackupActivity;
import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.bean.TestBean;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.db.buried_point.RecentBrowsingHelper;
import com.lwb.piechart.PieChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen controller with a shared single instance. It is made anew when a caller passes
 * another view or activity, so no caller gets one bound to a closed screen.
 */
public class SetAppSystemController extends BaseViewController implements View.OnClickListener {
    private static SetAppSystemController instance;
    public PieChartView pieView;
    public AppBaseToolsJumpData appBaseToolsJumpData;
    public LabelsView labelsView;
    public RelativeLayout mBackUpData, mLimitsAuthority, mSetLocation;
    public BaseActivity mActivity;
    public TextView LocationT;
    private Boolean IsLocation;

    public static SetAppSystemController newInstance(View mBaseView, BaseActivity activity) {
        Bundle args = new Bundle();
        // Views and activities are compared by reference, so the same pair returns the held
        // instance and any other pair builds a new one. The second check inside the lock stops two
        // threads that both saw a mismatch from each building one.
        if (instance == null || instance.getmBaseView() != mBaseView || instance.getmBaseActivity() != activity) {
            synchronized (SetAppSystemController.class) {
                if (instance == null || instance.getmBaseView() != mBaseView || instance.getmBaseActivity() != activity) {
                    instance = new SetAppSystemController(mBaseView, activity);
                }
            }
        }
        return instance;
    }

    public SetAppSystemController(View mBaseView, BaseActivity activity) {
        super(mBaseView, activity);
        this.mActivity = activity;
    }

    @Override
    public void onCreateView() {
        // The flag defaults to false when it was never written. The weather controller writes true
        // after a weather answer arrives.
        IsLocation = PreferenceHelper.readBoolean(BaseApplicationn.getContext(), "IgnoranceData", "IsLocation", false);
        mLimitsAuthority.setOnClickListener(this::onClick);
        mSetLocation.setOnClickListener(this::onClick);
        mBackUpData.setOnClickListener(this::onClick);

        // Seven ARGB colours are listed, but addData reads indexes 0 to 4 only. The list must
        // exist before addData runs, or mColor.get throws NullPointerException.
        mColor = new ArrayList<>();
        mColor.add(0xff20b2aa);
        mColor.add(0xff68228b);
        mColor.add(0xff8b5a00);
        mColor.add(0xffcd3700);
        mColor.add(0xff8db6cd);
        mColor.add(0xff6b8e23);
        mColor.add(0xff999999);

    }

    @Override
    public void onCreateData() {
        // Reads the flag loaded in onCreateView, so onCreateView must run first. Otherwise unboxing
        // null throws.
        if (IsLocation) {
            LocationT.setText("取消定位功能");
        } else {
            LocationT.setText("开启定位功能");
        }
        addData();

    }

    @Override
    public void onCreateBindData() {
        // testList and testListB are built in addData, so onCreateData must run before this.
        labelsView.setLabels(testList);
        labelsView.setLabels(testListB, new LabelsView.LabelTextProvider<TestBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TestBean data) {
                return data.getName();
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
            }
        });
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
            }
        });
    }

    private ArrayList<String> testList;
    private ArrayList<TestBean> testListB;

    public void addData() {
        testList = new ArrayList<>();
        testListB = new ArrayList<>();
        // Only the first five entries become slices and labels: with eight entries three are
        // skipped, and an empty list adds nothing. For example, click counts of 3 and 1 give
        // slices of 75% and 25%.
        List<AppBaseExtraToolsBean> mData = RecentBrowsingHelper.getAppManager().getmData();    // 数据源
        // 每块的大小 = 当前点击次数，饼图按各块占总数的比例画

        for (int i = 0; i < mData.size(); i++) {
            // 设置5分的饼状体
            if (i < 5) {
                String name = mData.get(i).getmTExtraTitle();
                int clicks = mData.get(i).getmClick();
                PieChartView.ItemType itemType = new PieChartView.ItemType(name, clicks, mColor.get(i));
                pieView.addItemType(itemType);
                testList.add(name);
                testListB.add(new TestBean(name, i));
            }
        }
    }

    private List<Integer> mColor;

    @Override
    public void onClick(View v) {
        // The permission and location rows both open the same system details page for this app,
        // addressed as "package:" plus the package name. The backup row does not use this intent.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        switch (v.getId()) {
            case R.id.app_main_system_set_limits_authority:
                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                mActivity.startActivity(intent);
                break;
            case R.id.app_main_system_set_location:
                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                mActivity.startActivity(intent);
                break;
            case R.id.app_main_system_set_back_up_data_layout:
                mActivity.$startActivity(ToolsNoteBackupActivity.class);
                break;
            default:
                break;
        }
    }

    public void IntoAppSystemSetActivity() {
        appBaseToolsJumpData = new AppBaseToolsJumpData();
        appBaseToolsJumpData.setmJumpUrl("");
        appBaseToolsJumpData.setmJumpTitle("App设置");
        // The route key is "ToolSystemSet" with an empty URL. The type 51 and the title travel in
        // the jump data.
        appBaseToolsJumpData.setmJumpType(51);
        AppBaseActivityRouteManage.getAppManager().$startActivity(getmBaseActivity(), getmBaseActivity().$getIntentExtra(),
                "ToolSystemSet", appBaseToolsJumpData);
    }
}
