/*
 * Fetches one new building's details by id, fills a long scrolling page with them, and handles the
 * page's actions. onCreate reads the id and starts loadDetail. loadDetail shows the loading
 * overlay and requests the detail with the user id and referral extras. On success it stores the
 * result in model and calls showDetail, which also fills the photo pager and the agent list. Most
 * actions check model first, so taps made before the load finishes do nothing. Requests bound to
 * the lifecycle drop their results once the activity ends.
 */
package com.taldetor.yjk.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.FunctionRepository;
import com.taldetor.yjk.data.repository.NewHouseRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.NewHouseDetailModel;
import com.taldetor.yjk.model.ShareItemBean;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.house.HouseListActivity;
import com.taldetor.yjk.ui.house.HousePriceTrendActivity;
import com.taldetor.yjk.ui.house.widget.LoadingView;
import com.taldetor.yjk.ui.widget.AutoWrapTextView;
import com.taldetor.yjk.ui.widget.CustomActionBar;
import com.taldetor.yjk.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.yjk.ui.widget.GridViewForScrollView;
import com.taldetor.yjk.ui.widget.ShareDialog;
import com.taldetor.yjk.util.GlideLoadUtils;
import com.taldetor.yjk.util.PromptUtil;
import com.taldetor.yjk.yunxin.ui.activity.AVVrKFChatActivity;
import com.taldetor.yjk.yunxin.util.YunXinIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A new building: its photos, price, tags, discount, floor plans, details and place on the map,
 * with collect, share, VR viewing, calls to its agents and the way to its price trend. Started
 * with the string extra {@link #EXTRA_BUILD_ID} (and optionally "archiveId", the referring agent,
 * and "plateformType"), also from a zshft://com.dynamic URL.
 */
public class NewHouseDetailActivity extends BaseActivity {
    /**
     * Key of the building id extra; navigateToNewHouseDetail writes it and onCreate reads it.
     */
    public static final String EXTRA_BUILD_ID = "buildId";

    /**
     * View references used by the methods below. onCreate uses houseItemPrice and mLoadView right
     * after ButterKnife.bind, so at least those two must be set by then.
     */
    RelativeLayout relContent;
    CustomScrollViewForActionBar scrollviewNewhouse;
    View contentView;
    TextView textPagerIndicator;
    ViewPager newhouseViewPager;
    LinearLayout mLinearBottomNofreecar;
    LinearLayout mLinearBottomNofreecarNocounselor;
    LinearLayout mLinearBottomBottomNocounselor;
    LinearLayout mLinearBottomBottomHasfreecar;
    LinearLayout mLinearBottomBottomSosoCounselor;
    LoadingView mLoadView;
    ImageButton mBtnBack;
    TextView mTvTitle;
    ImageButton mBtnShare;
    ImageButton mBtnCollect;
    CustomActionBar mCustomActionBar;
    RelativeLayout mRelaContent;
    TextView buildName;
    ImageView imagState;
    TextView houseItemPrice;
    TextView mTvHouseTotalPrice;
    TextView mTvHouseMinType;
    RecyclerView mRecyclerView;
    FlexboxLayout mLayoutHouseTags;
    TextView mTvHouseAcreage;
    TextView mTvHouseAge;
    TextView mTvHouseFitment;
    AutoWrapTextView buildAddr;
    ImageView imagLocation;
    TextView openTime;
    TextView mTvHouseRooms;
    LinearLayout linApply;
    LinearLayout mLinearDiscount;
    TextView tvDiscount;
    TextView tvDiscountTitle;
    LinearLayout linHouseTypeTotal;
    TextView houseTypeNumber;
    RelativeLayout relTypepics;
    RecyclerView gridviewPics;
    TextView textOpentime;
    TextView textCommittime;
    TextView textFitment;
    TextView textBuildArea;
    TextView textCoverArea;
    TextView textStopcar;
    TextView textDeveloper;
    TextView textBuildType;
    TextView textProperty;
    TextView textPlotRatio;
    TextView textGreeningrate;
    TextView textPropertyright;
    TextView textPermission;
    TextView textSellAddr;
    RelativeLayout mRelMproperty;
    RelativeLayout mRelMdeveloper;
    RelativeLayout mRelMbuildAddr;
    RelativeLayout mRelMpermission;
    RelativeLayout relMap;
    RadioGroup radioPoiType;
    HorizontalScrollView layoutScroll;
    RadioButton btnPoiBus;
    RadioButton btnPoiSubway;
    RadioButton btnPoiSchool;
    RadioButton btnPoiHospital;
    RadioButton btnPoiBank;
    RadioButton btnPoiRecreation;
    RadioButton btnPoiShopping;
    RadioButton btnPoiRepast;
    RadioButton btnPoiFitness;
    TextView mTvLookAll;
    LinearLayout mLlNearbyHouse;
    GridViewForScrollView mGvNearbyHouseList;
    LinearLayout mLlNearbyNewHouse;
    GridViewForScrollView mGvNearbyNewHouseList;
    FrameLayout mybottom;
    ViewStub mVsBottomNofreecar;
    ViewStub mVsBottomNofreecarNocounselor;
    ViewStub mVsBottomNocounselor;
    ViewStub mVsBottomHasfreecar;
    ViewStub mVsBottomSoSoCounselor;
    ListView mListViewSellerPhone;
    LinearLayout mLinearCallSeller;
    ViewStub mStubErpAgent;
    ImageView mImgVrAnim;
    ImageView mImgVrOnlineLook;
    HorizontalScrollView mHscPhotoType;
    RadioGroup mRadioGroup;
    RelativeLayout mRelaAdv;
    ImageView mImgIcon;
    TextView mTvCompanyName;
    TextView mTvCompanyAdv;
    TextureMapView mMapView;

