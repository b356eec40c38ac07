/*
 * Holds one listing's case ids, layout, price, area, terms such as sexLimit and houseSet,
 * publisher contact, showing agent, a URL-encoded description and its photos, all as strings apart
 * from the photo list. Seven fields have setters (caseType, vipCaseId, archiveId,
 * panoramaPicsUrlPath and the three currUser fields), so these may be assigned after the object is
 * built; the rest are read-only. PhotoListBean also implements Serializable, which serializing the
 * outer object together with its photos requires.
 */
package com.taldetor.yjk.model;

import java.io.Serializable;
import java.util.List;

/**
 * A house (listing) with the agent who shows it.
 */
public class HouseDetailsModel implements Serializable {
    private String caseType;
    private String vipCaseId;
    private String archiveId;
    private String panoramaPicsUrlPath;
    /**
     * The currUser fields and the read-only publishUser fields are separate sets of contact data;
     * nothing here keeps them in step.
     */
    private String currUserPhotoUrlPath;
    private String currUserName;
    private String currUserMobile;
    private String cityId;
    private String buildName;
    private String houseTotalPrice;
    private String houseRoom;
    private String houseHall;
    private String houseWei;
    private String houseFloor;
    /**
     * houseFloor and houseFloors are two fields one letter apart, and each has only a getter.
     */
    private String houseFloors;
    private String houseArea;
    /**
     * caseAccountCn is stored on its own; nothing here derives it from caseAccount.
     */
    private String caseAccount;
    private String caseAccountCn;
    private String houseType;
    private String houseFitment;
    private String sexLimit;
    private String houseSet;
    private String publishUserName;
    private String publishUserMobile;
    /** URL-encoded UTF-8. */
    private String houseDesc;
    /**
     * Stays null unless filled on loading; each entry pairs a photoId with its picUrl, so a photo
     * can be both shown and referred to by id.
     */
    private List<PhotoListBean> photoList;

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setVipCaseId(String vipCaseId) {
        this.vipCaseId = vipCaseId;
    }

    /** The IM account of the agent. */
    public String getArchiveId() {
        return archiveId;
    }

    /**
     * Settable, unlike most fields, so the id may be replaced after loading.
     */
    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public void setPanoramaPicsUrlPath(String panoramaPicsUrlPath) {
        this.panoramaPicsUrlPath = panoramaPicsUrlPath;
    }

    public void setCurrUserPhotoUrlPath(String currUserPhotoUrlPath) {
        this.currUserPhotoUrlPath = currUserPhotoUrlPath;
    }

    public void setCurrUserName(String currUserName) {
        this.currUserName = currUserName;
    }

    public void setCurrUserMobile(String currUserMobile) {
        this.currUserMobile = currUserMobile;
    }

    public String getVipCaseId() {
        return vipCaseId;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCurrUserPhotoUrlPath() {
        return currUserPhotoUrlPath;
    }

    public String getCurrUserName() {
        return currUserName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getHouseTotalPrice() {
        return houseTotalPrice;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public String getHouseHall() {
        return houseHall;
    }

    public String getHouseWei() {
        return houseWei;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public String getHouseFloors() {
        return houseFloors;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getCaseAccount() {
        return caseAccount;
    }

    public String getCaseAccountCn() {
        return caseAccountCn;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getHouseFitment() {
        return houseFitment;
    }

    public String getSexLimit() {
        return sexLimit;
    }

    public String getHouseSet() {
        return houseSet;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public String getPublishUserMobile() {
        return publishUserMobile;
    }

    /**
     * Returns the text still encoded, so decode it before display; for example,
     * URLDecoder.decode("two%20rooms", "UTF-8") gives "two rooms".
     */
    public String getHouseDesc() {
        return houseDesc;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    /** A photo of the listing on the server. */
    public static class PhotoListBean implements Serializable {
        private String photoId;
        private String picUrl;

        public String getPhotoId() {
            return photoId;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
