package com.taldetor.yjk.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.BaseActivity;

/**
 * Registering a home to sell or to rent out (plain form; the entrust screens fill it).
 */
public class RegisterSaleOrLeaseActivity extends BaseActivity {

    /** type "1" to sell, "2" to rent out. */
    public static Intent navigateToRegist(Context context, String type) {
        Intent intent = new Intent(context, RegisterSaleOrLeaseActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("2".equals(getIntent().getStringExtra("type")) ? R.string.home_register_lease : R.string.home_register_sale);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(getTitle());
        setContentView(text);
    }
}
