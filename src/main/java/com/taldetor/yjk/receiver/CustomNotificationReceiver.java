/*
 * Handles custom notifications from the messaging SDK. onReceive accepts only the action built
 * from the package name, reads the CustomNotification extra and branches on its sender account. A
 * sys_checkonline sender triggers a cancel request through PublishdoneRepository. A
 * sys_yunxin_push sender has its content parsed with Gson into a GetuiPushModel, which
 * choosePushGroup routes by group id to the entrust or new-house handler; those broadcast
 * refreshes, post a system notification whose tap target comes from makeIntent or makeIntentStack,
 * and for entrust may show a dialog over the current activity. Unless parsing fails, the raw
 * content then goes to PushMessagePluginManager.
 */
package com.taldetor.yjk.receiver;

import android.app.Activity;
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
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.taldetor.yjk.AppLifecycleTracker;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.data.repository.PublishdoneRepository;
import com.taldetor.yjk.data.repository.PushMessageRepository;
import com.taldetor.yjk.model.EntrustDetailListBean;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.model.GetuiPushModel;
import com.taldetor.yjk.model.PushMessageModel;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.entrust.EntrustActivity;
import com.taldetor.yjk.ui.entrust.EntrustDetailActivity;
import com.taldetor.yjk.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.yjk.ui.widget.CenterTipsDialog;
import com.taldetor.yjk.util.EntrustHelper;
import com.taldetor.yjk.util.PrefUtils;
import com.taldetor.yjk.yunxin.ui.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * 自定义通知 接收器
 */
