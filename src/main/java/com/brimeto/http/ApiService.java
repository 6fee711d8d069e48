/*
 * Declares the HTTP calls as a Retrofit interface: each method maps to a relative path, so the
 * full URL comes from the base URL of the Retrofit instance that builds it. Parameters marked
 * @Query are appended to the query string under the given names, and the single @Body parameter is
 * serialized by the configured converter. Every call returns an RxJava 1 Observable that emits the
 * parsed response bean; with Retrofit's RxJava adapter the request is sent on subscription, not
 * when the method is called.
 */
package com.brimeto.http;

import com.brimeto.bean.ATWCityDetailsBeanRp;
import com.brimeto.bean.ATWLocationCityRQ;
import com.brimeto.bean.ForumBean;
import com.brimeto.bean.ForumJokesListBean;
import com.brimeto.bean.ForumPostBean;
import com.brimeto.bean.classifications.ATools60sBean;
import com.brimeto.bean.classifications.AToolsBaseBean;
import com.brimeto.bean.classifications.AToolsEnglishBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit请求接口
 */
public interface ApiService {

    /**
     * All three values go out as text, e.g. page "2", type "1", count "10" become
     * page=2&type=1&count=10.
     */
    @GET("getJoke")
    Observable<ForumJokesListBean> LoadJokesList(@Query("page") String page,
                                                 @Query("type") String type,
                                                 @Query("count") String count);

    /**
     * The only POST: mData is written into the request body by the converter instead of into the
     * URL.
     */
    @POST("noteInfo/listForMy")
    Observable<ForumBean> getNoteFindList(@Body ForumPostBean mData);

    /**
     * The whole string becomes the single cityIds parameter.
     */
    @GET("listWeather")
    Observable<ATWCityDetailsBeanRp> LoadMeiZuWeather(@Query("cityIds") String params);

    /**
     * idx and n are ints, which Retrofit turns into their decimal text; the reply is parsed into
     * ForumBean, the same type as the note list.
     */
    @GET("HPImageArchive.aspx")
    Observable<ForumBean> loadBeanImage(@Query("format") String format,
                                        @Query("idx") int idx,
                                        @Query("n") int n);

    /**
     * The address argument is sent under the name location, not address.
     */
    @GET("geocoder")
    Observable<ATWLocationCityRQ> LoadLocationCity(@Query("output") String output,
                                                   @Query("location") String address,
                                                   @Query("ak") String ak);

    // The online tools, on the service base https://api.vvhan.com/api/

    /** 骚扰电话查询 */
    @GET("harass")
    Observable<AToolsBaseBean> ToolsHarassmentTelephoneInquiry(@Query("tel") String phone);

    /** 手机号码归属地查询 */
    @GET("phone")
    Observable<AToolsBaseBean> ToolsMobilePhoneNumberAttributionQuery(@Query("tel") String phone);

    /** 短网址还原 */
    @GET("restore")
    Observable<AToolsBaseBean> ToolsShortURLRestore(@Query("url") String shortUrl);

    /** ICP备案查询 */
    @GET("icp")
    Observable<AToolsBaseBean> ToolsIPCFilingQuery(@Query("url") String domain);

    /** QQ头像昵称 */
    @GET("qq")
    Observable<AToolsBaseBean> ToolsGetQQAvatarNickname(@Query("qq") String uin);

    /** QQ电脑在线查询 */
    @GET("qqonline")
    Observable<AToolsBaseBean> ToolsQQComputerOnlineQuery(@Query("qq") String uin);

    /** 随机一句情话 */
    @GET("love")
    Observable<AToolsBaseBean> ToolsARandomLoveWord(@Query("type") String key);

    /** 随机一句骚话 */
    @GET("remark")
    Observable<AToolsBaseBean> ToolsThenACoquettishRemark(@Query("type") String key);

    /** 垃圾分类 */
    @GET("refuse")
    Observable<AToolsBaseBean> ToolsRefuseClassification(@Query("name") String key);

    /** 域名注册查询 */
    @GET("domain")
    Observable<AToolsBaseBean> ToolsDomainNameRegistrationQuery(@Query("name") String key);

    /** 蓝奏云直链解析 */
    @GET("lanzou")
    Observable<AToolsBaseBean> ToolsAnalysisOfBlueCloudDiskStraightChain(@Query("url") String key);

    /** 全能K歌解析 */
    @GET("kge")
    Observable<AToolsBaseBean> ToolsOmnipotentKSongOmnipotentAnalysis(@Query("url") String keyStr);

    /** 每天60秒读懂世界 */
    @GET("60s")
    Observable<ATools60sBean> ToolsReadTheWorld60SecondsADay(@Query("type") String keyStr);

    /** 每日一句励志英语 */
    @GET("en")
    Observable<AToolsEnglishBean> ToolsASentenceOfInspirationalEnglishEveryDay(@Query("type") String keyStr);
}
