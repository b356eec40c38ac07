package com.taldetor.yjk.data;

import android.text.TextUtils;

import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the app's backend. The base URL is the setting
 * {@code server_base_url} (res/values/config.xml), which points at this machine; the system
 * property {@code yjk.server.url} overrides it.
 */
public class RetrofitFactory {

    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    public static <T> T createTestService(Class<T> service) {
        return retrofit(baseUrl()).create(service);
    }

    private static String baseUrl() {
        String url = System.getProperty("yjk.server.url");
        return TextUtils.isEmpty(url) ? MyApplication.getContext().getString(R.string.server_base_url) : url;
    }

    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
