package com.brimeto.main.model;

import com.google.gson.Gson;
import com.brimeto.bean.ATWCityDetailsBeanRp;
import com.brimeto.bean.ATWLocationCityRQ;
import com.brimeto.bean.ForumBean;
import com.brimeto.bean.ForumPostBean;
import com.brimeto.http.RequestHttpData;
import com.brimeto.http.listener.OnLoadDataListListener;
import com.brimeto.utils.LogUtils;

import rx.Subscriber;

/**
 * Each loader wraps the listener in a subscriber. Every onNext goes to onSuccess and any error
 * goes to onFailure. onCompleted is ignored.
 */
public class AppMainModel  {

    /**
     * Shared field: each call replaces the previous subscriber reference, so only the latest
     * request's subscriber is kept here.
     */
    private Subscriber subscriber;

    /**
     * 加载轮播图
     */
    public void loadBeanImgae(final OnLoadDataListListener listener, ForumPostBean postBean) {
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

                // Serialises the whole response to JSON for the log on every result.
                LogUtils.d("HTTP","轮播图----onNext："+new Gson().toJson(bean));

                listener.onSuccess(bean);
            }
        };
        // The client is fetched on every call with the base address for this request.
        RequestHttpData.getInstance("http://www.bing.com/").loadBeanImgae(subscriber, postBean);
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
        // Passes "json" as the output format, followed by the location and the key string.
        RequestHttpData.getInstance("http://api.map.baidu.com/").LoadLocationCity(subscriber, "json",location,"YOUR_BAIDU_AK");
    }



}
