package com.brimeto.base.extras;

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
    public static final String AppMusicSearch = "AppMusicSearch";
    public static final String AppMusicSearchUrl = "file:///android_asset/privacy.html";
    public static final String AppMusicSearchStr = "隐私政策";
    public static final int AppMusicSearchNumber = 0;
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

    // ---- The tool catalogue (getAppManager, getLTRoute, getLTRouteStr, getLTDataRoute, the
    // ---- getLT* lists, getToolsAllListData) goes here.
}
