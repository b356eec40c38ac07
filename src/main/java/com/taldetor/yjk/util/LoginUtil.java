/*
 * The three public entry points differ only in the platform they pass to load. load asks
 * UMShareAPI for that platform's user info and maps the four UMAuthListener callbacks one to one
 * onto LoginListener. No state is kept between calls, and each request gets its own anonymous
 * UMAuthListener.
 */
package com.taldetor.yjk.util;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Sign-in with WeChat, QQ and Weibo: asks the platform for the user's profile.
 */
public class LoginUtil {

    public interface LoginListener {
        void onStart();

        void onFailed();

        void onCancel();

        void onSuccess(Map<String, String> map);
    }

    public void WXLoad(Activity activity, LoginListener listener) {
        load(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    public void QQLoad(Activity activity, LoginListener listener) {
        load(activity, SHARE_MEDIA.QQ, listener);
    }

    public void SinaLoad(Activity activity, LoginListener listener) {
        load(activity, SHARE_MEDIA.SINA, listener);
    }

    private void load(Activity activity, SHARE_MEDIA platform, LoginListener listener) {
        // The listener captured here is called later from the platform callbacks, so it must stay
        // valid until one of them arrives.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                listener.onStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The profile map is passed on as it is, and the action code is dropped.
                listener.onSuccess(data);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                // The Throwable is dropped, so callers learn only that the request failed, not
                // why.
                listener.onFailed();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                listener.onCancel();
            }
        });
    }
}
