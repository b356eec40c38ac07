/*
 * Acts as the entry screen, either forwarding to SplashActivity or routing a tapped notification
 * to a chat. The static firstEnter flag is shared by every instance in the process, so the first
 * onCreate shows the splash and later ones go through onIntent. onIntent shows the splash whenever
 * the task stack was not resumed. Otherwise, for a logged-in account, it opens the session of the
 * last notified message. Nothing is saved across restores, and a restored instance swaps in an
 * empty Intent so old extras are not parsed again.
 */
package com.taldetor.yjk.yunxin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.taldetor.yjk.data.repository.DeviceInfoRepository;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.SplashActivity;
import com.taldetor.yjk.util.DynamicNavigationUtil;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.common.util.sys.SysInfoUtil;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * 欢迎/闪屏界面
 * <p/>
 */

public class WelcomeActivity extends BaseActivity {

    private static final String TAG = "WelcomeActivity";

    // 是否首次进入，首次进入时显示闪屏
    private static boolean firstEnter = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No content view is ever set, because this activity only routes to other screens.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);



        if (savedInstanceState != null) {
            setIntent(new Intent()); // 从堆栈恢复，不再重复解析之前的intent
        }
        DeviceInfoRepository.getInstance().getDeviceIMEI(this);
        if (!firstEnter) { // 非首次进入，处理传入的intent
            onIntent();
        } else {   // 首次进入，显示闪屏
            showSplashView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is also cleared in showSplashView, so any later onCreate in this process takes
        // the onIntent path.
        if (firstEnter) {
            firstEnter = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, onIntent would read the extras of the intent that first started the
        // activity.
        setIntent(intent); // 更新为最新的intent
        onIntent();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation ids turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Neither super nor this class stores anything, so a restored instance keeps none of the
        // earlier view state.
        outState.clear();
    }

    /**
     * 处理Push消息跳转
     */
    private void onIntent() {
        LogUtil.i(TAG, "onIntent...");
        if (TextUtils.isEmpty(DemoCache.getAccount())) {
            // 未登录，任务栈未恢复时显示闪屏
            if (!SysInfoUtil.stackResumed(this)) {
                showSplashView();
            }
        } else { // 已登录
            // 任务栈未恢复时显示闪屏，否则处理通知消息
            if (!SysInfoUtil.stackResumed(this)) {
                showSplashView();
            } else {
                ArrayList<IMMessage> messages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                if (messages != null) {
                    // Only the last message in the list decides which session is opened.
                    IMMessage message = messages.get(messages.size() - 1);
                    switch (message.getSessionType()) {
                        case P2P:
                            jumpToP2p(message);
                            break;
                        case Team:
                            SessionHelper.startTeamSession(this, message.getSessionId());
                            break;
                        default:
                            break;
                    }
                    // The activity finishes only when messages were present; without them it stays
                    // open.
                    finish();
                }
            }
        }
    }

    /**
     * Clears the flag so later entries in this process take the onIntent path.
     */
    private void showSplashView() {
        firstEnter = false;
        startActivity(new Intent(this,SplashActivity.class));
        finish();
    }

    private void jumpToP2p(IMMessage msg) {
        String fromAccount = msg.getFromAccount();
        Map<String, Object> remoteExtension = msg.getRemoteExtension();
        // 消息带有路由地址时优先按路由跳转，否则进入单聊
        if (remoteExtension != null && remoteExtension.get("android_router_url") != null && remoteExtension.get("android_router_url").toString().startsWith("zshft")) {
            // If the router returns null, control falls through to the single chat below.
            Intent navIntent = DynamicNavigationUtil.getNavigationIntent(this, remoteExtension.get("android_router_url")
                    .toString());
            if (navIntent != null) {
                startActivity(navIntent);
                return;
            }
        }
        // Reached when there is no usable router url or it produced no intent.
        startchat(fromAccount);
    }
}
