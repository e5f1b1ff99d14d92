/*
 * Declares the Retrofit endpoints that UserRepository calls. Each method maps one HTTP verb and
 * relative path to a call whose response is parsed into the declared type and wrapped in
 * AndroidObservable. Most requests send a Map as the body, which the configured converter
 * serializes. A few put values into the path or send multipart parts instead. Retrofit builds the
 * implementation from these annotations, so the declared response types are what the converter has
 * to produce.
 */
package com.wellemex.libdatarepository.api;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OcrDocumentResultBean;
import com.wellemex.libdatarepository.bean.OcrImgResultBean;
import com.wellemex.libdatarepository.bean.OcrVideoRequestBean;
import com.wellemex.libdatarepository.bean.OcrVideoResultBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.UploadFileBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UserApiService {
    @POST("user/login-auth")
    AndroidObservable<String> getUserLogin(@Body Map<String,Object> map);

    @POST("app-v/check")
    AndroidObservable<AppVersionBean> getAppVersion(@Body Map<String,Object> map);

    @POST("res-ext/list")
    AndroidObservable<List<ResExtBean>> getResExtList(@Body Map<String,Object> map);

    @POST("feedback/")
    AndroidObservable<Object> getFeedback(@Body Map<String,Object> map);

    @POST("user/register")
    AndroidObservable<Object> register(@Body Map<String,Object> map);

    @GET("user/me/")
    AndroidObservable<UserInfoBean> getUserInfo();

    @POST("phone-user/login")
    AndroidObservable<String> getPhoneLogin(@Body Map<String,Object> map);

    @POST("user/accountlogin")
    AndroidObservable<String> getAccountLogin(@Body Map<String,Object> map);

    /**
     * The phone number becomes the last path segment, URL-encoded by Retrofit, and this POST
     * declares no body.
     */
    @POST("user/{phone}")
    AndroidObservable<Object> getVCode(@Path("phone") String phone);

    @PUT("user/phone/pwd/")
    AndroidObservable<Object> findAccountBySms(@Body Map<String,Object> map);

    @PUT("user/phone/logout/")
    AndroidObservable<Object> logoff(@Body Map<String,Object> map);

    @GET("member-level/list")
    AndroidObservable<List<GoodsBean>> memberLevel();

    @POST("order/")
    AndroidObservable<OrderBean> addPayOrder(@Body Map<String,Object> map);

    @PUT("user/phone/account/")
    AndroidObservable<Object> bindPhone(@Body Map<String,Object> map);

    /**
     * Both values are written into the path, with starType rendered as its decimal string; for
     * example, 1 gives res/{resId}/1/.
     */
    @POST("res/{resId}/{starType}/")
    AndroidObservable<Object> collectionRes(@Path("resId") String resId,@Path("starType") int starType);

    /**
     * Each MultipartBody.Part in the list is sent as its own part of one multipart request, so the
     * caller builds the part names and media types.
     */
    @Multipart
    @POST("file/upload")
    AndroidObservable<UploadFileBean> uploadFile(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("file/uploadShangHai")
    AndroidObservable<UploadFileBean> uploadShangHai(@Part List<MultipartBody.Part> parts);

    /**
     * These four methods post to the same endpoint and differ only in the type the response is
     * parsed into. The caller must pick the one that matches the map it sends.
     */
    @POST("characterRecognition/currency")
    AndroidObservable<List<OcrImgResultBean>> aliOcrImg(@Body Map<String,Object> map);

    @POST("characterRecognition/currency")
    AndroidObservable<List<OcrDocumentResultBean>> aliOcrDocument(@Body Map<String,Object> map);

    @POST("characterRecognition/currency")
    AndroidObservable<List<OcrVideoResultBean>> aliOcrVideo(@Body Map<String,Object> map);

    @POST("characterRecognition/currency")
    AndroidObservable<OcrVideoRequestBean> aliOcrVideoRequest(@Body Map<String,Object> map);

    @GET("circle/shitGenerate/{shit}")
    AndroidObservable<String> getAutoWz(@Path("shit") String theme);
}
