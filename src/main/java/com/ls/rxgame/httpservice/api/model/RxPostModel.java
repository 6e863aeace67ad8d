/*
 * Serializable value holder for a screen-orientation flag, a channel id, two keys, an app secret
 * and many ad-slot and app ids. The ids fall into a group with names starting with c and another
 * starting with g. All state is set through the 23-argument constructor or the matching setters.
 * None of the methods shown contains logic beyond storing and returning fields.
 */
package com.ls.rxgame.httpservice.api.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java object serialization. Every field
 * is a boolean or a String.
 */
public class RxPostModel implements Serializable {
    /**
     * The only non-string field. Its accessors follow the boolean bean pattern isPortrait and
     * setPortrait.
     */
    boolean isPortrait;
    String channelID;//频道/空间
    String ymKey;//友盟

    /**
     * Kept as a plain string like every other field. toString prints it along with the rest.
     */
    String appsecret;
    String copenScreenID;//开屏
    String cinsertID;//插屏
    String chorInsertID;//插屏横屏
    String cvideoID;//视频
    String crewardVideoID;//激励
    String chorRewardVideoID;//横屏激励
    String cbannerID;//banner广告位
    String cappID;//appid
    String cappName;
    String ccAndroidDrawID;//模版渲染广告位
    String cAndroidNativeID;//模版渲染广告位
    String chorvideoID;//横屏视频广告位
    /**
     * The fields from here to the end of the list form the g-prefixed group. Most carry the same
     * slot comments as the c-prefixed fields above.
     */
    String gopenScreenID;//开屏广告位
    String gappID;//appid
    String ginsertID;//插屏广告位
    String gbannerID;//banner广告位
    String grewardVideoID;//激励视频广告位
    String ggAndroidNativeID;//原生模版广告位
    String gfullVideoId;//全屏视频广告位

    /**
     * Takes 23 positional arguments, one boolean followed by 22 strings, in exactly the order the
     * fields are declared. Because every id is a String, passing two ids in swapped positions
     * still compiles and silently stores them in the wrong fields.
     */
    public RxPostModel(boolean isPortrait,
                       String channelID,
                       String ymKey,
                       String appsecret,
                       String copenScreenID,

                       String cinsertID,
                       String chorInsertID,
                       String cvideoID,
                       String crewardVideoID,

                       String chorRewardVideoID,
                       String cbannerID,
                       String cappID,
                       String cappName,

                       String ccAndroidDrawID,
                       String cAndroidNativeID,
                       String chorvideoID,
                       String gopenScreenID,


                       String gappID,
                       String ginsertID,
                       String gbannerID,
                       String grewardVideoID,

                       String ggAndroidNativeID,
                       String gfullVideoId
                       ) {
        // Each assignment copies one argument into the field of the same name. No value is
        // checked, so nulls are stored as given.
        this.isPortrait = isPortrait;
        this.channelID = channelID;
        this.ymKey = ymKey;
        this.appsecret = appsecret;
        this.copenScreenID = copenScreenID;
        this.cinsertID = cinsertID;
        this.chorInsertID = chorInsertID;
        this.cvideoID = cvideoID;
        this.crewardVideoID = crewardVideoID;
        this.chorRewardVideoID = chorRewardVideoID;
        this.cbannerID = cbannerID;
        this.cappID = cappID;
        this.cappName = cappName;
        this.ccAndroidDrawID = ccAndroidDrawID;
        this.cAndroidNativeID = cAndroidNativeID;
        this.chorvideoID = chorvideoID;
        this.gopenScreenID = gopenScreenID;
        this.gappID = gappID;
        this.ginsertID = ginsertID;
        this.gbannerID = gbannerID;
        this.grewardVideoID = grewardVideoID;
        this.ggAndroidNativeID = ggAndroidNativeID;
        this.gfullVideoId = gfullVideoId;
    }

