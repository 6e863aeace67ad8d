/*
 * Static helpers the ad library calls for device checks, area blocking, location, device-detail
 * upload and network state. Most read the shared RXmanager state: the application, the activity,
 * and the user and advertise models. Three static flags keep work from repeating: the 32-bit
 * report, the Umeng start and an in-flight device upload. getLocation stores the local province on
 * a background thread, and isDevelopArea, isProvienceNotshow and the upload read it, so their
 * results depend on whether that lookup has finished.
 */
package com.ls.rxgame.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.ls.apph5.AppH5Home;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.Api;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;
import com.ls.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Device, region and network checks of the ad library, and the addresses of its servers.
 */
public class Util {

    /**
     * A marker the server may send in an area field; sameArea treats it like an empty value, so it
     * never matches.
     */
    private static final String NONE = "无";
    /**
     * Set before the start call, so a second ymstart does nothing for the rest of the process.
     */
    private static boolean ymStarted;
    /**
     * Set before the black-list request goes out, so the report is sent at most once per process
     * even if the request fails.
     */
    private static boolean riskReported;
    /**
     * True while an upload is in flight, so overlapping calls return at once; both result
     * callbacks reset it.
     */
    private static boolean deviceUploading;

    /**
     * Whether ads may run here: not on a device that the server put on its black list, nor on a
     * 32-bit device, which is reported to the black list once.
     */
    public static boolean checkDevices(Activity activity) {
        User user = RXmanager.userModel == null ? null : RXmanager.userModel.getUser();
        // A server status of "0" refuses ads before any CPU check, even with no activity.
        if (user != null && "0".equals(user.getStatus())) {
            return false;
        }
        // Only when LsUtil.isArmeaBi reports true for a present activity does the method go on to
        // report and refuse; otherwise the device passes.
        if (activity == null || !LsUtil.isArmeaBi(activity)) {
            return true;
        }
        // The report needs the user's token. Without a user the device is refused unreported, and
        // riskReported stays false so a later call can still report.
        if (!riskReported && user != null) {
            riskReported = true;
            // Sends the token, channel id, the "32bit" reason, LsUtil.checkCpu's result, 0 and the
            // network type; the answer is only logged. advertiseModel is dereferenced here without
            // a check.
            Api.getInstance().updateBlackDevices(user.getToken(), RXmanager.newInstance().advertiseModel.getChannelId(),
                    "32bit", LsUtil.checkCpu(), 0, getNetworkType(activity)).subscribe(new HttpObserver<DetailResponse<String>>() {
                @Override
                public void onSucceeded(DetailResponse<String> response) {
                    MyLog.d(Util.class.getName(), "updateBlackDevices: " + response);
                }
            });
        }
        // Reached for every flagged device, whether reported or not.
        return false;
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        // Any orientation other than landscape, undefined included, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True when the device is located in the configured development area, where no ads are shown.
     */
    public static boolean isDevelopArea() {
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // With no model, or no match in sameArea, the device is not in the development area.
        return model != null && sameArea(model.getDevelop_area(), model.getLocalProvinces());
    }

    /**
     * True when ads are switched off as a whole, or the device is located in a blocked province.
     */
    public static boolean isProvienceNotshow() {
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        if (model == null) return false;
        // An all_ad value of "0" blocks ads everywhere, checked before any province match.
        return "0".equals(model.getAll_ad()) || sameArea(model.getProvinces(), model.getLocalProvinces());
    }

    private static boolean sameArea(String areas, String local) {
        // A null, empty or NONE value on either side means no match, so an unknown location never
        // blocks ads.
        if (areas == null || local == null || areas.isEmpty() || local.isEmpty() || NONE.equals(areas) || NONE.equals(local)) {
            return false;
        }
        // Matching is by substring in either direction; e.g. areas "Hubei,Hunan" with local
        // "Hunan" matches, as does areas "Hunan" with a longer local name containing it.
        return areas.contains(local) || local.contains(areas);
    }

    /**
     * Looks up the province of the device's last known location and keeps it in the model.
     */
    @SuppressLint("MissingPermission")
    public static void getLocation() {
        // Only the coarse-location permission is checked, and nothing happens without an
        // application context or a Geocoder.
        final Context context = RXmanager.application;
        if (context == null || !Geocoder.isPresent()
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists enabled providers only. The loop keeps the newest cached fix,
        // so of a fix at time 100 and one at 200, the one at 200 wins.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // With no cached fix no lookup is made; this method never requests a fresh location.
        if (location == null) return;
        final Location found = location;
        // getFromLocation blocks on I/O, so it runs on a new thread, and the province arrives some
        // time after this method returns.
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(found.getLatitude(), found.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAdminArea() != null) {
                    // The province-level admin area is what sameArea later compares with the
                    // configured lists; it is written from this worker thread.
                    RXmanager.newInstance().advertiseModel.setLocalProvinces(addresses.get(0).getAdminArea());
                }
            } catch (IOException e) {
                MyLog.d(Util.class.getName(), "getLocation: " + e);
            }
        }).start();
    }

    /**
     * Uploads the device's details to the server once; a failed upload is tried again on a later
     * call.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static void getLocalAndTelephonyManager(Activity activity) {
        // Falls back to the application context when no activity is given.
        Context context = activity != null ? activity : RXmanager.application;
        if (context == null || deviceUploading) return;
        final PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(context);
        // A stored true flag means an earlier upload succeeded, so nothing is sent again, even in
        // a later process.
        if (Boolean.TRUE.equals(preferenceUtil.getBooleanData(PreferenceUtil.ISAPPDETAILCONNECT))) return;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        // Every detail is read at call time, so the province is whatever getLocation has stored by
        // now; the carrier name is "" without a TelephonyManager.
        DeviceDetailModel detail = new DeviceDetailModel(model.getChannelId(), CommonUtils.getAndroidID(),
                AndroidDeviceUtil.getOaid(), AndroidDeviceUtil.getIMEI(), Build.BRAND, Build.MODEL, Build.VERSION.RELEASE,
                telephony == null ? "" : telephony.getNetworkOperatorName(), getNetworkType(context),
                model.getLocalProvinces(), getPackages(context));
        // Set only after the details are built and right before subscribing, so a throw while
        // building leaves the flag clear.
        deviceUploading = true;
        Api.getInstance().uploadDevices(detail).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> response) {
                deviceUploading = false;
                // The preference is written only on an "ok" envelope, which is what makes the
                // upload one-time; HttpObserver routes other envelopes to onFailed.
                preferenceUtil.putBooleanData(PreferenceUtil.ISAPPDETAILCONNECT, true);
            }

            @Override
            public boolean onFailed(DetailResponse<String> response, Throwable e) {
                // Clearing the flag without writing the preference lets the next call try the
                // upload again.
                deviceUploading = false;
                return super.onFailed(response, e);
            }
        });
    }

    private static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Returns the active network's type name, such as "WIFI" or "MOBILE", or "none" when no
        // network is active.
        return info == null ? "none" : info.getTypeName();
    }

    /**
     * Starts Umeng analytics once per process.
     */
    public static void ymstart() {
        // Without an application context nothing starts and the flag stays clear, so a later call
        // can still start it.
        if (ymStarted || RXmanager.application == null) return;
        ymStarted = true;
        YmManager.newInstance().initYmData();
    }

    public static String getCheckRealNameUrl() {
        return ConstantData.REALNAMEURL;
    }

    public static String getLocalTel() {
        return ConstantData.DEVICEURL;
    }

    /**
     * The device's first IPv4 address that is not a loopback, or "" without one.
     */
    public static String getHostIP() {
        try {
            // Interfaces and their addresses are walked in system order; the first non-loopback
            // IPv4 address wins and IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            MyLog.d(Util.class.getName(), "getHostIP: " + e);
        }
        // Also reached when listing the interfaces throws; the error is only logged.
        return "";
    }

    public static String getPackages(Context context) {
        // Gives only the app's own package name, which the device upload sends as allname.
        return context.getPackageName();
    }

    public static boolean isConnect() {
        if (RXmanager.application == null) return false;
        ConnectivityManager manager = (ConnectivityManager) RXmanager.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isExitAsset(Application application) {
        // try-with-resources closes the stream at once, since only whether the asset opens
        // matters; any IOException, a missing file included, gives false.
        try (InputStream ignored = application.getAssets().open("rxPos.json")) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void testOaid() {
        MyLog.d(Util.class.getName(), "oaid: " + AndroidDeviceUtil.getDevideID());
    }

    /**
     * Opens the H5 game centre.
     */
    public static void goMoreGame(Activity activity) {
        // Passes a null URL, "1" for isPortrait, and empty engine name, banner and banner
        // position.
        Utils.getInstance().goActivity(activity, AppH5Home.class, null, "1", "", "", "");
    }
}
