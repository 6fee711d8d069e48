/*
 * Builds one Retrofit client per instance over a service base and exposes one method per remote
 * call. Each public method asks ApiService for an Observable and passes it, with the caller's
 * subscriber, to toSubscribe. That method starts the request on an IO thread and delivers the
 * results on the main thread through a Handler on the main looper. getInstance builds a fresh
 * client on every call and caches nothing. The subscribers are raw types, so ApiService, not this
 * class, sets the answer type each one receives.
 */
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
    /**
     * Shared by all instances; posting to this Handler runs work on the main thread's message
     * queue.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Wraps Handler.post as an Executor so RxJava can observe on the main thread; each delivered
     * item becomes one posted message.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);
    private final ApiService apiService;

    private RequestHttpData(String baseUrl) {
        // The base is trimmed before use, and Retrofit requires it to end with a slash, rejecting
        // it at build time otherwise.
        apiService = new Retrofit.Builder()
                .baseUrl(serviceBase(baseUrl.trim()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The service base as the code names it; with the system property brimeto.services set (say
     * -Dbrimeto.services=http://127.0.0.1:8080/, the stand-in in stubs/), the same host and path
     * under that address instead, e.g. http://127.0.0.1:8080/api.vvhan.com/api/.
     */
    static String serviceBase(String baseUrl) {
        // The property value is prepended as it is, so it must end with a slash for the original
        // host to become a path segment.
        String services = System.getProperty("brimeto.services");
        if (services == null || services.isEmpty()) {
            return baseUrl;
        }
        // Drops everything up to and including the first :// of the base, keeping its host and
        // path.
        return services + baseUrl.substring(baseUrl.indexOf("://") + 3);
    }

    public static RequestHttpData getInstance(String baseUrl) {
        return new RequestHttpData(baseUrl);
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // subscribeOn moves the request onto the IO scheduler, and observeOn switches onNext,
        // onError and onCompleted to the main thread, so subscribers may touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD).subscribe(subscriber);
    }

    public void loadBeanImage(Subscriber subscriber, ForumPostBean postBean) {
        // Sends the same three fixed arguments on every call.
        toSubscribe(apiService.loadBeanImage("js", 0, 1), subscriber);
    }

    public void LoadMeiZuWeather(Subscriber subscriber, String cityIds) {
        toSubscribe(apiService.LoadMeiZuWeather(cityIds), subscriber);
    }

    public void LoadLocationCity(Subscriber subscriber, String output, String location, String ak) {
        toSubscribe(apiService.LoadLocationCity(output, location, ak), subscriber);
    }

    public void ToolsHarassmentTelephoneInquiry(Subscriber subscriber, String phone) {
        toSubscribe(apiService.ToolsHarassmentTelephoneInquiry(phone), subscriber);
    }

    public void ToolsMobilePhoneNumberAttributionQuery(Subscriber subscriber, String phone) {
        toSubscribe(apiService.ToolsMobilePhoneNumberAttributionQuery(phone), subscriber);
    }

    public void ToolsShortURLRestore(Subscriber subscriber, String shortUrl) {
        toSubscribe(apiService.ToolsShortURLRestore(shortUrl), subscriber);
    }

    public void ToolsIPCFilingQuery(Subscriber subscriber, String domain) {
        toSubscribe(apiService.ToolsIPCFilingQuery(domain), subscriber);
    }

    public void ToolsGetQQAvatarNickname(Subscriber subscriber, String uin) {
        toSubscribe(apiService.ToolsGetQQAvatarNickname(uin), subscriber);
    }

    public void ToolsQQComputerOnlineQuery(Subscriber subscriber, String uin) {
        toSubscribe(apiService.ToolsQQComputerOnlineQuery(uin), subscriber);
    }

    public void ToolsARandomLoveWord(Subscriber subscriber, String key) {
        toSubscribe(apiService.ToolsARandomLoveWord(key), subscriber);
    }

    public void ToolsThenACoquettishRemark(Subscriber subscriber, String key) {
        toSubscribe(apiService.ToolsThenACoquettishRemark(key), subscriber);
    }

    public void ToolsRefuseClassification(Subscriber subscriber, String key) {
        toSubscribe(apiService.ToolsRefuseClassification(key), subscriber);
    }

    public void ToolsDomainNameRegistrationQuery(Subscriber subscriber, String key) {
        toSubscribe(apiService.ToolsDomainNameRegistrationQuery(key), subscriber);
    }

    public void ToolsAnalysisOfBlueCloudDiskStraightChain(Subscriber subscriber, String key) {
        toSubscribe(apiService.ToolsAnalysisOfBlueCloudDiskStraightChain(key), subscriber);
    }

    public void ToolsOmnipotentKSongOmnipotentAnalysis(Subscriber subscriber, String keyStr) {
        toSubscribe(apiService.ToolsOmnipotentKSongOmnipotentAnalysis(keyStr), subscriber);
    }

    public void ToolsReadTheWorld60SecondsADay(Subscriber subscriber, String keyStr) {
        toSubscribe(apiService.ToolsReadTheWorld60SecondsADay(keyStr), subscriber);
    }

    public void ToolsASentenceOfInspirationalEnglishEveryDay(Subscriber subscriber, String keyStr) {
        toSubscribe(apiService.ToolsASentenceOfInspirationalEnglishEveryDay(keyStr), subscriber);
    }
}
