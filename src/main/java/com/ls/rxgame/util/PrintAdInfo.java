/*
 * Reports ad events to the server through Api.addAdRecord, either from separate strings or from an
 * AdReordModel. Each method does nothing when RXmanager.userModel is null. Otherwise it subscribes
 * an HttpObserver that only logs the outcome and, on failure, also defers to the base observer's
 * handling. The Topon variants first translate the ad network's display name into a short code
 * before sending.
 */
package com.ls.rxgame.util;

import android.util.Log;

import com.ls.rxgame.httpservice.api.Api;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;

public class PrintAdInfo {


    private static PrintAdInfo instance;

    /**
     * Lazily created on first call; the instance holds no state, so it only serves as a shared
     * entry point.
     */
    public static PrintAdInfo getInstance() {
        if (instance == null) {
            instance = new PrintAdInfo();
        }
        return instance;
    }

    public void updateAdRecord(String advid, String adsid, String sdkname, String aduid) {
        if (RXmanager.userModel == null) return;
        // The caller gets no result back; the observer only logs the response or the error.
        Api.getInstance().addAdRecord(advid, adsid, sdkname, aduid).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                if (data != null) {
                    Log.d(TAG, "addAdRecord  onSucceeded: " + data);
                } else Log.d(TAG, "addAdRecord  onSucceeded: ");
            }

            @Override
            public boolean onFailed(DetailResponse<String> error, Throwable e) {
                Log.d(TAG, "addAdRecord  onFailed: " + e);

                // Delegating to super keeps HttpObserver's own failure handling in addition to the
                // log line.
                return super.onFailed(error, e);
            }
        });
    }

    public void updateAdRecord(AdReordModel adReordModel) {
        if (adReordModel == null) return;
        if (RXmanager.userModel == null) return;
        Api.getInstance().addAdRecord(adReordModel).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                if (data != null) {
                    Log.d(TAG, "addAdRecord  onSucceeded: " + data);
                } else Log.d(TAG, "addAdRecord  onSucceeded: ");
            }

            @Override
            public boolean onFailed(DetailResponse<String> error, Throwable e) {
                Log.d(TAG, "addAdRecord  onFailed: " + e);

                return super.onFailed(error, e);
            }
        });
    }

    public void updateAdRecordTopon(String advid, String adsourceid, String sdkname, String network_firm_id, boolean topon) {
        if (RXmanager.userModel == null) return;
        MyLog.d("==updateAdRecordTopon=adType=" + network_firm_id);
        // Names are compared exactly and case-sensitively. No mapped value matches a later key, so
        // at most one rename applies, e.g. "CSJ" becomes "pangle", and unknown names pass through
        // unchanged. network_firm_id must not be null because equals is called on it.
        if (network_firm_id.equals("Topon Adx")) {
            network_firm_id = "TopOn";
        }
        if (network_firm_id.equals("CSJ")) {
            network_firm_id = "pangle";
        }
        if (network_firm_id.equals("优量汇")) {
            network_firm_id = "gdt";
        }
        if (network_firm_id.equals("快手") || network_firm_id.equals("Kuaishou Ads")) {
            network_firm_id = "ks";
        }
        // The mapped network name goes in the third argument, the slot updateAdRecord fills with
        // sdkname, and the caller's sdkname goes in the fourth, the slot of aduid.
        Api.getInstance().addAdRecord(advid, adsourceid, network_firm_id, sdkname).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                if (data != null) {
                    Log.d(TAG, "addAdRecord  onSucceeded: " + data);
                } else Log.d(TAG, "addAdRecord  onSucceeded: ");
            }

            @Override
            public boolean onFailed(DetailResponse<String> error, Throwable e) {
                Log.d(TAG, "addAdRecord  onFailed: " + e);

                return super.onFailed(error, e);
            }
        });
    }
    public void updateAdRecordTopon(AdReordModel adReordModel, boolean topon) {
        if (RXmanager.userModel == null) return;
        // Same renaming as the string variant, except that only "快手" maps to "ks" here; "Kuaishou
        // Ads" is sent unchanged.
        String network_firm_id =adReordModel.getSdkname();
        MyLog.d("==updateAdRecordTopon=adType=" + adReordModel.getSdkname());
        if (network_firm_id.equals("Topon Adx")) {
            network_firm_id = "TopOn";
        }
        if (network_firm_id.equals("CSJ")) {
            network_firm_id = "pangle";
        }
        if (network_firm_id.equals("优量汇")) {
            network_firm_id = "gdt";
        }
        if (network_firm_id.equals("快手")) {
            network_firm_id = "ks";
        }
        // The mapped name is written back into the caller's model, so the object keeps the short
        // code after this call.
        adReordModel.setSdkname(network_firm_id);
        Api.getInstance().addAdRecord(adReordModel).subscribe(new HttpObserver<DetailResponse<String>>() {
            @Override
            public void onSucceeded(DetailResponse<String> data) {
                if (data != null) {
                    Log.d(TAG, "addAdRecord  onSucceeded: " + data);
                } else Log.d(TAG, "addAdRecord  onSucceeded: ");
            }

            @Override
            public boolean onFailed(DetailResponse<String> error, Throwable e) {
                Log.d(TAG, "addAdRecord  onFailed: " + e);

                return super.onFailed(error, e);
            }
        });
    }

    private static final String TAG = PrintAdInfo.class.getName();
}
