package com.taldetor.yjk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.util.PrefUtils;

/**
 * The app's home, which the other screens, the push receivers and the login return to.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showPushTips(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPushTips(intent);
    }

    /** Opened from a push's notification: shows the system message that the push saved, if any. */
    private void showPushTips(Intent intent) {
        String content = PrefUtils.getPrefSystemDetailContent(this);
        if (!intent.getBooleanExtra("intent_params_get_gettui_push", false) || TextUtils.isEmpty(content)) return;
        TextView tips = new TextView(this);
        tips.setText(PrefUtils.getPrefSystemData(this) + " " + content);
        ((ViewGroup) findViewById(R.id.main_content)).addView(tips);
    }
}
