/*
 * Stand-in for UMeng social's WeChat callback screen (share service, not rebuilt). The WeChat
 * client opens it to hand back a share's outcome; no WeChat client runs here, so it has nothing to
 * hand on and closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
