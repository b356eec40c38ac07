package com.taldetor.yjk.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import com.netease.nim.uikit.recent.RecentContactsPanel;
import com.taldetor.yjk.R;
import com.taldetor.yjk.yunxin.ui.viewholder.CommonRecentViewHolder;

/**
 * The app's home, which the other screens, the push receivers and the login return to.
 */
public class MainActivity extends BaseActivity {

    private RecentContactsPanel recentContactsPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The recent IM contacts; a tap opens the chat with that contact.
        recentContactsPanel = new RecentContactsPanel(this, CommonRecentViewHolder.class, null);
        recentContactsPanel.setOnItemClickListener(recent -> startchat(recent.getContactId()));
        ((ViewGroup) findViewById(R.id.main_content)).addView(recentContactsPanel.getView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        recentContactsPanel.reload();
    }
}
