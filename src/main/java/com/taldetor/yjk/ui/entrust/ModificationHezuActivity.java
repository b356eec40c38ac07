/*
 * Adds the fragment once, with the house detail from the intent, and routes the back key through
 * it before the default handling.
 */
package com.taldetor.yjk.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.BaseActivity;

/**
 * Holds ModificationHezuFragment for the shared-rent entrust it is started with; RESULT_OK once
 * the changes are saved. Back goes through the fragment, which may ask to save first.
 */
public class ModificationHezuActivity extends BaseActivity {
    private static final String EXTRA_HOUSE = "houseInfoModel";

    public static void startForResult(Activity activity, HouseDetailsModel house, int requestCode) {
        // The house travels as a Serializable extra, which onCreate reads back under the same key.
        activity.startActivityForResult(new Intent(activity, ModificationHezuActivity.class).putExtra(EXTRA_HOUSE, house), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle(R.string.reg_modify_title);
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_host,
                    ModificationHezuFragment.newInstance((HouseDetailsModel) getIntent().getSerializableExtra(EXTRA_HOUSE))).commit();
        }
    }

    @Override
    public void onBackPressed() {
        ModificationHezuFragment fragment = (ModificationHezuFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_host);
        // true from the fragment consumes the back press; false, or no fragment, falls through to
        // the default, which finishes the activity.
        if (fragment != null && fragment.interceptBackPressed()) return;
        super.onBackPressed();
    }
}
