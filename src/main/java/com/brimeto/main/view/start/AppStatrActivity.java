/*
 * Serves as the app's launch screen. A first-start flag, stored under key "IfFistStart" in
 * preference group "IgnoranceData", decides whether it shows a privacy dialog or moves straight on
 * to ToolsNoteActivity. LogOrInto is the only route onward: it sets the flag if it is unset,
 * starts ToolsNoteActivity and finishes this activity. Every other path ends there: the dialog's
 * confirm button, the enter and skip controls, the delayed repeat-start path, the permission
 * callbacks and the permission result. The dialog's two link callbacks open agreement pages in
 * ToolsWebActivity without leaving this screen.
 */
package com.brimeto.main.view.start;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.myapp.ToolsNoteActivity;
import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.https.LoadDataView;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.main.view.ToolsWebActivity;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.phone.PermissionUtil;
import com.brimeto.widget.commomdialog.PrivacyPolicyDialog;
import com.brimeto.widget.images.AutoZoomInImageView;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

//app引导页面
public class AppStatrActivity extends BaseActivity implements LoadDataView, View.OnClickListener {

    private Button btnGuideEnter;

    /**
     * onRequestPermissionsResult compares against the literal 11 rather than this constant, so
     * changing the value here means changing that check too.
     */
    private static final int requestCodes = 11;
    private TextView tvGuideSkip;
    private RelativeLayout GuideTotalLay;
    private AutoZoomInImageView BackgroundPic;//开屏背景

    /**
     * Replaced on every intent call, so it holds the jump data of whichever agreement page was
     * opened last.
     */
    public AppBaseToolsJumpData appBaseToolsJumpData;
    private PrivacyPolicyDialog dialog;

    @Override
    protected int getLayoutId() {
        //处理侧滑问题
        isSideBack = false;
        return R.layout.app_guide;
    }

    /**
     * The skip text and background image start hidden and the enter button starts visible; only
     * isGuide shows the background and hides the enter button.
     */
    @Override
    protected void initView() {
        ImmersiveView(true);
        GuideTotalLay = $findViewById(R.id.guide_totallay);
        tvGuideSkip = $findViewById(R.id.tv_guide_skip);
        btnGuideEnter = $findViewById(R.id.btn_guide_enter);
        BackgroundPic = $findViewById(R.id.guide_background_pic);
        tvGuideSkip.setOnClickListener(this);
        btnGuideEnter.setOnClickListener(this);
        tvGuideSkip.setVisibility(View.GONE);
        BackgroundPic.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both controls do the same thing: they mark the first start as done and leave for
        // ToolsNoteActivity.
        if (id == R.id.btn_guide_enter || id == R.id.tv_guide_skip) {
            LogOrInto();
        }
    }

