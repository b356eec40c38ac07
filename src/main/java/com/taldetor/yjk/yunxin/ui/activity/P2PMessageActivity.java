/*
 * Shows the P2P chat with the IM account from the "account" extra. onCreate uses that account as
 * the title, puts a MessageListPanel's view into the message_list container and registers a local
 * receiver that reloads the panel. It then passes itself as the view to
 * IMAppointmentGuidePresenter and calls init. onResume is forwarded to the presenter, and
 * onDestroy tears down in reverse order: presenter, then receiver, then panel.
 */
package com.taldetor.yjk.yunxin.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.Toast;

import com.netease.nim.uikit.session.MessageListPanel;
import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.yunxin.ui.presenter.IMAppointmentGuideContract;
import com.taldetor.yjk.yunxin.ui.presenter.IMAppointmentGuidePresenter;

/**
 * The P2P chat with the IM account given in the extra "account" (an agent: its archive id): the
 * session's messages, among them the agent's appointment-guide cards, which
 * IMAppointmentGuidePresenter keeps in step with the server. The list reloads on the local
 * broadcast "ACTION_REFRESH".
 */
public class P2PMessageActivity extends BaseActivity implements IMAppointmentGuideContract.View {

    private MessageListPanel messageListPanel;
    private IMAppointmentGuidePresenter appointmentGuidePresenter;

    /**
     * The receiver reads messageListPanel, so it must be registered only after onCreate has built
     * the panel, as it is on the line that registers it.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            messageListPanel.reload();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_message);
        String account = getIntent().getStringExtra("account");
        setTitle(account);
        messageListPanel = new MessageListPanel(this, account);
        ((ViewGroup) findViewById(R.id.message_list)).addView(messageListPanel.getView());
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("ACTION_REFRESH"));
        // The presenter gets the same account as the panel, so the guide cards it keeps in step
        // belong to this session.
        appointmentGuidePresenter = new IMAppointmentGuidePresenter(this, account);
        appointmentGuidePresenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appointmentGuidePresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        appointmentGuidePresenter.onDestroy(this);
        // Unregistering before messageListPanel.onDestroy keeps a late ACTION_REFRESH from
        // reloading a panel that is already destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        messageListPanel.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Delegates to BaseActivity's progress bar, so the presenter's calls through the View
     * interface reach it.
     */
    @Override
    public void showProgressBar() {
        super.showProgressBar();
    }
}
