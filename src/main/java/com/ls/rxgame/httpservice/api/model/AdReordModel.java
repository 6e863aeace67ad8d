/*
 * Mutable holder for one ad event. Api.addAdRecord reads each getter into a string-valued request
 * body, and uses toString in its debug log.
 */
package com.ls.rxgame.httpservice.api.model;

public class AdReordModel {
    // type: 开屏 open, 插屏 insert, 信息流 banner, 激励 reward
    String ritType;//type
    String ecpm;
    String sdkname;
    String soltId;
    /**
     * The four flags start at 0. Api converts them with + "", so any flag never set is sent as
     * "0".
     */
    int isComplete=0;
    int isClick=0;
    int isSkip=0;
    int isVerify=0;

    public String getRitType() {
        return ritType;
    }

    public void setRitType(String ritType) {
        this.ritType = ritType;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getSdkname() {
        return sdkname;
    }

    public void setSdkname(String sdkname) {
        this.sdkname = sdkname;
    }

    public String getSoltId() {
        return soltId;
    }

    public void setSoltId(String soltId) {
        this.soltId = soltId;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    /**
     * Prints all eight fields in declaration order. String fields are quoted, so a null shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "AdReordModel{" +
                "ritType='" + ritType + '\'' +
                ", ecpm='" + ecpm + '\'' +
                ", sdkname='" + sdkname + '\'' +
                ", soltId='" + soltId + '\'' +
                ", isComplete=" + isComplete +
                ", isClick=" + isClick +
                ", isSkip=" + isSkip +
                ", isVerify=" + isVerify +
                '}';
    }
}
