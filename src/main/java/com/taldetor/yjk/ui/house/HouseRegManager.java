/*
 * Holds the values of one listing form as Strings. RegisterSaleOrLeaseActivity fills it from its
 * views, the building search result and the step fragments, then passes it whole to the
 * registration request. Several fields have setters only, so within these files they are written
 * but never read back.
 */
package com.taldetor.yjk.ui.house;

/**
 * The fields of a listing being registered or modified. The field names are the names of the
 * request parts (HouseRepository.regHouseInfo, PublishdoneRepository.updateVipLeaseInfo); a field
 * left null is not sent.
 */
public class HouseRegManager {
    private String userid;
    private String cityid;
    private String buildname;
    /**
     * Set together with buildname from the building search result.
     */
    private String buildid;
    private String room;
    private String hall;
    private String bathroom;
    /**
     * Before sending, the form parses floor and allfloor as integers and refuses a floor above
     * allfloor.
     */
    private String floor;
    private String allfloor;
    private String area;
    private String price;
    /**
     * Required before a rent is sent; a sale skips this check.
     */
    private String house_acount;
    private String content;
    /**
     * For a rent this is "zz" (whole) or "hz" (shared). The duplicate check is told whether it is
     * "hz".
     */
    private String type;
    /**
     * The registration form sets it to "0".
     */
    private String vip;
    /**
     * house_set and house_type are reset to null whenever the rent is not "hz", so they are sent
     * only with a shared rent.
     */
    private String house_set;
    private String house_type;
    private String house_fitment;
    private String lease_sex;
    private String name;
    private String mobile;
    private String verify;
    /**
     * "1" for a sale and "2" for a rent. It is also passed as caseType to the building search.
     */
    private String case_type;
    private String archive_id;
    private String user_mobile;
    private String vipCaseId;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getAllfloor() {
        return allfloor;
    }

    public void setAllfloor(String allfloor) {
        this.allfloor = allfloor;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHouse_acount() {
        return house_acount;
    }

    public void setHouse_acount(String house_acount) {
        this.house_acount = house_acount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getHouse_set() {
        return house_set;
    }

    public void setHouse_set(String house_set) {
        this.house_set = house_set;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getHouse_fitment() {
        return house_fitment;
    }

    public void setHouse_fitment(String house_fitment) {
        this.house_fitment = house_fitment;
    }

    public String getLease_sex() {
        return lease_sex;
    }

    public void setLease_sex(String lease_sex) {
        this.lease_sex = lease_sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getCase_type() {
        return case_type;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setVipCaseId(String vipCaseId) {
        this.vipCaseId = vipCaseId;
    }
}
