package com.taldetor.yjk.model;

import java.util.List;

/**
 * One answer of the second-hand house list: the houses that match, and the regions of the city
 * that have houses (the choices of the region filter).
 */
public class HouseListModel {
    private List<HouseListBean> list;
    private List<String> regionList;

    public List<HouseListBean> getList() {
        return list;
    }

    public List<String> getRegionList() {
        return regionList;
    }
}
