/*
 * Receives push SDK broadcasts, whose extras carry an integer action that picks the branch. The
 * message branch acknowledges the message to the SDK, decodes the byte payload as JSON into a
 * GetuiPushModel and routes it by group id to the entrust or new-house handler, each of which
 * broadcasts a refresh and posts a notification. The client-id branch stores the id in
 * MyApplication.token and reports it to the server, keeping the last reported token in
 * preferences. Notification targets are built as in CustomNotificationReceiver, with slightly
 * different entrust routing and no dialog.
 */
package com.taldetor.yjk.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.GetuiPushModel;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.entrust.EntrustActivity;
import com.taldetor.yjk.ui.entrust.EntrustDetailActivity;
import com.taldetor.yjk.util.PrefUtils;
import com.igexin.sdk.PushManager;

/**
 * 继承 BroadcastReceiver 编写接收消息的广播接收器
 */
public class GetuiPushReceiver extends BroadcastReceiver {
    private static final String TAG = GetuiPushReceiver.class.getSimpleName();

    private static GetuiPushReceiver instance;

    /**
     * Lazily created shared instance; synchronized so that concurrent first calls create only one.
     */
    public static synchronized GetuiPushReceiver getInstance() {
        if (instance == null) {
            instance = new GetuiPushReceiver();
        }

        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Action 10001 carries a message and 10002 a client id; any other value is ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                // The acknowledgement result is only printed; the payload is handled whether it
                // succeeded or not.
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // The bytes are decoded with the platform default charset, which on Android is
                    // UTF-8.
                    String data = new String(payload);

                    GetuiPushModel pushModel;

                    // A payload Gson cannot parse is logged and dropped without a notification.
                    try {
                        pushModel = new Gson().fromJson(data, GetuiPushModel.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    choosePushGroup(context, pushModel);

                }
                break;
            case 10002:
                // 获取ClientID(CID)，并上传到服务器
                String cid = bundle.getString("clientid");
                Log.d(TAG, cid);
                // The id is stored in the static field before reporting, so readers of
                // MyApplication.token see it even if the upload fails.
                MyApplication.token = cid;
                sendDeviceToken(context, MyApplication.token);
                break;
            default:
                break;
        }
    }

    /**
     * Group 1 goes to the entrust handler and group 2 to the new-house handler; other ids are
     * dropped.
     */
    private void choosePushGroup(Context context, GetuiPushModel pushModel) {
        switch (pushModel.getGroupId()) {
            case 1://委托推送
                doEntrust(context, pushModel);
                break;
            case 2://新房推送
                doNewHouse(context, pushModel);
                break;
        }
    }

    /**
     * Stores the message-center tip, broadcasts the car_reservation refresh, then posts a
     * notification.
     */
    private void doNewHouse(Context context, GetuiPushModel pushModel) {
        //先存储系统消息提示
        saveSystemMessageTips(context, pushModel);
        MyApplication.getContext()
                .sendBroadcast(new Intent("com.taldetor.uuhf.car_reservation_action"));
        showNotification(context, pushModel);
    }

    /**
     * 收到通知，存储消息中心数据
     *
     * @param pushModel 推送内容
     */
    private void saveSystemMessageTips(Context context, GetuiPushModel pushModel) {
        // Both fields must be non-empty; otherwise the previously stored tip stays.
        if (!TextUtils.isEmpty(pushModel.getDate()) && !TextUtils.isEmpty(pushModel.getDetailContent())) {

            PrefUtils.setPrefSystemData(context, pushModel.getDate());
            PrefUtils.setPrefSystemDetailContent(context, pushModel.getDetailContent());
        }
    }

    /**
     * Every entrust push here posts a notification, with no screen check, local storage or dialog,
     * and the broadcast carries no headerUrl.
     */
    private void doEntrust(Context context, GetuiPushModel pushModel) {
        //通知刷新
        MyApplication.getContext()
                .sendBroadcast(new Intent("com.taldetor.uuhf.entrust_refresh_action")
                        .putExtra("date", pushModel.getDate())
                        .putExtra("detail_content", pushModel.getDetailContent())
                        .putExtra("pushLogId", pushModel.getPushLogId())
                        .putExtra("fromArchiveId", pushModel.getFromArchiveId())
                        .putExtra("recomInfoId", pushModel.getRecomInfoId())
                        .putExtra("msgType", pushModel.getMsgType())
                        .putExtra("vipCaseId", pushModel.getVipCaseId())
                        .putExtra("haveTips", true)
                        .putExtra("isFromB", true));

        showNotification(context, pushModel);
    }

