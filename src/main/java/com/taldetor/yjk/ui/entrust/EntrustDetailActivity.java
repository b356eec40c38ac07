/*
 * Starts from a push log id and a data city that getCallDetail puts into the intent, and sends a
 * signed-out user to LoginActivity. Otherwise it fetches the entrust detail once and fills two
 * text views: the building name and the list of agents.
 */
package com.taldetor.yjk.ui.entrust;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.EntrustResultRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.EntrustDetailListBean;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.account.LoginActivity;

/**
 * The entrust a push was about: its listing and the agents it went to.
 */
public class EntrustDetailActivity extends BaseActivity {
    /**
     * Extra keys shared by getCallDetail and onCreate.
     */
    private static final String EXTRA_PUSH_LOG_ID = "pushLogId";
    private static final String EXTRA_DATA_CITY = "dataCity";

    public static Intent getCallDetail(Context context, String pushLogId, String dataCity) {
        return new Intent(context, EntrustDetailActivity.class)
                .putExtra(EXTRA_PUSH_LOG_ID, pushLogId).putExtra(EXTRA_DATA_CITY, dataCity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes before any layout or request, so the login screen takes this screen's place.
        if (PersonalRepository.getInstance().getUserInfos() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_entrust_detail);
        setTitle(R.string.entrust_detail_title);
        // Both extras go to the server as given; the request ends with the activity's lifecycle.
        EntrustResultRepository.getInstance().getEntrustInfo(getIntent().getStringExtra(EXTRA_PUSH_LOG_ID),
                getIntent().getStringExtra(EXTRA_DATA_CITY))
                .compose(this.<EntrustDetailListBean>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustDetailListBean>() {
                    @Override
                    public void onNext(EntrustDetailListBean detail) {
                        ((TextView) findViewById(R.id.entrust_building)).setText(detail.getBuildName());
                        StringBuilder agents = new StringBuilder();
                        for (EntrustListModel.ListBean.EntrustUsersBean agent : detail.getEntrustUsers()) {
                            // One line per agent, as "broker · department". Two agents give "A ·
                            // X\nB · Y\n", and trim drops the last newline before display.
                            agents.append(agent.getBrokerName()).append(" · ").append(agent.getDeptName()).append('\n');
                        }
                        ((TextView) findViewById(R.id.entrust_agents)).setText(agents.toString().trim());
                    }
                });
    }
}
