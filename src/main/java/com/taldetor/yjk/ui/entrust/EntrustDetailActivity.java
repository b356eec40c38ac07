package com.taldetor.yjk.ui.entrust;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taldetor.yjk.ui.BaseActivity;

/**
 * The entrust detail reached from a push log (plainest form; the entrust screens fill it).
 */
public class EntrustDetailActivity extends BaseActivity {

    private static final String EXTRA_PUSH_LOG_ID = "pushLogId";
    private static final String EXTRA_VIP_CASE_ID = "vipCaseId";

    public static Intent getCallDetail(Context context, String pushLogId, String vipCaseId) {
        Intent intent = new Intent(context, EntrustDetailActivity.class);
        intent.putExtra(EXTRA_PUSH_LOG_ID, pushLogId);
        intent.putExtra(EXTRA_VIP_CASE_ID, vipCaseId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_PUSH_LOG_ID));
    }
}
