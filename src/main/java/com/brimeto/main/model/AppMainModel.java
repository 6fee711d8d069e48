/*
 * Starts network loads and passes each answer back through an OnLoadDataListListener. Every public
 * method builds an RxJava Subscriber and hands it, with its arguments, to a RequestHttpData
 * obtained for a base address. The subscriber sends onNext to listener.onSuccess and onError to
 * listener.onFailure, and does nothing on completion. The tool queries share one generic
 * subscriber builder and one base address; the type argument names the reply bean each request
 * yields.
 */
package com.brimeto.main.model;

import com.google.gson.Gson;
import com.brimeto.bean.ATWCityDetailsBeanRp;
import com.brimeto.bean.ATWLocationCityRQ;
import com.brimeto.bean.ForumBean;
import com.brimeto.bean.ForumPostBean;
import com.brimeto.bean.classifications.ATools60sBean;
import com.brimeto.bean.classifications.AToolsBaseBean;
import com.brimeto.bean.classifications.AToolsEnglishBean;
import com.brimeto.http.RequestHttpData;
import com.brimeto.http.listener.OnLoadDataListListener;
import com.brimeto.utils.LogUtils;

import rx.Subscriber;

public class AppMainModel  {

    /**
     * Holds only the subscriber created by the most recent load; every loader and toolsSubscriber
     * overwrite it.
     */
    private Subscriber subscriber;

    /**
     * 加载轮播图
     */
    public void loadBeanImage(final OnLoadDataListListener listener, ForumPostBean postBean) {
        // Unlike the other loaders, this one logs the error message and the reply before
        // forwarding them.
        subscriber = new Subscriber<ForumBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("HTTP","轮播图----onError："+e.getLocalizedMessage());

                listener.onFailure(e);
            }

