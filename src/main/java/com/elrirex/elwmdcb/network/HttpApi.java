/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable of
 * KSLYResponseBase around that endpoint's data type. Fixed-path methods send either a query map or
 * a prebuilt RequestBody. The last four take their target URL at call time plus an X-V3-AES-Key
 * header value, so the caller picks the address and supplies the key with each body.
 */
package com.elrirex.elwmdcb.network;

import com.elrirex.elwmdcb.bean.dj.KSLYActivateBean;
import com.elrirex.elwmdcb.bean.dj.KSLYCommonConfigBean;
import com.elrirex.elwmdcb.bean.dj.KSLYHelpQuestionBean;
import com.elrirex.elwmdcb.bean.dj.KSLYInstallBean;
import com.elrirex.elwmdcb.bean.dj.KSLYOpenMemberBean;
import com.elrirex.elwmdcb.bean.dj.KSLYResponseBase;
import com.elrirex.elwmdcb.bean.dj.KSLYStartRet;
import com.elrirex.elwmdcb.bean.dj.KSLYWhiteListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpApi {

    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host root, dropping
     * any path segment the base URL has.
     */
    @GET("/dj-tools-api/vip/commonConfig")
    Observable<KSLYResponseBase<ArrayList<KSLYCommonConfigBean>>> getCommonConfig(@QueryMap Map<String, String> map);

    /**
     * The body arrives already built, so the caller decides its content type and encoding.
     */
    @POST("/dj-tools-api/vip/afterSalesForm")
    Observable<KSLYResponseBase<KSLYOpenMemberBean>> afterSalesForm(@Body RequestBody body);

    @GET("/dj-tools-api/vip/issuesList")
    Observable<KSLYResponseBase<ArrayList<KSLYHelpQuestionBean>>> issuesList(@QueryMap Map<String, String> map);

    /**
     * All parameters come from the map; an empty map sends the request with no query string.
     */
    @GET("/dj-tools-api/app/unusual/action/ip")
    Observable<KSLYResponseBase<KSLYActivateBean>> setUnusualIp(@QueryMap Map<String, String> map);

    @POST("/dj-tools-api/app/v2/deviceInfoExtend")
    Observable<KSLYResponseBase<KSLYOpenMemberBean>> deviceInfoExtend(@Body RequestBody body);

    /**
     * Shares the KSLYInstallBean reply type with reportingBehavior.
     */
    @POST("/dj-tools-api/app/v2/buryingPointLog")
    Observable<KSLYResponseBase<KSLYInstallBean>> buryingPointLog(@Body RequestBody body);

    @POST
    Observable<KSLYResponseBase<KSLYInstallBean>> reportingBehavior(@Url String url, @Header("X-V3-AES-Key") String secretKey,
                                                                @Body RequestBody body);

    @POST
    Observable<KSLYResponseBase<KSLYStartRet>> getAppConfig(@Url String url, @Header("X-V3-AES-Key") String secretKey,
                                                            @Body RequestBody body);
    /**
     * Same shape as getAppConfig and also parses into KSLYStartRet.
     */
    @POST
    Observable<KSLYResponseBase<KSLYStartRet>> setInstallHttp(@Url String url, @Header("X-V3-AES-Key") String secretKey,
                                                              @Body RequestBody body);
    @POST
    Observable<KSLYResponseBase<KSLYWhiteListBean>> setWhiteList(@Url String url, @Header("X-V3-AES-Key") String secretKey,
                                                              @Body RequestBody body);
}
