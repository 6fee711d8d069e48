/*
 * Routes a tool or page key to the Activity that shows it. It packs the chosen title, URL and the
 * caller's jump data into Intent extras, records the visit in the recent-browsing store, and then
 * starts the screen with a scene-transition animation. Callers get the single shared instance
 * through getAppManager and call one of the public $startActivity overloads. The three-argument
 * overload passes null jump data, which the four-argument one replaces with an empty
 * AppBaseToolsJumpData before it works through its long if/else chain, writes the extras, saves a
 * JSON history record and hands off to the private launching overload. The instance also keeps a
 * city name and city id that other code reads and writes through plain getters and setters.
 */
package com.brimeto.base.routes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.google.gson.Gson;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.db.buried_point.RecentBrowsingHelper;
import com.brimeto.main.view.AppUserFeedBack;
import com.brimeto.main.view.ToolsClassManagerActivity;
import com.brimeto.main.view.ToolsClassificationListActivity;
import com.brimeto.main.view.ToolsClassificationListDateilsActivity;
import com.brimeto.main.view.ToolsTotlaMainActivity;
import com.brimeto.main.view.ToolsWebActivity;
import com.brimeto.main.view.home.AppMainSetSystemActivity;
import com.brimeto.main.view.manager.ToolsAppliedStatisticsActivity;
import com.brimeto.main.view.tools.calculationtool.ToolsLengthConversionActivity;
import com.brimeto.main.view.tools.calculationtool.ToolsRelativeActivity;
import com.brimeto.main.view.tools.calculationtool.ToolsSpeedConversionActivity;
import com.brimeto.main.view.tools.calculationtool.ToolsStandardCalculatorActivity;
import com.brimeto.main.view.tools.calculationtool.ToolsTimeConversionActivity;
import com.brimeto.main.view.tools.calculationtool.ToolsVolumeConversionActivity;
import com.brimeto.main.view.tools.developmenttool.ToolsRedrictActivity;
import com.brimeto.main.view.tools.developmenttool.ToolsWebSourceCodeActivity;
import com.brimeto.main.view.tools.everydaytools.ToolsBMIIndexActivity;
import com.brimeto.main.view.tools.everydaytools.ToolsCompassActivity;
import com.brimeto.main.view.tools.everydaytools.ToolsLevelActivity;
import com.brimeto.main.view.tools.everydaytools.ToolsSystemInfoes;
import com.brimeto.main.view.tools.everydaytools.ToolsWordFigureConversionActivity;
import com.brimeto.main.view.tools.picturetool.ToolsPaintActivity;
import com.brimeto.main.view.tools.picturetool.ToolsQRCodeVisitingCardActivity;
import com.brimeto.main.view.tools.typeytool.ToolsAesActivity;
import com.brimeto.main.view.tools.typeytool.ToolsBase64Activity;
import com.brimeto.main.view.tools.typeytool.ToolsHandBarrageActivity;
import com.brimeto.main.view.tools.typeytool.ToolsMd5Activity;
import com.brimeto.main.view.tools.typeytool.ToolsRC4Activity;
import com.brimeto.main.view.tools.typeytool.ToolsRadixActivity;
import com.brimeto.main.view.tools.typeytool.ToolsRandomNumberActivity;
import com.brimeto.main.view.tools.typeytool.ToolsSZZWActivity;
import com.brimeto.main.view.tools.typeytool.ToolsStraightedgeActivity;
import com.brimeto.main.view.tools.typeytool.ToolsTextToVoiceActivity;
import com.brimeto.main.view.tools.typeytool.ToolsTransliterationActivity;
import com.brimeto.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * No routing state survives between calls: each launch works only on its arguments and locals, so
 * the two city fields are the only state shared through the instance.
 */
