/*
 * Holds one user's account, balance and device data as a plain model extending BaseResponse.
 * Several constructors fill different subsets of the fields, from nickname and a few client
 * identifiers up to every field. Anything a constructor leaves out keeps the Java default of 0,
 * false or null. Each field has a getter and setter that read or write it directly, with no checks
 * or conversion. toString renders the model's own fields as one line for logging.
 */
package com.ls.rxgame.httpservice.api.model;

import com.ls.rxhttp.response.BaseResponse;

/**
 * No no-arg constructor is declared, so any code that creates a User must call one of the
 * constructors below.
 */
public class User extends BaseResponse {
    /**
     * Stays 0 unless set through the all-field constructor or setId, since no other constructor
     * takes an id.
     */
    int id;

    String nickname;
    String avatar;
    String invitecode;
    /**
     * Held as an int, so a parent id that was never set reads as 0 rather than null.
     */
    int    parentid;
    String disabledesc;
    int    times;
    int    level;
    int    gamelevel;
    int    logintimes;
    /**
     * Only the three larger constructors and setToken fill this; the two smaller constructors
     * leave it null.
     */
    String token;
    int    groupNo;

    /**
     * Balances are kept as text, so money and gamemoney hold whatever format they were given, and
     * a caller doing arithmetic must parse them first; an unset value is null, not "0".
     */
    String money;

    String gamemoney;

    public int getSignInNum() {
        return signInNum;
    }

    public void setSignInNum(int signInNum) {
        this.signInNum = signInNum;
    }

    /**
     * Declared after its accessors above; member order inside a class does not affect how they
     * resolve.
     */
    int    signInNum;
    String signInMoney;
    int    potintThressTimes;
    int    potintOneTimes;
    int    coin;
    String regtype;
    String channelid;
    String platform;
    String androidid;
    String appname;
    String ali_userid;
    String oaid;
    String status;

    /**
     * Boolean accessor pair for the first-login flag: isFristLogin reads it and setFristLogin
     * writes it. It is false unless one of the two largest constructors or the setter sets it.
     */
    public boolean isFristLogin() {
        return isFristLogin;
    }

    public void setFristLogin(boolean fristLogin) {
        isFristLogin = fristLogin;
    }

    boolean isFristLogin;

    /**
     * The five device and request fields starting here are set only by the second constructor, the
     * all-field constructor or their setters; the other three constructors leave them null.
     */
    String  allname;
    String  request_ip;

    String  phone_producer;
    String  phone_model;
    String  system_version;

    public String getAllname() {
        return allname;
    }

    public void setAllname(String allname) {
        this.allname = allname;
    }

    public String getRequest_ip() {
        return request_ip;
    }

    public void setRequest_ip(String request_ip) {
        this.request_ip = request_ip;
    }

    public String getPhone_producer() {
        return phone_producer;
    }

    public void setPhone_producer(String phone_producer) {
        this.phone_producer = phone_producer;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getSystem_version() {
        return system_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }
    /**
     * Fills only nickname and six client fields (regtype, channelid, platform, androidid, appname,
     * oaid); id, balances, token, counters and the first-login flag keep their defaults.
     */
    public User(String nickname, String regtype, String channelid, String platform, String androidid, String appname, String oaid) {
        this.nickname = nickname;
        this.regtype = regtype;
        this.channelid = channelid;
        this.platform = platform;
        this.androidid = androidid;
        this.appname = appname;
        this.oaid = oaid;
    }
    /**
     * Takes the same seven values as the constructor above, plus allname, request_ip,
     * phone_producer, phone_model and system_version.
     */
    public User(String nickname, String regtype, String channelid, String platform, String androidid, String appname, String oaid,
                String allname, String request_ip, String phone_producer, String phone_model, String system_version) {
        this.nickname = nickname;
        this.regtype = regtype;
        this.channelid = channelid;
        this.platform = platform;
        this.androidid = androidid;
        this.appname = appname;
        this.oaid = oaid;

        this.allname = allname;
        this.request_ip = request_ip;
        this.phone_producer = phone_producer;
        this.phone_model = phone_model;
        this.system_version = system_version;
    }
    /**
     * Fills the fifteen account fields given as parameters. It leaves id, gamelevel, gamemoney,
     * coin, the client identifiers, status, the first-login flag and the device fields at their
     * defaults.
     */
    public User(String nickname, String avatar, String invitecode, int parentid, String disabledesc, int times, int level, int logintimes, String token, int groupNo, String money, int signInNum, String signInMoney, int potintThressTimes, int potintOneTimes) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.invitecode = invitecode;
        this.parentid = parentid;
        this.disabledesc = disabledesc;
        this.times = times;
        this.level = level;
        this.logintimes = logintimes;
        this.token = token;
        this.groupNo = groupNo;
        this.money = money;
        this.signInNum = signInNum;
        this.signInMoney = signInMoney;
        this.potintThressTimes = potintThressTimes;
        this.potintOneTimes = potintOneTimes;
    }

