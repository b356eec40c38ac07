package com.taldetor.yjk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taldetor.yjk.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    private static final String KEY_APPOINTMENT_GUIDE_MESSAGES = "appointment_guide_messages_";

    /**
     * The uuids of the appointment-guide cards saved on this device for the IM session (its
     * entries are "uuid,atId" under the session's key); never null.
     */
    public static Set<String> getAppointmentGuideLocalMessageIds(String sessionId) {
        Set<String> uuids = new HashSet<>();
        for (String entry : prefs(MyApplication.getContext()).getStringSet(KEY_APPOINTMENT_GUIDE_MESSAGES + sessionId, new HashSet<>())) {
            uuids.add(entry.split(",", 2)[0]);
        }
        return uuids;
    }

    /** Records a card saved for the session's guide {@code atId}. */
    public static void saveAppointmentGuideLocalMessageId(String sessionId, String atId, String uuid) {
        SharedPreferences prefs = prefs(MyApplication.getContext());
        Set<String> entries = new HashSet<>(prefs.getStringSet(KEY_APPOINTMENT_GUIDE_MESSAGES + sessionId, new HashSet<>()));
        entries.add(uuid + "," + atId);
        prefs.edit().putStringSet(KEY_APPOINTMENT_GUIDE_MESSAGES + sessionId, entries).apply();
    }

    /** Forgets the cards with these uuids, in whichever session they were saved. */
    public static void removeAppointmentGuideLocalMessageIds(Set<String> uuids) {
        SharedPreferences prefs = prefs(MyApplication.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (!key.startsWith(KEY_APPOINTMENT_GUIDE_MESSAGES)) continue;
            Set<String> entries = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
            entries.removeIf(entry -> uuids.contains(entry.split(",", 2)[0]));
            editor.putStringSet(key, entries);
        }
        editor.apply();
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

    private static final String KEY_LAST_LOGIN_PHONE = "last_login_phone";
    private static final String KEY_SOCIAL_SIGNED_IN = "social_signed_in";
    private static final String KEY_LOGIN_STATUS = "login_status";
    private static final String KEY_HAVE_LOGGED = "have_logged";

    public static String getLastLoginPhone(Context context) {
        return prefs(context).getString(KEY_LAST_LOGIN_PHONE, "");
    }

    public static void setLastLoginPhone(Context context, String phone) {
        prefs(context).edit().putString(KEY_LAST_LOGIN_PHONE, phone).apply();
    }

    /** "1" when the phone has not signed in on this device before, else "0". */
    public static String isFirstLogin(Context context, String phone) {
        return phone != null && phone.equals(getLastLoginPhone(context)) ? "0" : "1";
    }

    /** "1" until the social account has signed in on this device, then "0". */
    public static String isWXFirstLogin(Context context, String unionid) {
        return prefs(context).getStringSet(KEY_SOCIAL_SIGNED_IN, new HashSet<>()).contains(unionid) ? "0" : "1";
    }

    public static void setWXFirstLogin(Context context, String unionid) {
        Set<String> signedIn = new HashSet<>(prefs(context).getStringSet(KEY_SOCIAL_SIGNED_IN, new HashSet<>()));
        signedIn.add(unionid);
        prefs(context).edit().putStringSet(KEY_SOCIAL_SIGNED_IN, signedIn).apply();
    }

    public static void setLoginStatus(Context context, String status) {
        prefs(context).edit().putString(KEY_LOGIN_STATUS, status).apply();
    }

    public static void setPrefHaveLogged(Context context, boolean logged) {
        prefs(context).edit().putBoolean(KEY_HAVE_LOGGED, logged).apply();
    }

    private static final String KEY_SYSTEM_DATA = "system_data";
    private static final String KEY_SYSTEM_DETAIL_CONTENT = "system_detail_content";
    private static final String KEY_GETUI_DEVICE_TOKEN = "getui_device_token";

    /** The date of the latest system message a push brought. */
    public static String getPrefSystemData(Context context) {
        return prefs(context).getString(KEY_SYSTEM_DATA, "");
    }

    public static void setPrefSystemData(Context context, String date) {
        prefs(context).edit().putString(KEY_SYSTEM_DATA, date).apply();
    }

    /** The text of the latest system message a push brought. */
    public static String getPrefSystemDetailContent(Context context) {
        return prefs(context).getString(KEY_SYSTEM_DETAIL_CONTENT, "");
    }

    public static void setPrefSystemDetailContent(Context context, String content) {
        prefs(context).edit().putString(KEY_SYSTEM_DETAIL_CONTENT, content).apply();
    }

    /** The push client id last uploaded as this device's token, or "" before the first. */
    public static String getPrefGetuiDeviceToken(Context context) {
        return prefs(context).getString(KEY_GETUI_DEVICE_TOKEN, "");
    }

    public static void setPrefGetuiDeviceToken(Context context, String token) {
        prefs(context).edit().putString(KEY_GETUI_DEVICE_TOKEN, token).apply();
    }
}
