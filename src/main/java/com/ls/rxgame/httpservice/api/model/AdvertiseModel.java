/*
 * Holds one response's ad and game configuration as a model extending BaseResponse. It carries
 * on/off flags stored as "0"/"1" strings, placement IDs for several ad networks grouped by
 * field-name prefix, real-name switches, and app credentials kept in four nested beans. The two
 * argument constructors set up local defaults (the credential beans, one XlxadsBean with status
 * "1", the two ad-type arrays, and adcpm 1.0) and then derive perCoin; the no-arg constructor runs
 * only the field initializers. Many setters ignore null or empty strings so defaults survive,
 * while others store whatever they receive. equals, hashCode and toString each walk the same field
 * set, so a new field must be added to all three.
 */
package com.ls.rxgame.httpservice.api.model;

import com.ls.rxgame.manager.AdType;
import com.ls.rxhttp.response.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * describe :  广告参数
 */
public class AdvertiseModel extends BaseResponse {
    /**
     * Starts as "c", and setAdtype keeps that value whenever it is given null or an empty string,
     * so this field is never null or empty after construction.
     */
    String adtype = "c";
    /**
     * Both argument constructors set this to a one-element array holding 'c'. The no-arg
     * constructor leaves it null. equals and hashCode compare and hash it by contents through
     * java.util.Arrays, not by array identity.
     */
    char[] adTypes;
    /**
     * The argument constructors fill three slots, in this order: AdType.csjAd, AdType.gdtAd,
     * AdType.ksAd. Code that reads by index depends on that order. The no-arg constructor leaves
     * this null.
     */
    char[] adTypes2;
    /**
     * appid和secret
     */
    String channelId;
    /**
     * ymKey and appsecret are set only by the long constructor or by plain setters that store null
     * as given. Both are printed verbatim by toString.
     */
    String ymKey;
    String appsecret;

    /**
     * These flags are strings, not booleans. Their setters return early on null or empty input, so
     * a missing value keeps the default shown here.
     */
    String show_log = "0";//日志显示
    String is_double = "0";//是否分享翻倍
    String is_initshow = "1";//启动开屏
    String all_ad = "1";//开关
    /**
     * The default is the non-empty placeholder "无". Because setProvinces ignores null and empty
     * input, this field cannot be reset to empty through its setter.
     */
    String provinces = "无";//屏蔽地区
    /**
     * Shares the default of provinces, but setLocalProvinces has no guard, so this field can
     * become null or empty.
     */
    String localProvinces = "无";//屏蔽地区
    /**
     * setFrist_cash stores any value, including null, so the "1" default only holds until the
     * first call.
     */
    String frist_cash = "1";

    /**
     * The default "2" is replaced unconditionally by setMode_type, null included.
     */
    String mode_type = "2";

    String game_center = "1";//游戏宝箱
    String reward_tips = "1";//激励提示
    /**
     * 开关
     */
    String ad_o = "1";
    /**
     * ad_v, ad_r, ad_b and ad_i follow the same guarded-setter rule as ad_o: null or empty input
     * leaves the "1" default in place.
     */
    String ad_v = "1";//video
    String ad_r = "1";
    String ad_b = "1";
    String ad_i = "1";//insert


    /**
     * 广告id
     */
    String copenScreenID;//开屏
    /**
     * The c-prefixed IDs get their values from the long constructor or from guarded setters. Once
     * one of those setters has stored a non-empty ID, it cannot clear it back to null.
     */
    String cinsertID;//插屏
    /**
     * chorInsertID and chorRewardVideoID come from the long constructor, but their setters store
     * null as given, unlike the guarded c-prefixed setters above.
     */
    String chorInsertID;
    String cvideoID;//全屏视图
    String crewardVideoID;//激励
    String chorRewardVideoID;
    String cbannerID;


    /**
     * cappID and cappName use guarded setters, so null or empty input keeps the previous value.
     */
    String cappID;
    String cappName;

    /**
     * No constructor assigns this field. It stays null until setCcAndroidDrawID receives a
     * non-empty string.
     */
    String ccAndroidDrawID;//信息流视频ID
    String ccAndroidNativeID;//信息流图标ID


    /**
     * The long constructor assigns this field. setChorvideoID has no guard.
     */
    String chorvideoID;

    /**
     * None of the "2" IDs is set by any constructor. Each stays null until its guarded setter
     * receives a non-empty value, and after that it cannot be cleared through that setter.
     */
    String cinsertID2;//插屏2
    String cvideoID2;//全屏视图2
    String crewardVideoID2;//激励视频2
    String cbannerID2;
    String copenScreenID2;

    /**
     * The gdt_o, gdt_i and gdt_v setters are guarded. The gdt_b setter is not, so gdt_b alone of
     * these four can become null through its setter.
     */
    String gdt_o = "1";//是否打开腾讯广告

    String gdt_i = "1";
    String gdt_v = "1";
    String gdt_b = "1";

    /**
     * The long constructor sets these g-prefixed IDs. Their setters store any value, including
     * null, with no empty check.
     */
    String gopenScreenID;
    String gappID;
    String ginsertID;
    String gbannerID;
    String grewardVideoID;
    String ggAndroidNativeID;
    String gfullVideoId;


    /**
     * The default is kept exactly as written. setPaytype replaces it unconditionally, and nothing
     * in this class parses it.
     */
    String paytype = "1,y0,s,r,o,c,h,b,m,k,z,n";


    /**
     * Plain int with default 1. It is compared and hashed directly, and setInitminis applies no
     * range check.
     */
    int initminis = 1;

    /**
     * isusead, openrealname and forcerealname keep their defaults only until their unguarded
     * setters are called.
     */
    String isusead = "1";

    String openrealname = "0";//实名认证
    String forcerealname = "0";//强制实名认证

    /**
     * The floor is enforced only by setShownumdata. The default 20 is already at that floor, so
     * this field never drops below 20 through the setter.
     */
    int shownumdata = 20;
    /**
     * Stays false until setGetServeData is called. No code in this class sets it, so the caller
     * must flip it after applying data.
     */
    boolean getServeData = false;//是否已经从后台拿到数据


    /**
     * Both argument constructors store develop_area as passed, null included.
     */
    String develop_area;//所在地区
    /**
     * The long constructor copies its isPortrait argument here. Otherwise the value stays false
     * until setPortrait is called.
     */
    boolean isPortrait;//是否是竖屏游戏

    /**
     * Starts as an empty ArrayList, so the no-arg constructor yields an empty list rather than
     * null. The argument constructors insert exactly one element at index 0.
     */
    private List<XlxadsBean> xlxads = new ArrayList<>();
    /**
     * mgAd, dyAd and xwAd are null after the no-arg constructor and non-null after either argument
     * constructor, even when the credential strings passed in are null.
     */
    private MgAdBean mgAd;
    private DyAdBean dyAd;
    private XwAdBean xwAd;

