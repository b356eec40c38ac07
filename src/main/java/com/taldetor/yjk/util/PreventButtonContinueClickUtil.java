/*
 * Rejects clicks within 500 ms of the last accepted one, using one static time shared by all
 * callers.
 */
package com.taldetor.yjk.util;

import android.os.SystemClock;

/**
 * 防止按钮连续点击
 */
public class PreventButtonContinueClickUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;
    private static boolean hasClicked;

    /**
     * 距上一次点击不到 500 毫秒时为连续点击，返回 true；否则记下本次点击并返回 false
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks leave lastClickTime alone: clicks at 0, 400 and 600 ms return false,
        // true, false.
        if (hasClicked && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        hasClicked = true;
        lastClickTime = now;
        return false;
    }
}
