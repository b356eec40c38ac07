package com.taldetor.yjk;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.netease.nim.demo.DemoCache;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.UserModel;

/**
 * The app's Application: holds the push client id and tracks the activity in front.
 */
public class MyApplication extends Application {

    /** The Getui client id, uploaded as the device token. */
    public static String token;

    private static MyApplication instance;

    private final AppLifecycleTracker appLifecycleTracker = new AppLifecycleTracker();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(appLifecycleTracker);
        // The IM account of a user who signed in before the restart.
        UserModel user = PersonalRepository.getInstance().getUserInfos();
        DemoCache.setAccount(user == null ? null : user.getWxId());
        // The push SDK delivers the client id and the pushes to receiver.GetuiPushReceiver.
        PushManager.getInstance().initialize(this);
        registerPushPlugins();
    }

    /**
     * The push plugins that receiver.CustomNotificationReceiver hands the IM custom notifications
     * to (PushMessagePluginManager.processMessage, by sender account).
     */
    private void registerPushPlugins() {
    }

    public static MyApplication getContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public AppLifecycleTracker getAppLifecycleTracker() {
        return appLifecycleTracker;
    }
}
