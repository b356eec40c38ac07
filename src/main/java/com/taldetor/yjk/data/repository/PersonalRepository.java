package com.taldetor.yjk.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nim.demo.DemoCache;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.PersonalService;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.UserModel;

import rx.Observable;

/**
 * The signed-in user, kept across restarts, and the account calls.
 */
public class PersonalRepository extends DataRepository {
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
        return new Gson().fromJson(prefs().getString(KEY_USER, null), UserModel.class);
    }

    public void saveUserInfo(UserModel userModel) {
        prefs().edit().putString(KEY_USER, new Gson().toJson(userModel)).apply();
        DemoCache.setAccount(userModel.getWxId());
    }

    public void delUserInfo() {
        prefs().edit().remove(KEY_USER).apply();
        DemoCache.setAccount(null);
    }

    public Observable<ResultDataWithInfoModel<UserModel>> login(String isFirstLogin, String mobile, String password) {
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class)
                .getLoginResult(isFirstLogin, MyApplication.token, mobile, password));
    }

    public Observable<ResultDataWithInfoModel<Object>> getRegisterVerifty(String mobile, String type) {
        return transformWithInfo(RetrofitFactory.createTestService(PersonalService.class)
                .getRegisterVerifty(mobile, type, null, null, null));
    }
}
