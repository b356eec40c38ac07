/*
 * Stand-in for the NetEase IM UI kit's TimeUtil (not served by any registry).
 */
package com.netease.nim.uikit.common.util.sys;

import java.util.Locale;

public class TimeUtil {

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String secToTime(int seconds) {
        if (seconds <= 0) return "00:00";
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
