package com.taldetor.yjk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.recent.RecentContactsPanel;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.model.CityModel;
import com.taldetor.yjk.ui.business.viewholder.HomeToolsViewHolder;
import com.taldetor.yjk.util.PrefUtils;
import com.taldetor.yjk.yunxin.ui.viewholder.CommonRecentViewHolder;

/**
 * The app's home, which the other screens, the push receivers and the login return to.
 */
public class MainActivity extends BaseActivity {

    private HomeToolsViewHolder homeToolsViewHolder;

    private RecentContactsPanel recentContactsPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initHomeTools();
        // The recent IM contacts; a tap opens the chat with that contact.
        recentContactsPanel = new RecentContactsPanel(this, CommonRecentViewHolder.class, null);
        recentContactsPanel.setOnItemClickListener(recent -> startchat(recent.getContactId()));
        ((ViewGroup) findViewById(R.id.main_content)).addView(recentContactsPanel.getView());
        showPushTips(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        recentContactsPanel.reload();
    }

    /** The tools of the located city: those known now, then those of the city located anew. */
    private void initHomeTools() {
        homeToolsViewHolder = new HomeToolsViewHolder(findViewById(R.id.layout_home_tools));
        homeToolsViewHolder.setToolsInfo();
        CommonRepository.getInstance().locate(CommonRepository.getInstance().getDefaultLocate().getCityName())
                .compose(this.<CityModel>bindToLifecycle())
                // Without an answer the home keeps the tools it shows, quietly: locating is not
                // something the user asked for.
                .subscribe(city -> homeToolsViewHolder.setToolsInfo(), error -> { });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPushTips(intent);
    }

    /** Opened from a push's notification: shows the system message that the push saved, if any. */
    private void showPushTips(Intent intent) {
        String content = PrefUtils.getPrefSystemDetailContent(this);
        if (!intent.getBooleanExtra("intent_params_get_gettui_push", false) || TextUtils.isEmpty(content)) return;
        TextView tips = new TextView(this);
        tips.setText(PrefUtils.getPrefSystemData(this) + " " + content);
        ((ViewGroup) findViewById(R.id.main_content)).addView(tips);
    }
}
