/*
 * Lists second-hand houses from one server call whose parameters come from activity state: the
 * intent's region and keyword, then the dialog choices for region, rooms, price, area, sort and
 * search text. Every change to that state goes through loadHouses, which rebuilds the parameters
 * with params() and replaces the adapter's rows. The region choices come from the last response
 * that carried them. Opening a row records its case id as read, and HouseAdapter checks that to
 * grey the title. The entrust and message actions first check that the user is signed in.
 */
package com.taldetor.yjk.ui.house;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.data.repository.HouseListReadTagRepository;
import com.taldetor.yjk.data.repository.HouseListRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.HouseListBean;
import com.taldetor.yjk.model.HouseListModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.widget.refresh.RefreshLayout;
import com.taldetor.yjk.util.PromptUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The second-hand houses of the located city, filtered by region, rooms, price and area, sorted,
 * and searched by text; each of these goes to the server as a parameter of the list call. Optional
 * string extras: "regionName" and "keyword" (the first filter and search text).
 */
public class HouseListActivity extends BaseActivity {
    private static final String EXTRA_REGION = "regionName";
    private static final String EXTRA_KEYWORD = "keyword";
    /** Price ranges (10,000 yuan) and area ranges (m²) of the filter choices after "不限". */
    private static final String[][] PRICE_RANGES = {{null, "200"}, {"200", "300"}, {"300", "500"}, {"500", null}};
    /**
     * Each row is {low, high}. A null end is left out of the request, so the first row has no
     * lower bound and the last has no upper bound.
     */
    private static final String[][] AREA_RANGES = {{null, "50"}, {"50", "90"}, {"90", "120"}, {"120", null}};

    View statusBar;
    TextView mTvImNum;
    LinearLayout mLinearTitle;
    CheckBox check_more;
    CheckBox check_quyu;
    CheckBox check_house_type;
    CheckBox check_price;
    ListView listView;
    RefreshLayout refreshLayout;
    ImageView search_clear;
    TextView search_text;
    RelativeLayout rela_enpty_list;
    LinearLayout mLinearStartEntrust;
    FrameLayout frame_list;
    ImageView sort;
    ImageButton mIbtnMap;
    CardView mCvMap;
    LinearLayout mToolbarContainer;
    RelativeLayout rlSortMapView;

    private final HouseAdapter adapter = new HouseAdapter();
    /**
     * Holds the region names from the last response that carried them. The region dialog offers
     * these after "不限", so it shows only "不限" until a load succeeds.
     */
    private List<String> regions = new ArrayList<>();
    private String keyword;
    /**
     * Null or empty means no region filter; otherwise it holds the name chosen in the dialog.
     */
    private String region;
    /** The chosen item of each choice list; 0 is "不限" (or the default sort). */
    private int rooms;
    private int price;
    private int area;
    private int sortOrder;

    public static Intent navigateToHouseList(Context context, String regionName, String keyword) {
        return new Intent(context, HouseListActivity.class).putExtra(EXTRA_REGION, regionName).putExtra(EXTRA_KEYWORD, keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        setImmersiveStatusBar(true, 0);
        ButterKnife.bind(this);
        statusBar.setVisibility(View.VISIBLE);
        // Read before the first load so the first request already carries them. A region from the
        // intent also replaces the filter button's text.
        region = getIntent().getStringExtra(EXTRA_REGION);
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (!TextUtils.isEmpty(region)) check_quyu.setText(region);
        showSearchText();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openHouse(adapter.getItem(position)));
        // Pull-to-refresh reloads with the same parameters.
        refreshLayout.setOnRefreshListener(this::loadHouses);
        loadHouses();
    }