public class AppBaseActivityRouteManage {
    /**
     * Created lazily by getAppManager on first use and returned to every later caller.
     */
    private static AppBaseActivityRouteManage instance;
    /**
     * Default city name, kept until setCityStr receives a non-empty value; the field is public, so
     * direct writes skip that empty check.
     */
    public String cityStr = "北京";
    /**
     * Starts empty and is replaced by whatever setCityId receives, including an empty or null
     * value.
     */
    public String cityId = "";

    /**
     * Double-checked locking: the outer null test lets calls skip the lock once the instance
     * exists, and the inner test stops two threads that both saw null from each building their own
     * instance.
     */
    public static AppBaseActivityRouteManage getAppManager() {
        if (instance == null) {
            synchronized (AppBaseActivityRouteManage.class) {
                if (instance == null) {
                    instance = new AppBaseActivityRouteManage();
                }
            }
        }
        return instance;
    }

    /**
     * Resolves mToRoute to a target Activity class, a title and a URL, fills the intent's extras,
     * saves a recent-browsing record and launches. mToRoute must be non-null because the first
     * comparison calls equals on it. The caller's intent is modified and then started, so any
     * extras already on it travel along too.
     */
    @SuppressWarnings("deprecation")
    public void $startActivity(Activity activity, Intent intent, String mToRoute, AppBaseToolsJumpData mAppBaseToolsJumpData) {
        // Fallback target for every branch that never assigns cls, including the web-API routes
        // near the top and entries such as ToolsSketchpadTool and ToolsTimer.
        Class<?> cls = ToolsTotlaMainActivity.class;
        // URL, title and type start blank or zero, so with null jump data they stay that way
        // unless a branch below sets them.
        String mToolsOpenNewWebUrl = "";
        String mToolsJumpTitle = "";
        int mJumpType = 0;
        AppBaseExtraToolsBean appBaseExtraToolsBean = new AppBaseExtraToolsBean();
        // A null jump data is replaced with a new object so that later calls such as setmJumpUrl
        // in the timer branch and getmJumpUrl in the fallback branch have something to work on.
        if(mAppBaseToolsJumpData==null){
            LogUtils.d("$startActivity----mAppBaseToolsJumpData为空了");
            mAppBaseToolsJumpData = new AppBaseToolsJumpData();
        }else{
            LogUtils.d("$startActivity----mAppBaseToolsJumpData不为空了");
            // Caller-supplied URL, title and type become the starting values. Nearly every branch
            // below overwrites URL and title, but no branch in the chain changes the jump type.
            mToolsOpenNewWebUrl = mAppBaseToolsJumpData.getmJumpUrl();
            mToolsJumpTitle = mAppBaseToolsJumpData.getmJumpTitle();
            mJumpType = mAppBaseToolsJumpData.getmJumpType();
        }
        //启动Activity表格
        LogUtils.d("TAG","----startActivity----mToRoute="+mToRoute);
        // Branches are tested from top to bottom and the first equal string wins. A key listed
        // twice, or an AppBaseExtraUiForTools constant equal to an earlier literal, therefore only
        // ever reaches the earlier branch. For example, ToolsHandHeldBarrage and ToolsHandBarrage
        // are different keys, and only the latter selects ToolsHandBarrageActivity.
        if (mToRoute.equals("ToolsQrCodeGeneration")) {
            // From here through ToolsDailyFishingCalendar, each branch sets only a title and a
            // web-API URL, and cls remains ToolsTotlaMainActivity.
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
            mToolsJumpTitle = "二维码生成";
            cls = ToolsTotlaMainActivity.class;
        } else if (mToRoute.equals("ToolsIntelligentExpressQuery")) {
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/kuaidi?hao=1234567890";
            mToolsJumpTitle = "智能快递查询";
        } else if (mToRoute.equals("ToolsIPWeatherSgnatureFile")) {
            mToolsJumpTitle = "IP天气签名档";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsNeteaseQuestionBank")) {
            mToolsJumpTitle = "网易题库";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsHarassmentTelephoneInquiry")) {
            mToolsJumpTitle = "骚扰电话查询";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsMobilePhoneNumberAttributionQuery")) {
            mToolsJumpTitle = "手机号码归属地查询";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsShortURLRestore")) {
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/qr?text=";
            mToolsJumpTitle = "短网址还原";
        } else if (mToRoute.equals("ToolsNeteaseCloudAndOtherMusicAnalysis")) {
            mToolsJumpTitle = "网易云音乐解析";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsWeatherQuery")) {
            mToolsJumpTitle = "天气查询";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsICOStationSignAcquisition")) {
            mToolsJumpTitle = "ico站标获取";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsIPCFilingQuery")) {
            mToolsJumpTitle = "IPC备案查询";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsGetQQAvatarNickname")) {
            mToolsJumpTitle = "获取QQ头像昵称";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsQQComputerOnlineQuery")) {
            mToolsJumpTitle = "QQ电脑在线查询";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsARandomLoveWord")) {
            mToolsJumpTitle = "随机一句情话";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ThenACoquettishRemar")) {
            mToolsJumpTitle = "随机一句骚话";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsRandomMobilePhoneWallpaper")) {
            mToolsJumpTitle = "ToolsRandomMobilePhoneWallpaper";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsRandomComputerWallpaper")) {
            mToolsJumpTitle = "ToolsRandomComputerWallpaper";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsRefuseClassification")) {
            mToolsJumpTitle = "垃圾分类";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsDomainNameRegistrationQuery")) {
            mToolsJumpTitle = "域名注册查询";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsMovieRealTimeRankingQuery")) {
            mToolsJumpTitle = "电影实时排行";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsTaobaoBuyerShow")) {
            mToolsJumpTitle = "淘宝买家秀";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsTextToSpeech")) {
            mToolsJumpTitle = "文字转语音";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsAnalysisOfBlueCloudDiskStraightChain")) {
            mToolsJumpTitle = "蓝奏云直链解析";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsBaiduSogouGoodSearchCollection")) {
            mToolsJumpTitle = "百度搜狗好搜收录";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsOmnipotentKSongOmnipotentAnalysis")) {
            mToolsJumpTitle = "全能k歌全能解析";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsQQDataCardJump")) {
            mToolsJumpTitle = "进入QQ资料卡";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsRandomLolUltraClearCharacterWallpaper")) {
            mToolsJumpTitle = "LoL随机英雄壁纸";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsReadTheWorld60SecondsADay")) {
            mToolsJumpTitle = "每天60秒读懂世界";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsASentenceOfInspirationalEnglishEveryDay")) {
            mToolsJumpTitle = "每天一句英语";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsRandomOutputAvatar")) {
            mToolsJumpTitle = "随机头像";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsDailyFishingCalendar")) {
            mToolsJumpTitle = "摸鱼日历";
            mToolsOpenNewWebUrl = "https://api.vvhan.com/api/";
        } else if (mToRoute.equals("ToolsHandHeldBarrage")) {
            // From here through ToolsExchangeRateUnitSettlement the URL is cleared; branches that
            // do not assign cls still open ToolsTotlaMainActivity.
            mToolsJumpTitle = "手持弹幕";
            mToolsOpenNewWebUrl = "";
        } else if (mToRoute.equals("Tools3DClock")) {
            mToolsJumpTitle = "3D时钟";
            mToolsOpenNewWebUrl = "";
            cls = ToolsClassManagerActivity.class;
        } else if (mToRoute.equals("ToolsLevel")) {
            mToolsJumpTitle = "水平仪";
            mToolsOpenNewWebUrl = "";
            cls = ToolsLevelActivity.class;
        } else if (mToRoute.equals("ToolsCompass")) {
            mToolsJumpTitle = "指南针";
            mToolsOpenNewWebUrl = "";
            cls = ToolsCompassActivity.class;
        } else if (mToRoute.equals("ToolsSketchpadTool")) {
            mToolsJumpTitle = "画板工具";
            mToolsOpenNewWebUrl = "";
        } else if (mToRoute.equals("ToolsSpeedTest")) {
            mToolsJumpTitle = "网速测试";
            mToolsOpenNewWebUrl = "";
        } else if (mToRoute.equals("ToolsMortgageCalculator")) {
            mToolsJumpTitle = "房贷计算器";
            mToolsOpenNewWebUrl = "";
        } else if (mToRoute.equals("ToolsTimer")) {
            mToolsJumpTitle = "计时器";
            mToolsOpenNewWebUrl = "";
            // Only this branch writes into the jump data: it stores the route key as that object's
            // URL. Because the object is attached to the extras bean below, the receiving screen
            // can find the key there even though the resolved URL stays empty.
            mAppBaseToolsJumpData.setmJumpUrl(mToRoute);
        } else if (mToRoute.equals("ToolsExchangeRateUnitSettlement")) {
            mToolsJumpTitle = "汇率、单位汇算";
            mToolsOpenNewWebUrl = "";
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppToolsHistoryControlleres)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppToolsHistoryControlleres;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppToolsHistoryControlleresStr;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppCaiPiao)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppCaiPiao;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppCaiPiaoStr;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppCaiPiaoInput)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppCaiPiaoInput;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppCaiPiaoInputStr;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppCaiPiaoSearch)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppCaiPiaoSearch;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppCaiPiaoSearchStr;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppCaiPiaoJisuan)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppCaiPiaoJisuan;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppCaiPiaoJisuanStr;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppCaiPiaoHitster)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppCaiPiaoHitster;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppCaiPiaoHitsterStr;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppToolsJokeActivity)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppToolsJokeActivity;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppToolsJokeActivityStr;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.ToolsUseTimeDetailActivity)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.ToolsUseTimeDetailActivity;
            mToolsJumpTitle = AppBaseExtraUiForTools.ToolsUseTimeDetailActivityStr;
            cls = ToolsAppliedStatisticsActivity.class;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.ToolsEventDayActivity)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.ToolsEventDayActivity;
            mToolsJumpTitle = AppBaseExtraUiForTools.ToolsEventDayActivityStr;
            cls = ToolsClassificationListActivity.class;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.ToolsUserAgreement)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.ToolsUserAgreement;
            mToolsJumpTitle = AppBaseExtraUiForTools.ToolsUserAgreementStr;
            cls = ToolsWebActivity.class;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppFeedback)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppFeedbackUrl;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppFeedbackStr;
            cls = ToolsWebActivity.class;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppPrivacyPolicy)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppPrivacyPolicyUrl;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppPrivacyPolicyStr;
            cls = ToolsWebActivity.class;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppGYWM)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppGYWMUrl;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppGYWMStr;
            cls = ToolsWebActivity.class;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.AppUseFeedBack)) {
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.AppUseFeedBackUrl;
            mToolsJumpTitle = AppBaseExtraUiForTools.AppUseFeedBackStr;
            cls = AppUserFeedBack.class;
        } else if (mToRoute.equals("ToolsRelative")) {
            mToolsJumpTitle = "亲戚称呼计算";
            mToolsOpenNewWebUrl = "";
            cls = ToolsRelativeActivity.class;
        } else if (mToRoute.equals("ToolsReckoner")) {
            mToolsJumpTitle = "简易计算器";
            mToolsOpenNewWebUrl = "";
            cls = ToolsStandardCalculatorActivity.class;
        } else if (mToRoute.equals("ToolsLengthConversion")) {
            mToolsJumpTitle = "长度换算";
            mToolsOpenNewWebUrl = "";
            cls = ToolsLengthConversionActivity.class;
        } else if (mToRoute.equals("ToolsVolumeConversion")) {
            mToolsJumpTitle = "体积换算";
            mToolsOpenNewWebUrl = "";
            cls = ToolsVolumeConversionActivity.class;
        } else if (mToRoute.equals("ToolsSpeedConversion")) {
            mToolsJumpTitle = "速度换算";
            mToolsOpenNewWebUrl = "";
            cls = ToolsSpeedConversionActivity.class;
        } else if (mToRoute.equals("ToolsTimeConversion")) {
            mToolsJumpTitle = "时间换算";
            mToolsOpenNewWebUrl = "";
            cls = ToolsTimeConversionActivity.class;
        } else if (mToRoute.equals("ToolsBMIIndex")) {
            mToolsJumpTitle = "BMI指数";
            mToolsOpenNewWebUrl = "";
            cls = ToolsBMIIndexActivity.class;
        } else if (mToRoute.equals("ToolsUppercaseDigit")) {
            mToolsJumpTitle = "大写数字";
            mToolsOpenNewWebUrl = "";
            cls = ToolsWordFigureConversionActivity.class;
        } else if (mToRoute.equals("ToolsBase64")) {
            mToolsJumpTitle = "Base64编解码";
            mToolsOpenNewWebUrl = "";
            cls = ToolsBase64Activity.class;
        } else if (mToRoute.equals("ToolsTransliteration")) {
            mToolsJumpTitle = "汉字转拼音";
            mToolsOpenNewWebUrl = "";
            cls = ToolsTransliterationActivity.class;
        } else if (mToRoute.equals("ToolsHandBarrage")) {
            mToolsJumpTitle = "手持弹幕";
            mToolsOpenNewWebUrl = "";
            cls = ToolsHandBarrageActivity.class;
        } else if (mToRoute.equals("ToolsRedrict")) {
            mToolsJumpTitle = "短链接生成";
            mToolsOpenNewWebUrl = "";
            cls = ToolsRedrictActivity.class;
        } else if (mToRoute.equals("ToolsWebSourceCode")) {
            mToolsJumpTitle = "网页源码获取";
            mToolsOpenNewWebUrl = "";
            cls = ToolsWebSourceCodeActivity.class;
        } else if (mToRoute.equals("ToolsMd5")) {
            mToolsJumpTitle = "Md5加密";
            mToolsOpenNewWebUrl = "";
            cls = ToolsMd5Activity.class;
        } else if (mToRoute.equals("ToolsAes")) {
            mToolsJumpTitle = "Aes加密";
            mToolsOpenNewWebUrl = "";
            cls = ToolsAesActivity.class;
        } else if (mToRoute.equals("ToolsStraightedge")) {
            mToolsJumpTitle = "直尺";
            mToolsOpenNewWebUrl = "";
            cls = ToolsStraightedgeActivity.class;
        } else if (mToRoute.equals("ToolsRandomNumber")) {
            mToolsJumpTitle = "随机数生成";
            mToolsOpenNewWebUrl = "";
            cls = ToolsRandomNumberActivity.class;
        } else if (mToRoute.equals("ToolsRadix")) {
            mToolsJumpTitle = "进制转换";
            mToolsOpenNewWebUrl = "";
            cls = ToolsRadixActivity.class;
        } else if (mToRoute.equals("ToolsQRCodeVisitingCard")) {
            mToolsJumpTitle = "名片/二维码";
            mToolsOpenNewWebUrl = "";
            cls = ToolsQRCodeVisitingCardActivity.class;
        } else if (mToRoute.equals("ToolsPaint")) {
            mToolsJumpTitle = "画板";
            mToolsOpenNewWebUrl = "";
            cls = ToolsPaintActivity.class;
        } else if (mToRoute.equals("ToolsSystemInfos")) {
            mToolsJumpTitle = "系统信息";
            mToolsOpenNewWebUrl = "";
            cls = ToolsSystemInfoes.class;
        } else if (mToRoute.equals("ToolsRC4")) {
            mToolsJumpTitle = "RC4加解密";
            mToolsOpenNewWebUrl = "";
            cls = ToolsRC4Activity.class;
        } else if (mToRoute.equals("ToolsSZZZW")) {
            mToolsJumpTitle = "数字转中文";
            mToolsOpenNewWebUrl = "";
            cls = ToolsSZZWActivity.class;
        } else if (mToRoute.equals("ToolsTVoice")) {
            mToolsJumpTitle = "文字转语音";
            mToolsOpenNewWebUrl = "";
            cls = ToolsTextToVoiceActivity.class;
        } else if (mToRoute.equals("ToolsLTSystem")) {
            mToolsJumpTitle = "系统工具";
            mToolsOpenNewWebUrl = "";
            cls = ToolsClassificationListActivity.class;
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(0))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(0);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(0);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(1))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(1);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(1);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(2))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(2);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(2);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(3))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(3);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(3);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(4))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(4);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(4);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(5))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(5);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(5);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(6))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(6);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(6);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(7))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(7);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(7);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(8))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(8);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(8);
        } else if (mToRoute.equals(AppBaseExtraUiForTools.getLTRoute(9))) {
            cls = ToolsClassificationListDateilsActivity.class;
            mToolsOpenNewWebUrl = AppBaseExtraUiForTools.getLTRoute(9);
            mToolsJumpTitle = AppBaseExtraUiForTools.getLTRouteStr(9);
        } else if (mToRoute.equals("ToolsLTApp")) {
            mToolsJumpTitle = "使用最多";
            mToolsOpenNewWebUrl = "";
            cls = ToolsClassificationListActivity.class;
        } else if (mToRoute.equals("ToolsLTInterest")) {
            mToolsJumpTitle = "最近浏览";
            mToolsOpenNewWebUrl = "";
            cls = ToolsWebActivity.class;
        } else if (mToRoute.equals("ToolSystemSet")) {
            mToolsJumpTitle = "App设置";
            mToolsOpenNewWebUrl = "";
            cls = AppMainSetSystemActivity.class;
        } else {
            if (TextUtils.isEmpty(mAppBaseToolsJumpData.getmJumpUrl())) {
                mToolsJumpTitle = "使用最多";
                mToolsOpenNewWebUrl = "";
                cls = ToolsClassificationListDateilsActivity.class;
            } else {
                cls = ToolsWebActivity.class;
            }
        }
        LogUtils.d("TAG","startActivity----ToolsWebActivity="+mJumpType+"  mToolsJumpTitle:"+mToolsJumpTitle+"  mToolsOpenNewWebUrl:"+mToolsOpenNewWebUrl+"  mToRoute:"+mToRoute);
        // The bean carries the resolved values: the jump type as its number, the title, the
        // resolved URL in its route field, and the whole jump data object.
        appBaseExtraToolsBean.setmTExtraNumber(mJumpType);
        appBaseExtraToolsBean.setmTExtraTitle(mToolsJumpTitle);
        appBaseExtraToolsBean.setmTExtraRoute(mToolsOpenNewWebUrl);
        appBaseExtraToolsBean.setmJunpData(mAppBaseToolsJumpData);
        // The extra whose name mentions a URL actually carries the route key; the resolved URL
        // reaches the receiver only inside the bean's route field.
        intent.putExtra("App_Tools_Web_Open_New_Url", mToRoute);
        intent.putExtra("App_Tools_Jump_Title", mToolsJumpTitle);
        // putExtra accepts an object like this bean only through its Serializable or Parcelable
        // overloads, so AppBaseExtraToolsBean must be one of those for this line to compile.
        intent.putExtra("App_Tools_Jump_Data", appBaseExtraToolsBean);
        // The jump type is also stored under the key "0"; with null jump data its value is 0.
        intent.putExtra(String.valueOf(0), mJumpType);
        //向本地存入最近浏览信息
        AppBaseExtraToolsBean appExtraToolsBean = new AppBaseExtraToolsBean();
        // A separate bean is built for history, and each field is set only when non-empty, so a
        // blank route, title or URL leaves that bean's own default in place.
        if (!TextUtils.isEmpty(mToRoute)) {
            appExtraToolsBean.setmTExtraRoute(mToRoute);
        }
        if (!TextUtils.isEmpty(mToolsJumpTitle)) {
            appExtraToolsBean.setmTExtraTitle(mToolsJumpTitle);
        }
        if (!TextUtils.isEmpty(mToolsOpenNewWebUrl)) {
            appExtraToolsBean.setmTExtraUrl(mToolsOpenNewWebUrl);
        }
        // Reads the stored recent list before saving, because its size decides the click value
        // given to the new record.
        List<AppBaseExtraToolsBean> mRecentArr = RecentBrowsingHelper.getAppManager().getmData();
        // Runs only when more than five records are returned; the values collected are the indices
        // from 5 up to size minus one.
        if (mRecentArr.size() > 5) {
            List<Integer> itemsToRemove = new ArrayList<>();
            for (int i = 0; i < mRecentArr.size(); i++) {
                if (i >= 5) {
                    itemsToRemove.add(i);
                }
            }
            for (int i = 0; i < itemsToRemove.size(); i++) {
                mRecentArr.remove(itemsToRemove.get(i));
            }
        }
        // The first record saved, when the store reports none, gets click value 1; any later
        // record is saved without setting it.
        if (mRecentArr.size() == 0) {
            appExtraToolsBean.setmClick(1);
            // The record is serialized to JSON with Gson and handed to the store as a string.
            RecentBrowsingHelper.getAppManager().SaveData(new Gson().toJson(appExtraToolsBean));
        } else {
            RecentBrowsingHelper.getAppManager().SaveData(new Gson().toJson(appExtraToolsBean));
        }
        mRecentArr = RecentBrowsingHelper.getAppManager().getmData();
        // getExtras cannot be null here, because extras were put on the intent just above.
        Bundle extras = intent.getExtras();
        // Logs every extra on the intent, including any the caller added before this call.
        for (String key : extras.keySet()) {
            LogUtils.d("TAG","----startActivity----Key=" + key + ", content=" + extras.get(key));
        }
        LogUtils.d("TAG","----startActivity----cls="+cls.getName());
        // The launch is the final step, after the history record has been saved, so the record is
        // already written even if starting the Activity throws.
        $startActivity(activity, cls, intent);
    }


    /**
     * Convenience form for routes that need no caller data. The null argument makes the main
     * overload build an empty jump data, giving jump type 0 and blank starting values.
     */
    public void $startActivity(Activity activity,  Intent intent, String mToRoute){
        $startActivity(  activity,   intent,   mToRoute, null);
    }

    /**
     * Sets the resolved class as the intent's component, using the calling activity as context,
     * then starts it with scene-transition options built from that same activity.
     */
    private void $startActivity(Activity activity, Class<?> cls, Intent intent) {
        intent.setClass(activity, cls);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
        //进行跳转的操作类，设置跳转的样式及动画都可以在这里处理
        LogUtils.d("跳转操作类，设置跳转的样式及动画可以在这里处理");
        // ActivityCompat passes the options bundle on to the platform start call, which applies
        // the transition where supported.
        ActivityCompat.startActivity(activity, intent,  options.toBundle());
    }

    /**
     * Returns the default name until a non-empty value has been set.
     */
    public String getCityStr() {
        return cityStr;
    }

    /**
     * Empty names are ignored so the current city is kept; a null argument throws
     * NullPointerException from isEmpty.
     */
    public void setCityStr(String cityStr) {
        if (!cityStr.isEmpty()) {
            this.cityStr = cityStr;
        }

    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Stores any value without checks, unlike setCityStr.
     */
    public void setCityId(String cId) {
        this.cityId = cId;
    }


}
