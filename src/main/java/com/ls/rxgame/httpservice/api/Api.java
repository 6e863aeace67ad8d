/*
 * Builds Retrofit clients for a set of game-backend HTTP calls and returns each call as an RxJava
 * Observable that runs on the io scheduler and delivers results on the Android main thread. Each
 * public call method first gets a fresh Service from creatServe, using the base URL for that call
 * (the real-name URL, CommonUtils.getUrl(), Util.getLocalTel() or ConstantData.BASEAppH5URL). It
 * then fills a model, or header and body maps, and passes them to the matching Service method.
 * Shared inputs come from static state: RXmanager for the application, user token and channel, and
 * ConstantData for platform, H5 app name and flags. No request is sent until the returned
 * Observable is subscribed.
 */
package com.ls.rxgame.httpservice.api;

import android.util.Log;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.httpservice.api.model.UserRealName;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.MD5Util;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    private static final String TAG = "Api";
    /**
     * Single shared instance. It is created lazily by getInstance and is null until the first
     * call.
     */
    private static Api instance = null;

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * Replaced on every creatServe call, so it only ever holds the client for the most recently
     * used base URL.
     */
    private Retrofit retrofit;


    /**
     * Builds a new OkHttpClient and Retrofit on every call and returns a Service proxy bound to
     * baseUrl. RXmanager.application must already be set, because its cache directory is read
     * here. Retrofit rejects a null baseUrl, and it also rejects one whose path does not end in
     * '/'. The endpoint paths in Service are resolved relative to this URL.
     */
    public Service creatServe(String baseUrl) { //must not null

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The response cache sits in the app's cache directory and is capped at 100 * 1024 * 1024
        // = 104,857,600 bytes. Each call opens a new Cache over the same directory.
        builder.cache(new Cache(RXmanager.application.getCacheDir(), 100 * 1024 * 1024));

        // Connect, write and read each give up after 60 seconds, so a stalled request fails
        // through onError at the latest after each phase's limit.
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        // Gson turns request models and maps into JSON and parses DetailResponse payloads. The
        // RxJava2 adapter is what lets Service methods return Observable.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)//设置baseUrl
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava2CallAdapterFactory
                .addConverterFactory(GsonConverterFactory.create()) //设置使用Gson解析
                .build();

        return retrofit.create(Service.class);
    }


    /**
     * Posts the name and ID number, together with this device's id from
     * AndroidDeviceUtil.getDevideID(), as one UserRealName body. The call goes to the separate
     * real-name base URL.
     */
    public Observable<DetailResponse<String>> checkRealName(String username, String idnumber) {
        Service service = creatServe(Util.getCheckRealNameUrl());

        MyLog.d(Api.class.getName(), "--Util.getCheckRealNameUrl()--" + Util.getCheckRealNameUrl());
        String oaidID = AndroidDeviceUtil.getDevideID();
        MyLog.d(Api.class.getName(), "--oaidID--" + oaidID);

        // subscribeOn(io) moves the network work off the caller's thread, and
        // observeOn(mainThread) lets subscribers update UI directly. Every call method in this
        // class ends the same way.
        return service.checkRealName(new UserRealName(username, idnumber, oaidID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A GET where both arguments become path segments. For example, channelId "12" and appsecret
     * "ab" request adorpaycor/12/ab under CommonUtils.getUrl().
     */
    public Observable<DetailResponse<AdvertiseModel>> getAdvertise(String channelId, String appsecret) {
        Service service = creatServe(CommonUtils.getUrl());
        MyLog.d("===CommonUtils.getUrl()===", CommonUtils.getUrl());

        return service.getAdvertise(channelId, appsecret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The device model is posted as JSON to the base URL returned by Util.getLocalTel(), not the
     * common URL.
     */
    public Observable<DetailResponse<String>> uploadDevices(DeviceDetailModel deviceDetailModel) {
        MyLog.d(Api.class.getSimpleName(), "---Util.getLocalTel()---" + Util.getLocalTel());

        return creatServe(Util.getLocalTel())
                .uploadDevices(deviceDetailModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the User as JSON and expects a UserModel payload back.
     */
    public Observable<DetailResponse<UserModel>> loginOrReg(User user) {
        Service service=creatServe(CommonUtils.getUrl());
        Log.d("xyzz","==getBaseUrl=="+CommonUtils.getUrl());
        return service.loginOrReg(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same base URL, body and response type as loginOrReg, but a different endpoint path.
     */
    public Observable<DetailResponse<UserModel>> checkUser(User user) {
        return creatServe(CommonUtils.getUrl())
                .checkUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token, platform and channel id go in HTTP headers, and the device fields go in the JSON
     * body. charge is turned into its decimal string, e.g. 3 becomes "3".
     */
    public Observable<DetailResponse<String>> updateBlackDevices(String token, String channelId, String risk, String msg, int charge, String network) {
        Service service = creatServe(CommonUtils.getUrl());

        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("platform", ConstantData.platform);
        headers.put("channelid", channelId);
        Map<String, String> body = new HashMap<>();
        String oaid = AndroidDeviceUtil.getDevideID();
        body.put("oaid", oaid);
        body.put("risk", risk);
        body.put("msg", msg);
        body.put("charge", charge + "");

        body.put("network", network);

        Log.d("Apixyzz",  "updateBlackDevices: " + oaid);

        return service.updateBlackDevices(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the token from RXmanager.userModel.getUser() and the channel from
     * RXmanager.newInstance().advertiseModel. Both chains must be non-null, or this throws
     * NullPointerException before any request is built.
     */
    public Observable<DetailResponse<String>> addAdRecord(AdReordModel adReordModel) {
        MyLog.d("adReordModel==" + adReordModel.toString());
        Service service = creatServe(CommonUtils.getUrl());


        String token = RXmanager.userModel.getUser().getToken();
        String channel = RXmanager.newInstance().advertiseModel.getChannelId();
        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("platform", ConstantData.platform);
        headers.put("channelid", channel);


        String slotId = adReordModel.getSoltId();
        // A non-empty H5 app name is appended to the slot id. For example, slot "s1" with app name
        // "game" is sent as "s1-game". A null or empty name leaves the slot unchanged.
        if (ConstantData.h5_appname != null && ConstantData.h5_appname.length() > 0) {
            slotId = slotId + "-" + ConstantData.h5_appname;
        }

        // All values are strings. The four int flags are sent through + "", so the model's
        // defaults go out as "0". channelid is sent both as a header and as a body field. The oaid
        // read below is only logged and is not put in the body.
        Map<String, String> body = new HashMap<>();
        String oaid = AndroidDeviceUtil.getDevideID();
        body.put("type", adReordModel.getRitType());
        body.put("ecpm", adReordModel.getEcpm());
        body.put("sdkname", adReordModel.getSdkname());
        body.put("slotld", slotId);
        body.put("iscomplete", adReordModel.getIsComplete() + "");
        body.put("isclick", adReordModel.getIsClick() + "");
        body.put("isskip", adReordModel.getIsSkip() + "");
        body.put("isverify", adReordModel.getIsVerify() + "");
        body.put("channelid", channel);
        Log.d("Apixyzz", "updateBlackDevices: " + oaid);

        return service.addAdRecord(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same headers and slot suffix as the model overload, but the body carries only
     * type, ecpm, sdkname, slot and channel, without the four flag keys.
     */
    public Observable<DetailResponse<String>> addAdRecord(String ritType, String ecpm, String sdkname, String soltId) {
        Service service = creatServe(CommonUtils.getUrl());

        String slotId = soltId;
        if (ConstantData.h5_appname != null && ConstantData.h5_appname.length() > 0) {
            slotId = soltId + "-" + ConstantData.h5_appname;
        }

        String token = RXmanager.userModel.getUser().getToken();
        String channel = RXmanager.newInstance().advertiseModel.getChannelId();
        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("platform", ConstantData.platform);
        headers.put("channelid", channel);


        Map<String, String> body = new HashMap<>();
        String oaid = AndroidDeviceUtil.getDevideID();
        body.put("type", ritType);
        body.put("ecpm", ecpm);
        body.put("sdkname", sdkname);
        body.put("slotld", slotId);
        body.put("channelid", channel);
        Log.d("Apixyzz", "updateBlackDevices: " + oaid);

        return service.addAdRecord(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts a signed map to the H5 base URL, with no headers.
     */
    public Observable<DetailResponse<OneGameModel>> getOneGame(String appName, String pkgName) {
        Service service = creatServe(ConstantData.BASEAppH5URL);
        // Whole seconds since the epoch, truncated. For example, 12,345,678 ms becomes 12345.
        long time = System.currentTimeMillis() / 1000;
        Map<String, String> body = new HashMap<>();

        String androidId = AndroidDeviceUtil.getDevideID();
        body.put("devices_name", "Android_H5");
        body.put("AndroidId", androidId);
        body.put("app_name", appName);
        body.put("app_package", pkgName);
        body.put("time", time + "");
        body.put("isArr", ConstantData.isArr + "");
        // The signed string joins five body values in a fixed order: devices_name, AndroidId,
        // app_name, app_package, time. isArr is sent but not signed. Any change to a body value
        // above must also be made here, or the sign no longer matches the body.
        String sign = MD5Util.md5("devices_name=" + "Android_H5"
                + "&AndroidId=" + androidId
                + "&app_name=" + appName
                + "&app_package=" + pkgName
                + "&time=" + time
        );

        body.put("sign", sign);

        return service.getOneGame(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
