/*
 * Keeps the signed-in user as JSON in a private preferences file, and mirrors the user's IM
 * account into DemoCache whenever the user is saved or removed. The account calls build a
 * PersonalService through RetrofitFactory and pass the response through the inherited
 * transformWithInfo. Several of them send the push client id held in MyApplication.token, and
 * bindMobile reads the stored user for its id.
 */
package com.taldetor.yjk.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nim.demo.DemoCache;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.PersonalService;
import com.taldetor.yjk.jsdata.LoginResult;
import com.taldetor.yjk.model.LoginResultModel;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.util.PrefUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * The signed-in user, kept across restarts, and the account calls.
 */
public class PersonalRepository extends DataRepository {
    /**
     * The preferences file and key under which the user is stored as one JSON string;
     * getUserInfos, saveUserInfo and delUserInfo all use this pair.
     */
    private static final String PREF_NAME = "user_info";
    private static final String KEY_USER = "user";

    private static PersonalRepository instance;

    public static PersonalRepository getInstance() {
        if (instance == null) instance = new PersonalRepository();
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null when nobody is signed in. */
    public UserModel getUserInfos() {
        // Gson answers null for a null string, which is how a missing key becomes a null user.
        return new Gson().fromJson(prefs().getString(KEY_USER, null), UserModel.class);
    }

    public void saveUserInfo(UserModel userModel) {
        // apply updates the in-memory preferences at once, so a getUserInfos right after sees the
        // new user while the disk write finishes later.
        prefs().edit().putString(KEY_USER, new Gson().toJson(userModel)).apply();
        // Keeps the IM account in step with the stored user, as MyApplication.onCreate does at
        // startup; userModel must be non-null or this line throws.
        DemoCache.setAccount(userModel.getWxId());
    }

    public void delUserInfo() {
        prefs().edit().remove(KEY_USER).apply();
        // Clears the IM account together with the user, the mirror of saveUserInfo.
        DemoCache.setAccount(null);
    }

    public Observable<ResultDataWithInfoModel<UserModel>> login(String isFirstLogin, String mobile, String password) {
        // MyApplication.token is null until the push client id has been set, and is then sent as
        // it stands.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class)
                .getLoginResult(isFirstLogin, MyApplication.token, mobile, password));
    }

    public Observable<ResultDataWithInfoModel<Object>> getRegisterVerifty(String mobile, String type) {
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class)
                .getRegisterVerifty(mobile, type, null, null, null));
    }

    /** Registers the phone (checked with its SMS code) with a password and a nickname. */
    public Observable<ResultDataWithInfoModel<UserModel>> register(String mobile, String password, String nickname, String verify) {
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class)
                .getRegister(MyApplication.token, mobile, password, nickname, null, verify, null));
    }

    /** Sets a new password for the phone, checked with its SMS code. */
    public Observable<ResultDataWithInfoModel<UserModel>> resetPassword(String mobile, String verify, String password) {
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class)
                .resetPassword(MyApplication.token, mobile, verify, password));
    }

    /** Binds the phone, checked with its SMS code, to the signed-in user. */
    public Observable<ResultDataWithInfoModel<LoginResultModel>> bindMobile(String mobile, String verify) {
        UserModel user = getUserInfos();
        // With nobody signed in, the user id is sent as null.
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class)
                .bindMobile(null, null, null, mobile, verify, user == null ? null : user.getUserId()));
    }

    /**
     * Completes a social sign-in: binds the phone (checked with its SMS code) to the social
     * account, with the name and an optional head photo.
     */
    public Observable<ResultDataWithInfoModel<UserModel>> weCharLogin(File avatar, String authCode, String name, String phone,
                                                                      LoginResult loginResult, Context context) {
        Map<String, RequestBody> parts = new HashMap<>();
        // put leaves out every null value, so absent social profile fields are not sent as parts
        // at all.
        put(parts, "type", loginResult.getType());
        put(parts, "uid", loginResult.getUnionid());
        put(parts, "openId", loginResult.getOpenid());
        put(parts, "uidPhoto", loginResult.getHeadimgurl());
        put(parts, "uidNickname", loginResult.getNickname());
        put(parts, "wxSex", loginResult.getSex());
        put(parts, "wxProvince", loginResult.getProvince());
        put(parts, "wxCity", loginResult.getCity());
        put(parts, "cityId", CommonRepository.getInstance().getCurrentLocate().getCityID());
        // The value "1" matches the device type that CommonRepository sends as
        // DEVICE_TYPE_ANDROID.
        put(parts, "deviceType", "1");
        put(parts, "deviceToken", MyApplication.token);
        // Whether this is the first social sign-in is looked up per unionid.
        put(parts, "isFirstLogin", PrefUtils.isWXFirstLogin(context, loginResult.getUnionid()));
        put(parts, "userName", name);
        put(parts, "mobile", phone);
        put(parts, "verifyCode", authCode);
        // Without an avatar, the photo part is null.
        MultipartBody.Part photo = avatar == null ? null
                : MultipartBody.Part.createFormData("avatar", avatar.getName(), RequestBody.create(MediaType.parse("image/jpeg"), avatar));
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class).weCharLogin(parts, photo));
    }

    private static void put(Map<String, RequestBody> parts, String name, String value) {
        // Every text field goes as a text/plain part keyed by its form name.
        if (value != null) parts.put(name, RequestBody.create(MediaType.parse("text/plain"), value));
    }
}