    /**
     * Takes the same fifteen account values as above, plus regtype, channelid, platform,
     * androidid, appname, ali_userid and the first-login flag. oaid is not among them, so it stays
     * null, as do id, gamelevel, gamemoney, coin, status and the device fields.
     */
    public User(String nickname, String avatar, String invitecode, int parentid, String disabledesc, int times, int level, int logintimes, String token, int groupNo, String money, int signInNum, String signInMoney, int potintThressTimes, int potintOneTimes, String regtype, String channelid, String platform, String androidid, String appname, String ali_userid, boolean isFristLogin) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.invitecode = invitecode;
        this.parentid = parentid;
        this.disabledesc = disabledesc;
        this.times = times;
        this.level = level;
        this.logintimes = logintimes;
        this.token = token;
        this.groupNo = groupNo;
        this.money = money;
        this.signInNum = signInNum;
        this.signInMoney = signInMoney;
        this.potintThressTimes = potintThressTimes;
        this.potintOneTimes = potintOneTimes;
        this.regtype = regtype;
        this.channelid = channelid;
        this.platform = platform;
        this.androidid = androidid;
        this.appname = appname;
        this.ali_userid = ali_userid;
        this.isFristLogin = isFristLogin;
    }

    /**
     * Sets all 33 fields this class declares. Many neighbouring parameters share a type, so
     * argument order must match exactly; swapping money and gamemoney, or level and gamelevel,
     * would still compile.
     */
    public User(int id, String nickname, String avatar, String invitecode, int parentid, String disabledesc, int times, int level, int gamelevel, int logintimes, String token, int groupNo, String money, String gamemoney, int signInNum, String signInMoney, int potintThressTimes, int potintOneTimes, int coin, String regtype, String channelid, String platform, String androidid, String appname, String ali_userid, String oaid, String status, boolean isFristLogin,
                String allname, String request_ip, String phone_producer, String phone_model, String system_version) {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.invitecode = invitecode;
        this.parentid = parentid;
        this.disabledesc = disabledesc;
        this.times = times;
        this.level = level;
        this.gamelevel = gamelevel;
        this.logintimes = logintimes;
        this.token = token;
        this.groupNo = groupNo;
        this.money = money;
        this.gamemoney = gamemoney;
        this.signInNum = signInNum;
        this.signInMoney = signInMoney;
        this.potintThressTimes = potintThressTimes;
        this.potintOneTimes = potintOneTimes;
        this.coin = coin;
        this.regtype = regtype;
        this.channelid = channelid;
        this.platform = platform;
        this.androidid = androidid;
        this.appname = appname;
        this.ali_userid = ali_userid;
        this.oaid = oaid;
        this.status = status;
        this.isFristLogin = isFristLogin;

        this.allname = allname;
        this.request_ip = request_ip;
        this.phone_producer = phone_producer;
        this.phone_model = phone_model;
        this.system_version = system_version;
    }

    /**
     * status is text and is set only by the all-field constructor or setStatus.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getDisabledesc() {
        return disabledesc;
    }

    public void setDisabledesc(String disabledesc) {
        this.disabledesc = disabledesc;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLogintimes() {
        return logintimes;
    }

    public void setLogintimes(int logintimes) {
        this.logintimes = logintimes;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSignInMoney() {
        return signInMoney;
    }

    public void setSignInMoney(String signInMoney) {
        this.signInMoney = signInMoney;
    }

    public int getPotintThressTimes() {
        return potintThressTimes;
    }

    public void setPotintThressTimes(int potintThressTimes) {
        this.potintThressTimes = potintThressTimes;
    }

    public int getPotintOneTimes() {
        return potintOneTimes;
    }

    public void setPotintOneTimes(int potintOneTimes) {
        this.potintOneTimes = potintOneTimes;
    }

    public String getRegtype() {
        return regtype;
    }

    public void setRegtype(String regtype) {
        this.regtype = regtype;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAli_userid() {
        return ali_userid;
    }

    public void setAli_userid(String ali_userid) {
        this.ali_userid = ali_userid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public int getGamelevel() {
        return gamelevel;
    }

    public void setGamelevel(int gamelevel) {
        this.gamelevel = gamelevel;
    }

    public String getGamemoney() {
        return gamemoney;
    }

    public void setGamemoney(String gamemoney) {
        this.gamemoney = gamemoney;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and the boolean are printed bare,
        // so a null nickname appears as nickname='null'. Nothing from BaseResponse is included,
        // since super.toString() is not called.
        return "User{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", invitecode='" + invitecode + '\'' +
                ", parentid=" + parentid +
                ", disabledesc='" + disabledesc + '\'' +
                ", times=" + times +
                ", level=" + level +
                ", gamelevel=" + gamelevel +
                ", logintimes=" + logintimes +
                ", token='" + token + '\'' +
                ", groupNo=" + groupNo +
                ", money='" + money + '\'' +
                ", gamemoney='" + gamemoney + '\'' +
                ", signInNum=" + signInNum +
                ", signInMoney='" + signInMoney + '\'' +
                ", potintThressTimes=" + potintThressTimes +
                ", potintOneTimes=" + potintOneTimes +
                ", coin=" + coin +
                ", regtype='" + regtype + '\'' +
                ", channelid='" + channelid + '\'' +
                ", platform='" + platform + '\'' +
                ", androidid='" + androidid + '\'' +
                ", appname='" + appname + '\'' +
                ", ali_userid='" + ali_userid + '\'' +
                ", oaid='" + oaid + '\'' +
                ", isFristLogin=" + isFristLogin +
                ", allname='" + allname + '\'' +
                ", request_ip='" + request_ip + '\'' +
                ", phone_producer='" + phone_producer + '\'' +
                ", phone_model='" + phone_model + '\'' +
                ", system_version='" + system_version + '\'' +
                '}';
    }
}
