package com.taldetor.yjk.model;

/**
 * The Weibo profile that comes as JSON under "result" in a Weibo sign-in.
 */
public class SinaWBModel {
    private String avatar_hd;
    private String gender;
    private String location;
    private String city;

    public String getAvatar_hd() {
        return avatar_hd;
    }

    public String getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getCity() {
        return city;
    }
}
