package com.taldetor.yjk.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.EntrustService;
import com.taldetor.yjk.data.api.HousesService;
import com.taldetor.yjk.model.RegistHouseActivityModel;
import com.taldetor.yjk.model.RegisterHouseResult;
import com.taldetor.yjk.ui.house.HouseRegManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Registering a listing, and the draft of one that the user left unsent, kept across restarts.
 */
public class HouseRepository extends DataRepository {
    private static final String PREF_NAME = "house_reg";
    private static final String KEY_DRAFT = "draft";

    private static HouseRepository instance;

    public static HouseRepository getInstance() {
        if (instance == null) instance = new HouseRepository();
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The saved draft, or null when there is none. */
    public HouseRegManager getHouseRegManager() {
        return new Gson().fromJson(prefs().getString(KEY_DRAFT, null), HouseRegManager.class);
    }

    public void saveHouseRegManager(HouseRegManager params) {
        prefs().edit().putString(KEY_DRAFT, new Gson().toJson(params)).apply();
    }

    public void delHouseRegManager() {
        prefs().edit().remove(KEY_DRAFT).apply();
    }

    /** The registration screen's info for the located city. */
    public Observable<RegistHouseActivityModel> getRegistHouseInfo() {
        return transform(RetrofitFactory.createTestService(EntrustService.class)
                .getRegistHouseInfo(CommonRepository.getInstance().getCurrentLocate().getCityID()));
    }

    /** Registers the listing with its photos; timestamp tells a repeated sending of the same form. */
    public Observable<RegisterHouseResult> regHouseInfo(HouseRegManager params, List<File> photos, String timestamp) {
        Map<String, RequestBody> parts = parts(params, photos);
        parts.put("timestamp", RequestBody.create(MediaType.parse("text/plain"), timestamp));
        return transform(RetrofitFactory.createTestService(HousesService.class).regHouseNew(parts));
    }

    /** Each set field of the listing as a text part of its name, and each photo as a file part "fileN". */
    static Map<String, RequestBody> parts(HouseRegManager params, List<File> photos) {
        Map<String, RequestBody> parts = new HashMap<>();
        JsonObject fields = new Gson().toJsonTree(params).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            parts.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), field.getValue().getAsString()));
        }
        for (int i = 0; i < photos.size(); i++) {
            File photo = photos.get(i);
            parts.put("file" + i + "\"; filename=\"" + photo.getName(), RequestBody.create(MediaType.parse("image/jpeg"), photo));
        }
        return parts;
    }
}
