package com.taldetor.yjk.ui.account;

import com.taldetor.yjk.ui.BaseActivity;

public class ResetPasswdActivity extends BaseActivity {
}
