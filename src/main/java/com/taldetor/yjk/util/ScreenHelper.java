/*
 * Screen helpers: one colours an Activity's status bar and its icons, the other converts dp to
 * pixels with the display density.
 */
package com.taldetor.yjk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕相关
 */
public class ScreenHelper {

    /**
     * 白色状态栏、深色图标（6.0 以下没有深色图标，状态栏用灰色以便看清）
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status has to be cleared and system-bar background drawing turned on, or
        // setStatusBarColor shows no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            // ORs the light-status-bar flag into the current flags so other system UI flags
            // already set are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(Color.GRAY);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
