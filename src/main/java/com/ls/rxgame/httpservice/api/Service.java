/*
 * Declares the Retrofit endpoints that Api calls. Each relative path is resolved against the base
 * URL passed to Api.creatServe. Each method returns an Observable of DetailResponse that wraps the
 * typed payload. Bodies, whether models or maps, are turned into JSON by the Gson converter.
 */
package com.ls.rxgame.httpservice.api;

import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.httpservice.api.model.UserRealName;
import com.ls.rxhttp.response.DetailResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Service {

    @POST("v3/username/checkUserName")
    Observable<DetailResponse<String>> checkRealName(@Body UserRealName userRealName);



    @GET("adorpaycor/{channelId}/{appsecret}")
    Observable<DetailResponse<AdvertiseModel>> getAdvertise(
            @Path("channelId") String channelId,
            @Path("appsecret") String appsecret
    );





    @POST("appDetail")
    Observable<DetailResponse<String>> uploadDevices(@Body DeviceDetailModel deviceDetailModel);






    @POST("user/loginOrReg")
    Observable<DetailResponse<UserModel>> loginOrReg(@Body User user);


    @POST("app/api/user/checkUser")
    Observable<DetailResponse<UserModel>> checkUser(@Body User user);




    /**
     * Each header map entry becomes one request header, and the body map becomes a flat JSON
     * object.
     */
    @POST("blackdevices/add")
    Observable<DetailResponse<String>> updateBlackDevices(@HeaderMap Map<String, String> headers, @Body Map<String, String> body);


    @POST("adrecord/create")
    Observable<DetailResponse<String>> addAdRecord(@HeaderMap Map<String, String> headers, @Body Map<String, String> body);


    /**
     * Sends only the body map. Its sign entry is computed by Api.getOneGame.
     */
    @POST("home/findOne")
    Observable<DetailResponse<OneGameModel>> getOneGame(@Body Map<String, String> body);
}