    /**
     * A stored token that differs from the new one is sent together with it so the server can
     * replace it; otherwise, including first run or an unchanged token, the new token is sent with
     * an empty old one. For example stored A and new B sends (A, B); nothing stored and new B
     * sends (B, ""). The new token is stored right away, before the request completes.
     */
    private void sendDeviceToken(Context context, String token) {
        if (!TextUtils.isEmpty(token)) {

            if (!token.equals(PrefUtils.getPrefGetuiDeviceToken(context))
                    && !TextUtils.isEmpty(PrefUtils.getPrefGetuiDeviceToken(context))) {

                CommonRepository.getInstance().sendDeviceToken(PrefUtils.getPrefGetuiDeviceToken(context),
                        token)
                        .subscribe(new DefaultSubscriber<Object>() {
                            // Upload errors are ignored and not retried here.
                            @Override
                            public void onError(Throwable e) {
                            }
                        });
                PrefUtils.setPrefGetuiDeviceToken(context, token);
            } else {

                CommonRepository.getInstance().sendDeviceToken(token, "")
                        .subscribe(new DefaultSubscriber<Object>() {
                            @Override
                            public void onError(Throwable e) {
                            }
                        });
                PrefUtils.setPrefGetuiDeviceToken(context, token);
            }
        }
    }


    Intent makeIntent(Context context) {

        Intent newIntent = new Intent(context, MainActivity.class);
        newIntent.putExtra("intent_params_get_gettui_push", true);
        return newIntent;
    }

    /**
     * Slot 0 restarts the task at MainActivity; slot 1 is the target set by the group handler.
     */
    Intent[] makeIntentStack(Context context, GetuiPushModel pushModel) {
        Intent[] intents = new Intent[2];
        //add home in all
        intents[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        intents[0].putExtra("intent_params_get_gettui_push", true);

        switch (pushModel.getGroupId()) {
            case 1://委托推送
                setEntrustIntent(context, pushModel, intents);
                break;
            case 2://新房推送
                setNewHouseIntent(context, pushModel, intents);
                break;
        }

        return intents;
    }

    private void setNewHouseIntent(Context context, GetuiPushModel pushModel, Intent[] intents) {
        intents[1] = new Intent(context, MainActivity.class)
                .putExtra("intent_params_get_gettui_push", true);
    }

    /**
     * BROKER_APPLY_FANGKAN and BROKER_RECEIVE open EntrustActivity or login, a log id or
     * showDetail of "0" opens MainActivity, and every other case opens EntrustDetailActivity;
     * there is no buy-entrust web page here.
     */
    private void setEntrustIntent(Context context, GetuiPushModel pushModel, Intent[] intents) {

        if (TextUtils.isEmpty(pushModel.getPushLogId())) {
            if (PersonalRepository.getInstance().getUserInfos() != null) {
                intents[1] = new Intent(context, EntrustActivity.class);
            } else {
                intents[1] = new Intent(context, LoginActivity.class);
            }

            return;
        }

        if ("BROKER_APPLY_FANGKAN".equals(pushModel.getMsgType()) ||
                "BROKER_RECEIVE".equals(pushModel.getMsgType())) {
            if (PersonalRepository.getInstance().getUserInfos() != null) {
                intents[1] = new Intent(context, EntrustActivity.class);
            } else {
                intents[1] = new Intent(context, LoginActivity.class);
            }
        } else if ("0".equals(pushModel.getPushLogId()) || "0".equals(pushModel.getShowDetail())) {
            intents[1] = makeIntent(context);
        } else {
            intents[1] = EntrustDetailActivity.getCallDetail(context, pushModel.getPushLogId(), "");
        }
    }

    /**
     * A non-empty URL selects the plain MainActivity intent; otherwise the two-intent stack from
     * makeIntentStack is used.
     */
    private void showNotification(Context context, GetuiPushModel pushModel) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_launcher); // 通知栏大图标
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        PendingIntent contentIntent;
        if (!TextUtils.isEmpty(pushModel.getUrl())) {
            contentIntent = PendingIntent.getActivity(context, 0, makeIntent(context), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivities(context, 0, makeIntentStack(context, pushModel), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // Built with the framework builder, without the ongoing flag, in CustomNotificationReceiver's
        // channel: from O on a notification without a channel is not shown.
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel("00x3", "uu_push_notification", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("00x3");
        }
        // The title is passed as is, and the notification is not ongoing on any version, so it can
        // be swiped away.
        Notification notification = builder
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.notifacaton_small)// 通知栏小图标
                .setContentTitle(pushModel.getDetailTitle())
                .setContentText(pushModel.getDetailContent())
                .setTicker(pushModel.getDetailContent()) //设置状态栏的显示的信息
                .setContentIntent(contentIntent) // 关联 PendingIntent
                .build();

        notification.defaults = Notification.DEFAULT_SOUND; // 向通知添加声音
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // 用户点击后自动清除通知
        // The same fixed id 1 as CustomNotificationReceiver, so a push from either source replaces
        // the one shown.
        notificationManager.notify(1, notification);
    }


}
