/*
 * Payload type for the getOneGame response, filled by Gson from the JSON data. It extends
 * BaseResponse and adds five string fields.
 */
package com.ls.rxgame.httpservice.api.model;

import com.ls.rxhttp.response.BaseResponse;

public class OneGameModel extends BaseResponse {

    String apkUrl;
    String engine_name;
    String is_portrait;
    String show_banner;
    String banner_pos;

    /**
     * Sets all five fields as given. Gson does not call this constructor when parsing a response.
     */
    public OneGameModel(String apkUrl, String engine_name, String is_portrait, String show_banner, String banner_pos) {
        this.apkUrl = apkUrl;
        this.engine_name = engine_name;
        this.is_portrait = is_portrait;
        this.show_banner = show_banner;
        this.banner_pos = banner_pos;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getEngine_name() {
        return engine_name;
    }

    public void setEngine_name(String engine_name) {
        this.engine_name = engine_name;
    }

    public String getIs_portrait() {
        return is_portrait;
    }

    public void setIs_portrait(String is_portrait) {
        this.is_portrait = is_portrait;
    }

    public String getShow_banner() {
        return show_banner;
    }

    public void setShow_banner(String show_banner) {
        this.show_banner = show_banner;
    }

    public String getBanner_pos() {
        return banner_pos;
    }

    public void setBanner_pos(String banner_pos) {
        this.banner_pos = banner_pos;
    }
}