    /**
     * Built fresh for each request from the current fields, so a filter reset to 0 or a cleared
     * keyword simply drops its key. Example: price 2 and area 4 give priceLow=200, priceHigh=300
     * and areaLow=120, with no areaHigh.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        // The city is sent even when every filter is unset.
        params.put("cityId", getLocateCityID());
        putIfSet(params, "keyword", keyword);
        putIfSet(params, "regionName", region);
        // The chosen index itself is the value, so the second item after "不限" sends room=2.
        if (rooms > 0) params.put("room", String.valueOf(rooms));
        if (price > 0) {
            // price - 1 skips "不限", so the price choice items must line up with the rows of
            // PRICE_RANGES.
            putIfSet(params, "priceLow", PRICE_RANGES[price - 1][0]);
            putIfSet(params, "priceHigh", PRICE_RANGES[price - 1][1]);
        }
        if (area > 0) {
            putIfSet(params, "areaLow", AREA_RANGES[area - 1][0]);
            putIfSet(params, "areaHigh", AREA_RANGES[area - 1][1]);
        }
        // As with rooms, the sort index is sent as it is.
        if (sortOrder > 0) params.put("sort", String.valueOf(sortOrder));
        return params;
    }

    /**
     * Treats empty and null alike, so an empty trimmed search text is never sent.
     */
    private static void putIfSet(HashMap<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) params.put(key, value);
    }

    private void loadHouses() {
        // The spinner is turned off in both onNext and onError.
        refreshLayout.setRefreshing(true);
        HouseListRepository.getInstance().getHouseList(params())
                .compose(this.<HouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
                    @Override
                    public void onNext(HouseListModel answer) {
                        refreshLayout.setRefreshing(false);
                        // A response without regions keeps the previous list, so the region dialog
                        // does not empty out.
                        if (answer.getRegionList() != null) regions = answer.getRegionList();
                        // A null list counts as no houses, so the empty view is shown.
                        List<HouseListBean> houses = answer.getList() == null ? new ArrayList<>() : answer.getList();
                        adapter.setData(houses);
                        rela_enpty_list.setVisibility(houses.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the current rows stay as they were; only the spinner stops.
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    private void openHouse(HouseListBean house) {
        // Marked read before the redraw, so the row's title is already grey when the user comes
        // back.
        HouseListReadTagRepository.getInstance(this).addLevelCache(house.getCaseId(), this);
        adapter.notifyDataSetChanged();
        startActivity(HouseDetailsActivity.navigateToHouseDetails(this, house.getCaseId(), house.getCaseType(), house.getTitle()));
    }

    /** A checked filter opens its choices; the choice goes into the next request. */
    void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) return;
        String[] items;
        int chosen;
        if (button == check_quyu) {
            // Region choices are "不限" followed by the region names, so item i > 0 is regions.get(i
            // - 1).
            items = new String[regions.size() + 1];
            items[0] = getString(R.string.house_list_any);
            for (int i = 0; i < regions.size(); i++) items[i + 1] = regions.get(i);
            // indexOf gives -1 for a null or unknown region, which +1 turns into 0, "不限". Example:
            // regions [A, B] with region B preselects item 2.
            chosen = Math.max(0, regions.indexOf(region) + 1);
        } else if (button == check_house_type) {
            items = getResources().getStringArray(R.array.house_list_rooms);
            chosen = rooms;
        } else if (button == check_price) {
            items = getResources().getStringArray(R.array.house_list_prices);
            chosen = price;
        } else {
            items = getResources().getStringArray(R.array.house_list_areas);
            chosen = area;
        }
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(items, chosen, (dialog, which) -> {
                    if (button == check_quyu) {
                        // Item 0 clears the region, so params() leaves it out.
                        region = which == 0 ? null : items[which];
                    } else if (button == check_house_type) {
                        rooms = which;
                    } else if (button == check_price) {
                        price = which;
                    } else {
                        area = which;
                    }
                    // Item 0 puts the button's hint back as its label.
                    button.setText(which == 0 ? String.valueOf(button.getHint()) : items[which]);
                    dialog.dismiss();
                    // Every choice, including picking the current one again, starts a new load.
                    loadHouses();
                })
                .setOnDismissListener(dialog -> button.setChecked(false))
                .show();
    }

    /**
     * Unlike the filters, the sort choice sets no label on screen. Item 0 drops the sort
     * parameter.
     */
    void setSort() {
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(getResources().getStringArray(R.array.house_list_sorts), sortOrder, (dialog, which) -> {
                    sortOrder = which;
                    dialog.dismiss();
                    loadHouses();
                })
                .show();
    }

    void gotoSearch() {
        EditText input = new EditText(this);
        input.setText(keyword);
        input.setHint(R.string.house_list_search_hint);
        new AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton(R.string.house_list_search, (dialog, which) -> {
                    // The trimmed input may be empty, and both the label and params() treat that
                    // like no keyword.
                    keyword = input.getText().toString().trim();
                    showSearchText();
                    loadHouses();
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * Clearing reloads at once, while a typed search waits for the dialog's button.
     */
    void clearSearchText() {
        keyword = null;
        showSearchText();
        loadHouses();
    }

    private void showSearchText() {
        search_text.setText(TextUtils.isEmpty(keyword) ? getString(R.string.house_list_search_hint) : keyword);
        search_clear.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    /** The searched area on the device's map app. */
    void gotoMapActivity() {
        // A null region or keyword adds nothing; for example, city C with region R and no keyword
        // queries "CR". The 0,0 coordinates leave the location to the text query.
        String place = CommonRepository.getInstance().getCurrentLocate().getCityName() + (region == null ? "" : region) + (keyword == null ? "" : keyword);
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place)));
        // With no app for the geo: URI, startActivity would throw, so a toast is shown instead.
        if (map.resolveActivity(getPackageManager()) == null) {
            PromptUtil.showToast(getString(R.string.house_list_no_map));
            return;
        }
        startActivity(map);
    }

    /** The sell-a-house entrust, for a signed-in user. */
    void releaseEntrust() {
        // Null user info means the user is not signed in. The login screen opens and nothing else
        // happens, so the user must tap again after signing in.
        if (PersonalRepository.getInstance().getUserInfos() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Type "1" opens the registration form as a sale.
        startActivity(RegisterSaleOrLeaseActivity.navigateToRegist(this, "1"));
    }

    void closeImage() {
        finish();
    }

    /** The messages, on the home screen, for a signed-in user. */
    void jumpIm() {
        if (PersonalRepository.getInstance().getUserInfos() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    /** The rows: title, rooms, area and region, total and unit price; a house seen before has a grey title. */
    private class HouseAdapter extends BaseAdapter {
        /**
         * setData replaces this reference; it does not copy the list.
         */
        private List<HouseListBean> houses = new ArrayList<>();

        void setData(List<HouseListBean> houses) {
            this.houses = houses;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public HouseListBean getItem(int position) {
            return houses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound in full, title colour included, so a reused view never
            // keeps another house's grey.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(HouseListActivity.this).inflate(R.layout.item_house_list, parent, false);
            HouseListBean house = getItem(position);
            TextView title = view.findViewById(R.id.tv_house_title);
            title.setText(house.getTitle());
            // Queried for each row on every bind, which is how a house opened in openHouse turns
            // grey after notifyDataSetChanged.
            boolean seen = HouseListReadTagRepository.getInstance(HouseListActivity.this).queryLevelCache(house.getCaseId(), HouseListActivity.this);
            title.setTextColor(ContextCompat.getColor(HouseListActivity.this, seen ? R.color.gray : R.color.house_list_title));
            ((TextView) view.findViewById(R.id.tv_house_info)).setText(
                    getString(R.string.house_list_info, house.getRoom(), house.getArea(), house.getRegionName()));
            ((TextView) view.findViewById(R.id.tv_house_price)).setText(getString(R.string.house_list_price, house.getTotalPrice()));
            ((TextView) view.findViewById(R.id.tv_house_unit_price)).setText(getString(R.string.house_list_unit_price, house.getUnitPrice()));
            return view;
        }
    }
}
