package com.brimeto.base.present.ModelPresenter;

import android.app.Activity;

import com.brimeto.base.https.LoadDataView;
import com.brimeto.bean.ForumPostBean;
import com.brimeto.http.listener.OnLoadDataListListener;
import com.brimeto.main.model.AppMainModel;
import com.brimeto.utils.LogUtils;

/**
 * Presenter that starts model requests and hands every success or failure to its own
 * LoadDataView, tagged with the Type of the request that answered.
 */
public class AppPresenter implements OnLoadDataListListener<Object> {
    public Activity mActivity;
    public static AppPresenter instance;
    /**
     * The view this presenter reports its results to.
     */
    public LoadDataView mDataView;
    /**
     * Static and recreated in every constructor, so the newest instance's model is the one all
     * instances share.
     */
    public static AppMainModel mModel;
    //是否结束请求
    public boolean isFinishing = false;
    /**
     * Holds the typeView of the most recent request call until an answer arrives; then it holds
     * the typeView of the request that answered.
     */
    public int Type = 0;


    /**
     * Keeps its own view and activity; only the static model is shared with other presenters.
     */
    public AppPresenter(LoadDataView view, Activity activity) {
        isFinishing = false;// 初始化为false
        this.mActivity = activity;
        this.mDataView = view;
        mModel = new AppMainModel();

    }

    /**
     * The instance is created anew when a call passes another view or activity, so results never
     * go to the view of a closed screen.
     */
    public static AppPresenter newInstance(LoadDataView view, Activity activity) {
        if (instance == null || instance.mDataView != view || instance.mActivity != activity) {
            synchronized (AppPresenter.class) {
                if (instance == null || instance.mDataView != view || instance.mActivity != activity)
                    instance = new AppPresenter(view, activity);
            }
        }
        return instance;
    }

    /**
     * 是否销毁
     *
     * @return
     */
    public boolean getActivityisFinishing() {
        return isFinishing;
    }

    public void setFinishing(boolean finishing) {
        isFinishing = finishing;
    }

    /**
     * 加载图片
     * @param isPush
     * @param typeView
     */
    public void loadBeanImage(boolean isPush, int typeView) {
        // Set before the checks, so Type changes even when no request is sent.
        this.Type = typeView;
        // A request is sent only when it is not a push, an activity is attached and finishing has
        // not been set.
        if (!isPush && this.mActivity!=null && !getActivityisFinishing()) {
            // The listener from forType hands the result to onSuccess or onFailure below.
            mModel.loadBeanImage(forType(typeView), new ForumPostBean());// 网络请求的
            // Model层,并传入参数、接口回掉
        }
    }

