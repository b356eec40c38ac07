/*
 * Stand-in for UMeng analytics (an analytics service, not rebuilt): it only logs the sign-in.
 */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    public static void onProfileSignIn(String userId) {
        Log.i("MobclickAgent", "profile sign-in " + userId);
    }
}