    /**
     * Used in equals so that a subclass overriding this method can refuse equality with a plain
     * AdvertiseModel, which keeps equals symmetric in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof AdvertiseModel;
    }

    /**
     * Checks for the same instance, then type, then canEqual from the other side, then the
     * superclass, and only after that compares fields. The result is false at the first mismatch,
     * so cheap primitive comparisons come before the string, array and nested-bean checks.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdvertiseModel)) return false;
        AdvertiseModel other = (AdvertiseModel) o;
        if (!other.canEqual((Object) this)) return false;
        // Delegates to BaseResponse so that inherited fields also count. Two models with identical
        // ad fields but different base data compare unequal.
        if (!super.equals(o)) return false;
        // Primitive fields are compared with == first. Each long-typed ID field is compared by
        // value, so 0 on both sides counts as equal.
        if (this.getInitminis() != other.getInitminis()) return false;
        if (this.getShownumdata() != other.getShownumdata()) return false;
        if (this.isGetServeData() != other.isGetServeData()) return false;
        if (this.isPortrait() != other.isPortrait()) return false;
        if (this.getKfullVideo() != other.getKfullVideo()) return false;
        if (this.getKrewardVideo() != other.getKrewardVideo()) return false;
        if (this.getKinsert() != other.getKinsert()) return false;
        if (this.getKnavtive() != other.getKnavtive()) return false;
        if (this.getKsplash() != other.getKsplash()) return false;
        if (this.getKhorfullVideo() != other.getKhorfullVideo()) return false;
        if (this.getKhorRewardVideo() != other.getKhorRewardVideo()) return false;
        if (this.getKbannerId() != other.getKbannerId()) return false;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches the doubleToLongBits step in hashCode and keeps the two methods consistent.
        if (Double.compare(this.getAdcpm(), other.getAdcpm()) != 0) return false;
        if (this.getPerCoin() != other.getPerCoin()) return false;
        // For each reference field, two nulls count as equal. A null on one side only is a
        // mismatch. Otherwise the value's own equals decides.
        final Object this$adtype = this.getAdtype();
        final Object other$adtype = other.getAdtype();
        if (this$adtype == null ? other$adtype != null : !this$adtype.equals(other$adtype))
            return false;
        // Arrays.equals compares contents. For example, two separate arrays that each hold {'c'}
        // are equal, and two null arrays are also equal.
        if (!java.util.Arrays.equals(this.getAdTypes(), other.getAdTypes())) return false;
        if (!java.util.Arrays.equals(this.getAdTypes2(), other.getAdTypes2())) return false;
        final Object this$channelId = this.getChannelId();
        final Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId))
            return false;
        final Object this$ymKey = this.getYmKey();
        final Object other$ymKey = other.getYmKey();
        if (this$ymKey == null ? other$ymKey != null : !this$ymKey.equals(other$ymKey))
            return false;
        final Object this$appsecret = this.getAppsecret();
        final Object other$appsecret = other.getAppsecret();
        if (this$appsecret == null ? other$appsecret != null : !this$appsecret.equals(other$appsecret))
            return false;
        final Object this$show_log = this.getShow_log();
        final Object other$show_log = other.getShow_log();
        if (this$show_log == null ? other$show_log != null : !this$show_log.equals(other$show_log))
            return false;
        final Object this$is_double = this.getIs_double();
        final Object other$is_double = other.getIs_double();
        if (this$is_double == null ? other$is_double != null : !this$is_double.equals(other$is_double))
            return false;
        final Object this$is_initshow = this.getIs_initshow();
        final Object other$is_initshow = other.getIs_initshow();
        if (this$is_initshow == null ? other$is_initshow != null : !this$is_initshow.equals(other$is_initshow))
            return false;
        final Object this$all_ad = this.getAll_ad();
        final Object other$all_ad = other.getAll_ad();
        if (this$all_ad == null ? other$all_ad != null : !this$all_ad.equals(other$all_ad))
            return false;
        final Object this$provinces = this.getProvinces();
        final Object other$provinces = other.getProvinces();
        if (this$provinces == null ? other$provinces != null : !this$provinces.equals(other$provinces))
            return false;
        final Object this$localProvinces = this.getLocalProvinces();
        final Object other$localProvinces = other.getLocalProvinces();
        if (this$localProvinces == null ? other$localProvinces != null : !this$localProvinces.equals(other$localProvinces))
            return false;
        final Object this$frist_cash = this.getFrist_cash();
        final Object other$frist_cash = other.getFrist_cash();
        if (this$frist_cash == null ? other$frist_cash != null : !this$frist_cash.equals(other$frist_cash))
            return false;
        final Object this$mode_type = this.getMode_type();
        final Object other$mode_type = other.getMode_type();
        if (this$mode_type == null ? other$mode_type != null : !this$mode_type.equals(other$mode_type))
            return false;
        final Object this$game_center = this.getGame_center();
        final Object other$game_center = other.getGame_center();
        if (this$game_center == null ? other$game_center != null : !this$game_center.equals(other$game_center))
            return false;
        final Object this$develop_area = this.getDevelop_area();
        final Object other$develop_area = other.getDevelop_area();
        if (this$develop_area == null ? other$develop_area != null : !this$develop_area.equals(other$develop_area))
            return false;
        final Object this$reward_tips = this.getReward_tips();
        final Object other$reward_tips = other.getReward_tips();
        if (this$reward_tips == null ? other$reward_tips != null : !this$reward_tips.equals(other$reward_tips))
            return false;
        final Object this$ad_o = this.getAd_o();
        final Object other$ad_o = other.getAd_o();
        if (this$ad_o == null ? other$ad_o != null : !this$ad_o.equals(other$ad_o)) return false;
        final Object this$ad_v = this.getAd_v();
        final Object other$ad_v = other.getAd_v();
        if (this$ad_v == null ? other$ad_v != null : !this$ad_v.equals(other$ad_v)) return false;
        final Object this$ad_r = this.getAd_r();
        final Object other$ad_r = other.getAd_r();
        if (this$ad_r == null ? other$ad_r != null : !this$ad_r.equals(other$ad_r)) return false;
        final Object this$ad_b = this.getAd_b();
        final Object other$ad_b = other.getAd_b();
        if (this$ad_b == null ? other$ad_b != null : !this$ad_b.equals(other$ad_b)) return false;
        final Object this$ad_i = this.getAd_i();
        final Object other$ad_i = other.getAd_i();
        if (this$ad_i == null ? other$ad_i != null : !this$ad_i.equals(other$ad_i)) return false;
        // onlinecoin is declared near the end of the class, but it is compared here in the middle.
        // Field order in equals only affects how early a mismatch returns.
        final Object this$onlinecoin = this.getOnlinecoin();
        final Object other$onlinecoin = other.getOnlinecoin();
        if (this$onlinecoin == null ? other$onlinecoin != null : !this$onlinecoin.equals(other$onlinecoin))
            return false;
        final Object this$copenScreenID = this.getCopenScreenID();
        final Object other$copenScreenID = other.getCopenScreenID();
        if (this$copenScreenID == null ? other$copenScreenID != null : !this$copenScreenID.equals(other$copenScreenID))
            return false;
        final Object this$cinsertID = this.getCinsertID();
        final Object other$cinsertID = other.getCinsertID();
        if (this$cinsertID == null ? other$cinsertID != null : !this$cinsertID.equals(other$cinsertID))
            return false;
        final Object this$chorInsertID = this.getChorInsertID();
        final Object other$chorInsertID = other.getChorInsertID();
        if (this$chorInsertID == null ? other$chorInsertID != null : !this$chorInsertID.equals(other$chorInsertID))
            return false;
        final Object this$cvideoID = this.getCvideoID();
        final Object other$cvideoID = other.getCvideoID();
        if (this$cvideoID == null ? other$cvideoID != null : !this$cvideoID.equals(other$cvideoID))
            return false;
        final Object this$crewardVideoID = this.getCrewardVideoID();
        final Object other$crewardVideoID = other.getCrewardVideoID();
        if (this$crewardVideoID == null ? other$crewardVideoID != null : !this$crewardVideoID.equals(other$crewardVideoID))
            return false;
        final Object this$chorRewardVideoID = this.getChorRewardVideoID();
        final Object other$chorRewardVideoID = other.getChorRewardVideoID();
        if (this$chorRewardVideoID == null ? other$chorRewardVideoID != null : !this$chorRewardVideoID.equals(other$chorRewardVideoID))
            return false;
        final Object this$cbannerID = this.getCbannerID();
        final Object other$cbannerID = other.getCbannerID();
        if (this$cbannerID == null ? other$cbannerID != null : !this$cbannerID.equals(other$cbannerID))
            return false;
        final Object this$cappID = this.getCappID();
        final Object other$cappID = other.getCappID();
        if (this$cappID == null ? other$cappID != null : !this$cappID.equals(other$cappID))
            return false;
        final Object this$cappName = this.getCappName();
        final Object other$cappName = other.getCappName();
        if (this$cappName == null ? other$cappName != null : !this$cappName.equals(other$cappName))
            return false;
        final Object this$ccAndroidDrawID = this.getCcAndroidDrawID();
        final Object other$ccAndroidDrawID = other.getCcAndroidDrawID();
        if (this$ccAndroidDrawID == null ? other$ccAndroidDrawID != null : !this$ccAndroidDrawID.equals(other$ccAndroidDrawID))
            return false;
        final Object this$ccAndroidNativeID = this.getCcAndroidNativeID();
        final Object other$ccAndroidNativeID = other.getCcAndroidNativeID();
        if (this$ccAndroidNativeID == null ? other$ccAndroidNativeID != null : !this$ccAndroidNativeID.equals(other$ccAndroidNativeID))
            return false;
        final Object this$chorvideoID = this.getChorvideoID();
        final Object other$chorvideoID = other.getChorvideoID();
        if (this$chorvideoID == null ? other$chorvideoID != null : !this$chorvideoID.equals(other$chorvideoID))
            return false;
        final Object this$cinsertID2 = this.getCinsertID2();
        final Object other$cinsertID2 = other.getCinsertID2();
        if (this$cinsertID2 == null ? other$cinsertID2 != null : !this$cinsertID2.equals(other$cinsertID2))
            return false;
        final Object this$cvideoID2 = this.getCvideoID2();
        final Object other$cvideoID2 = other.getCvideoID2();
        if (this$cvideoID2 == null ? other$cvideoID2 != null : !this$cvideoID2.equals(other$cvideoID2))
            return false;
        final Object this$crewardVideoID2 = this.getCrewardVideoID2();
        final Object other$crewardVideoID2 = other.getCrewardVideoID2();
        if (this$crewardVideoID2 == null ? other$crewardVideoID2 != null : !this$crewardVideoID2.equals(other$crewardVideoID2))
            return false;
        final Object this$cbannerID2 = this.getCbannerID2();
        final Object other$cbannerID2 = other.getCbannerID2();
        if (this$cbannerID2 == null ? other$cbannerID2 != null : !this$cbannerID2.equals(other$cbannerID2))
            return false;
        final Object this$copenScreenID2 = this.getCopenScreenID2();
        final Object other$copenScreenID2 = other.getCopenScreenID2();
        if (this$copenScreenID2 == null ? other$copenScreenID2 != null : !this$copenScreenID2.equals(other$copenScreenID2))
            return false;
        final Object this$gdt_o = this.getGdt_o();
        final Object other$gdt_o = other.getGdt_o();
        if (this$gdt_o == null ? other$gdt_o != null : !this$gdt_o.equals(other$gdt_o))
            return false;
        final Object this$gdt_i = this.getGdt_i();
        final Object other$gdt_i = other.getGdt_i();
        if (this$gdt_i == null ? other$gdt_i != null : !this$gdt_i.equals(other$gdt_i))
            return false;
        final Object this$gdt_v = this.getGdt_v();
        final Object other$gdt_v = other.getGdt_v();
        if (this$gdt_v == null ? other$gdt_v != null : !this$gdt_v.equals(other$gdt_v))
            return false;
        final Object this$gdt_b = this.getGdt_b();
        final Object other$gdt_b = other.getGdt_b();
        if (this$gdt_b == null ? other$gdt_b != null : !this$gdt_b.equals(other$gdt_b))
            return false;
        final Object this$gopenScreenID = this.getGopenScreenID();
        final Object other$gopenScreenID = other.getGopenScreenID();
        if (this$gopenScreenID == null ? other$gopenScreenID != null : !this$gopenScreenID.equals(other$gopenScreenID))
            return false;
        final Object this$gappID = this.getGappID();
        final Object other$gappID = other.getGappID();
        if (this$gappID == null ? other$gappID != null : !this$gappID.equals(other$gappID))
            return false;
        final Object this$ginsertID = this.getGinsertID();
        final Object other$ginsertID = other.getGinsertID();
        if (this$ginsertID == null ? other$ginsertID != null : !this$ginsertID.equals(other$ginsertID))
            return false;
        final Object this$gbannerID = this.getGbannerID();
        final Object other$gbannerID = other.getGbannerID();
        if (this$gbannerID == null ? other$gbannerID != null : !this$gbannerID.equals(other$gbannerID))
            return false;
        final Object this$grewardVideoID = this.getGrewardVideoID();
        final Object other$grewardVideoID = other.getGrewardVideoID();
        if (this$grewardVideoID == null ? other$grewardVideoID != null : !this$grewardVideoID.equals(other$grewardVideoID))
            return false;
        final Object this$ggAndroidNativeID = this.getGgAndroidNativeID();
        final Object other$ggAndroidNativeID = other.getGgAndroidNativeID();
        if (this$ggAndroidNativeID == null ? other$ggAndroidNativeID != null : !this$ggAndroidNativeID.equals(other$ggAndroidNativeID))
            return false;
        final Object this$gfullVideoId = this.getGfullVideoId();
        final Object other$gfullVideoId = other.getGfullVideoId();
        if (this$gfullVideoId == null ? other$gfullVideoId != null : !this$gfullVideoId.equals(other$gfullVideoId))
            return false;
        final Object this$paytype = this.getPaytype();
        final Object other$paytype = other.getPaytype();
        if (this$paytype == null ? other$paytype != null : !this$paytype.equals(other$paytype))
            return false;
        final Object this$isusead = this.getIsusead();
        final Object other$isusead = other.getIsusead();
        if (this$isusead == null ? other$isusead != null : !this$isusead.equals(other$isusead))
            return false;
        final Object this$openrealname = this.getOpenrealname();
        final Object other$openrealname = other.getOpenrealname();
        if (this$openrealname == null ? other$openrealname != null : !this$openrealname.equals(other$openrealname))
            return false;
        final Object this$forcerealname = this.getForcerealname();
        final Object other$forcerealname = other.getForcerealname();
        if (this$forcerealname == null ? other$forcerealname != null : !this$forcerealname.equals(other$forcerealname))
            return false;
        // List equality is ordered and element-wise through XlxadsBean.equals. The same beans in a
        // different order make two models unequal.
        final Object this$xlxads = this.getXlxads();
        final Object other$xlxads = other.getXlxads();
        if (this$xlxads == null ? other$xlxads != null : !this$xlxads.equals(other$xlxads))
            return false;
        // The nested credential beans are compared through their own equals, that is, by their id
        // and secret strings.
        final Object this$dyAd = this.getDyAd();
        final Object other$dyAd = other.getDyAd();
        if (this$dyAd == null ? other$dyAd != null : !this$dyAd.equals(other$dyAd)) return false;
        final Object this$xwAd = this.getXwAd();
        final Object other$xwAd = other.getXwAd();
        if (this$xwAd == null ? other$xwAd != null : !this$xwAd.equals(other$xwAd)) return false;
        final Object this$mgAd = this.getMgAd();
        final Object other$mgAd = other.getMgAd();
        if (this$mgAd == null ? other$mgAd != null : !this$mgAd.equals(other$mgAd)) return false;
        final Object this$tappId = this.getTappId();
        final Object other$tappId = other.getTappId();
        if (this$tappId == null ? other$tappId != null : !this$tappId.equals(other$tappId))
            return false;
        final Object this$thorinsert = this.getThorinsert();
        final Object other$thorinsert = other.getThorinsert();
        if (this$thorinsert == null ? other$thorinsert != null : !this$thorinsert.equals(other$thorinsert))
            return false;
        final Object this$thorReward = this.getThorReward();
        final Object other$thorReward = other.getThorReward();
        if (this$thorReward == null ? other$thorReward != null : !this$thorReward.equals(other$thorReward))
            return false;
        final Object this$thorFullVideo = this.getThorFullVideo();
        final Object other$thorFullVideo = other.getThorFullVideo();
        if (this$thorFullVideo == null ? other$thorFullVideo != null : !this$thorFullVideo.equals(other$thorFullVideo))
            return false;
        final Object this$treward = this.getTreward();
        final Object other$treward = other.getTreward();
        if (this$treward == null ? other$treward != null : !this$treward.equals(other$treward))
            return false;
        final Object this$tbanner = this.getTbanner();
        final Object other$tbanner = other.getTbanner();
        if (this$tbanner == null ? other$tbanner != null : !this$tbanner.equals(other$tbanner))
            return false;
        final Object this$tnative = this.getTnative();
        final Object other$tnative = other.getTnative();
        if (this$tnative == null ? other$tnative != null : !this$tnative.equals(other$tnative))
            return false;
        final Object this$tfullvideo = this.getTfullvideo();
        final Object other$tfullvideo = other.getTfullvideo();
        if (this$tfullvideo == null ? other$tfullvideo != null : !this$tfullvideo.equals(other$tfullvideo))
            return false;
        final Object this$tinsert = this.getTinsert();
        final Object other$tinsert = other.getTinsert();
        if (this$tinsert == null ? other$tinsert != null : !this$tinsert.equals(other$tinsert))
            return false;
        final Object this$tsplash = this.getTsplash();
        final Object other$tsplash = other.getTsplash();
        if (this$tsplash == null ? other$tsplash != null : !this$tsplash.equals(other$tsplash))
            return false;
        final Object this$tappkey = this.getTappkey();
        final Object other$tappkey = other.getTappkey();
        if (this$tappkey == null ? other$tappkey != null : !this$tappkey.equals(other$tappkey))
            return false;
        final Object this$kappName = this.getKappName();
        final Object other$kappName = other.getKappName();
        if (this$kappName == null ? other$kappName != null : !this$kappName.equals(other$kappName))
            return false;
        final Object this$kappId = this.getKappId();
        final Object other$kappId = other.getKappId();
        if (this$kappId == null ? other$kappId != null : !this$kappId.equals(other$kappId))
            return false;
        // Reached only when every check above has matched. Any field added to the class must also
        // get a check here and a term in hashCode, or two equal models could hash differently.
        return true;
    }


    /**
     * No constructor sets any t-prefixed field. Each stays null until its unguarded setter is
     * called.
     */
    String tappId;
    String thorinsert;
    String thorReward;
    String thorFullVideo;
    String treward;
    String tbanner;
    String tnative;
    String tfullvideo;
    String tinsert;
    String tsplash;

