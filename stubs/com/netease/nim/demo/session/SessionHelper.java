/*
 * Stand-in for the NetEase IM demo's SessionHelper (not served by any registry). The demo's team
 * chat is not part of this app, so opening a team session only logs it.
 */
package com.netease.nim.demo.session;

import android.content.Context;

import com.netease.nim.uikit.common.util.log.LogUtil;

public class SessionHelper {

    public static void startTeamSession(Context context, String teamId) {
        LogUtil.i("SessionHelper", "team session " + teamId + " has no screen in this app");
    }
}
