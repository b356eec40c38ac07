package com.taldetor.yjk.ui.house;

import android.content.Intent;
import android.os.Bundle;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.BaseActivity;

/**
 * Registers a listing for shared rent through LeaseHZFragment. An optional Serializable extra
 * "agent" (AgentModel) makes it that agent's VIP entrust.
 */
public class RegisterLeaseActivity extends BaseActivity {
    /** The album picker, which LeaseHZFragment starts from this activity. */
    private static final int PICTURE = 1;

    private LeaseHZFragment leaseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle(R.string.reg_lease_title);
        leaseFragment = (LeaseHZFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_host);
        if (leaseFragment == null) {
            leaseFragment = LeaseHZFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_host, leaseFragment).commit();
        }
    }

    /**
     * The form's tabs: 1 is this shared-rent form; 0, whole rent, is registered in the
     * registration screen.
     */
    public void onSelectedPage(int page) {
        if (page == 0) {
            startActivity(RegisterSaleOrLeaseActivity.navigateToRegist(this, "2"));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICTURE) leaseFragment.onActivityResult(requestCode, resultCode, data);
    }
}
