package com.taldetor.yjk.ui;

import android.os.Bundle;

import com.taldetor.yjk.R;

/**
 * The app's home, which the other screens, the push receivers and the login return to.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
