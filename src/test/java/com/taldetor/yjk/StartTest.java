/*
 * Robolectric tests of how the app starts. The first test follows WelcomeActivity to
 * SplashActivity and then, after main-looper time passes, to MainActivity. The second hands
 * WelcomeActivity an IM notification intent and checks which screen it starts: the router URL's
 * target when the message carries one, otherwise the P2P chat with the sender.
 */
package com.taldetor.yjk;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.SplashActivity;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.yunxin.ui.activity.P2PMessageActivity;
import com.taldetor.yjk.yunxin.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsSplashThenHome() {
        // setup() drives create, start and resume, so by the assert WelcomeActivity has already
        // started the next screen and called finish.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(welcome.get().isFinishing());
        Intent splashIntent = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Running two seconds of main-looper time lets the splash's delayed steps fire; the
        // asserts hold only if they fall within that span.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationWithRouterUrlOpensItsTarget() {
        // A first start has happened, the user is signed in to IM and the app's task is running.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        DemoCache.setAccount("uu_1001");
        Context context = RuntimeEnvironment.getApplication();
        // A task of two activities with MainActivity at its base is what the shadow
        // ActivityManager will report as running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        task.baseActivity = new ComponentName(context, MainActivity.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        IMMessage message = MessageBuilder.createCustomMessage("agent7", SessionTypeEnum.P2P, null);
        message.setFromAccount("agent7");
        Map<String, Object> extension = new HashMap<>();
        extension.put("android_router_url", "zshft://com.dynamic?targetActivity="
                + Web2Activity.class.getName() + "&urlString=https%3A%2F%2Fexample.org%2Fa%3Fb%3D1");
        message.setRemoteExtension(extension);
        Intent intent = new Intent(context, WelcomeActivity.class);
        // The messages go in as an ArrayList so the extra is Serializable.
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(Collections.singletonList(message)));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Web2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/a?b=1", next.getStringExtra("url"));
        assertTrue(welcome.isFinishing());

        // Without a router URL the same notification opens the chat with its sender.
        message.setRemoteExtension(null);
        // A fresh WelcomeActivity is built from the same intent, so only the removed extension
        // separates this case from the first.
        welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), next.getComponent().getClassName());
        // The chat's account is the message's from-account, "agent7".
        assertEquals("agent7", next.getStringExtra("account"));
    }
}
