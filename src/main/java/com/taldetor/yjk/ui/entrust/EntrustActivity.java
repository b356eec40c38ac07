package com.taldetor.yjk.ui.entrust;

import com.taldetor.yjk.ui.BaseActivity;

/**
 * The signed-in user's entrust list, opened from an entrust push's notification (its plainest
 * form; no extras).
 */
public class EntrustActivity extends BaseActivity {
}
