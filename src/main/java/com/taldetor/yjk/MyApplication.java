package com.taldetor.yjk;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.receiver.AppointmentGuidePlugin;
import com.taldetor.yjk.receiver.PushMessagePluginManager;
import com.taldetor.yjk.yunxin.ui.extension.AppointmentGuideAttachment;
import com.taldetor.yjk.yunxin.ui.extension.CompatWarnStepAttachment;
import com.taldetor.yjk.yunxin.ui.extension.ComplaintAttachment;
import com.taldetor.yjk.yunxin.ui.extension.CustomAttachParser;
import com.taldetor.yjk.yunxin.ui.viewholder.AppointmentGuideViewHolder;
import com.taldetor.yjk.yunxin.ui.viewholder.CompatWarnStepViewHolder;
import com.taldetor.yjk.yunxin.ui.viewholder.ComplaintViewholder;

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
        // The chat draws these cards with the app's own view holders.
        NimUIKit.registerMsgItemViewHolder(AppointmentGuideAttachment.class, AppointmentGuideViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(CompatWarnStepAttachment.class, CompatWarnStepViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ComplaintAttachment.class, ComplaintViewholder.class);
        // The push SDK delivers the client id and the pushes to receiver.GetuiPushReceiver.
        PushManager.getInstance().initialize(this);
        registerPushPlugins();
    }

    /**
     * The push plugins that receiver.CustomNotificationReceiver hands the IM custom notifications
     * to (PushMessagePluginManager.processMessage, by sender account).
     */
    private void registerPushPlugins() {
        // Pushes about appointment guides ("sys_appointment_push") refresh the cards.
        PushMessagePluginManager.getInstance().addPlugin(new AppointmentGuidePlugin());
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
