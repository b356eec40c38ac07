/*
 * Stand-in for UMeng social's UMShareAPI (a sign-in service, not rebuilt). getPlatformInfo asks
 * the user, in a dialog, to let the app use the profile of the platform's local test account, and
 * answers with that profile under the platform's keys, or reports the cancel; a platform with no
 * test account fails.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code of a profile request. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> profile = testProfile(platform);
        if (profile == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no account for " + platform));
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("允许使用账号 " + profile.get("name") + " 登录？")
                .setPositiveButton("允许", (dialog, which) -> listener.onComplete(platform, ACTION_GET_PROFILE, profile))
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .setOnCancelListener(dialog -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .show();
    }

    /** The local test account of each platform, with the keys its profile carries. */
    private static Map<String, String> testProfile(SHARE_MEDIA platform) {
        Map<String, String> p = new HashMap<>();
        switch (platform) {
            case WEIXIN:
                p.put("unionid", "wx-union-1");
                p.put("openid", "wx-open-1");
                p.put("name", "微信测试用户");
                p.put("screen_name", "微信测试用户");
                p.put("gender", "男");
                p.put("profile_image_url", "");
                p.put("access_token", "wx-token-1");
                p.put("province", "广东");
                p.put("city", "深圳");
                p.put("country", "中国");
                return p;
            case QQ:
                p.put("uid", "qq-uid-1");
                p.put("openid", "qq-open-1");
                p.put("name", "QQ测试用户");
                p.put("screen_name", "QQ测试用户");
                p.put("gender", "女");
                p.put("profile_image_url", "");
                p.put("access_token", "qq-token-1");
                p.put("province", "广东");
                p.put("city", "广州");
                return p;
            case SINA:
                p.put("uid", "wb-uid-1");
                p.put("name", "微博测试用户");
                p.put("userName", "微博测试用户");
                p.put("access_token", "wb-token-1");
                p.put("result", "{\"avatar_hd\":\"\",\"gender\":\"m\",\"location\":\"广东\",\"city\":\"深圳\"}");
                return p;
            default:
                return null;
        }
    }
}
