package com.brimeto.http;

import android.os.Handler;
import android.os.Looper;

import com.brimeto.bean.ForumPostBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The HTTP client of one service base: each call runs on an IO thread and answers its subscriber
 * on the main thread.
 */
public class RequestHttpData {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);
    private final ApiService apiService;

    private RequestHttpData(String baseUrl) {
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl.trim())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static RequestHttpData getInstance(String baseUrl) {
        return new RequestHttpData(baseUrl);
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD).subscribe(subscriber);
    }

    public void loadBeanImgae(Subscriber subscriber, ForumPostBean postBean) {
        toSubscribe(apiService.loadBeanImgae("js", 0, 1), subscriber);
    }

    public void LoadMeiZuWeather(Subscriber subscriber, String cityIds) {
        toSubscribe(apiService.LoadMeiZuWeather(cityIds), subscriber);
    }

    public void LoadLocationCity(Subscriber subscriber, String output, String location, String ak) {
        toSubscribe(apiService.LoadLocationCity(output, location, ak), subscriber);
    }
}