    /**
     * Read once from the intent in onCreate. It is used by the detail, collect, footprint, trend
     * and VR requests.
     */
    private String buildId;
    /**
     * Null until the first detail arrives, and it stays null after a failed load. The actions test
     * it so they do nothing until then. collect updates its collected flag in place.
     */
    private NewHouseDetailModel model;

    /**
     * Builds the intent that onCreate reads; callers add the optional referral extras themselves.
     */
    public static Intent navigateToNewHouseDetail(Context context, String buildId) {
        return new Intent(context, NewHouseDetailActivity.class).putExtra(EXTRA_BUILD_ID, buildId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_detail);
        ButterKnife.bind(this);
        buildId = getIntent().getStringExtra(EXTRA_BUILD_ID);
        // The price row leads to the building's price trend.
        ((View) houseItemPrice.getParent()).setOnClickListener(v -> {
            // A tap before the detail has loaded does nothing, because the house type comes from
            // model.
            if (model != null) startActivity(HousePriceTrendActivity.call2Trend(this, model.getHouseType(), buildId));
        });
        loadDetail();
    }

    /**
     * Null when no user is signed in or the stored user has no id. callAgent and collect send such
     * a user to the login screen instead.
     */
    private String userId() {
        UserModel user = PersonalRepository.getInstance().getUserInfos();
        return user == null ? null : user.getUserId();
    }

    private void loadDetail() {
        // The overlay covers the page until onNext or onError. A retry calls this method again,
        // which brings the spinner back.
        mLoadView.showLoading();
        // The referral extras are passed as they are, or as null when absent.
        NewHouseRepository.getInstance()
                .getNewHouseDetail(buildId, userId(), getIntent().getStringExtra("archiveId"), getIntent().getStringExtra("plateformType"))
                .compose(this.<NewHouseDetailModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseDetailModel>() {
                    @Override
                    public void onNext(NewHouseDetailModel detail) {
                        // Stored before the views are filled. hide comes last so the overlay lifts
                        // only once the page is populated.
                        model = detail;
                        showDetail(detail);
                        mLoadView.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the overlay switches to the failure
                        // text with a retry that repeats the whole request.
                        super.onError(e);
                        mLoadView.showError(getString(R.string.newhouse_load_failed), v -> loadDetail());
                    }
                });
    }

