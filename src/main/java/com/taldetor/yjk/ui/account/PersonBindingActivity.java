package com.taldetor.yjk.ui.account;

import android.os.Bundle;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.BaseActivity;

/**
 * Binding a phone number by hand, the way out of the one-key binding page (plain form).
 */
public class PersonBindingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.person_binding_title);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(R.string.person_binding_hint);
        setContentView(text);
    }
}
