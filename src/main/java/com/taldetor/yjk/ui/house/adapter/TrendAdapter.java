/*
 * Lists a price trend as table rows, one per month of the building's series in reverse order. Each
 * row holds the building's price for that month and the region's and city's prices for the same
 * month. setData copies the building series reversed into months. getView then looks up the region
 * and city values by matching the month's time string, and shows a dash where a value is missing.
 */
package com.taldetor.yjk.ui.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.apartment.model.BrokenLineModel;
import com.taldetor.yjk.ui.apartment.model.TrendTotal;

import java.util.ArrayList;
import java.util.List;

/**
 * The monthly prices of a trend, latest month first: the building's, its region's and its city's.
 */
public class TrendAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<BrokenLineModel.DataBean> months = new ArrayList<>();
    /**
     * Kept whole so getView can read the guide price and the region and city series. It is null
     * until setData, but getCount is 0 until then, so getView is not reached before it is set.
     */
    private TrendTotal data;

    public TrendAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(TrendTotal data) {
        this.data = data;
        // Cleared first so that a second call replaces the rows instead of appending to them.
        months.clear();
        if (data.getHouse() != null) {
            // Inserting each month at index 0 reverses the order, so a series of [Jan, Feb, Mar]
            // becomes [Mar, Feb, Jan].
            for (BrokenLineModel.DataBean bean : data.getHouse()) months.add(0, bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public BrokenLineModel.DataBean getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_trend, parent, false);
        BrokenLineModel.DataBean month = getItem(position);
        ((TextView) view.findViewById(R.id.tv_trend_month)).setText(month.getTime());
        // A building at a guide price shows no price of its own, as in the header.
        ((TextView) view.findViewById(R.id.tv_trend_build)).setText(
                TextUtils.isEmpty(data.getGuidePrice()) ? text(month.getPrice()) : "暂无");
        ((TextView) view.findViewById(R.id.tv_trend_region)).setText(text(priceOf(data.getRegion(), month.getTime())));
        ((TextView) view.findViewById(R.id.tv_trend_city)).setText(text(priceOf(data.getCity(), month.getTime())));
        return view;
    }

    /**
     * Searches linearly for an exact match of the time string. It returns null when either
     * argument is null or no month matches, and text() turns that null into the dash.
     */
    private static String priceOf(List<BrokenLineModel.DataBean> series, String time) {
        if (series == null || time == null) return null;
        for (BrokenLineModel.DataBean bean : series) {
            if (time.equals(bean.getTime())) return bean.getPrice();
        }
        return null;
    }

    /**
     * A null or empty price becomes "--", so a missing month never shows as blank.
     */
    private static String text(String price) {
        return TextUtils.isEmpty(price) ? "--" : price;
    }
}
