/*
 * On create, a signed-out user is sent to LoginActivity; otherwise the list is loaded and a
 * receiver for the refresh broadcast is registered. Each load replaces two parallel lists, the
 * entrusts and the rows the SimpleAdapter shows, so a tapped position indexes both. Tapping a
 * shared-rent entrust fetches its house detail and starts ModificationHezuActivity for a result,
 * and RESULT_OK from it loads the list again. The receiver is unregistered on destroy only when it
 * was registered.
 */
package com.taldetor.yjk.ui.entrust;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.EntrustResultRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.EntrustListModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.account.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's entrusts in the located city. A shared-rent entrust opens its modification.
 * While it is open, an entrust push (the receivers' refresh broadcast) reloads the list of a signed-in user.
 */
public class EntrustActivity extends BaseActivity {
    /**
     * Request code for the modification screen, matched in onActivityResult.
     */
    private static final int MODIFY = 1;

    /**
     * Kept in the same order as rows, one entry per row, so list positions map onto it.
     */
    private final List<EntrustListModel.ListBean> entrusts = new ArrayList<>();
    private final List<Map<String, String>> rows = new ArrayList<>();
    /**
     * Stays null when a signed-out start finishes early, which onDestroy relies on.
     */
    private SimpleAdapter adapter;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Signed out while the list stays in the back stack: nothing to reload until a sign-in.
            if (PersonalRepository.getInstance().getUserInfos() != null) load();
        }
    };

    public static void jumpToEntrustList(Activity activity) {
        activity.startActivity(new Intent(activity, EntrustActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is set up after this branch: no layout, adapter or receiver.
        if (PersonalRepository.getInstance().getUserInfos() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_entrust);
        setTitle(R.string.entrust_title);
        ListView list = findViewById(R.id.entrust_list);
        // Shown in place of the list while rows is empty, including when the server sends no list.
        list.setEmptyView(findViewById(R.id.entrust_empty));
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "price"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> modify(entrusts.get(position)));
        load();
        // Registered after the first load is sent, so the list can also refresh while the screen
        // sits in the back stack, until onDestroy.
        IntentFilter refresh = new IntentFilter("com.taldetor.uuhf.entrust_refresh_action");
        // RECEIVER_NOT_EXPORTED exists from Android 13; with it, only this app's broadcasts reach
        // the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshReceiver, refresh, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, refresh);
        }
    }

    @Override
    protected void onDestroy() {
        // Registered only once the list was set up (a signed-out start finishes before).
        if (adapter != null) unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    private void load() {
        EntrustResultRepository.getInstance().getEntrustList("1")
                .compose(this.<EntrustListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustListModel>() {
                    @Override
                    public void onNext(EntrustListModel result) {
                        // Both lists are cleared together, so a reload replaces rather than
                        // appends and the two stay aligned.
                        entrusts.clear();
                        rows.clear();
                        if (result.getList() != null) entrusts.addAll(result.getList());
                        for (EntrustListModel.ListBean entrust : entrusts) {
                            // A caseType of "1" is a sale: the kind reads as a sale and the price
                            // uses the sale format. Otherwise type "hz" gives the shared-rent
                            // label and any other type gives the reg_zz label.
                            boolean sale = "1".equals(entrust.getCaseType());
                            String kind = sale ? getString(R.string.entrust_sale)
                                    : getString("hz".equals(entrust.getType()) ? R.string.reg_hz : R.string.reg_zz);
                            Map<String, String> row = new HashMap<>();
                            // The title formats the building name, rooms, halls and kind; a sale
                            // row, for example, ends with the entrust_sale string.
                            row.put("title", getString(R.string.entrust_item_title, entrust.getBuildName(),
                                    entrust.getHouseRoom(), entrust.getHouseHall(), kind));
                            row.put("price", getString(sale ? R.string.entrust_price_sale : R.string.entrust_price_lease, entrust.getHouseTotalPrice()));
                            rows.add(row);
                        }
                        // Redraws from rows; without this the ListView keeps showing the old rows.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** Opens a shared-rent entrust's modification with its detail. */
    private void modify(EntrustListModel.ListBean entrust) {
        // Only shared-rent ("hz") entrusts open a modification; taps on other entrusts do nothing.
        if (!"hz".equals(entrust.getType())) return;
        showProgressBar();
        // dismissProgressBar runs on both outcomes, so the progress bar ends with the request.
        EntrustResultRepository.getInstance().getHouseDetailsInfo(entrust.getCityId(), entrust.getVipCaseId(),
                entrust.getCaseType(), entrust.getCityId(), null)
                .compose(this.<HouseDetailsModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseDetailsModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(HouseDetailsModel house) {
                        dismissProgressBar();
                        // Started for a result, so that a saved modification reloads the list.
                        ModificationHezuActivity.startForResult(EntrustActivity.this, house, MODIFY);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the list as it is.
        if (requestCode == MODIFY && resultCode == RESULT_OK) load();
    }
}
