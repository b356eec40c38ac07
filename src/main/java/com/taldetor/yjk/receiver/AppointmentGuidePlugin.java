/*
 * Reacts to an appointment-guide push by parsing its JSON and telling the foreground screen to
 * refresh through a local broadcast. process is the entry point: it drops messages that are not
 * effective or that arrive with no current activity, then uses the two needRefresh overloads to
 * choose between a full refresh event and a recent-contact refresh followed by a dialog. The
 * dialog field persists between calls so that this plugin instance shows at most one dialog at a
 * time. Both event objects travel as Parcelable extras under the key "KEY_DATA".
 */
package com.taldetor.yjk.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.ui.widget.CenterTipsDialog;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuideEvent;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuidePushMessage;
import com.taldetor.yjk.yunxin.ui.activity.P2PMessageActivity;
import com.taldetor.yjk.yunxin.ui.presenter.IMAppointmentGuidePresenter;

public class AppointmentGuidePlugin implements PushMessagePlugin {
    /**
     * Holds the last dialog built so showDialog can tell whether one is still on screen; it keeps
     * a reference to the Activity it was created with.
     */
    private CenterTipsDialog centerTipsDialog;

    @Override
    public String name() {
        return "sys_appointment_push";
    }

    @Override
    public PushMessageFilter messageFilter() {
        // Returns null, so this plugin supplies no message filter of its own.
        return null;
    }

    @Override
    public void process(Message msg, Context context) {
        try {
            // The payload is expected as a JSON string in msg.obj; a non-string object fails the
            // cast and a null payload parses to null, and in either case the exception is caught
            // at the end and the message is dropped.
            String jsonMsg = (String) msg.obj;

            IMAppointmentGuidePushMessage appointmentGuidePushMessage = new Gson().fromJson(jsonMsg, IMAppointmentGuidePushMessage.class);

            if (!appointmentGuidePushMessage.isEffective()) {
                return;
            }

            // Both the broadcasts and the dialog need a live activity, so when no current activity
            // is tracked the push is ignored entirely.
            Activity topActivity = MyApplication.getInstance().getAppLifecycleTracker().getCurrentActivity();
            if (topActivity == null) {
                return;
            }
            // The message check runs first and short-circuits, so for send status 3, 10 or 17
            // needRefresh(topActivity) is never called and an open Web2Activity is not reloaded.
            if (needRefresh(appointmentGuidePushMessage) || needRefresh(topActivity)) {
                IMAppointmentGuideEvent.Refresh refresh = new IMAppointmentGuideEvent.Refresh();
                // Both event types carry the same pair of values, fromArchiveId as sessionId and
                // atId.
                refresh.sessionId = appointmentGuidePushMessage.getFromArchiveId();
                refresh.atId = appointmentGuidePushMessage.getAtId();

                // Sent through LocalBroadcastManager, so only receivers registered in this process
                // for IMAppointmentGuidePresenter.ACTION_OPERATION get it.
                Intent intent = getIntent(IMAppointmentGuidePresenter.ACTION_OPERATION, "KEY_DATA", refresh);
                LocalBroadcastManager.getInstance(topActivity).sendBroadcast(intent);
            } else {
                IMAppointmentGuideEvent.RefreshRecentContract refreshRecentContract = new IMAppointmentGuideEvent.RefreshRecentContract();
                refreshRecentContract.sessionId = appointmentGuidePushMessage.getFromArchiveId();
                refreshRecentContract.atId = appointmentGuidePushMessage.getAtId();

                // A receiver gets this only if it registered for exactly the action string
                // "ACTION_REFRESH".
                Intent intent = getIntent("ACTION_REFRESH", "KEY_DATA", refreshRecentContract);

                LocalBroadcastManager.getInstance(topActivity)
                        .sendBroadcast(intent);

                // Only this branch prompts the user; when a refresh is sent instead, no dialog
                // appears.
                showDialog(topActivity, appointmentGuidePushMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Intent getIntent(String action, String key, Parcelable parcelable) {
        Intent intent = new Intent(action);
        intent.putExtra(key, parcelable);
        return intent;
    }

    private boolean needRefresh(IMAppointmentGuidePushMessage message) {
        // Only send statuses 3, 10 and 17 return true; any other value falls through to false.
        switch (message.getSendStatus()) {
            case 3:
            case 10:
            case 17:
                return true;
            default:
        }
        return false;
    }

    private boolean needRefresh(Activity topActivity) {
        if (topActivity instanceof P2PMessageActivity) {
            return true;
        }
        // A Web2Activity counts only when its URL is non-empty and carries
        // notShowAppointmentStatusDialog=1.
        if (topActivity instanceof Web2Activity && !TextUtils.isEmpty(((Web2Activity) topActivity).getUrl())) {
            try {
                // Every "#" is removed first because Uri treats everything after it as the
                // fragment: in "x/#/p?notShowAppointmentStatusDialog=1" the parameter sits in the
                // fragment and reads as null, while "x//p?notShowAppointmentStatusDialog=1" yields
                // "1".
                Uri uri = Uri.parse(
                        ((Web2Activity) topActivity)
                                .getUrl()
                                .replaceAll("#", ""));
                String val = uri.getQueryParameter("notShowAppointmentStatusDialog");
                if (TextUtils.equals("1", val)) {
                    ((Web2Activity) topActivity).reload();
                    // The page is reloaded inside the check itself, before process sends its
                    // broadcast.
                    return true;
                }
            } catch (Exception e) {
                // Any parse or lookup failure is printed and the method falls through to false.
                e.printStackTrace();
            }
        }
        return false;
    }

    private void showNotification(Context context, IMAppointmentGuidePushMessage pushMessage) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, makeIntentStack(context, pushMessage),
                PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(pushMessage.getDetail_title())
                .setContentText(pushMessage.getDetail_content())
                .setTicker(pushMessage.getDetail_content())
                .setContentIntent(pendingIntent).build();

        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(1, notification);
    }

    private Intent[] makeIntentStack(Context context, IMAppointmentGuidePushMessage pushMessage) {
        Intent[] intents = new Intent[2];
        intents[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        intents[1] = new Intent(context, P2PMessageActivity.class);
        intents[1].putExtra("account", pushMessage.getWxId());
        intents[1].addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intents;
    }

    private void showDialog(final Activity topActivity, final IMAppointmentGuidePushMessage pushMessage) {
        // While an earlier dialog is still showing, later pushes still send their broadcast but
        // show nothing new.
        if (centerTipsDialog != null && centerTipsDialog.isShowing()) {
            return;
        }
        centerTipsDialog = new CenterTipsDialog(topActivity);
        // Not cancelable, so the back key and outside taps leave it open; the user has to pick one
        // of the two buttons.
        centerTipsDialog.setCancelable(false);
        centerTipsDialog.setDialogTitle(pushMessage.getDetail_title());
        centerTipsDialog.setContents(pushMessage.getDetail_content());
        centerTipsDialog.setNegative("知道了");
        centerTipsDialog.setPositive("查看");
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
            }

            @Override
            public void onSelectedOk() {
                // The positive button closes the dialog and opens the push's entrust detail URL in
                // Web2Activity, started from the activity the dialog belongs to, with navigation
                // set to true.
                centerTipsDialog.dismiss();
                Intent intent = new Intent(topActivity, Web2Activity.class);
                intent.putExtra("url", pushMessage.getEntrustDetailUrl());
                intent.putExtra("navigation", true);
                topActivity.startActivity(intent);
            }
        });
        centerTipsDialog.show();
    }

}
