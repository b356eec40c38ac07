package com.taldetor.yjk.ui.entrust;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taldetor.yjk.ui.BaseActivity;

/**
 * The detail of the entrust a push is about (its plainest form: it shows the push log id).
 */
public class EntrustDetailActivity extends BaseActivity {

    public static Intent getCallDetail(Context context, String pushLogId, String vipCaseId) {
        return new Intent(context, EntrustDetailActivity.class)
                .putExtra("pushLogId", pushLogId)
                .putExtra("vipCaseId", vipCaseId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView pushLogId = new TextView(this);
        pushLogId.setText(getIntent().getStringExtra("pushLogId"));
        setContentView(pushLogId);
    }
}
