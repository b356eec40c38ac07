package com.taldetor.yjk.ui.apartment.model;

import java.util.List;

/**
 * A building's price trend: its current unit price and change since last month, and the monthly
 * prices of the building, its region and its city.
 */
public class TrendTotal {
    private String buildName;
    private String regName;
    private String cityName;
    private String unitPrice;
    private String guidePrice;
    private String ratioByLastMonthForPrice;
    private List<BrokenLineModel.DataBean> house;
    private List<BrokenLineModel.DataBean> region;
    private List<BrokenLineModel.DataBean> city;

    public String getBuildName() {
        return buildName;
    }

    public String getRegName() {
        return regName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    /** Set when the building sells at a guide price; its own price is then not shown. */
    public String getGuidePrice() {
        return guidePrice;
    }

    /** The change of the unit price since last month as a fraction ("0.052", "-0.01"). */
    public String getRatioByLastMonthForPrice() {
        return ratioByLastMonthForPrice;
    }

    public List<BrokenLineModel.DataBean> getHouse() {
        return house;
    }

    public List<BrokenLineModel.DataBean> getRegion() {
        return region;
    }

    public List<BrokenLineModel.DataBean> getCity() {
        return city;
    }
}
