package com.taldetor.yjk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's small settings and remembered values, kept in SharedPreferences.
 */
public class PrefUtils {

    private static final String PREF_NAME = "yjk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static final String KEY_DYNA_PIC_SIZE_FLAG = "dyna_pic_size_flag";

    /**
     * Whether image URLs may ask the image host for a sized copy. On unless turned off: the located
     * city's fitImageDomains then decide which hosts get sized URLs.
     */
    public static boolean getDynaPicSizeFlag(Context context) {
        return prefs(context).getBoolean(KEY_DYNA_PIC_SIZE_FLAG, true);
    }

    /** The saved id list under the key, or null when none was saved. */
    public static List<String> getHouseListBuildId(Context context, String key) {
        String joined = prefs(context).getString(key, null);
        if (joined == null) return null;
        return TextUtils.isEmpty(joined) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }

    public static void putHouseListBuildId(Context context, List<String> ids, String key) {
        prefs(context).edit().putString(key, TextUtils.join(",", ids)).apply();
    }
}
