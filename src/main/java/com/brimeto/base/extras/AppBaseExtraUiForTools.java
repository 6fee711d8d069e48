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
    private final List<AppBaseExtraToolsBean> mLTOnther = new ArrayList<>();
    private final List<AppBaseExtraToolsBean> mLTInterest = new ArrayList<>();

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
        online(mLTOnther, "ToolsARandomLoveWord", "随机一句情话");
        online(mLTOnther, "ThenACoquettishRemar", "随机一句骚话");
        online(mLTOnther, "ToolsReadTheWorld60SecondsADay", "每天60秒读懂世界");
        online(mLTOnther, "ToolsASentenceOfInspirationalEnglishEveryDay", "每天一句英语");
        instance = this;
    }

    private static void local(List<AppBaseExtraToolsBean> list, String route, String title) {
        list.add(new AppBaseExtraToolsBean(route, title, 0, ""));
    }

    private static void online(List<AppBaseExtraToolsBean> list, String route, String title) {
        list.add(new AppBaseExtraToolsBean(route, title, 0, ToolsOnlineBaseUrl));
    }

    /**
     * The most recently created catalogue; one is created if there is none yet.
     */
    public static AppBaseExtraUiForTools getAppManager() {
        if (instance == null) {
            new AppBaseExtraUiForTools();
        }
        return instance;
    }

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
        List<List<AppBaseExtraToolsBean>> lists = Arrays.asList(tools.getLTDaily(), tools.getLTSystem(),
                tools.getLTPicture(), tools.getLTQuery(), tools.getLTExtract(), tools.getLTDevelopment(),
                tools.getLTWrittenWords(), tools.getLTCalculation(), tools.getLTOnther(), tools.getLTInterest());
        for (int i = 0; i < LTRoute.length; i++) {
            if (LTRoute[i].equals(routeKey)) {
                return lists.get(i);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Every tool of the catalogue once, without the recent ones of 兴趣工具.
     */
    public static List<AppBaseExtraToolsBean> getToolsAllListData() {
        List<AppBaseExtraToolsBean> all = new ArrayList<>();
        for (int i = 0; i < LTRoute.length - 1; i++) {
            all.addAll(getLTDataRoute(LTRoute[i]));
        }
        return all;
    }

    public List<AppBaseExtraToolsBean> getLTApp() {
        return mLTApp;
    }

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

    public List<AppBaseExtraToolsBean> getLTOnther() {
        return mLTOnther;
    }

    /**
     * 兴趣工具: what RecentBrowsingHelper recorded, read again on each call, with its click count
     * as the number. A recorded local tool has no url; here it gets "" like the other local tools.
     */
    public List<AppBaseExtraToolsBean> getLTInterest() {
        mLTInterest.clear();
        for (AppBaseExtraToolsBean recent : RecentBrowsingHelper.getAppManager().getmData()) {
            AppBaseExtraToolsBean bean = new AppBaseExtraToolsBean(recent.getmTExtraRoute(), recent.getmTExtraTitle(),
                    recent.getmClick(), recent.getmTExtraUrl() == null ? "" : recent.getmTExtraUrl());
            bean.setmClick(recent.getmClick());
            mLTInterest.add(bean);
        }
        return mLTInterest;
    }
}
