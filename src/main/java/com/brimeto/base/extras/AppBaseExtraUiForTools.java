package com.brimeto.base.extras;

import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.db.buried_point.RecentBrowsingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The route keys and titles of the tools, and the tool catalogue.
 */
public class AppBaseExtraUiForTools {

    /**
     * Route keys are matched by AppBaseActivityRouteManage; each *Str is the title the opened
     * screen shows, each *Url what it opens. The privacy, agreement and about pages ship with the
     * app in assets.
     */
    //隐私政策
    public static final String AppPrivacyPolicy = "AppMusicSearch";
    public static final String AppPrivacyPolicyUrl = "file:///android_asset/privacy.html";
    public static final String AppPrivacyPolicyStr = "隐私政策";
    public static final int AppPrivacyPolicyNumber = 0;
    //用户协议
    public static final String ToolsUserAgreement = "ToolsUserAgreement";
    public static final String ToolsUserAgreementURl = "file:///android_asset/agreement.html";
    public static final String ToolsUserAgreementStr = "用户协议";
    public static final int ToolsUserAgreementNumber = 0;
    //关于我们
    public static final String AppGYWM = "AppGYWM";
    public static final String AppGYWMUrl = "file:///android_asset/about.html";
    public static final String AppGYWMStr = "关于我们";
    //使用反馈: its Url is its own route key, which opens the app's feedback screen
    public static final String AppUseFeedBack = "AppUseFeedBack";
    public static final String AppUseFeedBackUrl = AppUseFeedBack;
    public static final String AppUseFeedBackStr = "使用反馈";
    //意见反馈: no feedback web page ships, so its Url is the feedback screen's route key
    public static final String AppFeedback = "AppFeedback";
    public static final String AppFeedbackUrl = AppUseFeedBack;
    public static final String AppFeedbackStr = "意见反馈";
    //彩票
    public static final String AppCaiPiao = "AppCaiPiao";
    public static final String AppCaiPiaoStr = "彩票";
    public static final String AppCaiPiaoInput = "AppCaiPiaoInput";
    public static final String AppCaiPiaoInputStr = "彩票录入";
    public static final String AppCaiPiaoSearch = "AppCaiPiaoSearch";
    public static final String AppCaiPiaoSearchStr = "彩票查询";
    public static final String AppCaiPiaoJisuan = "AppCaiPiaoJisuan";
    public static final String AppCaiPiaoJisuanStr = "彩票计算";
    public static final String AppCaiPiaoHitster = "AppCaiPiaoHitster";
    public static final String AppCaiPiaoHitsterStr = "历史开奖";
    //笑话
    public static final String AppToolsJokeActivity = "AppToolsJokeActivity";
    public static final String AppToolsJokeActivityStr = "笑话大全";
    //历史上的今天
    public static final String AppToolsHistoryControlleres = "AppToolsHistoryControlleres";
    public static final String AppToolsHistoryControlleresStr = "历史上的今天";
    //纪念日
    public static final String ToolsEventDayActivity = "ToolsEventDayActivity";
    public static final String ToolsEventDayActivityStr = "纪念日";
    //使用统计
    public static final String ToolsUseTimeDetailActivity = "ToolsUseTimeDetailActivity";
    public static final String ToolsUseTimeDetailActivityStr = "使用统计";

    /**
     * The tool catalogue. Each new instance builds and owns its lists and becomes the one
     * getAppManager() returns, so a screen that makes a fresh instance (BaseActivity does, and
     * ToolsClassificationListActivity on every resume) gets lists nobody else has added to.
     */
    private static AppBaseExtraUiForTools instance;
    //在线工具的服务地址
    private static final String ToolsOnlineBaseUrl = "https://api.vvhan.com/api/";
    // The category route keys open ToolsClassificationListDateilsActivity. They differ from
    // "ToolsLTSystem", "ToolsLTApp" and "ToolsLTInterest", which the route manager sends elsewhere.
    private static final String[] LTRoute = {"LTDaily", "LTSystem", "LTPicture", "LTQuery", "LTExtract",
            "LTDevelopment", "LTWrittenWords", "LTCalculation", "LTOther", "LTInterest"};
    /**
     * Must stay index-aligned with LTRoute: getLTRouteStr(i) is the title of the category
     * getLTRoute(i) names, e.g. 0 is "LTDaily", 日常工具.
     */
    private static final String[] LTRouteStr = {"日常工具", "系统工具", "图片工具", "查询工具", "提取工具",
            "开发工具", "文字工具", "计算工具", "其他工具", "兴趣工具"};

    private final List<AppBaseExtraToolsBean> mLTApp = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTDaily = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTSystem = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTPicture = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTQuery = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTExtract = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTDevelopment = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTWrittenWords = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTCalculation = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTOther = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTInterest = new ArrayList<>();

