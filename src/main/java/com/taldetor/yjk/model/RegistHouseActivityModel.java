package com.taldetor.yjk.model;

/**
 * The registration screen's info for a city: the offer made to those who register a listing.
 */
public class RegistHouseActivityModel {
    private String activityContent;

    public String getActivityContent() {
        return activityContent;
    }
}
