/*
 * Shows a one-screen summary of the device. initView sets up the title bar and binds the text
 * view. initData then reads the display metrics, fills an ActivityManager memory record and
 * measures the data partition. It passes all of these through one format string.
 */
package com.brimeto.main.view.tools.everydaytools;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;

/**
 * System information: brand, model, Android version and API level, screen size and density,
 * memory and internal storage of the device.
 */
public class ToolsSystemInfoes extends BaseActivity {
    TextView mInfoTv;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mInfoTv = $findViewById(R.id.app_tools_system_infos_text);
    }

    @Override
    protected void initData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // MemoryInfo starts as an empty holder that getMemoryInfo fills in place; availMem and
        // totalMem are byte counts.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // StatFs on the data directory measures internal storage, so removable storage is not
        // counted.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // The twelve arguments must match the placeholders of tools_system_infos_format in order
        // and type: two strings, a version string, an int, three ints, a float, then four sizes
        // already turned into readable text by formatFileSize.
        mInfoTv.setText(getResources().getString(R.string.tools_system_infos_format,
                Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
                dm.widthPixels, dm.heightPixels, dm.densityDpi, dm.density,
                Formatter.formatFileSize(this, memoryInfo.availMem), Formatter.formatFileSize(this, memoryInfo.totalMem),
                Formatter.formatFileSize(this, statFs.getAvailableBytes()), Formatter.formatFileSize(this, statFs.getTotalBytes())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_system_infos_layout;
    }
}
