/*
 * Declares the backend calls as a Retrofit interface; Retrofit builds each request from a method's
 * annotations at run time, so a call exists on the client only by being declared here. Each method
 * returns an Observable<String> that delivers the reply text unchanged. Adding an endpoint means
 * adding a method with the same path pattern and parameter form.
 */
package com.cynolix.bang.service;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The backend's calls. Every call is a POST on {@code api/<method name>} relative to
 * {@link RetrofitClient#baseUrl}; the reply is the raw JSON envelope
 * {@code {"errorCode", "msg", "data", "isMoreData"}} that the observers parse themselves.
 * Bodies are JSON except the two uploads, which are multipart forms.
 */
public interface ApiService {

    /**
     * Nothing is sent when the method is called; the request runs on subscription, each new
     * subscription sends it again, and disposing cancels the HTTP call.
     */
    @POST("api/getAlipayCallback")
    Observable<String> getAlipayCallback(@Body RequestBody body);

    /**
     * A RequestBody parameter skips Retrofit's converters, so the body goes out byte for byte with
     * the media type it was created with; a JSON body built with another type is sent under that
     * type.
     */
    @POST("api/getAuditAppeal")
    Observable<String> getAuditAppeal(@Body RequestBody body);

    /**
     * Through Retrofit's RxJava adapter, an HTTP status outside 200..299 arrives through onError
     * as an HttpException, while an errorCode inside a 200 reply arrives through onNext like a
     * success.
     */
    @POST("api/getAuditHandle")
    Observable<String> getAuditHandle(@Body RequestBody body);

    @POST("api/getAuditIndex")
    Observable<String> getAuditIndex(@Body RequestBody body);

    @POST("api/getCashOut")
    Observable<String> getCashOut(@Body RequestBody body);

    @POST("api/getCashOutApply")
    Observable<String> getCashOutApply(@Body RequestBody body);

    @POST("api/getCateList")
    Observable<String> getCateList(@Body RequestBody body);

    @POST("api/getChatContentList")
    Observable<String> getChatContentList(@Body RequestBody body);

    @POST("api/getChatInfo")
    Observable<String> getChatInfo(@Body RequestBody body);

    @POST("api/getChatList")
    Observable<String> getChatList(@Body RequestBody body);

    @POST("api/getChatSend")
    Observable<String> getChatSend(@Body RequestBody body);

    /**
     * Retrofit sends the path text verbatim, so renaming the Java method leaves the request
     * unchanged, while editing the string changes the endpoint; the underscore and mixed case must
     * stay as written.
     */
    @POST("api/getConfirm_order")
    Observable<String> getConfirm_order(@Body RequestBody body);

    @POST("api/getDeleteAccount")
    Observable<String> getDeleteAccount(@Body RequestBody body);

    @POST("api/getFeedback")
    Observable<String> getFeedback(@Body RequestBody body);

    /**
     * Each map key becomes a form-data part name; a null key or value makes Retrofit throw
     * IllegalArgumentException, and an empty map fails because a multipart body needs at least one
     * part.
     */
    @Multipart
    @POST("api/getFilesUpload")
    Observable<String> getFilesUpload(@PartMap Map<String, RequestBody> map);

    @POST("api/getHomeIndex")
    Observable<String> getHomeIndex(@Body RequestBody body);

    @POST("api/getHomeList")
    Observable<String> getHomeList(@Body RequestBody body);

    @POST("api/getIncrementInfo")
    Observable<String> getIncrementInfo(@Body RequestBody body);

    @POST("api/getInviteIndex")
    Observable<String> getInviteIndex(@Body RequestBody body);

    /**
     * The path has no leading slash, so it is appended to the base URL's path: with a base ending
     * in v1/ the request goes to v1/api/getLogin, while /api/getLogin would drop the v1 segment.
     */
    @POST("api/getLogin")
    Observable<String> getLogin(@Body RequestBody body);

    @POST("api/getLoginAlipay")
    Observable<String> getLoginAlipay(@Body RequestBody body);

    @POST("api/getLoginOut")
    Observable<String> getLoginOut(@Body RequestBody body);

    @POST("api/getLoginWxapp")
    Observable<String> getLoginWxapp(@Body RequestBody body);

    @POST("api/getMsgtList")
    Observable<String> getMsgtList(@Body RequestBody body);

    @POST("api/getRankList")
    Observable<String> getRankList(@Body RequestBody body);

    @POST("api/getRefreshList")
    Observable<String> getRefreshList(@Body RequestBody body);

    @POST("api/getReleaseAttribute")
    Observable<String> getReleaseAttribute(@Body RequestBody body);

    @POST("api/getReleaseAttributeSave")
    Observable<String> getReleaseAttributeSave(@Body RequestBody body);

    @POST("api/getReleaseDelete")
    Observable<String> getReleaseDelete(@Body RequestBody body);

    @POST("api/getReleaseDeleteImage")
    Observable<String> getReleaseDeleteImage(@Body RequestBody body);

    @POST("api/getReleaseEditor")
    Observable<String> getReleaseEditor(@Body RequestBody body);

    @POST("api/getReleaseEditorSave")
    Observable<String> getReleaseEditorSave(@Body RequestBody body);

    @POST("api/getReleaseMoneyLog")
    Observable<String> getReleaseMoneyLog(@Body RequestBody body);

    @POST("api/getReleaseSwitch")
    Observable<String> getReleaseSwitch(@Body RequestBody body);

    @POST("api/getReleaseTaskInfo")
    Observable<String> getReleaseTaskInfo(@Body RequestBody body);

    @POST("api/getReleaseTaskList")
    Observable<String> getReleaseTaskList(@Body RequestBody body);

    @POST("api/getReleaseTop")
    Observable<String> getReleaseTop(@Body RequestBody body);

    @POST("api/getSearchList")
    Observable<String> getSearchList(@Body RequestBody body);

    @POST("api/getSendCode")
    Observable<String> getSendCode(@Body RequestBody body);

    @POST("api/getShareGiveVip")
    Observable<String> getShareGiveVip(@Body RequestBody body);

    @POST("api/getTaskCancel")
    Observable<String> getTaskCancel(@Body RequestBody body);

    @POST("api/getTaskCateList")
    Observable<String> getTaskCateList(@Body RequestBody body);

    @POST("api/getTaskComplete")
    Observable<String> getTaskComplete(@Body RequestBody body);

    @POST("api/getTaskDetail")
    Observable<String> getTaskDetail(@Body RequestBody body);

    @POST("api/getTaskList")
    Observable<String> getTaskList(@Body RequestBody body);

    @POST("api/getTaskObtain")
    Observable<String> getTaskObtain(@Body RequestBody body);

    @POST("api/getTaskReport")
    Observable<String> getTaskReport(@Body RequestBody body);

    @POST("api/getTurnReleaseMoney")
    Observable<String> getTurnReleaseMoney(@Body RequestBody body);

    @POST("api/getUnifiedorder")
    Observable<String> getUnifiedorder(@Body RequestBody body);

    @POST("api/getUserBindAli")
    Observable<String> getUserBindAli(@Body RequestBody body);

    @POST("api/getUserBindPhone")
    Observable<String> getUserBindPhone(@Body RequestBody body);

    @POST("api/getUserBindWx")
    Observable<String> getUserBindWx(@Body RequestBody body);

    @POST("api/getUserIndex")
    Observable<String> getUserIndex(@Body RequestBody body);

    @POST("api/getUserMoneyLog")
    Observable<String> getUserMoneyLog(@Body RequestBody body);

    @POST("api/getUserPrivilege")
    Observable<String> getUserPrivilege(@Body RequestBody body);

    @POST("api/getUserPrivilegeProduct")
    Observable<String> getUserPrivilegeProduct(@Body RequestBody body);

    /**
     * Multipart like getFilesUpload, so the same map rules apply: every key and value must be
     * non-null and the map must not be empty.
     */
    @Multipart
    @POST("api/getUserUpdateInfo")
    Observable<String> getUserUpdateInfo(@PartMap Map<String, RequestBody> map);
}