    /**
     * tappkey, kappName and kappId start as null and are stored unconditionally by their setters.
     */
    String tappkey;

    String kappName;
    String kappId;

    /**
     * The k-prefixed IDs are longs. Each defaults to 0, which is also the result of the no-arg
     * constructor, and no constructor assigns them.
     */
    long kfullVideo;
    long krewardVideo;
    long kinsert;
    long knavtive;
    long ksplash;
    long khorfullVideo;
    long khorRewardVideo;
    long kbannerId;

    /**
     * adcpm is 0.0 after the no-arg constructor, which gives perCoin 0. The argument constructors
     * set it to 1.0, which gives perCoin 10.
     */
    double adcpm;
    /**
     * Derived from adcpm by setPerCoinData. It can also be overwritten directly by setPerCoin
     * until the next setAdcpm call.
     */
    int perCoin;


    /**
     * Runs only the field initializers. The ad-type arrays and the three nested beans stay null,
     * xlxads is empty, and adcpm and perCoin are 0.
     */
    public AdvertiseModel() {
    }

    /**
     * Builds a model from credentials only. No placement IDs are set here, so those IDs stay null
     * until their setters run.
     */
    public AdvertiseModel(String develop_area, String dyAppId, String dyAppSecret, String xwAppId,
                          String xwAppSecret, String xlxAppId, String xlxAppSecret,
                          String xlxPostId, String mgAppId, String mgAppSecret) {
        // The nested beans are created even when every credential passed in is null, so getMgAd,
        // getDyAd and getXwAd return non-null objects after this constructor.
        this.mgAd = new MgAdBean(mgAppId, mgAppSecret);
        // The list is empty at this point, so add at index 0 leaves it with exactly one bean,
        // which has status "1".
        this.xlxads.add(0, new XlxadsBean(xlxAppId, xlxAppSecret, xlxPostId, "1"));
        this.dyAd = new DyAdBean(dyAppId, dyAppSecret);
        this.xwAd = new XwAdBean(xwAppId, xwAppSecret);

        this.develop_area = develop_area;
        this.isPortrait = isPortrait;

        // A fresh array is allocated on each construction, so two models never share their adTypes
        // array unless setAdTypes later assigns one.
        this.adTypes = new char[1];
        this.adTypes[0] = 'c';

        // Slot order is fixed at csjAd, gdtAd, ksAd. The same order is used in the long
        // constructor.
        adTypes2 = new char[3];
        adTypes2[0] = AdType.csjAd;
        adTypes2[1] = AdType.gdtAd;
        adTypes2[2] = AdType.ksAd;
        // adcpm must be assigned before setPerCoinData runs. Otherwise perCoin would be computed
        // from 0.0 and come out as 0.
        this.adcpm = 1.0;
        // Derives perCoin from the adcpm value 1.0 just assigned, giving 10.
        setPerCoinData();
    }

