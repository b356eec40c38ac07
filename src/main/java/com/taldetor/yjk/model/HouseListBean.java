package com.taldetor.yjk.model;

/**
 * A second-hand house of the house list.
 */
public class HouseListBean {
    private String caseId;
    private String caseType;
    private String title;
    private String buildName;
    private String regionName;
    private String room;
    private String area;
    private String totalPrice;
    private String unitPrice;

    public String getCaseId() {
        return caseId;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getTitle() {
        return title;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRoom() {
        return room;
    }

    /** Floor area in m². */
    public String getArea() {
        return area;
    }

    /** Total price in 10,000 yuan. */
    public String getTotalPrice() {
        return totalPrice;
    }

    /** Unit price in yuan per m². */
    public String getUnitPrice() {
        return unitPrice;
    }
}
