package com.taldetor.yjk;

import android.app.Application;

import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.yunxin.ui.extension.CustomAttachParser;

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
        // The app's custom IM attachments are read back from the message store by its parser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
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