    /**
     * Sets the credential beans, the c- and g-prefixed placement IDs, the area and the
     * orientation. Other ID groups, such as the "2" IDs and the t- and k-prefixed ones, are left
     * for setters.
     */
    public AdvertiseModel(String channelId, String ymKey, String appsecret, String
            copenScreenID, String cinsertID, String cvideoID, String crewardVideoID, String
                                  cbannerID, String cappID, String cappName, String ccAndroidNativeID, String
                                  chorRewardVideoID, String chorInsertID, String chorvideoID, String gopenScreenID, String
                                  gappID, String ginsertID, String gbannerID, String grewardVideoID, String
                                  ggAndroidNativeID, String gfullVideoId, String develop_area, String dyAppId, String
                                  dyAppSecret, String xwAppId, String xwAppSecret,
                          boolean isPortrait, String xlxAppId, String xlxAppSecret,
                          String xlxPostId, String mgAppId, String mgAppSecret) {
        // Same credential setup as the short constructor: each bean is created regardless of null
        // inputs, and xlxads gets one bean with status "1".
        this.mgAd = new MgAdBean(mgAppId, mgAppSecret);
        this.xlxads.add(0, new XlxadsBean(xlxAppId, xlxAppSecret, xlxPostId, "1"));
        this.dyAd = new DyAdBean(dyAppId, dyAppSecret);
        this.xwAd = new XwAdBean(xwAppId, xwAppSecret);


        // These assignments bypass the guarded setters, so null or empty arguments are stored as
        // given.
        this.channelId = channelId;
        this.ymKey = ymKey;
        this.appsecret = appsecret;
        this.copenScreenID = copenScreenID;
        this.cinsertID = cinsertID;
        this.cvideoID = cvideoID;
        this.crewardVideoID = crewardVideoID;
        this.cbannerID = cbannerID;
        this.cappID = cappID;
        this.cappName = cappName;
        this.ccAndroidNativeID = ccAndroidNativeID;
        this.chorRewardVideoID = chorRewardVideoID;
        this.chorInsertID = chorInsertID;
        this.chorvideoID = chorvideoID;
        this.gopenScreenID = gopenScreenID;
        this.gappID = gappID;
        this.ginsertID = ginsertID;
        this.gbannerID = gbannerID;
        this.grewardVideoID = grewardVideoID;
        this.ggAndroidNativeID = ggAndroidNativeID;
        this.gfullVideoId = gfullVideoId;


        // The orientation here comes from the constructor parameter.
        this.develop_area = develop_area;
        this.isPortrait = isPortrait;


        // The ad-type arrays are built exactly as in the short constructor, so both argument
        // constructors start with the same ordering.
        this.adTypes = new char[1];
        this.adTypes[0] = 'c';

        this.adTypes2 = new char[3];
        adTypes2[0] = AdType.csjAd;
        adTypes2[1] = AdType.gdtAd;
        adTypes2[2] = AdType.ksAd;

        // adcpm must be set before setPerCoinData, for the same reason as in the short
        // constructor.
        this.adcpm = 1.0;
        setPerCoinData();
    }

    /**
     * perCoin is computed as adcpm × 10000 / 1000, which is adcpm × 10, truncated toward zero by
     * the int cast. For example, 1.0 gives 10, 0.25 gives 2.5 and then 2, and 0.09 gives 0.9 and
     * then 0. Values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    private void setPerCoinData() {
        perCoin = (int) (adcpm * 10000 / 1000);
    }

    public String getAdtype() {
        return adtype;
    }

    /**
     * Null or empty input leaves the current value, so callers cannot clear adtype through this
     * method.
     */
    public void setAdtype(String adtype) {
        if (adtype == null || adtype.isEmpty()) {
            return;
        }
        this.adtype = adtype;
    }

    public String getShow_log() {
        return show_log;
    }

    /**
     * Guarded like the other flag setters: a payload missing this flag leaves the current "0" or
     * "1" in place.
     */
    public void setShow_log(String show_log) {
        if (show_log == null || show_log.isEmpty()) {
            return;
        }
        this.show_log = show_log;
    }

    public String getIs_double() {
        return is_double;
    }

    public void setIs_double(String is_double) {
        if (is_double == null || is_double.isEmpty()) {
            return;
        }
        this.is_double = is_double;
    }


    public String getIs_initshow() {
        return is_initshow;
    }

    public void setIs_initshow(String is_initshow) {
        if (is_initshow == null || is_initshow.isEmpty()) {
            return;
        }
        this.is_initshow = is_initshow;
    }


    public String getAll_ad() {
        return all_ad;
    }

    public void setAll_ad(String all_ad) {
        if (all_ad == null || all_ad.isEmpty()) {
            return;
        }
        this.all_ad = all_ad;
    }


    public String getProvinces() {
        return provinces;
    }

    /**
     * The guard means the "无" default survives an empty or null input.
     */
    public void setProvinces(String provinces) {
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        this.provinces = provinces;
    }


    public String getAd_o() {
        return ad_o;
    }

    /**
     * Same early return as the other ad_ setters. An empty string is treated the same as no value.
     */
    public void setAd_o(String ad_o) {

        if (ad_o == null || ad_o.isEmpty()) {
            return;
        }
        this.ad_o = ad_o;
    }

    public String getAd_v() {
        return ad_v;
    }

    public void setAd_v(String ad_v) {
        if (ad_v == null || ad_v.isEmpty()) {
            return;
        }
        this.ad_v = ad_v;
    }

    public String getAd_r() {
        return ad_r;
    }

    public void setAd_r(String ad_r) {
        if (ad_r == null || ad_r.isEmpty()) {
            return;
        }
        this.ad_r = ad_r;
    }

    public String getAd_b() {
        return ad_b;
    }

    public void setAd_b(String ad_b) {
        if (ad_b == null || ad_b.isEmpty()) {
            return;
        }
        this.ad_b = ad_b;
    }

    public String getAd_i() {
        return ad_i;
    }

    public void setAd_i(String ad_i) {
        if (ad_i == null || ad_i.isEmpty()) {
            return;
        }
        this.ad_i = ad_i;
    }


    public String getCopenScreenID() {
        return copenScreenID;
    }

    /**
     * The guard makes this ID sticky: once set to a non-empty value, later null or empty calls
     * leave it unchanged.
     */
    public void setCopenScreenID(String copenScreenID) {
        if (copenScreenID == null || copenScreenID.isEmpty()) {
            return;
        }
        this.copenScreenID = copenScreenID;
    }

    public String getCinsertID() {
        return cinsertID;
    }

    public void setCinsertID(String cinsertID) {
        if (cinsertID == null || cinsertID.isEmpty()) {
            return;
        }
        this.cinsertID = cinsertID;
    }

    public String getCvideoID() {
        return cvideoID;
    }

    public void setCvideoID(String cvideoID) {
        if (cvideoID == null || cvideoID.isEmpty()) {
            return;
        }
        this.cvideoID = cvideoID;
    }

    public String getCrewardVideoID() {
        return crewardVideoID;
    }

    public void setCrewardVideoID(String crewardVideoID) {
        if (crewardVideoID == null || crewardVideoID.isEmpty()) {
            return;
        }
        this.crewardVideoID = crewardVideoID;
    }

    public String getCbannerID() {
        return cbannerID;
    }

    public void setCbannerID(String cbannerID) {
        if (cbannerID == null || cbannerID.isEmpty()) {
            return;
        }
        this.cbannerID = cbannerID;
    }


    public String getCappID() {
        return cappID;
    }

    public void setCappID(String cappID) {
        if (cappID == null || cappID.isEmpty()) {
            return;
        }
        this.cappID = cappID;
    }

    public String getCappName() {
        return cappName;
    }

    public void setCappName(String cappName) {
        if (cappName == null || cappName.isEmpty()) {
            return;
        }
        this.cappName = cappName;
    }

    public String getCcAndroidDrawID() {
        return ccAndroidDrawID;
    }

    public void setCcAndroidDrawID(String ccAndroidDrawID) {
        if (ccAndroidDrawID == null || ccAndroidDrawID.isEmpty()) {
            return;
        }
        this.ccAndroidDrawID = ccAndroidDrawID;
    }

    public String getCcAndroidNativeID() {
        return ccAndroidNativeID;
    }

    public void setCcAndroidNativeID(String ccAndroidNativeID) {
        if (ccAndroidNativeID == null || ccAndroidNativeID.isEmpty()) {
            return;
        }
        this.ccAndroidNativeID = ccAndroidNativeID;
    }

    public String getCinsertID2() {
        return cinsertID2;
    }

    /**
     * No constructor sets this field, so this guarded setter is the only way it gets a value.
     */
    public void setCinsertID2(String cinsertID2) {
        if (cinsertID2 == null || cinsertID2.isEmpty()) {
            return;
        }
        this.cinsertID2 = cinsertID2;
    }

    public String getCvideoID2() {
        return cvideoID2;
    }

    public void setCvideoID2(String cvideoID2) {
        if (cvideoID2 == null || cvideoID2.isEmpty()) {
            return;
        }
        this.cvideoID2 = cvideoID2;
    }

    public String getCrewardVideoID2() {
        return crewardVideoID2;
    }

    public void setCrewardVideoID2(String crewardVideoID2) {
        if (crewardVideoID2 == null || crewardVideoID2.isEmpty()) {
            return;
        }
        this.crewardVideoID2 = crewardVideoID2;
    }

    public String getCbannerID2() {
        return cbannerID2;
    }

    public void setCbannerID2(String cbannerID2) {
        if (cbannerID2 == null || cbannerID2.isEmpty()) {
            return;
        }
        this.cbannerID2 = cbannerID2;
    }


    public String getCopenScreenID2() {
        return copenScreenID2;
    }

    public void setCopenScreenID2(String copenScreenID2) {
        if (copenScreenID2 == null || copenScreenID2.isEmpty()) {
            return;
        }
        this.copenScreenID2 = copenScreenID2;
    }

    public String getGdt_o() {
        return gdt_o;
    }

    /**
     * Guarded, so a null or empty value does not replace the "1" default.
     */
    public void setGdt_o(String gdt_o) {
        if (gdt_o == null || gdt_o.isEmpty()) {
            return;
        }
        this.gdt_o = gdt_o;
    }

