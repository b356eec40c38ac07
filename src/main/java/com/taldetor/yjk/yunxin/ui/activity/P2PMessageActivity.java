package com.taldetor.yjk.yunxin.ui.activity;

import android.os.Bundle;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.BaseActivity;

/**
 * The P2P chat with the IM account given in the extra "account".
 */
public class P2PMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_message);
        setTitle(getIntent().getStringExtra("account"));
    }
}