    /**
     * Returns the flag as set by the constructor or setPortrait. There is no other default than
     * false.
     */
    public boolean isPortrait() {
        return isPortrait;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    /**
     * The plain getters and setters from here down read and write one field each, with no checks
     * or conversion.
     */
    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getYmKey() {
        return ymKey;
    }

    public void setYmKey(String ymKey) {
        this.ymKey = ymKey;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public String getCopenScreenID() {
        return copenScreenID;
    }

    public void setCopenScreenID(String copenScreenID) {
        this.copenScreenID = copenScreenID;
    }

    public String getCinsertID() {
        return cinsertID;
    }

    public void setCinsertID(String cinsertID) {
        this.cinsertID = cinsertID;
    }

    public String getChorInsertID() {
        return chorInsertID;
    }

    public void setChorInsertID(String chorInsertID) {
        this.chorInsertID = chorInsertID;
    }

    public String getCvideoID() {
        return cvideoID;
    }

    public void setCvideoID(String cvideoID) {
        this.cvideoID = cvideoID;
    }

    public String getCrewardVideoID() {
        return crewardVideoID;
    }

    public void setCrewardVideoID(String crewardVideoID) {
        this.crewardVideoID = crewardVideoID;
    }

    public String getChorRewardVideoID() {
        return chorRewardVideoID;
    }

    public void setChorRewardVideoID(String chorRewardVideoID) {
        this.chorRewardVideoID = chorRewardVideoID;
    }

    public String getCbannerID() {
        return cbannerID;
    }

    public void setCbannerID(String cbannerID) {
        this.cbannerID = cbannerID;
    }

    public String getCappID() {
        return cappID;
    }

    public void setCappID(String cappID) {
        this.cappID = cappID;
    }

    public String getCappName() {
        return cappName;
    }

    public void setCappName(String cappName) {
        this.cappName = cappName;
    }

    public String getCcAndroidDrawID() {
        return ccAndroidDrawID;
    }

    public void setCcAndroidDrawID(String ccAndroidDrawID) {
        this.ccAndroidDrawID = ccAndroidDrawID;
    }

    /**
     * Accessor names follow the field names as written, so cAndroidNativeID is reached through
     * getcAndroidNativeID and setcAndroidNativeID.
     */
    public String getcAndroidNativeID() {
        return cAndroidNativeID;
    }

    public void setcAndroidNativeID(String cAndroidNativeID) {
        this.cAndroidNativeID = cAndroidNativeID;
    }

    public String getChorvideoID() {
        return chorvideoID;
    }

    public void setChorvideoID(String chorvideoID) {
        this.chorvideoID = chorvideoID;
    }

    /**
     * Start of the accessors for the g-prefixed group. Their pattern matches the c-prefixed
     * accessors above.
     */
    public String getGopenScreenID() {
        return gopenScreenID;
    }

    public void setGopenScreenID(String gopenScreenID) {
        this.gopenScreenID = gopenScreenID;
    }

    public String getGappID() {
        return gappID;
    }

    public void setGappID(String gappID) {
        this.gappID = gappID;
    }

    public String getGinsertID() {
        return ginsertID;
    }

    public void setGinsertID(String ginsertID) {
        this.ginsertID = ginsertID;
    }

    public String getGbannerID() {
        return gbannerID;
    }

    public void setGbannerID(String gbannerID) {
        this.gbannerID = gbannerID;
    }

    public String getGrewardVideoID() {
        return grewardVideoID;
    }

    public void setGrewardVideoID(String grewardVideoID) {
        this.grewardVideoID = grewardVideoID;
    }

    public String getGgAndroidNativeID() {
        return ggAndroidNativeID;
    }

    public void setGgAndroidNativeID(String ggAndroidNativeID) {
        this.ggAndroidNativeID = ggAndroidNativeID;
    }

    /**
     * The last field in declaration order. It is also the constructor's final argument.
     */
    public String getGfullVideoId() {
        return gfullVideoId;
    }

    public void setGfullVideoId(String gfullVideoId) {
        this.gfullVideoId = gfullVideoId;
    }

    /**
     * Prints all 23 fields in declaration order. Strings are quoted, the boolean is not, and nulls
     * show as 'null'.
     */
    @Override
    public String toString() {
        return "RxPostModel{" +
                "isPortrait=" + isPortrait +
                ", channelID='" + channelID + '\'' +
                ", ymKey='" + ymKey + '\'' +
                ", appsecret='" + appsecret + '\'' +
                ", copenScreenID='" + copenScreenID + '\'' +
                ", cinsertID='" + cinsertID + '\'' +
                ", chorInsertID='" + chorInsertID + '\'' +
                ", cvideoID='" + cvideoID + '\'' +
                ", crewardVideoID='" + crewardVideoID + '\'' +
                ", chorRewardVideoID='" + chorRewardVideoID + '\'' +
                ", cbannerID='" + cbannerID + '\'' +
                ", cappID='" + cappID + '\'' +
                ", cappName='" + cappName + '\'' +
                ", ccAndroidDrawID='" + ccAndroidDrawID + '\'' +
                ", cAndroidNativeID='" + cAndroidNativeID + '\'' +
                ", chorvideoID='" + chorvideoID + '\'' +
                ", gopenScreenID='" + gopenScreenID + '\'' +
                ", gappID='" + gappID + '\'' +
                ", ginsertID='" + ginsertID + '\'' +
                ", gbannerID='" + gbannerID + '\'' +
                ", grewardVideoID='" + grewardVideoID + '\'' +
                ", ggAndroidNativeID='" + ggAndroidNativeID + '\'' +
                ", gfullVideoId='" + gfullVideoId + '\'' +
                '}';
    }
}