    /**
     * Fills each category list in a fixed order. The instance is published only at the end, after
     * every list is full.
     */
    public AppBaseExtraUiForTools() {
        //日常工具
        local(mLTDaily, "ToolsBMIIndex", "BMI指数");
        local(mLTDaily, "ToolsLevel", "水平仪");
        local(mLTDaily, "ToolsCompass", "指南针");
        local(mLTDaily, "ToolsStraightedge", "直尺");
        local(mLTDaily, "Tools3DClock", "3D时钟");
        local(mLTDaily, "ToolsUppercaseDigit", "大写数字");
        //系统工具
        local(mLTSystem, "ToolsSystemInfos", "系统信息");
        local(mLTSystem, ToolsUseTimeDetailActivity, ToolsUseTimeDetailActivityStr);
        //图片工具
        local(mLTPicture, "ToolsPaint", "画板");
        local(mLTPicture, "ToolsQRCodeVisitingCard", "名片/二维码");
        online(mLTPicture, "ToolsQrCodeGeneration", "二维码生成");
        online(mLTPicture, "ToolsIPWeatherSgnatureFile", "IP天气签名档");
        online(mLTPicture, "ToolsRandomMobilePhoneWallpaper", "ToolsRandomMobilePhoneWallpaper");
        online(mLTPicture, "ToolsRandomComputerWallpaper", "ToolsRandomComputerWallpaper");
        //查询工具
        online(mLTQuery, "ToolsWeatherQuery", "天气查询");
        online(mLTQuery, "ToolsHarassmentTelephoneInquiry", "骚扰电话查询");
        online(mLTQuery, "ToolsMobilePhoneNumberAttributionQuery", "手机号码归属地查询");
        online(mLTQuery, "ToolsIPCFilingQuery", "IPC备案查询");
        online(mLTQuery, "ToolsGetQQAvatarNickname", "获取QQ头像昵称");
        online(mLTQuery, "ToolsQQComputerOnlineQuery", "QQ电脑在线查询");
        online(mLTQuery, "ToolsRefuseClassification", "垃圾分类");
        online(mLTQuery, "ToolsDomainNameRegistrationQuery", "域名注册查询");
        //提取工具
        online(mLTExtract, "ToolsShortURLRestore", "短网址还原");
        online(mLTExtract, "ToolsAnalysisOfBlueCloudDiskStraightChain", "蓝奏云直链解析");
        online(mLTExtract, "ToolsOmnipotentKSongOmnipotentAnalysis", "全能k歌全能解析");
        //开发工具
        local(mLTDevelopment, "ToolsRedrict", "短链接生成");
        local(mLTDevelopment, "ToolsWebSourceCode", "网页源码获取");
        local(mLTDevelopment, "ToolsBase64", "Base64编解码");
        local(mLTDevelopment, "ToolsMd5", "Md5加密");
        local(mLTDevelopment, "ToolsAes", "Aes加密");
        local(mLTDevelopment, "ToolsRC4", "RC4加解密");
        //文字工具
        local(mLTWrittenWords, "ToolsTransliteration", "汉字转拼音");
        local(mLTWrittenWords, "ToolsSZZZW", "数字转中文");
        local(mLTWrittenWords, "ToolsTVoice", "文字转语音");
        local(mLTWrittenWords, "ToolsHandBarrage", "手持弹幕");
        //计算工具
        local(mLTCalculation, "ToolsReckoner", "简易计算器");
        local(mLTCalculation, "ToolsRelative", "亲戚称呼计算");
        local(mLTCalculation, "ToolsRadix", "进制转换");
        local(mLTCalculation, "ToolsRandomNumber", "随机数生成");
        local(mLTCalculation, "ToolsLengthConversion", "长度换算");
        local(mLTCalculation, "ToolsVolumeConversion", "体积换算");
        local(mLTCalculation, "ToolsSpeedConversion", "速度换算");
        local(mLTCalculation, "ToolsTimeConversion", "时间换算");
        //其他工具
        online(mLTOther, "ToolsARandomLoveWord", "随机一句情话");
        online(mLTOther, "ThenACoquettishRemar", "随机一句骚话");
        online(mLTOther, "ToolsReadTheWorld60SecondsADay", "每天60秒读懂世界");
        online(mLTOther, "ToolsASentenceOfInspirationalEnglishEveryDay", "每天一句英语");
        // Set last, so a catalogue reached through getAppManager() already holds every tool.
        instance = this;
    }

    /**
     * Local tools get "" as their url, which is how they differ from the online ones. Their number
     * always starts at 0.
     */
    private static void local(List<AppBaseExtraToolsBean> list, String route, String title) {
        list.add(new AppBaseExtraToolsBean(route, title, 0, ""));
    }

