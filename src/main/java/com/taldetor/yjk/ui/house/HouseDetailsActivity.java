package com.taldetor.yjk.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.BaseActivity;

/**
 * A second-hand house, in its plainest form: its title and number, from the extras "caseId",
 * "caseType" and "title".
 */
public class HouseDetailsActivity extends BaseActivity {

    public static Intent navigateToHouseDetails(Context context, String caseId, String caseType, String title) {
        return new Intent(context, HouseDetailsActivity.class)
                .putExtra("caseId", caseId).putExtra("caseType", caseType).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_details);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_house_case)).setText(getString(R.string.house_case_id, getIntent().getStringExtra("caseId")));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    /** ShareDialog reports a finished share; this plain screen offers no share and keeps nothing of one. */
    public void shareSuccess() {
    }
}
