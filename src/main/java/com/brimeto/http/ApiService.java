package com.brimeto.http;

import com.brimeto.bean.ATWCityDetailsBeanRp;
import com.brimeto.bean.ATWLocationCityRQ;
import com.brimeto.bean.ForumBean;
import com.brimeto.bean.ForumJokesListBean;
import com.brimeto.bean.ForumPostBean;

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
     * The query key for count is literally "count)" with the parenthesis, so the server receives
     * that exact parameter name.
     */
    @GET("getJoke")
    Observable<ForumJokesListBean> LoadJokesList(@Query("page") String page,
                                                 @Query("type") String type,
                                                 @Query("count)") String count);

    @POST("noteInfo/listForMy")
    Observable<ForumBean> getNoteFindList(@Body ForumPostBean mData);

    @GET("listWeather")
    Observable<ATWCityDetailsBeanRp> LoadMeiZuWeather(@Query("cityIds") String params);

    /**
     * Returns ForumBean although the endpoint name and the format, idx and n parameters describe
     * an image archive query.
     */
    @GET("HPImageArchive.aspx")
    Observable<ForumBean> loadBeanImgae(@Query("format") String format,
                                        @Query("idx") int idx,
                                        @Query("n") int n);

    /**
     * The location parameter is named address here; ak is passed as a plain query value on every
     * call.
     */
    @GET("geocoder")
    Observable<ATWLocationCityRQ> LoadLocationCity(@Query("output") String output,
                                                   @Query("location") String address,
                                                   @Query("ak") String ak);
}
