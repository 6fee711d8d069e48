package com.brimeto.base.present.ModelPresenter;

import android.app.Activity;

import com.brimeto.base.https.LoadDataView;
import com.brimeto.bean.ForumPostBean;
import com.brimeto.http.listener.OnLoadDataListListener;
import com.brimeto.main.model.AppMainModel;
import com.brimeto.utils.LogUtils;

/**
 * Shared presenter that starts model requests and hands every success or failure to the current
 * LoadDataView, tagged with the last Type set.
 */
public class AppPresenter implements OnLoadDataListListener<Object> {
    public Activity mContent;
    public static AppPresenter instance;
    /**
     * Static, so every constructor call (subclasses too) replaces the view that all instances
     * report results to.
     */
    public static LoadDataView mDataView;
    /**
     * Static and recreated in every constructor, so the newest instance's model is the one all
     * instances share.
     */
    public static AppMainModel mModel;
    //是否结束请求
    public boolean isFinishing = false;;
    /**
     * Holds the typeView of the most recent request call; overlapping requests all report this
     * latest value back to the view.
     */
    public int Type = 0;


    /**
     * Writes the static view and model as well as instance fields, so building a new presenter
     * changes what existing ones call into.
     */
    public AppPresenter(LoadDataView View, Activity mContent) {
        isFinishing = false;// 初始化为false
        this.mContent = mContent;
        this.mDataView = View;
        mModel = new AppMainModel();

    }

    /**
     * Only the first call creates the instance; view and activity passed on later calls are
     * ignored and the first ones stay in use.
     */
    public static AppPresenter newInstance(LoadDataView view, Activity mContent) {
        if (instance == null) {
            synchronized (AppPresenter.class) {
                if (instance == null)
                    instance = new AppPresenter(view, mContent);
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

    public void setFinishing(boolean Finishing) {
        isFinishing = Finishing;
    }

    /**
     * 加载图片
     * @param isPush
     * @param typeView
     */
    public void loadBeanImgae(boolean isPush, int typeView) {
        // Set before the checks, so Type changes even when no request is sent.
        this.Type = typeView;
        // A request is sent only when it is not a push, an activity is attached and finishing has
        // not been set.
        if (!isPush && this.mContent!=null && !getActivityisFinishing()) {
            // This presenter is passed as the listener, so the result arrives in onSuccess or
            // onFailure below.
            mModel.loadBeanImgae(this, new ForumPostBean());// 网络请求的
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
        if (!isPush && this.mContent!=null &&getActivityisFinishing()) {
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
        if (!isPush && this.mContent!=null && !getActivityisFinishing()){
        }
    }

    /**
     * 鸡汤
     * @param isPush
     * @param typeView
     */
    public void LoadChickenSoupURL(boolean isPush, int typeView) {
        this.Type = typeView;
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
            }
        }
    }

    /**
     * 历史上的今天
     * @param isPush
     * @param typeView
     */
    public void LoadHistoryTaDay(boolean isPush, int typeView) {
        this.Type = typeView;
        if (!isPush && this.mContent!=null) {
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
        if (!isPush && this.mContent!=null && !getActivityisFinishing()) {
            // Address is passed through unchanged; results come back through this presenter's
            // callbacks.
            mModel.LoadMeiZuWeather(this, Address);// 网络请求的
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
        if (!isPush && this.mContent!=null && !getActivityisFinishing()) {
            // Same gate as the weather request; results also come back through onSuccess and
            // onFailure.
            mModel.LoadLocationCity(this, Address);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsHarassmentTelephoneInquiry(this, phone);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsMobilePhoneNumberAttributionQuery(this, phone);// 网络请求的
            }
        }
    }

    /**
     * 短网址还原
     * @param isPush
     * @param typeView
     * @param iDrutl
     */
    public void ToolsShortURLRestore(boolean isPush, int typeView, String iDrutl){
        this.Type = typeView;
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsShortURLRestore(this, iDrutl);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
            }
        }
    }

    /**
     * IPC备案查询
     * @param isPush
     * @param typeView
     * @param dominio
     */
    public void ToolsIPCFilingQuery(boolean isPush, int typeView, String dominio){
        this.Type = typeView;
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsIPCFilingQuery(this, dominio);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsGetQQAvatarNickname(this, uin);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsQQComputerOnlineQuery(this, uin);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsARandomLoveWord(this, key);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsThenACoquettishRemark(this, key);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsRefuseClassification(this, key);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsDomainNameRegistrationQuery(this, key);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsAnalysisOfBlueCloudDiskStraightChain(this, key);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsOmnipotentKSongOmnipotentAnalysis(this, keyStr);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsReadTheWorld60SecondsADay(this, keyStr);// 网络请求的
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
        if (!isPush && this.mContent!=null) {
            if(!getActivityisFinishing()){
                mModel.ToolsASentenceOfInspirationalEnglishEveryDay(this, keyStr);// 网络请求的
            }
        }
    }



    /**
     * 请求成功的时候回调
     * mDataView 将数据、加载页面类型 返回
     */
    @Override
    public void onSuccess(Object datas) {
            // Reports with the current Type, which belongs to the last request started, not
            // necessarily the one that answered.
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
