package com.taldetor.yjk.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.CommonService;
import com.taldetor.yjk.model.CityModel;
import com.taldetor.yjk.model.UserModel;

import rx.Observable;

/**
 * The located city, loaded from the server and kept across restarts, and the device token upload.
 */
public class CommonRepository extends DataRepository {
    private static final String PREF_NAME = "locate";
    private static final String KEY_CITY = "city";
    /** The device type the backend knows Android by. */
    private static final String DEVICE_TYPE_ANDROID = "1";

    private static CommonRepository instance;

    public static CommonRepository getInstance() {
        if (instance == null) instance = new CommonRepository();
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The located city; the default city until one has been located. Never null. */
    public CityModel getCurrentLocate() {
        CityModel located = new Gson().fromJson(prefs().getString(KEY_CITY, null), CityModel.class);
        return located != null ? located : getDefaultLocate();
    }

    /** The city the app starts with (res/values/config.xml). */
    public CityModel getDefaultLocate() {
        Context context = MyApplication.getContext();
        JsonObject city = new JsonObject();
        city.addProperty("cityID", context.getString(R.string.default_city_id));
        city.addProperty("cityName", context.getString(R.string.default_city_name));
        return new Gson().fromJson(city, CityModel.class);
    }

    /** Asks the server for the city of that name and keeps it as the located city. */
    public Observable<CityModel> locate(String cityName) {
        return transform(RetrofitFactory.createTestService(CommonService.class)
                .getCityByName(cityName, null, null, null, null, null, null))
                .doOnNext(city -> prefs().edit().putString(KEY_CITY, new Gson().toJson(city)).apply());
    }

    public Observable<Object> sendDeviceToken(String deviceToken, String deviceTokenNew) {
        UserModel user = PersonalRepository.getInstance().getUserInfos();
        return transform(RetrofitFactory.createTestService(CommonService.class).sendDeviceToken(DEVICE_TYPE_ANDROID,
                deviceToken, getCurrentLocate().getCityID(), deviceTokenNew, user == null ? null : user.getUserId()));
    }
}
