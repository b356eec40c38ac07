/*
 * Carries the detail of one new building: its facts, its sale state, its media links and the
 * agents who show it. Every value but isCollected is read-only, and it can only come from outside
 * this class, such as from a deserialiser. Being Serializable, the whole object can be written as
 * one value, for example into a Bundle.
 */
package com.taldetor.yjk.model;

import java.io.Serializable;
import java.util.List;

/**
 * A new building (楼盘) as its detail screen shows it, with the agents who show it in VR.
 */
public class NewHouseDetailModel implements Serializable {
    /**
     * Numbers, areas and dates below are all kept as text, so a caller must parse them before
     * doing arithmetic or comparing them.
     */
    private String buildId;
    /**
     * Used as it stands; nothing in this class reads it.
     */
    private String plateformType;
    private String buildName;
    /** "1" 住宅, anything else 别墅. */
    private String houseType;
    /** "1" on sale, "2" coming soon, "3" sold out. */
    private String saleState;
    /**
     * May be empty or non-numeric text, so parse it defensively before doing arithmetic with it.
     */
    private String price;
    private String totalPrice;
    private String mainRooms;
    private String areaRange;
    private String propertyYears;
    private String fitment;
    private String buildAddr;
    private String regionName;
    private String openTime;
    private String commitTime;
    private String buildArea;
    private String coverArea;
    private String stopCar;
    private String developer;
    private String buildType;
    private String property;
    private String plotRatio;
    private String greeningRate;
    private String permission;
    private String saleAddr;
    private String layoutCount;
    private String discountTitle;
    private String discount;
    private String discountUrl;
    private String panoramaUrl;
    private String shareUrl;
    /**
     * Latitude and longitude are strings; convert both to double before placing the building on a
     * map, and handle a null or empty value.
     */
    private String latitude;
    private String longitude;
    /**
     * Nothing initialises the lists, so tags and photos are null, not empty, whenever the payload
     * leaves them out.
     */
    private List<String> tags;
    private List<String> photos;
    /**
     * The only field that has a setter, so the collected state can be changed in place after the
     * object is built.
     */
    private boolean isCollected;
    /**
     * Java serialisation writes every non-transient field, so AgentModel must also be
     * serializable, or writing this object throws NotSerializableException.
     */
    private List<AgentModel> userList;

    public String getBuildId() {
        return buildId;
    }

    public String getPlateformType() {
        return plateformType;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getSaleState() {
        return saleState;
    }

    /** Average unit price, yuan per m². */
    public String getPrice() {
        return price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getMainRooms() {
        return mainRooms;
    }

    public String getAreaRange() {
        return areaRange;
    }

    public String getPropertyYears() {
        return propertyYears;
    }

    public String getFitment() {
        return fitment;
    }

    public String getBuildAddr() {
        return buildAddr;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public String getCoverArea() {
        return coverArea;
    }

    public String getStopCar() {
        return stopCar;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getBuildType() {
        return buildType;
    }

    public String getProperty() {
        return property;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public String getPermission() {
        return permission;
    }

    public String getSaleAddr() {
        return saleAddr;
    }

    /** The number of floor plans. */
    public String getLayoutCount() {
        return layoutCount;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public String getDiscount() {
        return discount;
    }

    /** The page where the discount is applied for. */
    public String getDiscountUrl() {
        return discountUrl;
    }

    /** The building's VR panorama; empty when it has none. */
    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * The getter is isCollected but the setter is setIsCollected, so code that pairs accessors by
     * name sees them as different properties.
     */
    public boolean isCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    /** The agents who show the building. */
    public List<AgentModel> getUserList() {
        return userList;
    }
}