            @Override
            public void onNext(ForumBean bean) {

                // A new Gson serializes the bean to JSON only for the log line; the listener gets
                // the bean object itself.
                LogUtils.d("HTTP","轮播图----onNext："+new Gson().toJson(bean));

                listener.onSuccess(bean);
            }
        };
        // Each loader passes its own base address to getInstance, so different services are
        // reached through the same request class.
        RequestHttpData.getInstance("http://www.bing.com/").loadBeanImage(subscriber, postBean);
    }

    /**
     * @param city 城市名
     */
    public void LoadMeiZuWeather(final OnLoadDataListListener listener, String city) {
        subscriber = new Subscriber<ATWCityDetailsBeanRp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(ATWCityDetailsBeanRp bean) {
                listener.onSuccess(bean);
            }
        };
        RequestHttpData.getInstance(" http://aider.meizu.com/app/weather/").LoadMeiZuWeather(subscriber, city);
    }

    /**
     * @param location 位置信息
     */
    public void LoadLocationCity(final OnLoadDataListListener listener, String location) {
        subscriber = new Subscriber<ATWLocationCityRQ>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(ATWLocationCityRQ bean) {
                listener.onSuccess(bean);
            }
        };
        // Passes a fixed "json" format argument ahead of the location, followed by a fixed key
        // string.
        RequestHttpData.getInstance("http://api.map.baidu.com/").LoadLocationCity(subscriber, "json",location,"YOUR_BAIDU_AK");
    }

    /**
     * The online tools' service base, as the route manager names it.
     */
    private static final String TOOLS_URL = "https://api.vvhan.com/api/";

    /**
     * A subscriber that hands the answer of a tool request to the listener, like the loaders above.
     */
    private <T> Subscriber<T> toolsSubscriber(final OnLoadDataListListener listener) {
        // Also stored in the shared field, like the subscribers built by the loaders above.
        subscriber = new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(T bean) {
                listener.onSuccess(bean);
            }
        };
        // The field's raw type is returned as Subscriber<T>, so the caller's type argument must
        // match the bean its request method delivers.
        return subscriber;
    }

    /**
     * 骚扰电话查询
     */
    public void ToolsHarassmentTelephoneInquiry(final OnLoadDataListListener listener, String phone) {
        // Most tool queries use AToolsBaseBean as the reply type; only the two below use their own
        // beans.
        RequestHttpData.getInstance(TOOLS_URL).ToolsHarassmentTelephoneInquiry(this.<AToolsBaseBean>toolsSubscriber(listener), phone);
    }

    /**
     * 手机号码归属地查询
     */
    public void ToolsMobilePhoneNumberAttributionQuery(final OnLoadDataListListener listener, String phone) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsMobilePhoneNumberAttributionQuery(this.<AToolsBaseBean>toolsSubscriber(listener), phone);
    }

    /**
     * 短网址还原
     */
    public void ToolsShortURLRestore(final OnLoadDataListListener listener, String shortUrl) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsShortURLRestore(this.<AToolsBaseBean>toolsSubscriber(listener), shortUrl);
    }

    /**
     * ICP备案查询
     */
    public void ToolsIPCFilingQuery(final OnLoadDataListListener listener, String domain) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsIPCFilingQuery(this.<AToolsBaseBean>toolsSubscriber(listener), domain);
    }

    /**
     * QQ头像昵称
     */
    public void ToolsGetQQAvatarNickname(final OnLoadDataListListener listener, String uin) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsGetQQAvatarNickname(this.<AToolsBaseBean>toolsSubscriber(listener), uin);
    }

    /**
     * QQ电脑在线查询
     */
    public void ToolsQQComputerOnlineQuery(final OnLoadDataListListener listener, String uin) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsQQComputerOnlineQuery(this.<AToolsBaseBean>toolsSubscriber(listener), uin);
    }

    /**
     * 随机一句情话
     */
    public void ToolsARandomLoveWord(final OnLoadDataListListener listener, String key) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsARandomLoveWord(this.<AToolsBaseBean>toolsSubscriber(listener), key);
    }

    /**
     * 随机一句骚话
     */
    public void ToolsThenACoquettishRemark(final OnLoadDataListListener listener, String key) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsThenACoquettishRemark(this.<AToolsBaseBean>toolsSubscriber(listener), key);
    }

    /**
     * 垃圾分类
     */
    public void ToolsRefuseClassification(final OnLoadDataListListener listener, String key) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsRefuseClassification(this.<AToolsBaseBean>toolsSubscriber(listener), key);
    }

    /**
     * 域名注册查询
     */
    public void ToolsDomainNameRegistrationQuery(final OnLoadDataListListener listener, String key) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsDomainNameRegistrationQuery(this.<AToolsBaseBean>toolsSubscriber(listener), key);
    }

    /**
     * 蓝奏云直链解析
     */
    public void ToolsAnalysisOfBlueCloudDiskStraightChain(final OnLoadDataListListener listener, String key) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsAnalysisOfBlueCloudDiskStraightChain(this.<AToolsBaseBean>toolsSubscriber(listener), key);
    }

    /**
     * 全能K歌解析
     */
    public void ToolsOmnipotentKSongOmnipotentAnalysis(final OnLoadDataListListener listener, String keyStr) {
        RequestHttpData.getInstance(TOOLS_URL).ToolsOmnipotentKSongOmnipotentAnalysis(this.<AToolsBaseBean>toolsSubscriber(listener), keyStr);
    }

    /**
     * 每天60秒读懂世界
     */
    public void ToolsReadTheWorld60SecondsADay(final OnLoadDataListListener listener, String keyStr) {
        // This request replies with ATools60sBean, so the subscriber is typed for it.
        RequestHttpData.getInstance(TOOLS_URL).ToolsReadTheWorld60SecondsADay(this.<ATools60sBean>toolsSubscriber(listener), keyStr);
    }

    /**
     * 每日一句励志英语
     */
    public void ToolsASentenceOfInspirationalEnglishEveryDay(final OnLoadDataListListener listener, String keyStr) {
        // This request replies with AToolsEnglishBean, the last of the typed tool subscribers.
        RequestHttpData.getInstance(TOOLS_URL).ToolsASentenceOfInspirationalEnglishEveryDay(this.<AToolsEnglishBean>toolsSubscriber(listener), keyStr);
    }
}
