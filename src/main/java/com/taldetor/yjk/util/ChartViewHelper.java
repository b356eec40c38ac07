package com.taldetor.yjk.util;

import com.taldetor.yjk.ui.ChartView;
import com.taldetor.yjk.ui.apartment.model.BrokenLineModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills a ChartView with the monthly prices of a building, its region and its city: the Y range,
 * the lines (on the building's months) and the names. Call in order: setChartView,
 * setInitialvalue, changeData, setNameInfo, build.
 */
public class ChartViewHelper {
    private ChartView chartView;
    private float top;
    private float bottom;
    private final List<String> months = new ArrayList<>();
    private final List<List<Float>> lines = new ArrayList<>();
    private String buildName;
    private String regName;
    private String cityName;

    public ChartViewHelper setChartView(ChartView chartView) {
        this.chartView = chartView;
        return this;
    }

    /** The highest price of the three lines; 0 when none has a price. */
    public float getMaxPrice(List<BrokenLineModel.DataBean> house, List<BrokenLineModel.DataBean> region, List<BrokenLineModel.DataBean> city) {
        float max = Float.NaN;
        for (float price : prices(house, region, city)) max = Float.isNaN(max) ? price : Math.max(max, price);
        return Float.isNaN(max) ? 0 : max;
    }

    /** The lowest price of the three lines; 0 when none has a price. */
    public float getMinPrice(List<BrokenLineModel.DataBean> house, List<BrokenLineModel.DataBean> region, List<BrokenLineModel.DataBean> city) {
        float min = Float.NaN;
        for (float price : prices(house, region, city)) min = Float.isNaN(min) ? price : Math.min(min, price);
        return Float.isNaN(min) ? 0 : min;
    }

    /** The Y range: a tenth of the spread (or of the price, for a flat line) is added on each side. */
    public ChartViewHelper setInitialvalue(float max, float min) {
        float margin = (max > min ? max - min : Math.abs(max)) / 10;
        if (margin == 0) margin = 1;
        top = max + margin;
        bottom = Math.max(0, min - margin);
        return this;
    }

    /** The lines on the building's months: each month takes the region's and city's price of that month. */
    public ChartViewHelper changeData(List<BrokenLineModel.DataBean> house, List<BrokenLineModel.DataBean> region, List<BrokenLineModel.DataBean> city) {
        months.clear();
        lines.clear();
        if (house != null) {
            for (BrokenLineModel.DataBean bean : house) months.add(bean.getTime());
        }
        for (List<BrokenLineModel.DataBean> series : Arrays.asList(house, region, city)) {
            List<Float> line = new ArrayList<>();
            for (String month : months) line.add(priceOf(series, month));
            lines.add(line);
        }
        return this;
    }

    public ChartViewHelper setNameInfo(String buildName, String regName, String cityName) {
        this.buildName = buildName;
        this.regName = regName;
        this.cityName = cityName;
        return this;
    }

    public ChartView build() {
        chartView.setRange(top, bottom);
        chartView.setLines(new ArrayList<>(months), new ArrayList<>(lines));
        chartView.setNames(buildName, regName, cityName);
        return chartView;
    }

    private static float priceOf(List<BrokenLineModel.DataBean> series, String month) {
        if (series != null) {
            for (BrokenLineModel.DataBean bean : series) {
                if (month != null && month.equals(bean.getTime())) return parse(bean.getPrice());
            }
        }
        return Float.NaN;
    }

    private static List<Float> prices(List<BrokenLineModel.DataBean>... series) {
        List<Float> prices = new ArrayList<>();
        for (List<BrokenLineModel.DataBean> list : series) {
            if (list == null) continue;
            for (BrokenLineModel.DataBean bean : list) {
                float price = parse(bean.getPrice());
                if (!Float.isNaN(price)) prices.add(price);
            }
        }
        return prices;
    }

    private static float parse(String price) {
        try {
            return Float.parseFloat(price);
        } catch (NullPointerException | NumberFormatException e) {
            return Float.NaN;
        }
    }
}
