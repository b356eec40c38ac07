/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry). The push cloud
 * cannot be had: the device's client id is made here, and the feedback on received messages is
 * kept in the SDK's own preferences instead of being reported to the cloud. The SDK delivers to
 * the app by broadcast, action "com.igexin.sdk.action.<PUSH_APPID of the manifest>", int extra
 * "action": 10001 a pass-through message (byte[] "payload", "taskid", "messageid"), 10002 the
 * client id ("clientid").
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Starts the push service: the device's client id (made on the first start and kept) is
     * delivered to the app's receiver as action 10002. Without PUSH_APPID in the manifest the
     * service does not start.
     */
    public void initialize(Context context) {
        String appId;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            appId = meta == null ? null : meta.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            appId = null;
        }
        if (TextUtils.isEmpty(appId)) return;
        String clientId = prefs(context).getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("clientid", clientId).apply();
        }
        context.sendBroadcast(new Intent("com.igexin.sdk.action." + appId)
                .setPackage(context.getPackageName())
                .putExtra("action", 10002)
                .putExtra("clientid", clientId));
    }

    /**
     * Reports what the app did with a pass-through message (actionid 90001-90999). Kept as a line
     * "taskid messageid actionid" under "feedback"; false, and nothing kept, for a message without
     * ids or an action id out of range.
     */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (TextUtils.isEmpty(taskid) || TextUtils.isEmpty(messageid) || actionid < 90001 || actionid > 90999) {
            return false;
        }
        String kept = prefs(context).getString("feedback", "");
        prefs(context).edit().putString("feedback", kept + taskid + " " + messageid + " " + actionid + "\n").apply();
        return true;
    }
}
