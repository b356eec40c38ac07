/*
 * Tests the app's push receiver with broadcasts shaped like those of the push SDK: action 10001
 * carries a JSON payload as UTF-8 bytes, action 10002 a client id. Each test checks what the
 * receiver left behind. That covers the feedback written into the SDK's shared preferences, the
 * last broadcast, notification 1 with the intents its tap opens, and the device tokens kept by
 * ReplacementServer. push builds the payload broadcast, posted checks the notification's channel
 * and immutable tap intent, and tapTargets returns the saved intent stack.
 */
package com.taldetor.yjk.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.entrust.EntrustActivity;
import com.taldetor.yjk.ui.entrust.EntrustDetailActivity;
import com.taldetor.yjk.util.PrefUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetuiPushReceiverTest {

    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a broadcast as the Getui SDK does, on the action of the manifest's PUSH_APPID. */
    private void deliver(Intent extras) {
        app.sendBroadcast(new Intent("com.igexin.sdk.action.yjkGetuiApp").putExtras(extras));
        // The receiver runs on the main looper, so idling it finishes the receiver's work before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void push(String json) {
        // Every payload goes out with task id t1 and message id m1, and the acknowledgement
        // checked later is built from them.
        deliver(new Intent().putExtra("action", 10001).putExtra("taskid", "t1").putExtra("messageid", "m1")
                .putExtra("payload", json.getBytes(StandardCharsets.UTF_8)));
    }

    private Notification posted() {
        // Every push is read back under id 1, so each new push replaces the previous notification
        // and later reads see the newest.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertNotNull(notification);
        // Shown at the manifest's target SDK: a channel that exists and an immutable tap intent.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()));
        // The tap intent must be immutable, or this check fails.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        return notification;
    }

    private Intent[] tapTargets() {
        return shadowOf(posted().contentIntent).getSavedIntents();
    }

    private Intent lastBroadcast() {
        // The list also holds the delivering broadcasts, so the receiver's own broadcast is taken
        // as the last one.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void entrustPushIsAcknowledgedBroadcastAndOpensHomeThenTheDetail() throws Exception {
        push("{\"groupId\":1,\"pushLogId\":\"88\",\"msgType\":\"BROKER_REPLY\",\"vipCaseId\":\"3001\","
                + "\"detail_title\":\"委托进展\",\"detail_content\":\"经纪人已回复\"}");

        // The acknowledgement joins task id, message id and 90001 with spaces and ends with a
        // newline.
        assertEquals("t1 m1 90001\n", app.getSharedPreferences("getui_sdk", Context.MODE_PRIVATE).getString("feedback", ""));
        Intent refresh = lastBroadcast();
        assertEquals("com.taldetor.uuhf.entrust_refresh_action", refresh.getAction());
        // The refresh broadcast carries the push log id and vipCaseId from the payload and is
        // flagged as coming from B.
        assertEquals("88", refresh.getStringExtra("pushLogId"));
        assertEquals("3001", refresh.getStringExtra("vipCaseId"));
        assertTrue(refresh.getBooleanExtra("isFromB", false));

        Notification notification = posted();
        assertEquals("委托进展", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("经纪人已回复", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent[] targets = tapTargets();
        assertEquals(MainActivity.class.getName(), targets[0].getComponent().getClassName());
        // The home intent is marked as opened from a push.
        assertTrue(targets[0].getBooleanExtra("intent_params_get_gettui_push", false));
        assertEquals(EntrustDetailActivity.class.getName(), targets[1].getComponent().getClassName());

        // The tap opens the entrust detail of the push.
        notification.contentIntent.send();
        // After send, the next started activity is the detail page, carrying the push's log id.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(EntrustDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("pushLogId"));
    }

    @Test
    public void entrustTapTargetFollowsTheSignInAndTheMessage() {
        // No user is signed in yet, so both a bare push and one with a message type put login
        // second.
        push("{\"groupId\":1}");
        assertEquals(LoginActivity.class.getName(), tapTargets()[1].getComponent().getClassName());
        push("{\"groupId\":1,\"pushLogId\":\"5\",\"msgType\":\"BROKER_APPLY_FANGKAN\"}");
        assertEquals(LoginActivity.class.getName(), tapTargets()[1].getComponent().getClassName());

        // From here, user 1001 is signed in.
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"1001\"}", UserModel.class));
        // BROKER_RECEIVE puts the entrust list second.
        push("{\"groupId\":1,\"pushLogId\":\"5\",\"msgType\":\"BROKER_RECEIVE\"}");
        assertEquals(EntrustActivity.class.getName(), tapTargets()[1].getComponent().getClassName());
        // showDetail 0 puts the home second instead of a detail page.
        push("{\"groupId\":1,\"pushLogId\":\"5\",\"showDetail\":\"0\"}");
        assertEquals(MainActivity.class.getName(), tapTargets()[1].getComponent().getClassName());

        // A push with a url opens the home alone.
        push("{\"groupId\":1,\"pushLogId\":\"5\",\"url\":\"https://web.example/a\"}");
        // A push with a url gives a single target, the home.
        assertEquals(1, tapTargets().length);
    }

    @Test
    public void newHousePushKeepsItsTipsWhichTheHomeOpenedFromItShows() {
        // Group 2 follows another path: the date is stored, a car-reservation broadcast goes out,
        // and the home is the second target.
        push("{\"groupId\":2,\"date\":\"2024-05-01\",\"detail_title\":\"看房车\",\"detail_content\":\"您的预约已确认\"}");

        assertEquals("2024-05-01", PrefUtils.getPrefSystemData(app));
        assertEquals("com.taldetor.uuhf.car_reservation_action", lastBroadcast().getAction());
        Intent[] targets = tapTargets();
        assertEquals(MainActivity.class.getName(), targets[1].getComponent().getClassName());

        // The home is built with the second tap intent, just as the notification would start it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, targets[1]).setup();
        ViewGroup content = home.get().findViewById(R.id.main_content);
        // The tip is the last child of main_content; it joins the stored date and detail_content
        // with a space.
        assertEquals("2024-05-01 您的预约已确认", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        // The home may still be locating its city: closing it keeps the answer out of the next test.
        home.pause().stop().destroy();
    }

    @Test
    public void clientIdIsUploadedAtStartAndAChangedOneReplacesIt() throws Exception {
        // The SDK, started by the app, hands over this device's client id.
        String clientId = app.getSharedPreferences("getui_sdk", Context.MODE_PRIVATE).getString("clientid", null);
        // By the time a test runs, the SDK started with the app has written a client id into its
        // preferences.
        assertNotNull(clientId);
        // The upload is asynchronous: wait until the server's device list holds the id, after
        // which it is also in MyApplication.token and in PrefUtils.
        TestSupport.idleUntil(() -> deviceTokens().contains(clientId));
        assertEquals(clientId, MyApplication.token);
        assertEquals(clientId, PrefUtils.getPrefGetuiDeviceToken(app));

        // Action 10002 hands over a changed client id.
        deliver(new Intent().putExtra("action", 10002).putExtra("clientid", "cid-new"));
        TestSupport.idleUntil(() -> deviceTokens().contains("cid-new"));
        // The old token is gone from the server, so the new one replaced it rather than being
        // added beside it.
        assertFalse(deviceTokens().contains(clientId));
        assertEquals("cid-new", MyApplication.token);
    }

    /** The device tokens the replacement server keeps. */
    private static List<String> deviceTokens() {
        try {
            Field data = ReplacementServer.class.getDeclaredField("data");
            data.setAccessible(true);
            // The private data field is reached by reflection, as in waitingStatus of the
            // custom-notification test.
            JsonObject all = (JsonObject) data.get(SERVER.server);
            List<String> tokens = new ArrayList<>();
            // Holds the JsonObject's monitor while iterating, so the read is serialized with
            // server code that locks the same object.
            synchronized (all) {
                for (JsonElement device : all.getAsJsonArray("devices")) {
                    tokens.add(device.getAsJsonObject().get("deviceToken").getAsString());
                }
            }
            return tokens;
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure.
            throw new AssertionError(e);
        }
    }
}