    @Override
    protected void initData() {

        // The flag defaults to false when it was never written, so a fresh install or cleared data
        // takes the dialog branch.
        boolean startedBefore = PreferenceHelper.readBoolean(BaseApplicationn.getContext(), "IgnoranceData", "IfFistStart", false);
        if (!startedBefore) {
            //第一次，弹出弹框
            LogUtils.d("第一次进入");
            showDialog();
        } else {
            //不是第一次
            LogUtils.d("不是第一次进入");
            // On a repeat start the screen moves on by itself through the activity's handler after
            // 100 ms, instead of calling LogOrInto directly inside initData.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogOrInto();
                }
            }, 100);
        }

    }


    /**
     * Of the three callbacks, only the confirm one moves on; the first opens the privacy policy
     * page (type 0) and the second opens the user agreement page (type 1).
     */
    public void showDialog() {
        dialog = new PrivacyPolicyDialog(this, new PrivacyPolicyDialog.clickPrivacyListener() {//隐私协议
            @Override
            public void doClick() {
                LogUtils.d("已经同意了，给人家进去吧--doClick");
                intent(0);
            }

        }, new PrivacyPolicyDialog.clickUserStateListener() {//用户协议
            @Override
            public void doClick() {
                LogUtils.d("已经同意了，给人家进去吧----");
                intent(1);
            }
        }, new PrivacyPolicyDialog.clickConfirmListener() {
            @Override
            public void doClick() {
                LogUtils.d("已经同意了，给人家进去吧");
                LogOrInto();
            }
        });
    }

    /**
     * Type 0 opens the privacy policy and any other value
     * opens the user agreement, both inside ToolsWebActivity. Exceptions are swallowed, so a
     * failed start leaves the dialog open.
     */
    private void intent(int type) {
        Intent intent = new Intent();
        AppBaseExtraToolsBean appBaseExtraToolsBean = new AppBaseExtraToolsBean();
        try {
            if (type == 0) {
                appBaseToolsJumpData = new AppBaseToolsJumpData();
                appBaseToolsJumpData.setmJumpUrl(AppBaseExtraUiForTools.AppPrivacyPolicyUrl);
                intent.putExtra("App_Tools_Web_Open_New_Url", AppBaseExtraUiForTools.AppPrivacyPolicy);//中间传递的
                intent.putExtra("App_Tools_Jump_Title", AppBaseExtraUiForTools.AppPrivacyPolicyStr);
                intent.putExtra("App_Tools_Jump_Data", appBaseExtraToolsBean);
                // Besides the named extras, an int extra with key "0" and value 0 is added in both
                // branches.
                intent.putExtra(String.valueOf(0), 0);
                // The bean has already been put into the intent above; its number, title, route
                // and jump data are set afterwards.
                appBaseExtraToolsBean.setmTExtraNumber(AppBaseExtraUiForTools.AppPrivacyPolicyNumber);
                appBaseExtraToolsBean.setmTExtraTitle(AppBaseExtraUiForTools.AppPrivacyPolicyStr);
                appBaseExtraToolsBean.setmTExtraRoute(AppBaseExtraUiForTools.AppPrivacyPolicyUrl);
                appBaseExtraToolsBean.setmJunpData(appBaseToolsJumpData);

            } else {
                appBaseToolsJumpData = new AppBaseToolsJumpData();
                appBaseToolsJumpData.setmJumpUrl(AppBaseExtraUiForTools.ToolsUserAgreementURl);
                intent.putExtra("App_Tools_Web_Open_New_Url", AppBaseExtraUiForTools.ToolsUserAgreement);//中间传递的
                intent.putExtra("App_Tools_Jump_Title", AppBaseExtraUiForTools.ToolsUserAgreementStr);
                intent.putExtra("App_Tools_Jump_Data", appBaseExtraToolsBean);
                intent.putExtra(String.valueOf(0), 0);
                appBaseExtraToolsBean.setmTExtraNumber(AppBaseExtraUiForTools.ToolsUserAgreementNumber);
                appBaseExtraToolsBean.setmTExtraTitle(AppBaseExtraUiForTools.ToolsUserAgreementStr);
                appBaseExtraToolsBean.setmTExtraRoute(AppBaseExtraUiForTools.ToolsUserAgreementURl);
                appBaseExtraToolsBean.setmJunpData(appBaseToolsJumpData);
            }
            // Target is set only after all extras are in place; startActivity runs inside the try,
            // so any exception up to this point ends the method quietly.
            intent.setClass(this, ToolsWebActivity.class);
            startActivity(intent);
        } catch (Exception e) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 权限申请
     */
    private void onPermission() {
        // Passes requestCodes so the system result arrives in onRequestPermissionsResult with code
        // 11. Only the already-granted callback moves on; the two denial callbacks just log.
        PermissionUtil.onRequestMorePermissionsResult(AppStatrActivity.this, PermissionUtil.PermissionList, new PermissionUtil.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // 授予过权限
                LogOrInto();
                LogUtils.d("用户已授予权限---");
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // 拒绝过权限
                LogUtils.d("用户已拒绝过权限---");
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // 拒绝过并且已勾选不再询问选项、用户第一次申请权限;
                LogUtils.d("用户已拒绝过并且已勾选不再询问选项、用户第一次申请权限;---" + permission.toString());
            }
        }, requestCodes);
    }


    private void setNoFistStart() {
        LogUtils.d("设置不是第一次进入了");
        // Writes true under the same group and key that initData and LogOrInto read, so later
        // launches skip the dialog.
        PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "IfFistStart", true);
    }


    public void LogOrInto() {
        // The flag is written only when it is still false, so repeated calls write it once.
        if (!PreferenceHelper.readBoolean(BaseApplicationn.getContext(), "IgnoranceData", "IfFistStart", false)) {
            setNoFistStart();
        }
        $startActivity(ToolsNoteActivity.class);
        // Finishing removes the launch screen from the back stack, so Back from ToolsNoteActivity
        // does not return here.
        finish();
    }

    /**
     * Scans every installed package for "com.brimeto" and returns the bytes of its first signature.
     * Returns null when that package is not found.
     */
    private byte[] getSign(Context context) {

        // Asks for signature data for every installed package and scans the list in order; only
        // the first signature of the first match is used.
        List<PackageInfo> packageInfos = context.getPackageManager().
                getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equals("com.brimeto")) {
                // Throws if a matching package reports no signatures, since index 0 is read
                // without a length check.
                return packageInfo.signatures[0].toByteArray();
            }
        }
        return null;
    }

    /**
     * Parses the bytes as one X.509 certificate and returns its public key's toString text. A
     * CertificateException is printed and null is returned; any other exception from parsing
     * propagates.
     */
    public static String getPublicKey(byte[] signature) {
        String result = null;
        try {
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(signature));
            LogUtils.d("监听2:22");
            result = cert.getPublicKey().toString();
            LogUtils.d("-------密码TRACK" + result);
            LogUtils.d("-------密码TRACK" + result);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.d("onRequestPermissionsResult----：" + requestCode + "  " + new Gson().toJson(permissions) + "  " + new Gson().toJson(grantResults));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here apart from the log line above.
        if (requestCode == 11) {
            boolean ischeckPermissionsGranted = true;
            // The loop does not stop at the first denial, so IsLocation false is rewritten once
            // per denied entry. For example, results {GRANTED, DENIED} leave
            // ischeckPermissionsGranted false. An empty results array leaves it true.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.d("有权限没有获取成功！");
                    PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "IsLocation", false);
                    ischeckPermissionsGranted = false;
                }
            }
            //没有报错，说明权限请求都给授权了
            if (ischeckPermissionsGranted) {
                //已经全部授权成功权限
                //默认免费次数
                PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "FreeUsage", 20);
                // The full-grant branch also sets the free-usage count to 20 and IsLocation to
                // true. Both branches call LogOrInto, so a matching result always advances the
                // screen.
                PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "IsLocation", true);
                LogOrInto();
            } else {
                LogOrInto();
            }
        }
    }

    @Override
    public void LoadDatas(Object mObject, int type) {
        LogUtils.d("收到数据----Type：" + type + "    转Gson：" + new Gson().toJson(mObject));
    }

    @Override
    public void LoadError(Object mObject, int type) {
        // Only logs; the error object and type are not used.
        LogUtils.d("分类----showLoadFailMsg");
    }

    /**
     * 加载开屏背景图并播放缩放动画
     */
    public void isGuide(String url) {
        LogUtils.d("初始化进入的背景图----" + url);

        // The placeholder shows while loading and the error drawable shows if the load fails;
        // centerCrop fills the view.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.app_loading)
                .error(R.drawable.icon_error_no).centerCrop();

        LogUtils.i("初始化进入的视图----" + !TextUtils.isEmpty(url));
        // A null or empty url skips the image load, but the background is still shown and animated
        // with whatever drawable the view already holds.
        if (!TextUtils.isEmpty(url)) {
            // Glide is given the application context, so the load is not tied to this activity's
            // lifecycle.
            Glide.with(BaseApplicationn.getContext())
                    .load(url)
                    .apply(options).into(BackgroundPic);
        }
        btnGuideEnter.setVisibility(View.GONE);
        BackgroundPic.setVisibility(View.VISIBLE);
        // The zoom setup is queued on the view's message queue, so it runs on a later UI-thread
        // turn after the view has been made visible.
        BackgroundPic.post(new Runnable() {
            @Override
            public void run() {
                // The zoom is configured with a scale delta of 0.15 over 2000 ms before start is
                // called with 100.
                BackgroundPic.init()
                        .setScaleDelta(0.15f)
                        .setDurationMillis(2000)
                        .setOnZoomListener(new AutoZoomInImageView.OnZoomListener() {
                            @Override
                            public void onStart(View view) {

                            }

                            @Override
                            public void onEnd(View view) {
                                // When the zoom ends the skip text is hidden; initView already hid
                                // it, so it stays hidden unless other code shows it.
                                tvGuideSkip.setVisibility(View.GONE);
                            }

                            @Override
                            public void onUpdate(View view, float percent) {

                            }
                        });
                BackgroundPic.start(100);
            }
        });

    }


}
