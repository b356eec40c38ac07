package com.taldetor.yjk.model;

/**
 * The signed-in user, as the login calls return it and PersonalRepository keeps it.
 */
public class UserModel {
    private String userId;
    private String nickName;
    private String mobile;
    private String wxId;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    /** The mobile number as the server stores it; callers read it through Reqsecurer.decrypt. */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /** The user's IM account ("uu_" and the like before the id). */
    public String getWxId() {
        return wxId;
    }
}
