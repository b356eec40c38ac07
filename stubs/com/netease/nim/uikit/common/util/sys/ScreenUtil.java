/*
 * Stand-in for the NetEase IM UI kit's ScreenUtil (not served by any registry).
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

public class ScreenUtil {

    /** Density-independent pixels to pixels on this device's screen, rounded. */
    public static int dip2px(float dipValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
