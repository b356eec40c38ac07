/*
 * Stand-in for the NetEase IM demo's SysInfoUtil (not served by any registry).
 */
package com.netease.nim.demo.common.util.sys;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SysInfoUtil {

    /**
     * True when the app's task already holds other activities below the one asking, i.e. the app
     * was running and is brought back rather than started afresh.
     */
    public static boolean stackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) return false;
        ActivityManager.RunningTaskInfo task = tasks.get(0);
        return task.numActivities > 1 && task.baseActivity != null
                && context.getPackageName().equals(task.baseActivity.getPackageName());
    }
}