    private void showDetail(NewHouseDetailModel detail) {
        mTvTitle.setText(detail.getBuildName());
        buildName.setText(detail.getBuildName());
        // The sale state string becomes the image level, so "2" gives level 2; an empty state
        // gives level 0.
        imagState.setImageLevel(TextUtils.isEmpty(detail.getSaleState()) ? 0 : Integer.parseInt(detail.getSaleState()));
        // Without a unit price a fixed string is shown; otherwise the price fills a format string.
        houseItemPrice.setText(TextUtils.isEmpty(detail.getPrice()) ? getString(R.string.newhouse_price_unknown)
                : getString(R.string.newhouse_price, detail.getPrice()));
        mTvHouseTotalPrice.setText(detail.getTotalPrice());
        mTvHouseMinType.setText(detail.getMainRooms());
        mTvHouseAcreage.setText(detail.getAreaRange());
        mTvHouseAge.setText(detail.getPropertyYears());
        mTvHouseFitment.setText(detail.getFitment());
        buildAddr.setText(detail.getBuildAddr());
        openTime.setText(detail.getOpenTime());
        // The same plan count feeds two separate format strings.
        mTvHouseRooms.setText(getString(R.string.newhouse_layout_count, detail.getLayoutCount()));
        houseTypeNumber.setText(getString(R.string.newhouse_layout_number, detail.getLayoutCount()));
        // Old tags are removed first so that a reload does not add them twice.
        mLayoutHouseTags.removeAllViews();
        if (detail.getTags() != null) {
            for (String tag : detail.getTags()) {
                // Inflated against the flexbox without attaching, so the tag gets layout params
                // suited to it before addView.
                TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_newhouse_tag, mLayoutHouseTags, false);
                tagView.setText(tag);
                mLayoutHouseTags.addView(tagView);
            }
        }
        showPhotos(detail.getPhotos());
        // The VR badge and one of the bottom bars appear only when the building has a panorama
        // URL, which OnClick also requires.
        boolean hasVr = !TextUtils.isEmpty(detail.getPanoramaUrl());
        mImgVrAnim.setVisibility(hasVr ? View.VISIBLE : View.GONE);
        mLinearBottomBottomSosoCounselor.setVisibility(hasVr ? View.VISIBLE : View.GONE);
        // The discount row hides when there is no discount text. Its apply button hides when there
        // is no discount URL, which toDiscountActivity needs.
        mLinearDiscount.setVisibility(TextUtils.isEmpty(detail.getDiscount()) ? View.GONE : View.VISIBLE);
        tvDiscountTitle.setText(detail.getDiscountTitle());
        tvDiscount.setText(detail.getDiscount());
        linApply.setVisibility(TextUtils.isEmpty(detail.getDiscountUrl()) ? View.GONE : View.VISIBLE);
        textOpentime.setText(detail.getOpenTime());
        textCommittime.setText(detail.getCommitTime());
        textFitment.setText(detail.getFitment());
        textBuildArea.setText(detail.getBuildArea());
        textCoverArea.setText(detail.getCoverArea());
        textStopcar.setText(detail.getStopCar());
        textDeveloper.setText(detail.getDeveloper());
        textBuildType.setText(detail.getBuildType());
        textProperty.setText(detail.getProperty());
        textPlotRatio.setText(detail.getPlotRatio());
        textGreeningrate.setText(detail.getGreeningRate());
        textPropertyright.setText(detail.getPropertyYears());
        textPermission.setText(detail.getPermission());
        textSellAddr.setText(detail.getSaleAddr());
        // A null place, from missing or unparsable coordinates, hides the map section; otherwise
        // the map is centred on the building.
        LatLng place = place(detail);
        relMap.setVisibility(place == null ? View.GONE : View.VISIBLE);
        if (place != null) mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(place));
        // The collect button's selected state mirrors the flag sent by the server.
        mBtnCollect.setSelected(detail.isCollected());
        showAgents(detail.getUserList());
    }

    /** The building's agents, shown when there are any; a tap calls one. */
    private void showAgents(List<AgentModel> agents) {
        // Each row maps "name" and "company" to the two text lines of the stock two-line list
        // item.
        List<Map<String, String>> rows = new ArrayList<>();
        if (agents != null) {
            for (AgentModel agent : agents) {
                Map<String, String> row = new HashMap<>();
                row.put("name", agent.getUserName());
                row.put("company", agent.getCompCname());
                rows.add(row);
            }
        }
        // The call section hides when there are no agents.
        mLinearCallSeller.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        mListViewSellerPhone.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "company"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // Row positions match agent indexes because the rows are built one per agent in the same
        // order.
        mListViewSellerPhone.setOnItemClickListener((parent, view, position, id) -> callAgent(agents.get(position)));
    }

    /** Asks the server for the number that reaches the agent and opens the dialer on it. */
    private void callAgent(AgentModel agent) {
        // Calls need a signed-in user. Without one the login screen opens and no request is made.
        if (userId() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        FunctionRepository.getInstance().callNewHouseIpPhone(agent.getId())
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object number) {
                        // The server's answer is turned into text and put in a tel: URI.
                        // ACTION_DIAL only fills in the dialer, so the user still places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                    }
                });
    }

    /**
     * Parses the detail's latitude and longitude strings. A null or unparsable value yields null
     * instead of an exception: "30.5" and "114.3" give a point, while "abc" gives null.
     */
    private static LatLng place(NewHouseDetailModel detail) {
        try {
            return new LatLng(Double.parseDouble(detail.getLatitude()), Double.parseDouble(detail.getLongitude()));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    private void showPhotos(List<String> photos) {
        // A null list counts as empty: the pager gets no pages and the index text hides.
        int count = photos == null ? 0 : photos.size();
        textPagerIndicator.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // Each page is a new ImageView made on demand and removed when the pager drops it.
        // isViewFromObject can compare by identity because instantiateItem returns the view
        // itself.
        newhouseViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView photo = new ImageView(container.getContext());
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideLoadUtils.load(photo, photos.get(position), R.drawable.icon_photo_placeholder, R.drawable.icon_photo_placeholder);
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The index text is set for the first page at once, since no page change has happened yet.
        if (count > 0) onPageSelected(0);
    }

    void onPageSelected(int position) {
        // Shows a 1-based index over the page count, so position 0 of 5 photos shows 1 and 5.
        textPagerIndicator.setText(getString(R.string.newhouse_photo_index, position + 1, newhouseViewPager.getAdapter().getCount()));
    }

    /**
     * Dispatches the title bar buttons by view id; any other id is ignored.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                share();
                break;
            case R.id.btn_collect:
                collect();
                break;
        }
    }

    private void share() {
        // Needs the loaded detail for the name, address, link and photo.
        if (model == null) return;
        List<String> photos = model.getPhotos();
        ShareDialog dialog = new ShareDialog(this);
        dialog.show();
        // The dialog is shown before it receives its content. The text uses the price as currently
        // displayed, and the image is the first photo, or null when there is none.
        dialog.initShareContext(new ShareItemBean(model.getBuildName(),
                getString(R.string.newhouse_share_text, model.getBuildAddr(), houseItemPrice.getText()),
                model.getShareUrl(), photos == null || photos.isEmpty() ? null : photos.get(0)));
    }

    private void collect() {
        // No request is made before the detail has loaded.
        if (model == null) return;
        String userId = userId();
        if (userId == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        NewHouseRepository.getInstance().collectNewHouse(getLocateCityID(), userId, buildId)
                .compose(this.<NewHouseDetailModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseDetailModel>() {
                    @Override
                    public void onNext(NewHouseDetailModel answer) {
                        // The new flag comes from the server's answer rather than from flipping
                        // the old state, so repeated taps follow whatever the server reports.
                        model.setIsCollected(answer.isCollected());
                        mBtnCollect.setSelected(answer.isCollected());
                        // The floor plans screen keeps its own copy of the building.
                        AllHouseTypeActivity.setCollected(answer.isCollected());
                        PromptUtil.showToast(getString(answer.isCollected() ? R.string.newhouse_collected : R.string.newhouse_uncollected));
                    }
                });
    }

    /** ShareDialog reports a finished share: it is recorded for the building. */
    public void shareSuccess() {
        // The request is not bound to the lifecycle and its result is ignored. userId may be null
        // for a signed-out user.
        NewHouseRepository.getInstance().addNewHouseFootprint(getLocateCityID(), buildId, getIntent().getStringExtra("archiveId"), userId())
                .subscribe(new DefaultSubscriber<Object>());
    }

    /** The building's place: the map section comes into view, centred on it. */
    void toLocation(View view) {
        // Does nothing until the detail has loaded with valid coordinates.
        LatLng place = model == null ? null : place(model);
        if (place == null) return;
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(place));
        int top = 0;
        // Adds up the top offsets from the map section through its parents up to the scroll view,
        // giving its offset inside the scrolled content. For example, a map at top 40 inside a
        // parent at top 1200 scrolls to 1240.
        for (View v = relMap; v != null && v != scrollviewNewhouse; v = (View) v.getParent()) top += v.getTop();
        scrollviewNewhouse.smoothScrollTo(0, top);
    }

    void toDiscountActivity() {
        // The in-app web screen opens only when the building has a discount URL.
        if (model != null && !TextUtils.isEmpty(model.getDiscountUrl())) {
            startActivity(Web2Activity.getIntent(this, model.getDiscountUrl()));
        }
    }

    /** The section of nearby new buildings stays hidden: the app has no list of new buildings. */
    void toNewHouseList() {
    }

    /** The second-hand houses of the building's region. */
    void toHouseList() {
        // Opens only once the detail has loaded, because the region name comes from it.
        if (model != null) startActivity(HouseListActivity.navigateToHouseList(this, model.getRegionName(), null));
    }

    void toHouseRoomActivity() {
        if (model != null) startActivity(AllHouseTypeActivity.getAllHouseType(this, model));
    }

    void toTypePicsActivity() {
        // The floor plan pictures lead to the same floor plans screen as the plan list.
        toHouseRoomActivity();
    }

    /** VR viewing of the building with its first agent; the visit is recorded for a signed-in user. */
    void OnClick(View view) {
        // Nothing happens without a loaded detail that has a panorama URL.
        if (model == null || TextUtils.isEmpty(model.getPanoramaUrl())) return;
        // The user id and panorama are captured before the request, so the callback uses the
        // values from the time of the tap.
        String youyouUserId = userId();
        String panorama = model.getPanoramaUrl();
        NewHouseRepository.getInstance().getVrUserInfo(buildId, youyouUserId)
                .compose(this.<NewHouseDetailModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<NewHouseDetailModel>() {
                    @Override
                    public void onNext(NewHouseDetailModel vrInfo) {
                        HouseDetailsModel house = new HouseDetailsModel();
                        house.setPanoramaPicsUrlPath(panorama);
                        // When the server lists no agent, an empty AgentModel is passed on and the
                        // house carries only its panorama path.
                        AgentModel agent = new AgentModel();
                        if (vrInfo.getUserList() != null && !vrInfo.getUserList().isEmpty()) {
                            // The first listed agent hosts the session. Case type "6", the
                            // building id and the agent's IM id, portrait, name and phone are
                            // copied onto the house for the chat screen.
                            agent = vrInfo.getUserList().get(0);
                            house.setCaseType("6");
                            house.setVipCaseId(buildId);
                            house.setArchiveId(agent.getImId());
                            house.setCurrUserPhotoUrlPath(agent.getPortrait());
                            house.setCurrUserName(agent.getUserName());
                            house.setCurrUserMobile(agent.getPhone());
                        }
                        // The chat screen opens whether or not an agent was found.
                        AVVrKFChatActivity.start(NewHouseDetailActivity.this, house, 1,
                                YunXinIM.getMissCallIntent(house.getArchiveId()), 1, true, true, panorama, agent);
                        // The visit is recorded only when an agent with an id was found and a user
                        // is signed in; the result of that request is ignored.
                        if (agent.getId() != null && !TextUtils.isEmpty(youyouUserId)) {
                            NewHouseRepository.getInstance().addVrUserInfo(buildId, youyouUserId, agent.getId(),
                                    agent.getUserType(), agent.getPlateformType()).subscribe(new DefaultSubscriber<Object>());
                        }
                    }
                });
    }
}
