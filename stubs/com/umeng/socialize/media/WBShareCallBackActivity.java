/*
 * Stand-in for UMeng social's Weibo share callback screen (share service, not rebuilt). The Weibo
 * client opens it to hand back a share's outcome; no Weibo client runs here, so it has nothing to
 * hand on and closes.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
