/*
 * Holds a flat set of string and integer settings plus four nested value classes, as a mutable
 * bean whose accessors Lombok's @Data generates at compile time. Each nested class pairs an app id
 * with a secret, and XlxadsBean also carries a post id and its own status. The list of XlxadsBean
 * allows several such entries, where each of the other three holds at most one. Lombok skips any
 * accessor already written by hand, so the explicit setters and getters below are the ones in use,
 * and they store and return references as given, without copying or checks.
 */
package com.ls.rxgame.httpservice.api.model;

import java.util.List;

import lombok.Data;

@Data
public class TestModel {

    private String status;
    private String adtype;
    private String adO;
    private String adV;
    private String adR;
    private String adB;
    private String adI;
    private String gdtO;
    private String gdtI;
    private String gdtV;
    private String gdtB;
    private String showLog;
    private String isDouble;
    private String isInitshow;
    private String allAd;
    private String paytype;
    private String provinces;
    /**
     * Integer rather than int, here and for shownumdata, so an unset value stays null and any
     * caller that unboxes it must check for null first.
     */
    private Integer initminis;
    private String isusead;
    private String openrealname;
    private Integer shownumdata;
    private String fristCash;
    private String modeType;
    private String developArea;
    private String rewardTips;
    private String gameCenter;
    private String copenScreenID;
    private String cinsertID;
    private String cvideoID;
    private String crewardVideoID;
    private String cbannerID;
    private String cappID;
    private String cappName;
    private String cinsertID2;
    private String cvideoID2;
    private String crewardVideoID2;
    private String cbannerID2;
    private String copenScreenID2;
    private String ccAndroidDrawID;
    private String ccAndroidNativeID;
    private String chorRewardVideoID;
    private String chorInsertID;
    /**
     * Each of these three nested beans stays null until its setter is called, since no default
     * instance is created.
     */
    private DyAdBean dyAd;
    private XwAdBean xwAd;
    private MgAdBean mgAd;
    /**
     * Null until set; the setter keeps the caller's list itself, so later changes to that list
     * show up here.
     */
    private List<XlxadsBean> xlxads;

    public void setDyAd(TestModel.DyAdBean dyAd) {
        this.dyAd = dyAd;
    }

    @Data
    public static class DyAdBean {
        private String dyAppId;
        private String dyAppSecret;

        public void setDyAppId(String dyAppId) {
            this.dyAppId = dyAppId;
        }

        public void setDyAppSecret(String dyAppSecret) {
            this.dyAppSecret = dyAppSecret;
        }

        public String getDyAppId() {
            return dyAppId;
        }

        public String getDyAppSecret() {
            return dyAppSecret;
        }
    }

    public void setXwAd(TestModel.XwAdBean xwAd) {
        this.xwAd = xwAd;
    }

    @Data
    public static class XwAdBean {
        private String xwAppId;
        private String xwAppSecret;

        public void setXwAppId(String xwAppId) {
            this.xwAppId = xwAppId;
        }

        public void setXwAppSecret(String xwAppSecret) {
            this.xwAppSecret = xwAppSecret;
        }

        public String getXwAppId() {
            return xwAppId;
        }

        public String getXwAppSecret() {
            return xwAppSecret;
        }
    }

    public void setMgAd(TestModel.MgAdBean mgAd) {
        this.mgAd = mgAd;
    }

    /**
     * Unlike the other nested beans, these fields carry no prefix, so the accessors are getAppId
     * and getAppSecret.
     */
    @Data
    public static class MgAdBean {
        private String appId;
        private String appSecret;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }

    public void setXlxads(List<XlxadsBean> xlxads) {
        this.xlxads = xlxads;
    }

    @Data
    public static class XlxadsBean {
        private String xlxAppid;
        private String xlxAppsecret;
        private String xlxPostid;
        /**
         * Separate from the outer status field, so each list entry keeps its own value.
         */
        private String status;

        public void setXlxAppid(String xlxAppid) {
            this.xlxAppid = xlxAppid;
        }

        public void setXlxAppsecret(String xlxAppsecret) {
            this.xlxAppsecret = xlxAppsecret;
        }

        public void setXlxPostid(String xlxPostid) {
            this.xlxPostid = xlxPostid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getXlxAppid() {
            return xlxAppid;
        }

        public String getXlxAppsecret() {
            return xlxAppsecret;
        }

        public String getXlxPostid() {
            return xlxPostid;
        }

        public String getStatus() {
            return status;
        }
    }
}