public class CustomNotificationReceiver extends BroadcastReceiver {
    /**
     * Set by showEntrustDialog each time it builds a dialog; the dialog's button callbacks dismiss
     * it by reading this field when they run.
     */
    private CenterTipsDialog centerTipsDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The expected action is derived from the package name: for package p it is p +
        // ".ACTION.RECEIVE_CUSTOM_NOTIFICATION", and any other action is ignored.
        String action = context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION";
        if (action.equals(intent.getAction())) {
            // The SDK broadcast carries the notification as a serializable extra under this key.
            CustomNotification notification = (CustomNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");
            try {
                // Sender matching ignores case, and a sys_checkonline notification still falls
                // through to the plugin dispatch below after its cancel request.
                if ("sys_checkonline".equalsIgnoreCase(notification.getFromAccount())) {
                    PublishdoneRepository.getInstance()
                            .cancleMessageSend()
                            .subscribe(new DefaultSubscriber<Object>() {
                                // Errors from the cancel request are swallowed and its result is
                                // never read.
                                @Override
                                public void onError(Throwable e) {
                                }
                            });
                }

                if ("sys_yunxin_push".equalsIgnoreCase(notification.getFromAccount())) {
                    String jsonString = notification.getContent();
                    GetuiPushModel pushModel;

                    // A payload Gson cannot parse returns from onReceive, which also skips the
                    // plugin dispatch for this notification.
                    try {
                        pushModel = new Gson().fromJson(jsonString, GetuiPushModel.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    choosePushGroup(context, pushModel);
                }

                // Every notification also goes to the push plugin registered under its sender.
                Message msg = Message.obtain();
                // Plugins receive the raw content string in Message.obj, not the parsed model.
                msg.obj = notification.getContent();
                PushMessagePluginManager.getInstance().processMessage(notification.getFromAccount(), msg, context);

            } catch (JSONException e) {
                // Only this JSONException type is caught here; Gson failures are handled by the
                // inner try.
                LogUtil.e("demo", e.getMessage());
            }
        }
    }

    /**
     * Group 1 goes to the entrust handler and group 2 to the new-house handler; any other group id
     * is dropped with no broadcast or notification.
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
     * The tip is stored first, then a refresh is broadcast on the car_reservation action, and a
     * notification is posted whatever screen is open.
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
        // Both the date and the detail text must be non-empty; if either is missing nothing is
        // written, so the previously stored tip stays.
        if (!TextUtils.isEmpty(pushModel.getDate()) && !TextUtils.isEmpty(pushModel.getDetailContent())) {

            PrefUtils.setPrefSystemData(context, pushModel.getDate());
            PrefUtils.setPrefSystemDetailContent(context, pushModel.getDetailContent());
        }
    }

    /**
     * The refresh broadcast always goes out, but the notification and dialog appear only when an
     * activity is tracked and it is not P2PMessageActivity, EntrustDetailActivity, EntrustActivity
     * or RegisterSaleOrLeaseActivity.
     */
    private void doEntrust(Context context, GetuiPushModel pushModel) {
        //收到委托系消息保存到本地
        if ("ENTRUST_B_PAY_ITENT_MONEY".equals(pushModel.getMsgType()) ||
                "BROKER_COMPLAINT_CUSTER".equals(pushModel.getMsgType()) ||
                "BROKER_COMPLAINT_DEAL_RESULT".equals(pushModel.getMsgType())) {
            // Only these three message types are saved to the local push message store, with the
            // pushLogId turned into a string and the third field set to "0".
            PushMessageRepository.getInstance().addPushMessage(
                    new PushMessageModel("" + pushModel.getPushLogId(), pushModel.getMsgType(),
                            "0", pushModel.getDetailContent(), pushModel.getIntentionMoney(), pushModel.getDetailTitle()));
        }
        //通知刷新
        MyApplication.getContext()
                .sendBroadcast(new Intent("com.taldetor.uuhf.entrust_refresh_action")
                        .putExtra("date", pushModel.getDate())
                        .putExtra("detail_content", pushModel.getDetailContent())
                        .putExtra("pushLogId", pushModel.getPushLogId())
                        .putExtra("fromArchiveId", pushModel.getFromArchiveId())
                        .putExtra("recomInfoId", pushModel.getRecomInfoId())
                        .putExtra("msgType", pushModel.getMsgType())
                        .putExtra("headerUrl", pushModel.getHeaderUrl())
                        .putExtra("vipCaseId", pushModel.getVipCaseId())
                        .putExtra("haveTips", true)
                        .putExtra("isFromB", true));

        // Without a lifecycle tracker the current screen cannot be checked, so neither
        // notification nor dialog is shown.
        AppLifecycleTracker tracker = MyApplication.getContext().getAppLifecycleTracker();
        if (tracker == null) {
            return;
        }
        Activity ac = tracker.getCurrentActivity();
        if (ac != null && !(ac instanceof P2PMessageActivity)
                && !(ac instanceof EntrustDetailActivity)
                && !(ac instanceof EntrustActivity)
                && !(ac instanceof RegisterSaleOrLeaseActivity)) {
            showNotification(context, pushModel);
            showEntrustDialog(pushModel);
        }
    }

    /**
     * The tracker and screen check is repeated because the current activity is read again here;
     * the dialog is attached to that activity, which also starts the target screens from the
     * callbacks.
     */
    private void showEntrustDialog(GetuiPushModel pushModel) {

        AppLifecycleTracker tracker = MyApplication.getContext().getAppLifecycleTracker();
        if (tracker == null) {
            return;
        }
        Activity ac = tracker.getCurrentActivity();
        if (ac != null && (!(ac instanceof P2PMessageActivity)
                && !(ac instanceof EntrustDetailActivity)
                && !(ac instanceof EntrustActivity)
                && !(ac instanceof RegisterSaleOrLeaseActivity))) {

            centerTipsDialog = new CenterTipsDialog(ac);
            // With cancelable off, the back key does not close the dialog; only its two buttons
            // dismiss it.
            centerTipsDialog.setCancelable(false);
            // A freshly built dialog is not showing yet, so show() runs on each call, and title,
            // text and buttons are set on the visible dialog afterwards.
            if (!centerTipsDialog.isShowing()) {
                centerTipsDialog.show();
            }

            centerTipsDialog.setDialogTitle(pushModel.getDetailTitle());
            centerTipsDialog.setContents(pushModel.getDetailContent());
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("立即查看");
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    centerTipsDialog.dismiss();
                    // Buy-type entrusts open a web detail page built from a users bean holding
                    // push log id, case type as text, current city and broker archive id; other
                    // types open EntrustDetailActivity by push log id.
                    if (EntrustHelper.isBuyEntrust(pushModel.getCaseType())) {
                        EntrustListModel.ListBean.EntrustUsersBean user =
                                new EntrustDetailListBean.EntrustUsersBean();
                        user.setPushLogId(pushModel.getPushLogId());
                        user.setCaseType(pushModel.getCaseType() != null ? String
                                .valueOf(pushModel.getCaseType()) : null);
                        user.setCityId(CommonRepository.getInstance().getCurrentLocate().getCityID());
                        user.setBrokerArchiveId(pushModel.getFromArchiveId());
                        EntrustHelper.gotoEntrustDetailWeb(user, ac);
                    } else {
                        ac.startActivity(EntrustDetailActivity.getCallDetail(ac, pushModel.getPushLogId(), ""));
                    }
                }
            });
        }
    }

    /**
     * MainActivity intent carrying the push flag; used alone when the push has a URL, and as the
     * second stack entry when no detail should open.
     */
    Intent makeIntent(Context context) {

        Intent newIntent = new Intent(context, MainActivity.class);
        newIntent.putExtra("intent_params_get_gettui_push", true);
        return newIntent;
    }

    /**
     * Slot 0 restarts the task at MainActivity so that back from the target returns home; slot 1
     * holds the target chosen by the group handler.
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

    /**
     * New-house taps open MainActivity again on top of the restarted one; the model is not read.
     */
    private void setNewHouseIntent(Context context, GetuiPushModel pushModel, Intent[] intents) {
        intents[1] = new Intent(context, MainActivity.class)
                .putExtra("intent_params_get_gettui_push", true);
    }

    /**
     * Checks run in order: no push log id or msgType BROKER_RECEIVE opens EntrustActivity when
     * logged in and LoginActivity otherwise; a log id or showDetail of "0" opens MainActivity;
     * anything else opens the entrust detail. For example BROKER_RECEIVE with pushLogId "0" still
     * goes to EntrustActivity or login, since that test comes first.
     */
    private void setEntrustIntent(Context context, GetuiPushModel pushModel, Intent[] intents) {

        if (TextUtils.isEmpty(pushModel.getPushLogId())) {
            // A non-null user info counts as logged in.
            if (PersonalRepository.getInstance().getUserInfos() != null) {
                intents[1] = new Intent(context, EntrustActivity.class);
            } else {
                intents[1] = new Intent(context, LoginActivity.class);
            }

            return;
        }

        if ("BROKER_RECEIVE".equals(pushModel.getMsgType())) {
            if (PersonalRepository.getInstance().getUserInfos() != null) {
                intents[1] = new Intent(context, EntrustActivity.class);
            } else {
                intents[1] = new Intent(context, LoginActivity.class);
            }
        } else if ("0".equals(pushModel.getPushLogId()) || "0".equals(pushModel.getShowDetail())) {
            intents[1] = makeIntent(context);
        } else {
            if (EntrustHelper.isBuyEntrust(pushModel.getCaseType())) {
                EntrustListModel.ListBean.EntrustUsersBean user =
                        new EntrustDetailListBean.EntrustUsersBean();
                user.setPushLogId(pushModel.getPushLogId());
                user.setCaseType(pushModel.getCaseType() != null ? String
                        .valueOf(pushModel.getCaseType()) : null);
                user.setCityId(CommonRepository.getInstance().getCurrentLocate().getCityID());
                user.setBrokerArchiveId(pushModel.getFromArchiveId());
                intents[1] = EntrustHelper.getEntrustDetailWebIntent(user, context);
            } else {
                intents[1] = EntrustDetailActivity.getCallDetail(context, pushModel.getPushLogId(), "");
            }
        }
    }

    //channel
    private String id = "00x3";
    /**
     * Channel id and name; GetuiPushReceiver creates its channel with the same literal values, so
     * both receivers post into one channel.
     */
    private String name = "uu_push_notification";

    /**
     * A non-empty URL only selects the plain MainActivity intent and is not passed on; otherwise
     * the two-intent stack is used. FLAG_CANCEL_CURRENT cancels a matching earlier pending intent
     * before the new one is made.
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

        Notification notification;
        // Creating a channel whose id already exists keeps the user's settings for it, so calling
        // this for every notification is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            //在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);

            // From O the builder is bound to the channel id, and a missing title falls back to an
            // empty string.
            notification = new NotificationCompat.Builder(context, id)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.notifacaton_small)// 通知栏小图标
                    .setContentTitle(TextUtils.isEmpty(pushModel.getDetailTitle()) ? "" : pushModel.getDetailTitle()) //设置通知栏标题
                    .setContentText(pushModel.getDetailContent())
                    .setAutoCancel(true) // 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setTicker(pushModel.getDetailContent()) //设置状态栏的显示的信息
                    .setContentIntent(contentIntent) // 关联 PendingIntent
                    .build();
        } else {
            // Before O the notification is marked ongoing, so swiping does not remove it; tapping
            // does, through auto-cancel.
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle(TextUtils.isEmpty(pushModel.getDetailTitle()) ? "" : pushModel.getDetailTitle()) //设置通知栏标题
                    .setContentText(pushModel.getDetailContent())
                    .setSmallIcon(R.drawable.notifacaton_small)// 通知栏小图标
                    .setLargeIcon(bitmap) // 通知栏大图标
                    .setAutoCancel(true) // 设置这个标志当用户单击面板就可以让通知将自动取消
                    .setTicker(pushModel.getDetailContent()) //设置状态栏的显示的信息
                    .setContentIntent(contentIntent) // 关联 PendingIntent
                    .setOngoing(true) // 若此项设置为 true，通知将无法通过滑动等方式取消
                    .build();
        }

        // Assigning defaults replaces any defaults the builder set with sound only.
        notification.defaults = Notification.DEFAULT_SOUND; // 向通知添加声音
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // 用户点击后自动清除通知
        // With the fixed id 1 each new push replaces the previous one in the shade;
        // GetuiPushReceiver posts under the same id.
        notificationManager.notify(1, notification);
    }

}
