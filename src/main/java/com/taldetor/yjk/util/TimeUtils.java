/*
 * Rate-limits actions with one static time shared by every caller, whatever interval each passes.
 */
package com.taldetor.yjk.util;

import android.os.SystemClock;

/**
 * 时间间隔判断
 */
public class TimeUtils {

    private static long lastEffectiveTime;
    private static boolean hasEffective;

    /**
     * 距上一次有效调用已过 interval 毫秒（或从未有过）时为有效，记下本次时间并返回 true；否则返回 false
     */
    public static synchronized boolean isIntervalEffective(long interval) {
        long now = SystemClock.elapsedRealtime();
        // A refused call does not move the mark: with interval 1000, calls at 0, 900 and 1100 ms
        // return true, false, true.
        if (hasEffective && now - lastEffectiveTime < interval) {
            return false;
        }
        hasEffective = true;
        lastEffectiveTime = now;
        return true;
    }
}
