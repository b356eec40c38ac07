/*
 * Carries one social sign-in profile as ten string fields with plain getters and setters. It keeps
 * no rules of its own, so any field may be null or empty. It implements Serializable so the whole
 * object can be passed on as one value.
 */
package com.taldetor.yjk.jsdata;

import java.io.Serializable;

/**
 * A social sign-in's profile (1 WeChat, 2 QQ, 3 Weibo), handed from the login to the profile completion.
 */
public class LoginResult implements Serializable {
    /**
     * Kept as text, so compare it as a string such as "1", not as a number.
     */
    private String type;
    private String unionid;
    private String openid;
    private String headimgurl;
    private String nickname;
    /**
     * Text, not a coded type; nothing here checks its values.
     */
    private String sex;
    /**
     * Held in memory as given and serialized along with the other fields when the object is.
     */
    private String token;
    private String province;
    private String city;
    private String country;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