    /**
     * Every online tool carries the same service base url.
     */
    private static void online(List<AppBaseExtraToolsBean> list, String route, String title) {
        list.add(new AppBaseExtraToolsBean(route, title, 0, ToolsOnlineBaseUrl));
    }

    /**
     * The most recently created catalogue; one is created if there is none yet.
     */
    public static AppBaseExtraUiForTools getAppManager() {
        // The constructor sets instance itself, so the new object is not kept here.
        if (instance == null) {
            new AppBaseExtraUiForTools();
        }
        return instance;
    }

    /**
     * i must be 0..9; anything else throws ArrayIndexOutOfBoundsException. The same holds for
     * getLTRouteStr.
     */
    public static String getLTRoute(int i) {
        return LTRoute[i];
    }

    public static String getLTRouteStr(int i) {
        return LTRouteStr[i];
    }

    /**
     * The list of the category whose route key is given; an unknown key gives an empty list.
     */
    public static List<AppBaseExtraToolsBean> getLTDataRoute(String routeKey) {
        AppBaseExtraUiForTools tools = getAppManager();
        // Must stay in LTRoute's order, e.g. index 9 "LTInterest" maps to getLTInterest().
        // Building this list calls getLTInterest(), so every lookup re-reads the recent tools,
        // even for another category.
        List<List<AppBaseExtraToolsBean>> lists = Arrays.asList(tools.getLTDaily(), tools.getLTSystem(),
                tools.getLTPicture(), tools.getLTQuery(), tools.getLTExtract(), tools.getLTDevelopment(),
                tools.getLTWrittenWords(), tools.getLTCalculation(), tools.getLTOther(), tools.getLTInterest());
        // A null or unknown key matches nothing and falls through to the empty list.
        for (int i = 0; i < LTRoute.length; i++) {
            if (LTRoute[i].equals(routeKey)) {
                return lists.get(i);
            }
        }
        // A new list on every call, so adding to it changes nothing in the catalogue.
        return new ArrayList<>();
    }

    /**
     * Every tool of the catalogue once, without the recent ones of 兴趣工具.
     */
    public static List<AppBaseExtraToolsBean> getToolsAllListData() {
        List<AppBaseExtraToolsBean> all = new ArrayList<>();
        // length - 1 leaves out the last key, LTInterest, so that key must stay last in LTRoute.
        // Each pass still rebuilds 兴趣工具 through getLTDataRoute.
        for (int i = 0; i < LTRoute.length - 1; i++) {
            all.addAll(getLTDataRoute(LTRoute[i]));
        }
        return all;
    }

    public List<AppBaseExtraToolsBean> getLTApp() {
        return mLTApp;
    }

    /**
     * These getters return the live lists; whatever a caller adds or removes shows for every later
     * reader of this instance.
     */
    public List<AppBaseExtraToolsBean> getLTDaily() {
        return mLTDaily;
    }

    public List<AppBaseExtraToolsBean> getLTSystem() {
        return mLTSystem;
    }

    public List<AppBaseExtraToolsBean> getLTPicture() {
        return mLTPicture;
    }

    public List<AppBaseExtraToolsBean> getLTQuery() {
        return mLTQuery;
    }

    public List<AppBaseExtraToolsBean> getLTExtract() {
        return mLTExtract;
    }

    public List<AppBaseExtraToolsBean> getLTDevelopment() {
        return mLTDevelopment;
    }

    public List<AppBaseExtraToolsBean> getLTWrittenWords() {
        return mLTWrittenWords;
    }

    public List<AppBaseExtraToolsBean> getLTCalculation() {
        return mLTCalculation;
    }

    public List<AppBaseExtraToolsBean> getLTOther() {
        return mLTOther;
    }

    /**
     * 兴趣工具: what RecentBrowsingHelper recorded, read again on each call, with its click count
     * as the number. A recorded local tool has no url; here it gets "" like the other local tools.
     */
    public List<AppBaseExtraToolsBean> getLTInterest() {
        // The same list object is emptied and refilled, so a list held from an earlier call
        // changes with this call.
        mLTInterest.clear();
        for (AppBaseExtraToolsBean recent : RecentBrowsingHelper.getAppManager().getmData()) {
            // The click count goes in as the number, and a null url becomes "".
            AppBaseExtraToolsBean bean = new AppBaseExtraToolsBean(recent.getmTExtraRoute(), recent.getmTExtraTitle(),
                    recent.getmClick(), recent.getmTExtraUrl() == null ? "" : recent.getmTExtraUrl());
            bean.setmClick(recent.getmClick());
            mLTInterest.add(bean);
        }
        return mLTInterest;
    }
}
