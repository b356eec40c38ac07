/*
 * Shows price trend data for one building. call2Trend builds the launching Intent; onCreate binds
 * views and attaches a TrendAdapter; initData reads the extras and requests trend data for the
 * located city and that building. On a result with a unit price, two non-selectable headers are
 * added to the list, building info with price and ratio and then a chart of building, region and
 * city series, before the adapter gets the data. Otherwise the list is replaced by the no-data
 * image. The progress bar is shown before the request and dismissed on every outcome.
 */
package com.taldetor.yjk.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.ApartmentRepository;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.ChartView;
import com.taldetor.yjk.ui.apartment.model.TrendTotal;
import com.taldetor.yjk.ui.house.adapter.TrendAdapter;
import com.taldetor.yjk.util.ChartViewHelper;
import com.taldetor.yjk.util.NumberHelper;

/**
 * list, mTvTitle and mNoData are package-private because the view binder in this package assigns
 * them.
 */
public class HousePriceTrendActivity extends BaseActivity {
    ListView list;
    private String buildId;
    private String type;
    private TrendAdapter adapter;
    TextView mTvTitle;
    View mNoData;

    /**
     * Uses the extra keys "houseType" and "buildId", which must match those read in initData; the
     * caller starts the returned Intent.
     */
    public static Intent call2Trend(Context context, String type, String buildId) {
        Intent intent = new Intent(context, HousePriceTrendActivity.class);
        intent.putExtra("houseType", type);
        intent.putExtra("buildId", buildId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_price_trend);
        setImmersiveStatusBar(true, 0);
        // Must follow setContentView so the ids resolve, and precede setTitle and setAdapter,
        // which use the bound fields.
        ButterKnife.bind(this);
        setTitle("价格走势");
        adapter = new TrendAdapter(this);
        list.setAdapter(adapter);
        // Runs after the adapter is attached so onNext can hand the result to it.
        initData();
    }

    /**
     * Writes into the bound title TextView without calling super, so the window title is left
     * unchanged.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    private void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("houseType");
        buildId = intent.getStringExtra("buildId");
        showProgressBar();
        // bindToLifecycle ends the subscription at the activity's matching lifecycle end event, so
        // the callbacks below stop touching views after that.
        ApartmentRepository.getInstance()
                .getTrendData(getLocateCityID(), buildId)
                .compose(this.<TrendTotal>bindToLifecycle())

                .subscribe(new DefaultSubscriber<TrendTotal>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure shows the no-data image instead of an empty list.
                        showNoData();
                        dismissProgressBar();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(TrendTotal data) {
                        super.onNext(data);
                        // A null result or an empty unit price counts as no data; for example
                        // unitPrice "" hides the list and adds no headers.
                        if (data == null || TextUtils.isEmpty(data.getUnitPrice())) {
                            showNoData();
                        } else {
                            // Headers are added before setData, with building info first and the
                            // chart second, which fixes their order above the adapter rows.
                            addBuildInfo(data);
                            addTrendInfo(data);
                            adapter.setData(data);
                        }
                        dismissProgressBar();
                    }
                });
    }

    private void showNoData() {
        list.setVisibility(View.GONE);
        mNoData.setVisibility(View.VISIBLE);
    }

    private void addBuildInfo(TrendTotal data) {
        // Inflated with the list as parent but not attached, so it gets list layout params;
        // addHeaderView attaches it.
        View header = getLayoutInflater().inflate(R.layout.item_house_info, list, false);
        TextView buildName = (TextView) header.findViewById(R.id.txt_build_name);
        TextView typeTv = (TextView) header.findViewById(R.id.txt_type);
        TextView price = (TextView) header.findViewById(R.id.txt_price);
        TextView unit = (TextView) header.findViewById(R.id.tv_price_unit);
        TextView ratio = (TextView) header.findViewById(R.id.txt_ratio);
        ImageView trendImageView = (ImageView) header.findViewById(R.id.img_trend);

        buildName.setText(data.getBuildName());
        // type "1" selects the first label; any other value, including null, selects the second.
        typeTv.setText("1".equals(type) ? "住宅" : "别墅");
        // A non-empty guide price clears the unit text and shows a placeholder instead of the unit
        // price.
        if (!TextUtils.isEmpty(data.getGuidePrice())) {
            unit.setText(null);
            price.setText("暂无");
        } else {
            price.setText(data.getUnitPrice());
        }


        // ratioValue stays 0 when the ratio is null (valueOf throws NullPointerException) or unparsable.
        // For example, "0.052" gives about 5.2 for formatting.
        float ratioValue = 0;
        try {
            ratioValue = Float.valueOf(data.getRatioByLastMonthForPrice());
        } catch (NullPointerException e) {

        } catch (NumberFormatException e) {

        }
        ratio.setText(NumberHelper.formatNumber(ratioValue * 100));
        // A null ratio hides the arrow; text starting with "-" gets the down arrow, and any other
        // text, even unparsable, gets the up arrow.
        if (null == data.getRatioByLastMonthForPrice()) {
            trendImageView.setVisibility(View.GONE);
        } else if (data.getRatioByLastMonthForPrice().startsWith("-")) {
            ratio.setTextColor(ContextCompat.getColor(this, R.color.orange));
            trendImageView.setImageResource(R.drawable.ic_evaluate_result_down);
        } else {
            ratio.setTextColor(ContextCompat.getColor(this, R.color.orange));
            trendImageView.setImageResource(R.drawable.ic_evaluate_result_up);
        }
        // isSelectable false keeps the header from acting as a clickable list row; no data object
        // is attached to it.
        list.addHeaderView(header, null, false);
    }

    private void addTrendInfo(TrendTotal data) {
        // The chart header is added only when the building series has entries; otherwise the list
        // shows just the building header.
        if (data.getHouse() != null && data.getHouse().size() > 0) {
            View header = getLayoutInflater().inflate(R.layout.item_price_trend, list, false);
            ChartView chartView = (ChartView) header.findViewById(R.id.chartview);

            TextView tv_build_name_cicle = (TextView) header.findViewById(R.id.tv_build_name_cicle);
            TextView tv_region = (TextView) header.findViewById(R.id.tv_region);
            TextView tv_city = (TextView) header.findViewById(R.id.tv_city);
            if (data.getHouse() != null && data.getHouse().size() > 0) {
                if (!TextUtils.isEmpty(data.getGuidePrice())) {
                    // A non-empty guide price sets a flag on the chart.
                    chartView.setAboveGuidePrice(true);
                }
            }
            // The Y range comes from the maximum and minimum across all three series, so building,
            // region and city lines share one scale; build assembles the chart before invalidate
            // redraws it.
            final ChartViewHelper chartHelper = new ChartViewHelper();
            chartHelper.setChartView(chartView)//1.设置图表View
                    .setInitialvalue(chartHelper.getMaxPrice(data.getHouse(), data.getRegion(), data.getCity()), chartHelper.getMinPrice(data.getHouse(), data.getRegion(), data.getCity()))//2.设置Y轴初始化参数
                    .changeData(data.getHouse(), data.getRegion(), data.getCity())//3.添加数据
                    .setNameInfo(data.getBuildName(), data.getRegName(), data.getCityName())//4.设置名称信息
                    .build()//5.生成
                    .invalidate();
            // Names are read back from the chart after build, so the legend shows what setNameInfo
            // stored.
            tv_build_name_cicle.setText(chartView.getBuildName());
            tv_region.setText(chartView.getRegName());
            tv_city.setText(chartView.getCityName());
            list.addHeaderView(header, null, false);
        }
    }

    /**
     * Only btn_back is handled; clicks on other ids are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