    public String getGdt_i() {
        return gdt_i;
    }

    public void setGdt_i(String gdt_i) {
        if (gdt_i == null || gdt_i.isEmpty()) {
            return;
        }
        this.gdt_i = gdt_i;
    }

    public String getGdt_v() {
        return gdt_v;
    }

    public void setGdt_v(String gdt_v) {
        if (gdt_v == null || gdt_v.isEmpty()) {
            return;
        }
        this.gdt_v = gdt_v;
    }

    public String getGdt_b() {
        return gdt_b;
    }

    /**
     * Has no null or empty check, unlike the gdt_o, gdt_i and gdt_v setters. A null stored here is
     * also handled by equals and hashCode.
     */
    public void setGdt_b(String gdt_b) {
        this.gdt_b = gdt_b;
    }


    public String getGopenScreenID() {
        return gopenScreenID;
    }

    /**
     * Unguarded, so a null argument overwrites a g-prefixed ID assigned by the long constructor.
     */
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


    public String getPaytype() {
        return paytype;
    }

    /**
     * Replaces the default string outright. Null is stored and later printed as "null" by
     * toString.
     */
    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getInitminis() {
        return initminis;
    }

    /**
     * No range check. Any int, including 0 or a negative value, is stored.
     */
    public void setInitminis(int initminis) {
        this.initminis = initminis;
    }

    public String getIsusead() {
        return isusead;
    }

    public void setIsusead(String isusead) {
        this.isusead = isusead;
    }

    public String getOpenrealname() {
        return openrealname;
    }

    public void setOpenrealname(String openrealname) {
        this.openrealname = openrealname;
    }

    public int getShownumdata() {
        return shownumdata;
    }

