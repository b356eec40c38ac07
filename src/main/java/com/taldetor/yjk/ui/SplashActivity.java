/*
 * Posts one delayed task on the main thread that starts MainActivity and finishes the splash;
 * leaving the splash early removes the task.
 */
package com.taldetor.yjk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.taldetor.yjk.R;

/**
 * Shows the splash for a moment, then opens the home and finishes.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the home opens: 1500 is one and a half seconds.
     */
    private static final long SPLASH_MILLIS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable openHome = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(openHome, SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Without this, a splash closed early would still open the home a moment later.
        handler.removeCallbacks(openHome);
        super.onDestroy();
    }
}
