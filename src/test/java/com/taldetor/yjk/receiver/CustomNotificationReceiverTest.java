/*
 * Drives the app's custom-notification receiver by sending the broadcast the IM SDK would send,
 * then checks what it leaves behind: rows in uuhf.db, refresh broadcasts, posted notifications,
 * in-app dialogs, server state and plugin dispatch. deliver wraps the sender and content in a
 * CustomNotification and idles the main looper so the receiver's work finishes before asserting.
 * savedMessageType and waitingStatus read results back from the database file and from
 * ReplacementServer's private data. The sender account picks the branch: one name for pushes, one
 * for online checks, and other names go to a plugin registered under that name.
 */
package com.taldetor.yjk.receiver;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.ui.entrust.EntrustActivity;
import com.taldetor.yjk.ui.widget.CenterTipsDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomNotificationReceiverTest {

    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a custom notification as the IM SDK does: a broadcast carrying it as a Serializable. */
    private void deliver(String fromAccount, String content) {
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(fromAccount);
        notification.setContent(content);
        app.sendBroadcast(new Intent(app.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION")
                .putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", notification));
        // Broadcasts are dispatched on the main looper, so idling it runs the receiver and
        // anything it posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the MESSAGE_TYPE of the row with this push log id, or null when no row was saved;
     * the file is opened read-only and closed on every call.
     */
    private String savedMessageType(String pushLogId) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("uuhf.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT MESSAGE_TYPE FROM PUSH_MESSAGE_MODEL WHERE PUSH_LOG_ID = ?", new String[]{pushLogId})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }

    @Test
    public void entrustPushIsSavedAndShownOverTheScreenInFront() {
        // A resumed home screen is in front, which is the case where the push is also shown as a
        // dialog.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        deliver("sys_yunxin_push", "{\"groupId\":1,\"pushLogId\":\"p7\",\"msgType\":\"ENTRUST_B_PAY_ITENT_MONEY\",\"caseType\":\"3\","
                + "\"fromArchiveId\":\"2001\",\"intentionMoney\":\"500\",\"detail_title\":\"意向金\",\"detail_content\":\"请支付意向金\"}");

        // The push is stored under its pushLogId, with its msgType as the message type.
        assertEquals("ENTRUST_B_PAY_ITENT_MONEY", savedMessageType("p7"));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The refresh broadcast is the last one sent, after the delivering broadcast itself, which
        // is also in the list.
        assertEquals("com.taldetor.uuhf.entrust_refresh_action", sent.get(sent.size() - 1).getAction());

        // A buy entrust's notification opens the home, then the entrust's detail page.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // The saved intents are the stack the tap opens: the home first, then the detail web page
        // whose url carries this push's log id.
        Intent[] targets = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), targets[0].getComponent().getClassName());
        assertEquals(Web2Activity.class.getName(), targets[1].getComponent().getClassName());
        assertTrue(targets[1].getStringExtra("url").contains("pushLogId=p7"));

        // The dialog shows the push's detail_content.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CenterTipsDialog && dialog.isShowing());
        assertEquals("请支付意向金", ((TextView) dialog.findViewById(R.id.dialog_contens)).getText().toString());
        // The positive button dismisses the dialog and starts the same detail page from the home
        // activity, so both urls must be equal.
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(targets[1].getStringExtra("url"), shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        // Over the entrust screens the push is only saved and broadcast.
        Robolectric.buildActivity(EntrustActivity.class).setup();
        // EntrustActivity is now the newest screen: the message is still saved, but the latest
        // dialog is the earlier one, so no new dialog was shown.
        deliver("sys_yunxin_push", "{\"groupId\":1,\"pushLogId\":\"p8\",\"msgType\":\"BROKER_COMPLAINT_CUSTER\",\"detail_content\":\"投诉已受理\"}");
        assertEquals("BROKER_COMPLAINT_CUSTER", savedMessageType("p8"));
        assertTrue(ShadowDialog.getLatestDialog() == dialog);

        // Other message types are not saved.
        deliver("sys_yunxin_push", "{\"groupId\":1,\"pushLogId\":\"p9\",\"msgType\":\"BROKER_RECEIVE\"}");
        // BROKER_RECEIVE is delivered like the others but leaves no row.
        assertNull(savedMessageType("p9"));
    }

    @Test
    public void checkOnlineCancelsTheWaitingSendOnTheServer() {
        // A saved user id is required, because the online check acts on that user's waiting
        // message.
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"1001\"}", UserModel.class));
        deliver("sys_checkonline", "");
        // The server call is asynchronous, so the test polls until the server's record for user
        // 1001 reads cancelled.
        TestSupport.idleUntil(() -> "cancelled".equals(waitingStatus("1001")));
    }

    @Test
    public void otherSendersGoToTheirPlugin() {
        // Collects message.obj of every message the plugin processes, which carries the
        // notification content.
        List<Object> processed = new ArrayList<>();
        PushMessagePluginManager.getInstance().addPlugin(new PushMessagePlugin() {
            @Override
            public PushMessageFilter messageFilter() {
                // The filter lets every message through except content skip.
                return message -> !"skip".equals(message.obj);
            }

            @Override
            public String name() {
                // This name is matched against the sender account of each custom notification.
                return "sys_test_push";
            }

            @Override
            public void process(Message message, Context context) {
                processed.add(message.obj);
            }
        });
        deliver("sys_test_push", "a");
        deliver("sys_test_push", "skip");
        // No plugin is registered under this sender, so its content reaches no one here.
        deliver("sys_other_push", "b");
        // Only a arrives: skip is rejected by the filter, and b came from a sender with no
        // matching plugin.
        assertEquals(Arrays.asList("a"), processed);
    }

    /** The status of the user's waiting message on the replacement server. */
    private static String waitingStatus(String userId) {
        try {
            // ReplacementServer keeps its state in the private field data, read here through
            // reflection.
            Field data = ReplacementServer.class.getDeclaredField("data");
            data.setAccessible(true);
            JsonObject all = (JsonObject) data.get(SERVER.server);
            // Holds the JsonObject's monitor while iterating, so the read is serialized with any
            // server code that locks the same object.
            synchronized (all) {
                for (JsonElement element : all.getAsJsonArray("waitingMessages")) {
                    JsonObject message = element.getAsJsonObject();
                    // Returns the status of the first message for this user; null when there is
                    // none, which the poll treats as not yet cancelled.
                    if (userId.equals(message.get("youyouUserId").getAsString())) return message.get("status").getAsString();
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