    /**
     * Values below 20 are silently ignored. For example, 15 leaves the current value unchanged,
     * while 20 and 30 are stored.
     */
    public void setShownumdata(int shownumdata) {
        if (shownumdata >= 20) {
            this.shownumdata = shownumdata;
        }
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public boolean isGetServeData() {
        return getServeData;
    }

    /**
     * Plain boolean setter. Whatever the caller passes, true or false, is kept until the next
     * call.
     */
    public void setGetServeData(boolean getServeData) {
        this.getServeData = getServeData;
    }

    public String getLocalProvinces() {
        return localProvinces;
    }

    /**
     * Unlike setProvinces, this setter accepts null and empty values.
     */
    public void setLocalProvinces(String localProvinces) {
        this.localProvinces = localProvinces;
    }

    public String getChorInsertID() {
        return chorInsertID;
    }

    public void setChorInsertID(String chorInsertID) {
        this.chorInsertID = chorInsertID;
    }

    public String getChorRewardVideoID() {
        return chorRewardVideoID;
    }

    public void setChorRewardVideoID(String chorRewardVideoID) {
        this.chorRewardVideoID = chorRewardVideoID;
    }

    public String getFrist_cash() {
        return frist_cash;
    }

    public void setFrist_cash(String frist_cash) {
        this.frist_cash = frist_cash;
    }

    public String getMode_type() {
        return mode_type;
    }

    public void setMode_type(String mode_type) {
        this.mode_type = mode_type;
    }

    public String getDevelop_area() {
        return develop_area;
    }

    public void setDevelop_area(String develop_area) {
        this.develop_area = develop_area;
    }


    public String getReward_tips() {
        return reward_tips;
    }

    public void setReward_tips(String reward_tips) {
        this.reward_tips = reward_tips;
    }

    public String getGame_center() {
        return game_center;
    }

    public void setGame_center(String game_center) {
        this.game_center = game_center;
    }


    public boolean isPortrait() {
        return isPortrait;
    }

    /**
     * The parameter name differs from the field, so the assignment writes the field directly.
     */
    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    /**
     * Returns the live list. Adding or removing through the result changes this model and
     * therefore its equals and hashCode.
     */
    public List<XlxadsBean> getXlxads() {
        return xlxads;
    }

    /**
     * Accepts null. After that, getXlxads returns null, while equals and hashCode still handle the
     * field through their null branches.
     */
    public void setXlxads(List<XlxadsBean> xlxads) {
        this.xlxads = xlxads;
    }

    /**
     * Returns null after the no-arg constructor unless setDyAd has been called, so callers on that
     * path must check for null.
     */
    public DyAdBean getDyAd() {
        return dyAd;
    }

    public void setDyAd(DyAdBean dyAd) {
        this.dyAd = dyAd;
    }

    public XwAdBean getXwAd() {
        return xwAd;
    }

    public void setXwAd(XwAdBean xwAd) {
        this.xwAd = xwAd;
    }

    public MgAdBean getMgAd() {
        return mgAd;
    }

    public void setMgAd(MgAdBean mgAd) {
        this.mgAd = mgAd;
    }

    public String getChorvideoID() {
        return chorvideoID;
    }

    public void setChorvideoID(String chorvideoID) {
        this.chorvideoID = chorvideoID;
    }

    public String getGfullVideoId() {
        return gfullVideoId;
    }

    public void setGfullVideoId(String gfullVideoId) {
        this.gfullVideoId = gfullVideoId;
    }

    public String getTappId() {
        return tappId;
    }

    public void setTappId(String tappId) {
        this.tappId = tappId;
    }

    public String getThorinsert() {
        return thorinsert;
    }

    public void setThorinsert(String thorinsert) {
        this.thorinsert = thorinsert;
    }

    public String getThorReward() {
        return thorReward;
    }

    public void setThorReward(String thorReward) {
        this.thorReward = thorReward;
    }

    public String getThorFullVideo() {
        return thorFullVideo;
    }

    public void setThorFullVideo(String thorFullVideo) {
        this.thorFullVideo = thorFullVideo;
    }

    public String getTreward() {
        return treward;
    }

    public void setTreward(String treward) {
        this.treward = treward;
    }

    public String getTbanner() {
        return tbanner;
    }

    public void setTbanner(String tbanner) {
        this.tbanner = tbanner;
    }

    public String getTnative() {
        return tnative;
    }

    public void setTnative(String tnative) {
        this.tnative = tnative;
    }

    public String getTfullvideo() {
        return tfullvideo;
    }

    public void setTfullvideo(String tfullvideo) {
        this.tfullvideo = tfullvideo;
    }

    public String getTinsert() {
        return tinsert;
    }

    public void setTinsert(String tinsert) {
        this.tinsert = tinsert;
    }

    public String getTsplash() {
        return tsplash;
    }

    public void setTsplash(String tsplash) {
        this.tsplash = tsplash;
    }


    public String getForcerealname() {
        return forcerealname;
    }

    public void setForcerealname(String forcerealname) {
        this.forcerealname = forcerealname;
    }

    public String getTappkey() {
        return tappkey;
    }

    public void setTappkey(String tappkey) {
        this.tappkey = tappkey;
    }

    public String getKappName() {
        return kappName;
    }

    public void setKappName(String kappName) {
        this.kappName = kappName;
    }

    public String getKappId() {
        return kappId;
    }

    public void setKappId(String kappId) {
        this.kappId = kappId;
    }

    public long getKfullVideo() {
        return kfullVideo;
    }

    public void setKfullVideo(long kfullVideo) {
        this.kfullVideo = kfullVideo;
    }

    public long getKrewardVideo() {
        return krewardVideo;
    }

    public void setKrewardVideo(long krewardVideo) {
        this.krewardVideo = krewardVideo;
    }

    public long getKinsert() {
        return kinsert;
    }

    public void setKinsert(long kinsert) {
        this.kinsert = kinsert;
    }

    public long getKnavtive() {
        return knavtive;
    }

    public void setKnavtive(long knavtive) {
        this.knavtive = knavtive;
    }

    public long getKsplash() {
        return ksplash;
    }

    public void setKsplash(long ksplash) {
        this.ksplash = ksplash;
    }

    public long getKhorfullVideo() {
        return khorfullVideo;
    }

    public void setKhorfullVideo(long khorfullVideo) {
        this.khorfullVideo = khorfullVideo;
    }

    public long getKhorRewardVideo() {
        return khorRewardVideo;
    }

    public void setKhorRewardVideo(long khorRewardVideo) {
        this.khorRewardVideo = khorRewardVideo;
    }

    /**
     * Returns the internal array itself. Writing into it changes this model and its hash value.
     */
    public char[] getAdTypes() {
        return adTypes;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's array show up
     * in this model.
     */
    public void setAdTypes(char[] adTypes) {
        this.adTypes = adTypes;
    }

    public char[] getAdTypes2() {
        return adTypes2;
    }

    public void setAdTypes2(char[] adTypes2) {
        this.adTypes2 = adTypes2;
    }

    public double getAdcpm() {
        return adcpm;
    }

    /**
     * Recomputes perCoin straight away, so any value set earlier through setPerCoin is
     * overwritten. For example, setPerCoin(5) followed by setAdcpm(0.3) leaves perCoin at 3.
     */
    public void setAdcpm(double adcpm) {
        this.adcpm = adcpm;
        // perCoin is kept in step here. A caller that wants a custom perCoin must call setPerCoin
        // after setAdcpm.
        setPerCoinData();
    }

    /**
     * Returns either the value derived from adcpm or the last value from setPerCoin, whichever was
     * set more recently.
     */
    public int getPerCoin() {
        return perCoin;
    }

    /**
     * Returns the "0" default until setOnlinecoin is called. The setter has no guard.
     */
    public String getOnlinecoin() {
        return onlinecoin;
    }

    public void setOnlinecoin(String onlinecoin) {
        this.onlinecoin = onlinecoin;
    }

    /**
     * Sets perCoin directly and does not change adcpm, so the two can disagree until the next
     * setAdcpm call.
     */
    public void setPerCoin(int perCoin) {
        this.perCoin = perCoin;
    }

    public long getKbannerId() {
        return kbannerId;
    }

    public void setKbannerId(long kbannerId) {
        this.kbannerId = kbannerId;
    }


    /**
     * Declared after the methods, but it still takes part in equals, hashCode and toString like
     * the other fields.
     */
    String onlinecoin = "0";


    /**
     * Combines the superclass hash with every field that equals compares, in the same order. Each
     * step computes result × 59 plus the field's contribution, with int overflow wrapping
     * silently.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier applied before each field is added.
        final int PRIME = 59;
        // Starting from BaseResponse's hash keeps hashCode consistent with the super.equals check
        // in equals.
        int result = super.hashCode();
        result = result * PRIME + this.getInitminis();
        result = result * PRIME + this.getShownumdata();
        // Booleans contribute 79 for true and 97 for false, so a flipped flag always changes that
        // step's term.
        result = result * PRIME + (this.isGetServeData() ? 79 : 97);
        result = result * PRIME + (this.isPortrait() ? 79 : 97);
        final long $kfullVideo = this.getKfullVideo();
        // Folds each long into an int by XORing its upper and lower halves. For example, 5
        // contributes 5, and 4294967297 (2^32 + 1) contributes 1 XOR 4294967297, which is
        // 4294967296, and the int cast turns that into 0.
        result = result * PRIME + (int) ($kfullVideo >>> 32 ^ $kfullVideo);
        final long $krewardVideo = this.getKrewardVideo();
        result = result * PRIME + (int) ($krewardVideo >>> 32 ^ $krewardVideo);
        final long $kinsert = this.getKinsert();
        result = result * PRIME + (int) ($kinsert >>> 32 ^ $kinsert);
        final long $knavtive = this.getKnavtive();
        result = result * PRIME + (int) ($knavtive >>> 32 ^ $knavtive);
        final long $ksplash = this.getKsplash();
        result = result * PRIME + (int) ($ksplash >>> 32 ^ $ksplash);
        final long $khorfullVideo = this.getKhorfullVideo();
        result = result * PRIME + (int) ($khorfullVideo >>> 32 ^ $khorfullVideo);
        final long $khorRewardVideo = this.getKhorRewardVideo();
        result = result * PRIME + (int) ($khorRewardVideo >>> 32 ^ $khorRewardVideo);
        final long $kbannerId = this.getKbannerId();
        result = result * PRIME + (int) ($kbannerId >>> 32 ^ $kbannerId);
        // Hashes the bit pattern of the double to match Double.compare in equals. For example, 1.0
        // has bits 0x3FF0000000000000, which fold to 0x3FF00000, or 1072693248.
        final long $adcpm = Double.doubleToLongBits(this.getAdcpm());
        result = result * PRIME + (int) ($adcpm >>> 32 ^ $adcpm);
        result = result * PRIME + this.getPerCoin();
        final Object $adtype = this.getAdtype();
        // A null reference contributes the constant 43, so a null field and a non-null field
        // usually lead to different results.
        result = result * PRIME + ($adtype == null ? 43 : $adtype.hashCode());
        // Hashes the array by contents to match Arrays.equals. A null array contributes 0 instead
        // of 43.
        result = result * PRIME + java.util.Arrays.hashCode(this.getAdTypes());
        result = result * PRIME + java.util.Arrays.hashCode(this.getAdTypes2());
        final Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        final Object $ymKey = this.getYmKey();
        result = result * PRIME + ($ymKey == null ? 43 : $ymKey.hashCode());
        final Object $appsecret = this.getAppsecret();
        result = result * PRIME + ($appsecret == null ? 43 : $appsecret.hashCode());
        final Object $show_log = this.getShow_log();
        result = result * PRIME + ($show_log == null ? 43 : $show_log.hashCode());
        final Object $is_double = this.getIs_double();
        result = result * PRIME + ($is_double == null ? 43 : $is_double.hashCode());
        final Object $is_initshow = this.getIs_initshow();
        result = result * PRIME + ($is_initshow == null ? 43 : $is_initshow.hashCode());
        final Object $all_ad = this.getAll_ad();
        result = result * PRIME + ($all_ad == null ? 43 : $all_ad.hashCode());
        final Object $provinces = this.getProvinces();
        result = result * PRIME + ($provinces == null ? 43 : $provinces.hashCode());
        final Object $localProvinces = this.getLocalProvinces();
        result = result * PRIME + ($localProvinces == null ? 43 : $localProvinces.hashCode());
        final Object $frist_cash = this.getFrist_cash();
        result = result * PRIME + ($frist_cash == null ? 43 : $frist_cash.hashCode());
        final Object $mode_type = this.getMode_type();
        result = result * PRIME + ($mode_type == null ? 43 : $mode_type.hashCode());
        final Object $game_center = this.getGame_center();
        result = result * PRIME + ($game_center == null ? 43 : $game_center.hashCode());
        final Object $develop_area = this.getDevelop_area();
        result = result * PRIME + ($develop_area == null ? 43 : $develop_area.hashCode());
        final Object $reward_tips = this.getReward_tips();
        result = result * PRIME + ($reward_tips == null ? 43 : $reward_tips.hashCode());
        final Object $ad_o = this.getAd_o();
        result = result * PRIME + ($ad_o == null ? 43 : $ad_o.hashCode());
        final Object $ad_v = this.getAd_v();
        result = result * PRIME + ($ad_v == null ? 43 : $ad_v.hashCode());
        final Object $ad_r = this.getAd_r();
        result = result * PRIME + ($ad_r == null ? 43 : $ad_r.hashCode());
        final Object $ad_b = this.getAd_b();
        result = result * PRIME + ($ad_b == null ? 43 : $ad_b.hashCode());
        final Object $ad_i = this.getAd_i();
        result = result * PRIME + ($ad_i == null ? 43 : $ad_i.hashCode());
        final Object $onlinecoin = this.getOnlinecoin();
        result = result * PRIME + ($onlinecoin == null ? 43 : $onlinecoin.hashCode());
        final Object $copenScreenID = this.getCopenScreenID();
        result = result * PRIME + ($copenScreenID == null ? 43 : $copenScreenID.hashCode());
        final Object $cinsertID = this.getCinsertID();
        result = result * PRIME + ($cinsertID == null ? 43 : $cinsertID.hashCode());
        final Object $chorInsertID = this.getChorInsertID();
        result = result * PRIME + ($chorInsertID == null ? 43 : $chorInsertID.hashCode());
        final Object $cvideoID = this.getCvideoID();
        result = result * PRIME + ($cvideoID == null ? 43 : $cvideoID.hashCode());
        final Object $crewardVideoID = this.getCrewardVideoID();
        result = result * PRIME + ($crewardVideoID == null ? 43 : $crewardVideoID.hashCode());
        final Object $chorRewardVideoID = this.getChorRewardVideoID();
        result = result * PRIME + ($chorRewardVideoID == null ? 43 : $chorRewardVideoID.hashCode());
        final Object $cbannerID = this.getCbannerID();
        result = result * PRIME + ($cbannerID == null ? 43 : $cbannerID.hashCode());
        final Object $cappID = this.getCappID();
        result = result * PRIME + ($cappID == null ? 43 : $cappID.hashCode());
        final Object $cappName = this.getCappName();
        result = result * PRIME + ($cappName == null ? 43 : $cappName.hashCode());
        final Object $ccAndroidDrawID = this.getCcAndroidDrawID();
        result = result * PRIME + ($ccAndroidDrawID == null ? 43 : $ccAndroidDrawID.hashCode());
        final Object $ccAndroidNativeID = this.getCcAndroidNativeID();
        result = result * PRIME + ($ccAndroidNativeID == null ? 43 : $ccAndroidNativeID.hashCode());
        final Object $chorvideoID = this.getChorvideoID();
        result = result * PRIME + ($chorvideoID == null ? 43 : $chorvideoID.hashCode());
        final Object $cinsertID2 = this.getCinsertID2();
        result = result * PRIME + ($cinsertID2 == null ? 43 : $cinsertID2.hashCode());
        final Object $cvideoID2 = this.getCvideoID2();
        result = result * PRIME + ($cvideoID2 == null ? 43 : $cvideoID2.hashCode());
        final Object $crewardVideoID2 = this.getCrewardVideoID2();
        result = result * PRIME + ($crewardVideoID2 == null ? 43 : $crewardVideoID2.hashCode());
        final Object $cbannerID2 = this.getCbannerID2();
        result = result * PRIME + ($cbannerID2 == null ? 43 : $cbannerID2.hashCode());
        final Object $copenScreenID2 = this.getCopenScreenID2();
        result = result * PRIME + ($copenScreenID2 == null ? 43 : $copenScreenID2.hashCode());
        final Object $gdt_o = this.getGdt_o();
        result = result * PRIME + ($gdt_o == null ? 43 : $gdt_o.hashCode());
        final Object $gdt_i = this.getGdt_i();
        result = result * PRIME + ($gdt_i == null ? 43 : $gdt_i.hashCode());
        final Object $gdt_v = this.getGdt_v();
        result = result * PRIME + ($gdt_v == null ? 43 : $gdt_v.hashCode());
        final Object $gdt_b = this.getGdt_b();
        result = result * PRIME + ($gdt_b == null ? 43 : $gdt_b.hashCode());
        final Object $gopenScreenID = this.getGopenScreenID();
        result = result * PRIME + ($gopenScreenID == null ? 43 : $gopenScreenID.hashCode());
        final Object $gappID = this.getGappID();
        result = result * PRIME + ($gappID == null ? 43 : $gappID.hashCode());
        final Object $ginsertID = this.getGinsertID();
        result = result * PRIME + ($ginsertID == null ? 43 : $ginsertID.hashCode());
        final Object $gbannerID = this.getGbannerID();
        result = result * PRIME + ($gbannerID == null ? 43 : $gbannerID.hashCode());
        final Object $grewardVideoID = this.getGrewardVideoID();
        result = result * PRIME + ($grewardVideoID == null ? 43 : $grewardVideoID.hashCode());
        final Object $ggAndroidNativeID = this.getGgAndroidNativeID();
        result = result * PRIME + ($ggAndroidNativeID == null ? 43 : $ggAndroidNativeID.hashCode());
        final Object $gfullVideoId = this.getGfullVideoId();
        result = result * PRIME + ($gfullVideoId == null ? 43 : $gfullVideoId.hashCode());
        final Object $paytype = this.getPaytype();
        result = result * PRIME + ($paytype == null ? 43 : $paytype.hashCode());
        final Object $isusead = this.getIsusead();
        result = result * PRIME + ($isusead == null ? 43 : $isusead.hashCode());
        final Object $openrealname = this.getOpenrealname();
        result = result * PRIME + ($openrealname == null ? 43 : $openrealname.hashCode());
        final Object $forcerealname = this.getForcerealname();
        result = result * PRIME + ($forcerealname == null ? 43 : $forcerealname.hashCode());
        final Object $xlxads = this.getXlxads();
        // The list hash depends on the order and hash of each XlxadsBean, so reordering the list
        // changes the result.
        result = result * PRIME + ($xlxads == null ? 43 : $xlxads.hashCode());
        final Object $dyAd = this.getDyAd();
        result = result * PRIME + ($dyAd == null ? 43 : $dyAd.hashCode());
        final Object $xwAd = this.getXwAd();
        result = result * PRIME + ($xwAd == null ? 43 : $xwAd.hashCode());
        final Object $mgAd = this.getMgAd();
        result = result * PRIME + ($mgAd == null ? 43 : $mgAd.hashCode());
        final Object $tappId = this.getTappId();
        result = result * PRIME + ($tappId == null ? 43 : $tappId.hashCode());
        final Object $thorinsert = this.getThorinsert();
        result = result * PRIME + ($thorinsert == null ? 43 : $thorinsert.hashCode());
        final Object $thorReward = this.getThorReward();
        result = result * PRIME + ($thorReward == null ? 43 : $thorReward.hashCode());
        final Object $thorFullVideo = this.getThorFullVideo();
        result = result * PRIME + ($thorFullVideo == null ? 43 : $thorFullVideo.hashCode());
        final Object $treward = this.getTreward();
        result = result * PRIME + ($treward == null ? 43 : $treward.hashCode());
        final Object $tbanner = this.getTbanner();
        result = result * PRIME + ($tbanner == null ? 43 : $tbanner.hashCode());
        final Object $tnative = this.getTnative();
        result = result * PRIME + ($tnative == null ? 43 : $tnative.hashCode());
        final Object $tfullvideo = this.getTfullvideo();
        result = result * PRIME + ($tfullvideo == null ? 43 : $tfullvideo.hashCode());
        final Object $tinsert = this.getTinsert();
        result = result * PRIME + ($tinsert == null ? 43 : $tinsert.hashCode());
        final Object $tsplash = this.getTsplash();
        result = result * PRIME + ($tsplash == null ? 43 : $tsplash.hashCode());
        final Object $tappkey = this.getTappkey();
        result = result * PRIME + ($tappkey == null ? 43 : $tappkey.hashCode());
        final Object $kappName = this.getKappName();
        result = result * PRIME + ($kappName == null ? 43 : $kappName.hashCode());
        final Object $kappId = this.getKappId();
        result = result * PRIME + ($kappId == null ? 43 : $kappId.hashCode());
        // This value changes whenever any included field changes. A model used as a key in a hash
        // set or map must not be mutated while it is stored there.
        return result;
    }

    /**
     * One credential entry in the xlxads list. It has four strings and value-based equals and
     * hashCode over all four.
     */
    public static class XlxadsBean {
        private String xlx_appid;
        private String xlx_appsecret;
        private String xlx_postid;
        /**
         * Both AdvertiseModel argument constructors set this to "1". Nothing here reads it or
         * restricts its value.
         */
        private String status;

        /**
         * Lets a subclass opt out of equality with this base bean, as in the outer class.
         */
        protected boolean canEqual(Object other) {
            return other instanceof com.ls.rxgame.httpservice.api.model.AdvertiseModel.XlxadsBean;
        }

        /**
         * Compares the id, secret, post id and status in order, treating two nulls as equal and
         * returning false at the first mismatch.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof com.ls.rxgame.httpservice.api.model.AdvertiseModel.XlxadsBean))
                return false;
            com.ls.rxgame.httpservice.api.model.AdvertiseModel.XlxadsBean other = (com.ls.rxgame.httpservice.api.model.AdvertiseModel.XlxadsBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$xlx_appid = this.getXlx_appid();
            final Object other$xlx_appid = other.getXlx_appid();
            if (this$xlx_appid == null ? other$xlx_appid != null : !this$xlx_appid.equals(other$xlx_appid))
                return false;
            final Object this$xlx_appsecret = this.getXlx_appsecret();
            final Object other$xlx_appsecret = other.getXlx_appsecret();
            if (this$xlx_appsecret == null ? other$xlx_appsecret != null : !this$xlx_appsecret.equals(other$xlx_appsecret))
                return false;
            final Object this$xlx_postid = this.getXlx_postid();
            final Object other$xlx_postid = other.getXlx_postid();
            if (this$xlx_postid == null ? other$xlx_postid != null : !this$xlx_postid.equals(other$xlx_postid))
                return false;
            final Object this$status = this.getStatus();
            final Object other$status = other.getStatus();
            if (this$status == null ? other$status != null : !this$status.equals(other$status))
                return false;
            return true;
        }

        /**
         * Uses the same scheme as the outer class, but starts at 1 because there is no superclass
         * state. A bean whose fields are all null hashes to 21100921, computed as
         * 1→102→6061→357642→21100921.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $xlx_appid = this.getXlx_appid();
            result = result * PRIME + ($xlx_appid == null ? 43 : $xlx_appid.hashCode());
            final Object $xlx_appsecret = this.getXlx_appsecret();
            result = result * PRIME + ($xlx_appsecret == null ? 43 : $xlx_appsecret.hashCode());
            final Object $xlx_postid = this.getXlx_postid();
            result = result * PRIME + ($xlx_postid == null ? 43 : $xlx_postid.hashCode());
            final Object $status = this.getStatus();
            result = result * PRIME + ($status == null ? 43 : $status.hashCode());
            return result;
        }

        /**
         * Prints all four fields verbatim, including xlx_appsecret, and prints null fields as the
         * text "null".
         */
        public String toString() {
            return "AdvertiseModel.XlxadsBean(xlx_appid=" + this.getXlx_appid() + ", xlx_appsecret=" + this.getXlx_appsecret() + ", xlx_postid=" + this.getXlx_postid() + ", status=" + this.getStatus() + ")";
        }

        /**
         * Stores the four arguments as given. The outer constructors always pass "1" as the
         * status.
         */
        public XlxadsBean(String xlx_appid, String xlx_appsecret, String xlx_postid, String status) {
            this.xlx_appid = xlx_appid;
            this.xlx_appsecret = xlx_appsecret;
            this.xlx_postid = xlx_postid;
            this.status = status;
        }

        /**
         * Leaves all four fields null. Such a bean equals any other bean whose fields are all
         * null.
         */
        public XlxadsBean() {
        }

        public String getXlx_appid() {
            return this.xlx_appid;
        }

        public void setXlx_appid(String xlx_appid) {
            this.xlx_appid = xlx_appid;
        }

        public String getXlx_appsecret() {
            return this.xlx_appsecret;
        }

        public void setXlx_appsecret(String xlx_appsecret) {
            this.xlx_appsecret = xlx_appsecret;
        }

        public String getXlx_postid() {
            return this.xlx_postid;
        }

        public void setXlx_postid(String xlx_postid) {
            this.xlx_postid = xlx_postid;
        }

        public String getStatus() {
            return this.status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Holds one app id and secret pair. Equality and hashing are based on both strings.
     */
    public static class MgAdBean {
        private String appId;
        private String appSecret;

        public MgAdBean() {
        }

        protected boolean canEqual(Object other) {
            return other instanceof com.ls.rxgame.httpservice.api.model.AdvertiseModel.MgAdBean;
        }

        /**
         * Two beans are equal when both appId and appSecret match, with null matching only null.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof com.ls.rxgame.httpservice.api.model.AdvertiseModel.MgAdBean))
                return false;
            com.ls.rxgame.httpservice.api.model.AdvertiseModel.MgAdBean other = (com.ls.rxgame.httpservice.api.model.AdvertiseModel.MgAdBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$appId = this.getAppId();
            final Object other$appId = other.getAppId();
            if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId))
                return false;
            final Object this$appSecret = this.getAppSecret();
            final Object other$appSecret = other.getAppSecret();
            if (this$appSecret == null ? other$appSecret != null : !this$appSecret.equals(other$appSecret))
                return false;
            return true;
        }

        /**
         * A bean whose two fields are both null hashes to 6061, computed as 1×59+43 = 102, then
         * 102×59+43 = 6061.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $appId = this.getAppId();
            result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
            final Object $appSecret = this.getAppSecret();
            result = result * PRIME + ($appSecret == null ? 43 : $appSecret.hashCode());
            return result;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        /**
         * Prints both fields verbatim, including the secret.
         */
        public String toString() {
            return "AdvertiseModel.MgAdBean(appId=" + this.getAppId() + ", appSecret=" + this.getAppSecret() + ")";
        }

        public String getAppId() {
            return this.appId;
        }

        public String getAppSecret() {
            return this.appSecret;
        }

        /**
         * Stores the pair as given. The outer constructors call this even when both values are
         * null.
         */
        public MgAdBean(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }
    }

    /**
     * Holds the id and secret pair for xwAd. It follows the same equality and hashing rules as
     * MgAdBean.
     */
    public static class XwAdBean {
        private String xwAppId;
        private String xwAppSecret;

        public XwAdBean() {
        }

        protected boolean canEqual(Object other) {
            return other instanceof com.ls.rxgame.httpservice.api.model.AdvertiseModel.XwAdBean;
        }

        /**
         * Compares xwAppId and then xwAppSecret. Two nulls count as equal.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof com.ls.rxgame.httpservice.api.model.AdvertiseModel.XwAdBean))
                return false;
            com.ls.rxgame.httpservice.api.model.AdvertiseModel.XwAdBean other = (com.ls.rxgame.httpservice.api.model.AdvertiseModel.XwAdBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$xwAppId = this.getXwAppId();
            final Object other$xwAppId = other.getXwAppId();
            if (this$xwAppId == null ? other$xwAppId != null : !this$xwAppId.equals(other$xwAppId))
                return false;
            final Object this$xwAppSecret = this.getXwAppSecret();
            final Object other$xwAppSecret = other.getXwAppSecret();
            if (this$xwAppSecret == null ? other$xwAppSecret != null : !this$xwAppSecret.equals(other$xwAppSecret))
                return false;
            return true;
        }

        /**
         * Seeded with 1 rather than a superclass hash. Null fields add 43 at each step.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $xwAppId = this.getXwAppId();
            result = result * PRIME + ($xwAppId == null ? 43 : $xwAppId.hashCode());
            final Object $xwAppSecret = this.getXwAppSecret();
            result = result * PRIME + ($xwAppSecret == null ? 43 : $xwAppSecret.hashCode());
            return result;
        }

        /**
         * Includes xwAppSecret in plain form in the returned text.
         */
        public String toString() {
            return "AdvertiseModel.XwAdBean(xwAppId=" + this.getXwAppId() + ", xwAppSecret=" + this.getXwAppSecret() + ")";
        }

        /**
         * No validation is done, so null or empty ids are stored unchanged.
         */
        public XwAdBean(String xwAppId, String xwAppSecret) {
            this.xwAppId = xwAppId;
            this.xwAppSecret = xwAppSecret;
        }

        public String getXwAppId() {
            return this.xwAppId;
        }

        public void setXwAppId(String xwAppId) {
            this.xwAppId = xwAppId;
        }

        public String getXwAppSecret() {
            return this.xwAppSecret;
        }

        public void setXwAppSecret(String xwAppSecret) {
            this.xwAppSecret = xwAppSecret;
        }
    }

    /**
     * Holds the id and secret pair for dyAd. It has the same value semantics as the other
     * credential beans.
     */
    public static class DyAdBean {
        private String dyAppId;
        private String dyAppSecret;

        public DyAdBean() {
        }

        protected boolean canEqual(Object other) {
            return other instanceof com.ls.rxgame.httpservice.api.model.AdvertiseModel.DyAdBean;
        }

        /**
         * Both dyAppId and dyAppSecret must match for equality.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof com.ls.rxgame.httpservice.api.model.AdvertiseModel.DyAdBean))
                return false;
            com.ls.rxgame.httpservice.api.model.AdvertiseModel.DyAdBean other = (com.ls.rxgame.httpservice.api.model.AdvertiseModel.DyAdBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$dyAppId = this.getDyAppId();
            final Object other$dyAppId = other.getDyAppId();
            if (this$dyAppId == null ? other$dyAppId != null : !this$dyAppId.equals(other$dyAppId))
                return false;
            final Object this$dyAppSecret = this.getDyAppSecret();
            final Object other$dyAppSecret = other.getDyAppSecret();
            if (this$dyAppSecret == null ? other$dyAppSecret != null : !this$dyAppSecret.equals(other$dyAppSecret))
                return false;
            return true;
        }

        /**
         * Uses the same 59-multiplier scheme, giving 6061 when both fields are null.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $dyAppId = this.getDyAppId();
            result = result * PRIME + ($dyAppId == null ? 43 : $dyAppId.hashCode());
            final Object $dyAppSecret = this.getDyAppSecret();
            result = result * PRIME + ($dyAppSecret == null ? 43 : $dyAppSecret.hashCode());
            return result;
        }

        /**
         * Prints dyAppSecret verbatim along with the id.
         */
        public String toString() {
            return "AdvertiseModel.DyAdBean(dyAppId=" + this.getDyAppId() + ", dyAppSecret=" + this.getDyAppSecret() + ")";
        }

        public String getDyAppId() {
            return this.dyAppId;
        }

        public void setDyAppId(String dyAppId) {
            this.dyAppId = dyAppId;
        }

        public String getDyAppSecret() {
            return this.dyAppSecret;
        }

        public void setDyAppSecret(String dyAppSecret) {
            this.dyAppSecret = dyAppSecret;
        }

        /**
         * Stores both strings as passed. AdvertiseModel's constructors always create one of these.
         */
        public DyAdBean(String dyAppId, String dyAppSecret) {
            this.dyAppId = dyAppId;
            this.dyAppSecret = dyAppSecret;
        }
    }

    /**
     * Reads the fields directly rather than through getters and does not include BaseResponse's
     * fields, so two models that print the same can still be unequal.
     */
    @Override
    public String toString() {
        // Arrays are rendered by Arrays.toString, so the default adTypes prints as [c]. Nested
        // beans use their own toString, and null strings appear as 'null' inside the quotes.
        return "AdvertiseModel{" +
                "adtype='" + adtype + '\'' +
                ", adTypes=" + Arrays.toString(adTypes) +
                ", adTypes2=" + Arrays.toString(adTypes2) +
                ", channelId='" + channelId + '\'' +
                ", ymKey='" + ymKey + '\'' +
                ", appsecret='" + appsecret + '\'' +
                ", show_log='" + show_log + '\'' +
                ", is_double='" + is_double + '\'' +
                ", is_initshow='" + is_initshow + '\'' +
                ", all_ad='" + all_ad + '\'' +
                ", provinces='" + provinces + '\'' +
                ", localProvinces='" + localProvinces + '\'' +
                ", frist_cash='" + frist_cash + '\'' +
                ", mode_type='" + mode_type + '\'' +
                ", game_center='" + game_center + '\'' +
                ", develop_area='" + develop_area + '\'' +
                ", reward_tips='" + reward_tips + '\'' +
                ", ad_o='" + ad_o + '\'' +
                ", ad_v='" + ad_v + '\'' +
                ", ad_r='" + ad_r + '\'' +
                ", ad_b='" + ad_b + '\'' +
                ", ad_i='" + ad_i + '\'' +
                ", onlinecoin='" + onlinecoin + '\'' +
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
                ", ccAndroidNativeID='" + ccAndroidNativeID + '\'' +
                ", chorvideoID='" + chorvideoID + '\'' +
                ", cinsertID2='" + cinsertID2 + '\'' +
                ", cvideoID2='" + cvideoID2 + '\'' +
                ", crewardVideoID2='" + crewardVideoID2 + '\'' +
                ", cbannerID2='" + cbannerID2 + '\'' +
                ", copenScreenID2='" + copenScreenID2 + '\'' +
                ", gdt_o='" + gdt_o + '\'' +
                ", gdt_i='" + gdt_i + '\'' +
                ", gdt_v='" + gdt_v + '\'' +
                ", gdt_b='" + gdt_b + '\'' +
                ", gopenScreenID='" + gopenScreenID + '\'' +
                ", gappID='" + gappID + '\'' +
                ", ginsertID='" + ginsertID + '\'' +
                ", gbannerID='" + gbannerID + '\'' +
                ", grewardVideoID='" + grewardVideoID + '\'' +
                ", ggAndroidNativeID='" + ggAndroidNativeID + '\'' +
                ", gfullVideoId='" + gfullVideoId + '\'' +
                ", paytype='" + paytype + '\'' +
                ", initminis=" + initminis +
                ", isusead='" + isusead + '\'' +
                ", openrealname='" + openrealname + '\'' +
                ", forcerealname='" + forcerealname + '\'' +
                ", shownumdata=" + shownumdata +
                ", getServeData=" + getServeData +
                ", isPortrait=" + isPortrait +
                ", xlxads=" + xlxads +
                ", dyAd=" + dyAd +
                ", xwAd=" + xwAd +
                ", mgAd=" + mgAd +
                ", tappId='" + tappId + '\'' +
                ", thorinsert='" + thorinsert + '\'' +
                ", thorReward='" + thorReward + '\'' +
                ", thorFullVideo='" + thorFullVideo + '\'' +
                ", treward='" + treward + '\'' +
                ", tbanner='" + tbanner + '\'' +
                ", tnative='" + tnative + '\'' +
                ", tfullvideo='" + tfullvideo + '\'' +
                ", tinsert='" + tinsert + '\'' +
                ", tsplash='" + tsplash + '\'' +
                ", tappkey='" + tappkey + '\'' +
                ", kappName='" + kappName + '\'' +
                ", kappId='" + kappId + '\'' +
                ", kfullVideo=" + kfullVideo +
                ", krewardVideo=" + krewardVideo +
                ", kinsert=" + kinsert +
                ", knavtive=" + knavtive +
                ", ksplash=" + ksplash +
                ", khorfullVideo=" + khorfullVideo +
                ", khorRewardVideo=" + khorRewardVideo +
                ", kbannerId=" + kbannerId +
                ", adcpm=" + adcpm +
                ", perCoin=" + perCoin +
                '}';
    }
}