    /**
     * 加载段子
     * @param isPush
     * @param typeView
     */
    public void loadjoke(boolean isPush, int typeView) {
        this.Type = typeView;
        if (!isPush && this.mActivity!=null &&getActivityisFinishing()) {
        }
    }
    /**
     * 获取段子列表
     * @param isPush
     * @param typeView
     * @param AppKey
     * @param mPage
     * @param NumPage
     */
    public void LoadJokesList(boolean isPush, int typeView,String AppKey,String mPage,String NumPage){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null && !getActivityisFinishing()){
        }
    }

    /**
     * 鸡汤
     * @param isPush
     * @param typeView
     */
    public void LoadChickenSoupURL(boolean isPush, int typeView) {
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
            }
        }
    }

    /**
     * 历史上的今天
     * @param isPush
     * @param typeView
     */
    public void LoadHistoryToday(boolean isPush, int typeView) {
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
            }
        }
    }

    /**
     * 获取天气情况
     * @param isPush
     * @param typeView
     * @param Address
     */
    public void LoadMeiZuWeather(boolean isPush, int typeView,String Address) {
        this.Type = typeView;
        if (!isPush && this.mActivity!=null && !getActivityisFinishing()) {
            // Address is passed through unchanged; results come back through this presenter's
            // callbacks.
            mModel.LoadMeiZuWeather(forType(typeView), Address);// 网络请求的
        }
    }

    /**
     * 获取地址城市
     * @param isPush
     * @param typeView
     * @param Address
     */
    public void LoadLocationCity(boolean isPush, int typeView, String Address) {
        this.Type = typeView;
        if (!isPush && this.mActivity!=null && !getActivityisFinishing()) {
            // Same gate as the weather request; results also come back through onSuccess and
            // onFailure.
            mModel.LoadLocationCity(forType(typeView), Address);// 网络请求的
        }
    }
    /**
     * 输入文字生成二维码图片
     * @param isPush
     * @param typeView
     * @param textStr
     */
    public void LoadGenerateCode(boolean isPush, int typeView, String textStr) {
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
            }
        }
    }
    /**
     * 骚扰电话查询
     * @param isPush
     * @param typeView
     * @param phone
     */
    public void ToolsHarassmentTelephoneInquiry(boolean isPush, int typeView, String phone){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsHarassmentTelephoneInquiry(forType(typeView), phone);// 网络请求的
            }
        }
    }

    /**
     * 手机号码归属地查询
     * @param isPush
     * @param typeView
     * @param phone
     */
    public void ToolsMobilePhoneNumberAttributionQuery(boolean isPush, int typeView, String phone){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsMobilePhoneNumberAttributionQuery(forType(typeView), phone);// 网络请求的
            }
        }
    }

    /**
     * 短网址还原
     * @param isPush
     * @param typeView
     * @param shortUrl
     */
    public void ToolsShortURLRestore(boolean isPush, int typeView, String shortUrl){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsShortURLRestore(forType(typeView), shortUrl);// 网络请求的
            }
        }
    }

    /**
     * 网易云与其他音乐解析
     * @param isPush
     * @param typeView
     * @param url
     * @param flag0
     * @param flag
     */
    public void ToolsNeteaseCloudAndOtherMusicAnalysis(boolean isPush, int typeView, String url, String flag0, String flag){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
            }
        }
    }

    /**
     * 天气查询
     * @param isPush
     * @param typeView
     * @param cityname
     * @param key
     */
    public void ToolsWeatherQuery(boolean isPush, int typeView, String cityname, String key){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
            }
        }
    }

    /**
     * IPC备案查询
     * @param isPush
     * @param typeView
     * @param domain
     */
    public void ToolsIPCFilingQuery(boolean isPush, int typeView, String domain){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsIPCFilingQuery(forType(typeView), domain);// 网络请求的
            }
        }
    }

    /**
     * 获取QQ头像昵称
     * @param isPush
     * @param typeView
     * @param uin
     */
    public void ToolsGetQQAvatarNickname(boolean isPush, int typeView, String uin){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsGetQQAvatarNickname(forType(typeView), uin);// 网络请求的
            }
        }
    }

    /**
     * QQ电脑在线查询
     * @param isPush
     * @param typeView
     * @param uin
     */
    public void ToolsQQComputerOnlineQuery(boolean isPush, int typeView, String uin){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsQQComputerOnlineQuery(forType(typeView), uin);// 网络请求的
            }
        }
    }

    /**
     * 随机一句情话
     * @param isPush
     * @param typeView
     * @param key
     */
    public void ToolsARandomLoveWord(boolean isPush, int typeView, String key){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsARandomLoveWord(forType(typeView), key);// 网络请求的
            }
        }
    }

    /**
     * 随机情话
     * @param isPush
     * @param typeView
     * @param key
     */
    public void ToolsThenACoquettishRemark(boolean isPush, int typeView, String key){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsThenACoquettishRemark(forType(typeView), key);// 网络请求的
            }
        }
    }

    /**
     * 垃圾分类
     * @param isPush
     * @param typeView
     * @param key
     */
    public void ToolsRefuseClassification(boolean isPush, int typeView, String key){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsRefuseClassification(forType(typeView), key);// 网络请求的
            }
        }
    }

    /**
     * 域名注册查询
     * @param isPush
     * @param typeView
     * @param key
     */
    public void ToolsDomainNameRegistrationQuery(boolean isPush, int typeView, String key){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsDomainNameRegistrationQuery(forType(typeView), key);// 网络请求的
            }
        }
    }

    /**
     * 蓝奏云直链解析
     * @param isPush
     * @param typeView
     * @param key
     */
    public void ToolsAnalysisOfBlueCloudDiskStraightChain(boolean isPush, int typeView, String key){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsAnalysisOfBlueCloudDiskStraightChain(forType(typeView), key);// 网络请求的
            }
        }
    }

    /**
     * 百度、搜狗好搜收藏
     * @param isPush
     * @param typeView
     * @param key
     */
    public void ToolsBaiduSogouGoodSearchCollection(boolean isPush, int typeView, String key){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
            }
        }
    }

    /**
     * 全能K歌全能解析
     * @param isPush
     * @param typeView
     * @param keyStr
     */
    public void ToolsOmnipotentKSongOmnipotentAnalysis(boolean isPush, int typeView, String keyStr){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsOmnipotentKSongOmnipotentAnalysis(forType(typeView), keyStr);// 网络请求的
            }
        }
    }

    /**
     * 每天60秒读懂世界
     * @param isPush
     * @param typeView
     * @param keyStr
     */
    public void ToolsReadTheWorld60SecondsADay(boolean isPush, int typeView, String keyStr){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsReadTheWorld60SecondsADay(forType(typeView), keyStr);// 网络请求的
            }
        }
    }

    /**
     * 每日一句英文励志
     * @param isPush
     * @param typeView
     * @param keyStr
     */
    public void ToolsASentenceOfInspirationalEnglishEveryDay(boolean isPush, int typeView, String keyStr){
        this.Type = typeView;
        if (!isPush && this.mActivity!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsASentenceOfInspirationalEnglishEveryDay(forType(typeView), keyStr);// 网络请求的
            }
        }
    }



    /**
     * Listener for one request: its answer reaches onSuccess or onFailure with the typeView that
     * request was started with, whatever requests were started after it.
     */
    private OnLoadDataListListener<Object> forType(final int typeView) {
        return new OnLoadDataListListener<Object>() {
            @Override
            public void onSuccess(Object datas) {
                Type = typeView;
                AppPresenter.this.onSuccess(datas);
            }

            @Override
            public void onFailure(Throwable e) {
                Type = typeView;
                AppPresenter.this.onFailure(e);
            }
        };
    }

    /**
     * 请求成功的时候回调
     * mDataView 将数据、加载页面类型 返回
     */
    @Override
    public void onSuccess(Object datas) {
            // Type was set by forType to the request that answered.
            mDataView.LoadDatas(datas,Type);
    }

    /**
     * 请求失败是回调
     */
    @Override
    public void onFailure(Throwable e) {
        // Logs the request type and the message before the view handles the error.
        LogUtils.d("HTTP","请求出错了："+Type+"    错误信息："+e.getLocalizedMessage());
        mDataView.LoadError(e,Type);
    }
}
