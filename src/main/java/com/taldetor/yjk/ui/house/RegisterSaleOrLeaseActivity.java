package com.taldetor.yjk.ui.house;

import com.taldetor.yjk.ui.BaseActivity;

/**
 * Registering a house for sale or lease (its plainest form); while it is in front, IM entrust
 * pushes show no notification or dialog.
 */
public class RegisterSaleOrLeaseActivity extends BaseActivity {
}
