package com.taldetor.yjk.ui.account;

import com.taldetor.yjk.ui.BaseActivity;

public class RegisterActivity extends BaseActivity {
}
