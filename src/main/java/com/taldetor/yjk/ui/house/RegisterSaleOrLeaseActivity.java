/*
 * Drives the house registration form. onCreate reads the type extra into the lease flag and
 * HouseRegManager, wires the building search and the submit button, and adds the three step
 * fragments hidden. Once the registration info request ends, whether it succeeds or not, showSteps
 * hands each step the shared HouseRegManager and the house kind. Submitting copies the text fields
 * into the bean, checks the required fields and the floors, asks the server whether the request is
 * a repeat, and only then registers. A successful registration opens the entrust list and closes
 * the form.
 */
package com.taldetor.yjk.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldetor.utils.Reqsecurer;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.data.repository.HouseRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.data.repository.ReleaseRepository;
import com.taldetor.yjk.model.RegistHouseActivityModel;
import com.taldetor.yjk.model.RegisterHouseResult;
import com.taldetor.yjk.model.ReleaseResult;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.entrust.EntrustActivity;
import com.taldetor.yjk.ui.house.fragment.GatheringFragment;
import com.taldetor.yjk.ui.house.fragment.HouseMatingFragment;
import com.taldetor.yjk.ui.house.fragment.HouseRoomTypeFragment;
import com.taldetor.yjk.ui.house.fragment.OnLoadedListener;
import com.taldetor.yjk.util.PromptUtil;

import java.util.ArrayList;

/**
 * Registers a listing for sale (type "1") or for rent (type "2", whole or shared): the form, and
 * the steps (rent collection, room type, facilities) that write their choices into the same
 * HouseRegManager once the city's registration info is loaded.
 */
public class RegisterSaleOrLeaseActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";
    /**
     * Request code for NativeSearchActivity, matched in onActivityResult.
     */
    private static final int SEARCH = 4;
    /** Kind of house the steps are told: 3 is a rental, 2 a second-hand sale. */
    private static final int HOUSE_LEASE = 3;
    private static final int HOUSE_SALE = 2;

    private final HouseRegManager bean = new HouseRegManager();
    /** Sent with the registration, so that sending the same form twice registers it once. */
    private final String timestamp = String.valueOf(System.currentTimeMillis());
    /**
     * True only for type "2"; any other or missing type is treated as a sale.
     */
    private boolean lease;
    /**
     * Filled in onCreate after the fragments exist and empty before that, which choose() checks.
     */
    private final ArrayList<OnLoadedListener> steps = new ArrayList<>();

    public static Intent navigateToRegist(Context context, String type) {
        return new Intent(context, RegisterSaleOrLeaseActivity.class).putExtra(EXTRA_TYPE, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sale_or_lease);
        lease = "2".equals(getIntent().getStringExtra(EXTRA_TYPE));
        setTitle(lease ? R.string.reg_lease_title : R.string.reg_sale_title);
        bean.setCase_type(lease ? "2" : "1");
        bean.setVip("0");
        ((TextView) findViewById(R.id.reg_price_label)).setText(lease ? R.string.reg_price : R.string.reg_sale_price);
        findViewById(R.id.reg_tabs).setVisibility(lease ? View.VISIBLE : View.GONE);
        findViewById(R.id.reg_zz).setOnClickListener(v -> choose("zz"));
        findViewById(R.id.reg_hz).setOnClickListener(v -> choose("hz"));
        // Runs before the steps are created, so here choose() only sets the bean and the tab
        // state.
        if (lease) choose("zz");
        findViewById(R.id.reg_building).setOnClickListener(v -> startActivityForResult(
                new Intent(this, NativeSearchActivity.class).putExtra("caseType", bean.getCase_type()), SEARCH));
        findViewById(R.id.reg_submit).setOnClickListener(v -> submit());
        UserModel user = PersonalRepository.getInstance().getUserInfos();
        if (user != null) {
            ((TextView) findViewById(R.id.reg_name)).setText(user.getNickName());
            ((TextView) findViewById(R.id.reg_phone)).setText(Reqsecurer.decrypt(user.getMobile()));
        }

        // The steps start hidden; each shows itself when told that the info is loaded.
        FragmentManager fragments = getSupportFragmentManager();
        int[] containers = {R.id.reg_step_gathering, R.id.reg_step_room_type, R.id.reg_step_mating};
        Fragment[] created = {new GatheringFragment(), new HouseRoomTypeFragment(), new HouseMatingFragment()};
        for (int i = 0; i < containers.length; i++) {
            // After a recreation the fragment manager already holds the steps, so they are reused
            // instead of being added twice.
            Fragment step = fragments.findFragmentById(containers[i]);
            if (step == null) {
                step = created[i];
                // commitNow adds the fragment at once, so it is attached when showSteps later
                // calls it. Each step must implement OnLoadedListener, or the cast below fails.
                fragments.beginTransaction().add(containers[i], step).hide(step).commitNow();
            }
            steps.add((OnLoadedListener) step);
        }
        loadRegisterInfo();
    }

    private void loadRegisterInfo() {
        showProgressBar();
        HouseRepository.getInstance().getRegistHouseInfo()
                .compose(this.<RegistHouseActivityModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<RegistHouseActivityModel>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                        showSteps();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        showSteps();
                    }

                    @Override
                    public void onNext(RegistHouseActivityModel info) {
                        TextView offer = findViewById(R.id.reg_activity);
                        offer.setText(info.getActivityContent());
                        // An empty offer hides the line.
                        offer.setVisibility(TextUtils.isEmpty(info.getActivityContent()) ? View.GONE : View.VISIBLE);
                    }
                });
    }

    private void showSteps() {
        for (OnLoadedListener step : steps) {
            // Sent again on every choose(), so the steps always see the current rent type. The
            // third argument is always null here.
            step.onSaleRegisterInfoLoaded(bean, lease ? HOUSE_LEASE : HOUSE_SALE, null);
        }
    }

    /** Whole ("zz") or shared ("hz") rent; the room type and facilities belong to a shared rent. */
    private void choose(String type) {
        bean.setType(type);
        findViewById(R.id.reg_zz).setSelected("zz".equals(type));
        findViewById(R.id.reg_hz).setSelected("hz".equals(type));
        // Leaving shared rent clears its room type and facilities, so a whole rent or a sale never
        // sends them.
        if (!"hz".equals(type)) {
            bean.setHouse_type(null);
            bean.setHouse_set(null);
        }
        if (!steps.isEmpty()) showSteps();
    }

    /**
     * The text is trimmed, so a field of spaces counts as empty in submit.
     */
    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    private void submit() {
        // Checked first, so a signed-out user goes to login before any field is read.
        UserModel user = PersonalRepository.getInstance().getUserInfos();
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        bean.setUserid(user.getUserId());
        bean.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        bean.setPrice(text(R.id.reg_price));
        bean.setRoom(text(R.id.reg_room));
        bean.setHall(text(R.id.reg_hall));
        bean.setBathroom(text(R.id.reg_toilet));
        bean.setFloor(text(R.id.reg_floor));
        bean.setAllfloor(text(R.id.reg_floor_all));
        bean.setArea(text(R.id.reg_area));
        bean.setName(text(R.id.reg_name));
        bean.setMobile(text(R.id.reg_phone));
        // Any empty value stops the submit. For a sale the last item is the non-empty "-", so only
        // a rent requires house_acount.
        for (String value : new String[]{bean.getBuildname(), bean.getPrice(), bean.getRoom(), bean.getHall(), bean.getBathroom(),
                bean.getFloor(), bean.getAllfloor(), bean.getArea(), bean.getName(), lease ? bean.getHouse_acount() : "-"}) {
            if (TextUtils.isEmpty(value)) {
                PromptUtil.showToast("请填完必填项!");
                return;
            }
        }
        // Example: floor 12 with allfloor 10 is refused, while equal values pass.
        if (Integer.parseInt(bean.getFloor()) > Integer.parseInt(bean.getAllfloor())) {
            PromptUtil.showToast("请填写正确数据");
            return;
        }
        showProgressBar();
        // The duplicate check runs before registering and is told whether this is a shared rent
        // and the vip value.
        ReleaseRepository.getInstance().isRequestRepeat("hz".equals(bean.getType()), bean.getVip())
                .compose(this.<ReleaseResult>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ReleaseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ReleaseResult release) {
                        // A true type lets the registration go ahead with the progress bar still
                        // up; otherwise the server's message is shown.
                        if (release.getType()) {
                            register();
                        } else {
                            dismissProgressBar();
                            PromptUtil.showToast(release.getInfo());
                        }
                    }
                });
    }

    private void register() {
        // The same timestamp is sent on every attempt from this screen, and the list argument is
        // always empty here.
        HouseRepository.getInstance().regHouseInfo(bean, new ArrayList<>(), timestamp)
                .compose(this.<RegisterHouseResult>bindToLifecycle())
                .subscribe(new DefaultSubscriber<RegisterHouseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(RegisterHouseResult result) {
                        dismissProgressBar();
                        PromptUtil.showToast(result.getInfo());
                        // Only type "1" leaves the form. Any other result keeps it open with the
                        // message, so the user can correct it and send again.
                        if ("1".equals(result.getType())) {
                            EntrustActivity.jumpToEntrustList(RegisterSaleOrLeaseActivity.this);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the building unchanged.
        if (requestCode == SEARCH && resultCode == RESULT_OK) {
            bean.setBuildname(data.getStringExtra("INTENT_PARAM_KEYWORD"));
            bean.setBuildid(data.getStringExtra("INTENT_PARAM_HOUSE_ID"));
            ((TextView) findViewById(R.id.reg_building)).setText(bean.getBuildname());
        }
    }
}
