/*
 * Holds one appointment record and its list of house entries as mutable data objects. The outer
 * type keeps string, int and boxed fields and offers boolean helpers that test string or int flags
 * against fixed codes such as "1" and "2". Each nested house entry builds display text from its
 * own fields through TextUtils, NumberHelper and DicConverter dictionary lookups, and may carry
 * one appraisal bean. All three types implement Parcelable. Their writeToParcel methods and
 * protected Parcel constructors read and write fields in one fixed order, so the outer record, its
 * house list and each appraisal bean can be rebuilt from a Parcel.
 */
package com.taldetor.yjk.yunxin.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.taldetor.yjk.util.DicConverter;
import com.taldetor.yjk.util.NumberHelper;

import java.util.List;

/**
 * Mutable appointment record. Setters store values without checks, and equality and hashing are by
 * field value. A reference stored through a setter is kept as is, so the caller and this object
 * share it.
 */
public class IMAppointmentGuide implements Parcelable {

    /**
     * archiveId : 49976
     * atId : 514102
     * cancelReserveCause :
     * cancelTagIndex :
     * cancelType :
     * caseType : 1
     * cashGet :
     * cityId : 110000
     * compId : 139
     * createdTime : 1505186605
     * customerId : 0
     * customerName :
     * customerPhone :
     * customerSource : 1
     * dealAppraise : 0
     * entrustId : 0
     * entrustType : 1
     * inviteEvaluation :
     * isEntrust : 0
     * isOpenCommission :
     * lookOrderUuid : 8c3e55a6ee90ec6163ec8025ffc95a75
     * messageTips :
     * orderStatus : 1
     * planEndTime : 1513825980
     * planStartTime : 1513822380
     * planStatus : 1
     * plateformType : 2
     * platformId : 5241
     * serviceAppraise : 0
     * entrustDetailUrl :
     * systemTime : 1505186939
     * takeLookHtmlUrl :
     * takeLookPhoto :
     * updateTime : 1505204010
     * userId :
     * viewingNotes :
     * wxId :
     */

    private String archiveId;
    private String atId;
    private String cancelReserveCause;
    private String cancelTagIndex;
    private String cancelType;
    /**
     * An int here, while the nested house entry keeps its own caseType as a String, so the two
     * cannot be compared without converting one of them; it stays 0 when never set.
     */
    private int caseType;
    private String cashGet;
    private String cityId;
    private String compId;
    private String createdTime;
    /**
     * A primitive int, so an unset id and an explicit 0 look the same to every reader of this
     * field, including equals and the parcel.
     */
    private int customerId;
    private String customerName;
    private String customerPhone;
    /**
     * Read by isAgentInvitation and isCustomerInvitation. Any value other than "1" or "2", and
     * also null, makes both helpers return false.
     */
    private String customerSource;
    /**
     * Read by isTransactionEvaluate, which only treats the exact string "1" as true.
     */
    private String dealAppraise;
    private int entrustId;
    private String entrustType;
    private String inviteEvaluation;
    private String isEntrust;
    /**
     * The String field and the boolean method isOpenCommission() share a name, which Java allows;
     * getIsOpenCommission returns the raw string, while isOpenCommission() returns the parsed
     * flag.
     */
    private String isOpenCommission;
    private String lookOrderUuid;
    private String messageTips;
    /**
     * A boxed Integer, unlike the other numeric fields, so it can hold null. A caller that unboxes
     * getOrderStatus() into an int throws NullPointerException when it is null, and the parcel
     * code uses writeValue/readValue so that null survives the round trip.
     */
    private Integer orderStatus;
    private String planEndTime;
    private String planStartTime;
    private int planStatus;
    private String plateformType;
    private String platformId;
    private String serviceAppraise;
    /**
     * Written to and read from the parcel, but equals and hashCode leave it out, so two records
     * that differ only here compare equal.
     */
    private String systemTime;
    private String takeLookHtmlUrl;
    /**
     * Like systemTime, this is parceled but not used in equals or hashCode.
     */
    private String entrustDetailUrl;
    private String takeLookPhoto;
    private String updateTime;
    private String userId;
    private String viewingNotes;
    private String wxId;
    //回复是否为增加活动地址
    private int addActivityAddress;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * a change made through either one is seen here. It may be null, and equals compares elements
     * in list order.
     */
    private List<IMAppointmentGuideHouseInfo> houseInfoList;

    /**
     * Leaves every reference field null and every int 0, to be filled through setters. It is
     * separate from the protected Parcel constructor, which fills fields from a stream.
     */
    public IMAppointmentGuide() {
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getAtId() {
        return atId;
    }

    public void setAtId(String atId) {
        this.atId = atId;
    }

    public String getCancelReserveCause() {
        return cancelReserveCause;
    }

    public void setCancelReserveCause(String cancelReserveCause) {
        this.cancelReserveCause = cancelReserveCause;
    }

    public String getCancelTagIndex() {
        return cancelTagIndex;
    }

    public void setCancelTagIndex(String cancelTagIndex) {
        this.cancelTagIndex = cancelTagIndex;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
        this.caseType = caseType;
    }

    public String getCashGet() {
        return cashGet;
    }

    public void setCashGet(String cashGet) {
        this.cashGet = cashGet;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    /**
     * 是否为经纪人邀约
     * @return 是 true
     */
    public boolean isAgentInvitation() {
        // Putting the literal first makes a null customerSource return false instead of throwing.
        // Nothing is trimmed, so "1" gives true but " 1" gives false; for digits, equalsIgnoreCase
        // behaves the same as equals.
        return "1".equalsIgnoreCase(this.customerSource);
    }

    /**
     * 是否为客户邀约
     * @return 是 true
     */
    public boolean isCustomerInvitation() {
        // Exactly "2" gives true. One string cannot equal both "1" and "2", so this helper and
        // isAgentInvitation are never both true.
        return "2".equalsIgnoreCase(this.customerSource);
    }

    public String getDealAppraise() {
        return dealAppraise;
    }

    public void setDealAppraise(String dealAppraise) {
        this.dealAppraise = dealAppraise;
    }

    /**
     * 是否交易评价
     * @return 已交易评价 true
     */
    public boolean isTransactionEvaluate(){
        // Only the exact string "1" counts as evaluated; "0", "", null or any other value return
        // false, with null handled by the literal-first call.
        return "1".equalsIgnoreCase(this.dealAppraise);
    }

    public int getEntrustId() {
        return entrustId;
    }

    public void setEntrustId(int entrustId) {
        this.entrustId = entrustId;
    }

    public String getEntrustType() {
        return entrustType;
    }

    public void setEntrustType(String entrustType) {
        this.entrustType = entrustType;
    }

    public String getInviteEvaluation() {
        return inviteEvaluation;
    }

    public void setInviteEvaluation(String inviteEvaluation) {
        this.inviteEvaluation = inviteEvaluation;
    }

    public String getIsEntrust() {
        return isEntrust;
    }

    public void setIsEntrust(String isEntrust) {
        this.isEntrust = isEntrust;
    }

    public String getIsOpenCommission() {
        return isOpenCommission;
    }

    public void setIsOpenCommission(String isOpenCommission) {
        this.isOpenCommission = isOpenCommission;
    }

    /**
     * Parses the raw string flag: "1" gives true, and null, "" or "0" give false.
     * getIsOpenCommission still returns the unparsed value.
     */
    public boolean isOpenCommission(){
        return "1".equalsIgnoreCase(this.isOpenCommission);
    }

    public String getLookOrderUuid() {
        return lookOrderUuid;
    }

    public void setLookOrderUuid(String lookOrderUuid) {
        this.lookOrderUuid = lookOrderUuid;
    }

    public String getMessageTips() {
        return messageTips;
    }

    public void setMessageTips(String messageTips) {
        this.messageTips = messageTips;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public String getPlateformType() {
        return plateformType;
    }

    public void setPlateformType(String plateformType) {
        this.plateformType = plateformType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getServiceAppraise() {
        return serviceAppraise;
    }

    public void setServiceAppraise(String serviceAppraise) {
        this.serviceAppraise = serviceAppraise;
    }

    /**
     * True only when serviceAppraise is exactly "1", and false for null as well as for any other
     * code.
     */
    public boolean isGuideEvaluate(){
        return "1".equalsIgnoreCase(this.serviceAppraise);
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getTakeLookHtmlUrl() {
        return takeLookHtmlUrl;
    }

    public void setTakeLookHtmlUrl(String takeLookHtmlUrl) {
        this.takeLookHtmlUrl = takeLookHtmlUrl;
    }

    public String getEntrustDetailUrl() {
        return entrustDetailUrl;
    }

    public void setEntrustDetailUrl(String entrustDetailUrl) {
        this.entrustDetailUrl = entrustDetailUrl;
    }

    public String getTakeLookPhoto() {
        return takeLookPhoto;
    }

    public void setTakeLookPhoto(String takeLookPhoto) {
        this.takeLookPhoto = takeLookPhoto;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getViewingNotes() {
        return viewingNotes;
    }

    public void setViewingNotes(String viewingNotes) {
        this.viewingNotes = viewingNotes;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public int getAddActivityAddress() {
        return addActivityAddress;
    }

    public void setAddActivityAddress(int addActivityAddress) {
        this.addActivityAddress = addActivityAddress;
    }

    /**
     * 是否拼接地址
     * @return true 地址
     */
    public boolean needAppendSuffix() {
        // Compares the primitive directly: 1 gives true; the default 0 (field never set) and any
        // other value such as 2 give false.
        return 1 == addActivityAddress;
    }

    public List<IMAppointmentGuideHouseInfo> getHouseInfoList() {
        return houseInfoList;
    }

    public void setHouseInfoList(List<IMAppointmentGuideHouseInfo> houseInfoList) {
        this.houseInfoList = houseInfoList;
    }

    /**
     * One house entry in an appointment. The class is static, so it holds no reference to an outer
     * IMAppointmentGuide. It has its own value-based equals and hashCode, its own Parcelable form,
     * and it optionally owns one appraisal bean.
     */
    public static class IMAppointmentGuideHouseInfo implements Parcelable {
        /**
         * adminAppointmentAppraise : {"adId":"636","appraiseContent":"","appraiseResult":"2","appraiseType":"2","archiveId":"49976","archiveSource":"2","atId":"514102","createTime":"1505189598","houseTrueAndFalse":"2","id":"114","jobFigure":"0","level":"0","profession":"0","serveManner":"0","wxUserId":"12413"}
         * appointmentType : 1
         * area : 100.23
         * atId : 514102
         * buildName :
         * caseDataType : 1
         * caseType : 1
         * cashGet :
         * commissionAmount :
         * createdTime :
         * dealTime :
         * direct : 2
         * hall : 0
         * houseId : 3
         * houseStatus : 1
         * houseToilet : 1
         * id : 39962
         * planType : 2
         * priceUnit : 3
         * regionId : 49
         * regionName : 龙华
         * room : 2
         * subject : 草拟合同中系统名
         * thumbUrl :
         * totalPrice : 1000.00
         * transactionAmount :
         * unitPrice : 3
         * updateTime : 1505195380
         * useage : 0
         */

        private AdminAppointmentAppraiseBean adminAppointmentAppraise;
        private String appointmentType;
        /**
         * Kept as text. getShowDetail passes it to NumberHelper for formatting rather than parsing
         * it here.
         */
        private String area;
        private String atId;
        private String buildName;
        private String caseDataType;
        /**
         * A String in this class, as opposed to the int in the outer record. getShowUnit compares
         * it with "1" to choose the price unit.
         */
        private String caseType;
        private String cashGet;
        private String commissionAmount;
        private String createdTime;
        private String dealTime;
        /**
         * A code that getShowDetail looks up in the HOUSE_DIRECT dictionary; only a non-empty
         * lookup result reaches the output.
         */
        private String direct;
        private String hall;
        private String houseId;
        /**
         * Kept as a primitive int, so it defaults to 0, equals compares it with !=, and the parcel
         * writes it with writeInt.
         */
        private int houseStatus;
        private String houseToilet;
        private String id;
        /**
         * Another primitive, handled the same way as houseStatus in equals, hashCode and the
         * parcel.
         */
        private int planType;
        /**
         * Looked up in the PRICE_UNIT dictionary by getShowUnit, but only when caseType is not
         * "1".
         */
        private String priceUnit;
        private String regionId;
        private String regionName;
        private String room;
        private String subject;
        private String thumbUrl;
        private String totalPrice;
        private String transactionAmount;
        private String unitPrice;
        private String updateTime;
        private String useage;

        /**
         * Leaves all fields null or 0, including the appraisal bean, until setters fill them.
         */
        public IMAppointmentGuideHouseInfo() {
        }

        public AdminAppointmentAppraiseBean getAdminAppointmentAppraise() {
            return adminAppointmentAppraise;
        }

        public void setAdminAppointmentAppraise(
                AdminAppointmentAppraiseBean adminAppointmentAppraise) {
            this.adminAppointmentAppraise = adminAppointmentAppraise;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public void setAppointmentType(String appointmentType) {
            this.appointmentType = appointmentType;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAtId() {
            return atId;
        }

        public void setAtId(String atId) {
            this.atId = atId;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getCaseDataType() {
            return caseDataType;
        }

        public void setCaseDataType(String caseDataType) {
            this.caseDataType = caseDataType;
        }

        public String getCaseType() {
            return caseType;
        }

        public void setCaseType(String caseType) {
            this.caseType = caseType;
        }

        public String getCashGet() {
            return cashGet;
        }

        public void setCashGet(String cashGet) {
            this.cashGet = cashGet;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public int getHouseStatus() {
            return houseStatus;
        }

        public void setHouseStatus(int houseStatus) {
            this.houseStatus = houseStatus;
        }

        public String getHouseToilet() {
            return houseToilet;
        }

        public void setHouseToilet(String houseToilet) {
            this.houseToilet = houseToilet;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPlanType() {
            return planType;
        }

        public void setPlanType(int planType) {
            this.planType = planType;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUseage() {
            return useage;
        }

        public void setUseage(String useage) {
            this.useage = useage;
        }

        /**
         * Builds a one-line summary. Room and hall are appended with the suffixes "室" and "厅" and
         * no separator between them; area, direction and building name are each prefixed with " |
         * ". TextUtils.isEmpty treats null and "" alike, so missing parts are skipped. Example:
         * room "2", hall "1", area set, direct empty, buildName "B" gives "2室1厅 | " + formatted
         * area + "㎡ | B". If room and hall are both empty but area is set, the text starts with "
         * | ". If all are empty, the result is "".
         */
        public String getShowDetail() {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(getRoom())) {
                stringBuilder.append(getRoom());
                stringBuilder.append("室");
            }
            if (!TextUtils.isEmpty(getHall())) {
                stringBuilder.append(getHall());
                stringBuilder.append("厅");
            }
            if (!TextUtils.isEmpty(getArea())) {
                stringBuilder.append(" | ");
                // The area text is formatted by NumberHelper with the pattern ##0.##. In
                // DecimalFormat notation, that pattern keeps at least one integer digit and at
                // most two fraction digits.
                stringBuilder.append(NumberHelper.formatNumber(getArea(), "##0.##"));
                stringBuilder.append("㎡");
            }
            // The direction is added only when the raw code is non-empty and the HOUSE_DIRECT
            // lookup also gives non-empty text, so an unknown code adds neither a separator nor a
            // blank value. The lookup runs twice: once to test the result and once to append it.
            if (!TextUtils.isEmpty(getDirect()) && !TextUtils
                    .isEmpty(DicConverter.getDicCnVal("HOUSE_DIRECT", getDirect()))) {
                stringBuilder.append(" | ");
                stringBuilder.append(DicConverter.getDicCnVal("HOUSE_DIRECT", getDirect()));
            }
            // The building name is appended last, so when present it always ends the summary.
            if (!TextUtils.isEmpty(getBuildName())) {
                stringBuilder.append(" | ");
                stringBuilder.append(getBuildName());
            }

            return stringBuilder.toString();
        }

        /**
         * When caseType is "1", the fixed unit "万" is returned whatever priceUnit holds. Any other
         * caseType, including null, returns whatever the PRICE_UNIT dictionary gives for
         * priceUnit.
         */
        public String getShowUnit() {
            return "1".equalsIgnoreCase(getCaseType()) ? "万" : DicConverter.getDicCnVal("PRICE_UNIT", getPriceUnit());
        }

        /**
         * Compares every field except adminAppointmentAppraise, so two entries that differ only in
         * their appraisal bean are equal. The getClass check means an instance of a subclass never
         * equals an instance of this class.
         */
        @Override
        public boolean equals(Object o) {
            // Same reference: equal without comparing any fields.
            if (this == o) return true;
            // Rejects null and any object whose runtime class differs, which also makes the cast
            // below safe.
            if (o == null || getClass() != o.getClass()) return false;

            IMAppointmentGuideHouseInfo that = (IMAppointmentGuideHouseInfo) o;

            // The primitive fields are checked first because != on ints is the cheapest test that
            // can reject a mismatch early.
            if (houseStatus != that.houseStatus) return false;
            if (planType != that.planType) return false;
            // Each reference field uses the same null-safe form: two nulls match, one null against
            // a value fails, and otherwise String.equals decides.
            if (caseType != null ? !caseType.equals(that.caseType) : that.caseType != null)
                return false;
            if (appointmentType != null ? !appointmentType.equals(that.appointmentType)
                    : that.appointmentType != null) return false;
            if (area != null ? !area.equals(that.area) : that.area != null) return false;
            if (atId != null ? !atId.equals(that.atId) : that.atId != null) return false;
            if (buildName != null ? !buildName.equals(that.buildName) : that.buildName != null)
                return false;
            if (caseDataType != null ? !caseDataType.equals(that.caseDataType)
                    : that.caseDataType != null) return false;
            if (cashGet != null ? !cashGet.equals(that.cashGet) : that.cashGet != null)
                return false;
            if (commissionAmount != null ? !commissionAmount.equals(that.commissionAmount)
                    : that.commissionAmount != null) return false;
            if (createdTime != null ? !createdTime.equals(that.createdTime)
                    : that.createdTime != null) return false;
            if (dealTime != null ? !dealTime.equals(that.dealTime) : that.dealTime != null)
                return false;
            if (direct != null ? !direct.equals(that.direct) : that.direct != null) return false;
            if (hall != null ? !hall.equals(that.hall) : that.hall != null) return false;
            if (houseId != null ? !houseId.equals(that.houseId) : that.houseId != null)
                return false;
            if (houseToilet != null ? !houseToilet.equals(that.houseToilet)
                    : that.houseToilet != null) return false;
            if (id != null ? !id.equals(that.id) : that.id != null) return false;
            if (priceUnit != null ? !priceUnit.equals(that.priceUnit) : that.priceUnit != null)
                return false;
            if (regionId != null ? !regionId.equals(that.regionId) : that.regionId != null)
                return false;
            if (regionName != null ? !regionName.equals(that.regionName)
                    : that.regionName != null) return false;
            if (room != null ? !room.equals(that.room) : that.room != null) return false;
            if (subject != null ? !subject.equals(that.subject) : that.subject != null)
                return false;
            if (thumbUrl != null ? !thumbUrl.equals(that.thumbUrl) : that.thumbUrl != null)
                return false;
            if (totalPrice != null ? !totalPrice.equals(that.totalPrice)
                    : that.totalPrice != null) return false;
            if (transactionAmount != null ? !transactionAmount.equals(that.transactionAmount)
                    : that.transactionAmount != null) return false;
            if (unitPrice != null ? !unitPrice.equals(that.unitPrice) : that.unitPrice != null)
                return false;
            if (updateTime != null ? !updateTime.equals(that.updateTime)
                    : that.updateTime != null) return false;
            // The last field's comparison result is returned directly instead of being followed by
            // a final return true.
            return useage != null ? useage.equals(that.useage) : that.useage == null;
        }

        /**
         * Combines exactly the fields that equals compares, so equal entries always get the same
         * hash; a field added to one method must be added to the other. Each null counts as 0, and
         * each step multiplies by 31, with int overflow wrapping silently, which is harmless for
         * hashing.
         */
        @Override
        public int hashCode() {
            int result = appointmentType != null ? appointmentType.hashCode() : 0;
            result = 31 * result + (area != null ? area.hashCode() : 0);
            result = 31 * result + (atId != null ? atId.hashCode() : 0);
            result = 31 * result + (buildName != null ? buildName.hashCode() : 0);
            result = 31 * result + (caseDataType != null ? caseDataType.hashCode() : 0);
            result = 31 * result + (caseType != null ? caseType.hashCode() : 0);
            result = 31 * result + (cashGet != null ? cashGet.hashCode() : 0);
            result = 31 * result + (commissionAmount != null ? commissionAmount.hashCode() : 0);
            result = 31 * result + (createdTime != null ? createdTime.hashCode() : 0);
            result = 31 * result + (dealTime != null ? dealTime.hashCode() : 0);
            result = 31 * result + (direct != null ? direct.hashCode() : 0);
            result = 31 * result + (hall != null ? hall.hashCode() : 0);
            result = 31 * result + (houseId != null ? houseId.hashCode() : 0);
            // The primitive is added as is, since an int already serves as its own hash.
            result = 31 * result + houseStatus;
            result = 31 * result + (houseToilet != null ? houseToilet.hashCode() : 0);
            result = 31 * result + (id != null ? id.hashCode() : 0);
            result = 31 * result + planType;
            result = 31 * result + (priceUnit != null ? priceUnit.hashCode() : 0);
            result = 31 * result + (regionId != null ? regionId.hashCode() : 0);
            result = 31 * result + (regionName != null ? regionName.hashCode() : 0);
            result = 31 * result + (room != null ? room.hashCode() : 0);
            result = 31 * result + (subject != null ? subject.hashCode() : 0);
            result = 31 * result + (thumbUrl != null ? thumbUrl.hashCode() : 0);
            result = 31 * result + (totalPrice != null ? totalPrice.hashCode() : 0);
            result = 31 * result + (transactionAmount != null ? transactionAmount.hashCode() : 0);
            result = 31 * result + (unitPrice != null ? unitPrice.hashCode() : 0);
            result = 31 * result + (updateTime != null ? updateTime.hashCode() : 0);
            result = 31 * result + (useage != null ? useage.hashCode() : 0);
            return result;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the wire format. The protected Parcel constructor must read the
         * same fields, with the same types, in the same order; inserting or reordering a field on
         * only one side shifts every value that follows it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable also records the bean's class name, or a null marker, so a missing
            // appraisal bean is written safely and comes back as null.
            dest.writeParcelable(this.adminAppointmentAppraise, flags);
            dest.writeString(this.appointmentType);
            dest.writeString(this.area);
            dest.writeString(this.atId);
            dest.writeString(this.buildName);
            dest.writeString(this.caseDataType);
            dest.writeString(this.caseType);
            dest.writeString(this.cashGet);
            dest.writeString(this.commissionAmount);
            dest.writeString(this.createdTime);
            dest.writeString(this.dealTime);
            dest.writeString(this.direct);
            dest.writeString(this.hall);
            dest.writeString(this.houseId);
            // The int fields use writeInt here and readInt on the way back; changing a field's
            // type requires changing both calls.
            dest.writeInt(this.houseStatus);
            dest.writeString(this.houseToilet);
            dest.writeString(this.id);
            dest.writeInt(this.planType);
            dest.writeString(this.priceUnit);
            dest.writeString(this.regionId);
            dest.writeString(this.regionName);
            dest.writeString(this.room);
            dest.writeString(this.subject);
            dest.writeString(this.thumbUrl);
            dest.writeString(this.totalPrice);
            dest.writeString(this.transactionAmount);
            dest.writeString(this.unitPrice);
            dest.writeString(this.updateTime);
            dest.writeString(this.useage);
        }

        /**
         * Mirrors writeToParcel one field at a time. Reading a String where an int was written, or
         * reading in another order, makes every later field wrong without raising any error.
         */
        protected IMAppointmentGuideHouseInfo(Parcel in) {
            // The bean class's own class loader is passed so that readParcelable can resolve the
            // nested type named in the stream.
            this.adminAppointmentAppraise = in.readParcelable(
                    AdminAppointmentAppraiseBean.class.getClassLoader());
            this.appointmentType = in.readString();
            this.area = in.readString();
            this.atId = in.readString();
            this.buildName = in.readString();
            this.caseDataType = in.readString();
            this.caseType = in.readString();
            this.cashGet = in.readString();
            this.commissionAmount = in.readString();
            this.createdTime = in.readString();
            this.dealTime = in.readString();
            this.direct = in.readString();
            this.hall = in.readString();
            this.houseId = in.readString();
            this.houseStatus = in.readInt();
            this.houseToilet = in.readString();
            this.id = in.readString();
            this.planType = in.readInt();
            this.priceUnit = in.readString();
            this.regionId = in.readString();
            this.regionName = in.readString();
            this.room = in.readString();
            this.subject = in.readString();
            this.thumbUrl = in.readString();
            this.totalPrice = in.readString();
            this.transactionAmount = in.readString();
            this.unitPrice = in.readString();
            this.updateTime = in.readString();
            this.useage = in.readString();
        }

        /**
         * The Parcel framework finds this public static final field by its name, CREATOR, so
         * renaming it breaks unparceling. Outer code also passes it to createTypedArrayList to
         * rebuild the house list.
         */
        public static final Creator<IMAppointmentGuideHouseInfo> CREATOR = new Creator<IMAppointmentGuideHouseInfo>() {
            @Override
            public IMAppointmentGuideHouseInfo createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which reads fields in write order.
                return new IMAppointmentGuideHouseInfo(source);
            }

            @Override
            public IMAppointmentGuideHouseInfo[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the framework fills.
                return new IMAppointmentGuideHouseInfo[size];
            }
        };

        /**
         * Appraisal details kept as plain strings. It has no equals or hashCode of its own, so two
         * beans are equal only when they are the same instance, and the house entry leaves this
         * bean out of its equality anyway.
         */
        public static class AdminAppointmentAppraiseBean implements Parcelable {

            /**
             * adId : 636
             * appraiseContent :
             * appraiseResult : 2
             * appraiseType : 2
             * archiveId : 49976
             * archiveSource : 2
             * atId : 514102
             * createTime : 1505189598
             * houseTrueAndFalse : 2
             * id : 114
             * jobFigure : 0
             * level : 0
             * profession : 0
             * serveManner : 0
             * wxUserId : 12413
             */

            private String adId;
            private String appraiseContent;
            private String appraiseResult;
            private String appraiseType;
            private String archiveId;
            private String archiveSource;
            private String atId;
            private String createTime;
            private String houseTrueAndFalse;
            private String id;
            private String jobFigure;
            private String level;
            private String profession;
            private String serveManner;
            private String wxUserId;

            /**
             * Leaves every string null until setters fill them.
             */
            public AdminAppointmentAppraiseBean() {
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAppraiseContent() {
                return appraiseContent;
            }

            public void setAppraiseContent(String appraiseContent) {
                this.appraiseContent = appraiseContent;
            }

            public String getAppraiseResult() {
                return appraiseResult;
            }

            public void setAppraiseResult(String appraiseResult) {
                this.appraiseResult = appraiseResult;
            }

            public String getAppraiseType() {
                return appraiseType;
            }

            public void setAppraiseType(String appraiseType) {
                this.appraiseType = appraiseType;
            }

            public String getArchiveId() {
                return archiveId;
            }

            public void setArchiveId(String archiveId) {
                this.archiveId = archiveId;
            }

            public String getArchiveSource() {
                return archiveSource;
            }

            public void setArchiveSource(String archiveSource) {
                this.archiveSource = archiveSource;
            }

            public String getAtId() {
                return atId;
            }

            public void setAtId(String atId) {
                this.atId = atId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getHouseTrueAndFalse() {
                return houseTrueAndFalse;
            }

            public void setHouseTrueAndFalse(String houseTrueAndFalse) {
                this.houseTrueAndFalse = houseTrueAndFalse;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJobFigure() {
                return jobFigure;
            }

            public void setJobFigure(String jobFigure) {
                this.jobFigure = jobFigure;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getServeManner() {
                return serveManner;
            }

            public void setServeManner(String serveManner) {
                this.serveManner = serveManner;
            }

            public String getWxUserId() {
                return wxUserId;
            }

            public void setWxUserId(String wxUserId) {
                this.wxUserId = wxUserId;
            }

            /**
             * Returns 0 because nothing here is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * All fifteen fields are strings, written in declaration order; the Parcel constructor
             * must read them in exactly this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.adId);
                dest.writeString(this.appraiseContent);
                dest.writeString(this.appraiseResult);
                dest.writeString(this.appraiseType);
                dest.writeString(this.archiveId);
                dest.writeString(this.archiveSource);
                dest.writeString(this.atId);
                dest.writeString(this.createTime);
                dest.writeString(this.houseTrueAndFalse);
                dest.writeString(this.id);
                dest.writeString(this.jobFigure);
                dest.writeString(this.level);
                dest.writeString(this.profession);
                dest.writeString(this.serveManner);
                dest.writeString(this.wxUserId);
            }

            /**
             * Reads the strings back in the order writeToParcel wrote them; writeString stores
             * null, so a missing value returns as null.
             */
            protected AdminAppointmentAppraiseBean(Parcel in) {
                this.adId = in.readString();
                this.appraiseContent = in.readString();
                this.appraiseResult = in.readString();
                this.appraiseType = in.readString();
                this.archiveId = in.readString();
                this.archiveSource = in.readString();
                this.atId = in.readString();
                this.createTime = in.readString();
                this.houseTrueAndFalse = in.readString();
                this.id = in.readString();
                this.jobFigure = in.readString();
                this.level = in.readString();
                this.profession = in.readString();
                this.serveManner = in.readString();
                this.wxUserId = in.readString();
            }

            /**
             * Found by name by readParcelable in the house entry's Parcel constructor; delegates
             * to the protected constructor.
             */
            public static final Creator<AdminAppointmentAppraiseBean> CREATOR = new Creator<AdminAppointmentAppraiseBean>() {
                @Override
                public AdminAppointmentAppraiseBean createFromParcel(Parcel source) {
                    return new AdminAppointmentAppraiseBean(source);
                }

                @Override
                public AdminAppointmentAppraiseBean[] newArray(int size) {
                    return new AdminAppointmentAppraiseBean[size];
                }
            };
        }
    }

    /**
     * Returns 0 because no field, nested or direct, holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all fields except systemTime and entrustDetailUrl. houseInfoList is compared with
     * List.equals, which goes element by element in order through the house entry's equals, so the
     * same houses in a different order are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IMAppointmentGuide that = (IMAppointmentGuide) o;

        // The five primitive fields are compared first as cheap early exits; addActivityAddress is
        // among them.
        if (caseType != that.caseType) return false;
        if (customerId != that.customerId) return false;
        if (entrustId != that.entrustId) return false;
        if (planStatus != that.planStatus) return false;
        if (addActivityAddress != that.addActivityAddress) return false;
        if (archiveId != null ? !archiveId.equals(that.archiveId) : that.archiveId != null)
            return false;
        if (atId != null ? !atId.equals(that.atId) : that.atId != null) return false;
        if (cancelReserveCause != null ? !cancelReserveCause.equals(that.cancelReserveCause)
                : that.cancelReserveCause != null) return false;
        if (cancelTagIndex != null ? !cancelTagIndex.equals(that.cancelTagIndex)
                : that.cancelTagIndex != null) return false;
        if (cancelType != null ? !cancelType.equals(that.cancelType) : that.cancelType != null)
            return false;
        if (cashGet != null ? !cashGet.equals(that.cashGet) : that.cashGet != null) return false;
        if (cityId != null ? !cityId.equals(that.cityId) : that.cityId != null) return false;
        if (compId != null ? !compId.equals(that.compId) : that.compId != null) return false;
        if (createdTime != null ? !createdTime.equals(that.createdTime)
                : that.createdTime != null) return false;
        if (customerName != null ? !customerName.equals(that.customerName)
                : that.customerName != null) return false;
        if (customerPhone != null ? !customerPhone.equals(that.customerPhone)
                : that.customerPhone != null) return false;
        if (customerSource != null ? !customerSource.equals(that.customerSource)
                : that.customerSource != null) return false;
        if (dealAppraise != null ? !dealAppraise.equals(that.dealAppraise)
                : that.dealAppraise != null) return false;
        if (entrustType != null ? !entrustType.equals(that.entrustType)
                : that.entrustType != null) return false;
        if (inviteEvaluation != null ? !inviteEvaluation.equals(that.inviteEvaluation)
                : that.inviteEvaluation != null) return false;
        if (isEntrust != null ? !isEntrust.equals(that.isEntrust) : that.isEntrust != null)
            return false;
        if (isOpenCommission != null ? !isOpenCommission.equals(that.isOpenCommission)
                : that.isOpenCommission != null) return false;
        if (lookOrderUuid != null ? !lookOrderUuid.equals(that.lookOrderUuid)
                : that.lookOrderUuid != null) return false;
        if (messageTips != null ? !messageTips.equals(that.messageTips)
                : that.messageTips != null) return false;
        // Integer.equals compares the numeric values, which is needed for a boxed field because ==
        // would compare object references; the null-safe form also accepts both sides being null.
        if (orderStatus != null ? !orderStatus.equals(that.orderStatus)
                : that.orderStatus != null) return false;
        if (planEndTime != null ? !planEndTime.equals(that.planEndTime)
                : that.planEndTime != null) return false;
        if (planStartTime != null ? !planStartTime.equals(that.planStartTime)
                : that.planStartTime != null) return false;
        if (plateformType != null ? !plateformType.equals(that.plateformType)
                : that.plateformType != null) return false;
        if (platformId != null ? !platformId.equals(that.platformId)
                : that.platformId != null) return false;
        if (serviceAppraise != null ? !serviceAppraise.equals(that.serviceAppraise)
                : that.serviceAppraise != null) return false;
        if (takeLookHtmlUrl != null ? !takeLookHtmlUrl.equals(that.takeLookHtmlUrl)
                : that.takeLookHtmlUrl != null) return false;
        if (takeLookPhoto != null ? !takeLookPhoto.equals(that.takeLookPhoto)
                : that.takeLookPhoto != null) return false;
        if (updateTime != null ? !updateTime.equals(that.updateTime)
                : that.updateTime != null) return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (viewingNotes != null ? !viewingNotes.equals(that.viewingNotes)
                : that.viewingNotes != null) return false;
        if (wxId != null ? !wxId.equals(that.wxId) : that.wxId != null) return false;
        // Two null lists are equal; a null list against an empty list is not.
        return houseInfoList != null ? houseInfoList.equals(that.houseInfoList)
                : that.houseInfoList == null;
    }

    /**
     * Uses the same field set as equals, leaving out systemTime and entrustDetailUrl, so equal
     * records hash alike. houseInfoList contributes List.hashCode, which is built from each
     * element's hashCode in order.
     */
    @Override
    public int hashCode() {
        int result = archiveId != null ? archiveId.hashCode() : 0;
        result = 31 * result + (atId != null ? atId.hashCode() : 0);
        result = 31 * result + (cancelReserveCause != null ? cancelReserveCause.hashCode() : 0);
        result = 31 * result + (cancelTagIndex != null ? cancelTagIndex.hashCode() : 0);
        result = 31 * result + (cancelType != null ? cancelType.hashCode() : 0);
        // A primitive int, added directly without a null check.
        result = 31 * result + caseType;
        result = 31 * result + (cashGet != null ? cashGet.hashCode() : 0);
        result = 31 * result + (cityId != null ? cityId.hashCode() : 0);
        result = 31 * result + (compId != null ? compId.hashCode() : 0);
        result = 31 * result + (createdTime != null ? createdTime.hashCode() : 0);
        result = 31 * result + customerId;
        result = 31 * result + (customerName != null ? customerName.hashCode() : 0);
        result = 31 * result + (customerPhone != null ? customerPhone.hashCode() : 0);
        result = 31 * result + (customerSource != null ? customerSource.hashCode() : 0);
        result = 31 * result + (dealAppraise != null ? dealAppraise.hashCode() : 0);
        result = 31 * result + entrustId;
        result = 31 * result + (entrustType != null ? entrustType.hashCode() : 0);
        result = 31 * result + (inviteEvaluation != null ? inviteEvaluation.hashCode() : 0);
        result = 31 * result + (isEntrust != null ? isEntrust.hashCode() : 0);
        result = 31 * result + (isOpenCommission != null ? isOpenCommission.hashCode() : 0);
        result = 31 * result + (lookOrderUuid != null ? lookOrderUuid.hashCode() : 0);
        result = 31 * result + (messageTips != null ? messageTips.hashCode() : 0);
        // Integer.hashCode is the wrapped value, and null contributes 0.
        result = 31 * result + (orderStatus != null ? orderStatus.hashCode() : 0);
        result = 31 * result + (planEndTime != null ? planEndTime.hashCode() : 0);
        result = 31 * result + (planStartTime != null ? planStartTime.hashCode() : 0);
        result = 31 * result + planStatus;
        result = 31 * result + (plateformType != null ? plateformType.hashCode() : 0);
        result = 31 * result + (platformId != null ? platformId.hashCode() : 0);
        result = 31 * result + (serviceAppraise != null ? serviceAppraise.hashCode() : 0);
        result = 31 * result + (takeLookHtmlUrl != null ? takeLookHtmlUrl.hashCode() : 0);
        result = 31 * result + (takeLookPhoto != null ? takeLookPhoto.hashCode() : 0);
        result = 31 * result + (updateTime != null ? updateTime.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (viewingNotes != null ? viewingNotes.hashCode() : 0);
        result = 31 * result + (wxId != null ? wxId.hashCode() : 0);
        result = 31 * result + addActivityAddress;
        result = 31 * result + (houseInfoList != null ? houseInfoList.hashCode() : 0);
        return result;
    }

    /**
     * Defines the field order of the wire format, which the protected constructor must read back
     * identically. Unlike equals and hashCode, this writes systemTime and entrustDetailUrl.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.archiveId);
        dest.writeString(this.atId);
        dest.writeString(this.cancelReserveCause);
        dest.writeString(this.cancelTagIndex);
        dest.writeString(this.cancelType);
        dest.writeInt(this.caseType);
        dest.writeString(this.cashGet);
        dest.writeString(this.cityId);
        dest.writeString(this.compId);
        dest.writeString(this.createdTime);
        dest.writeInt(this.customerId);
        dest.writeString(this.customerName);
        dest.writeString(this.customerPhone);
        dest.writeString(this.customerSource);
        dest.writeString(this.dealAppraise);
        dest.writeInt(this.entrustId);
        dest.writeString(this.entrustType);
        dest.writeString(this.inviteEvaluation);
        dest.writeString(this.isEntrust);
        dest.writeString(this.isOpenCommission);
        dest.writeString(this.lookOrderUuid);
        dest.writeString(this.messageTips);
        // writeValue writes a type tag before the value, so a null orderStatus is stored as null;
        // writeInt would unbox it and throw NullPointerException.
        dest.writeValue(this.orderStatus);
        dest.writeString(this.planEndTime);
        dest.writeString(this.planStartTime);
        dest.writeInt(this.planStatus);
        dest.writeString(this.plateformType);
        dest.writeString(this.platformId);
        dest.writeString(this.serviceAppraise);
        // systemTime is written between serviceAppraise and takeLookHtmlUrl, and the constructor
        // reads it at that same position.
        dest.writeString(this.systemTime);
        dest.writeString(this.takeLookHtmlUrl);
        dest.writeString(this.entrustDetailUrl);
        dest.writeString(this.takeLookPhoto);
        dest.writeString(this.updateTime);
        dest.writeString(this.userId);
        dest.writeString(this.viewingNotes);
        dest.writeString(this.wxId);
        // The int flag is written just before the house list, and the constructor reads it at that
        // same position.
        dest.writeInt(this.addActivityAddress);
        // writeTypedList writes the element count, then each element through
        // IMAppointmentGuideHouseInfo.writeToParcel. A null list is written as a -1 count.
        dest.writeTypedList(this.houseInfoList);
    }

    /**
     * Mirrors writeToParcel field for field; any change to the order or to a field's type must be
     * made in both places.
     */
    protected IMAppointmentGuide(Parcel in) {
        this.archiveId = in.readString();
        this.atId = in.readString();
        this.cancelReserveCause = in.readString();
        this.cancelTagIndex = in.readString();
        this.cancelType = in.readString();
        this.caseType = in.readInt();
        this.cashGet = in.readString();
        this.cityId = in.readString();
        this.compId = in.readString();
        this.createdTime = in.readString();
        this.customerId = in.readInt();
        this.customerName = in.readString();
        this.customerPhone = in.readString();
        this.customerSource = in.readString();
        this.dealAppraise = in.readString();
        this.entrustId = in.readInt();
        this.entrustType = in.readString();
        this.inviteEvaluation = in.readString();
        this.isEntrust = in.readString();
        this.isOpenCommission = in.readString();
        this.lookOrderUuid = in.readString();
        this.messageTips = in.readString();
        // readValue returns Object, so the cast is needed. The Integer class loader is supplied so
        // that the tagged value can be resolved, and a null that was written comes back as null.
        this.orderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.planEndTime = in.readString();
        this.planStartTime = in.readString();
        this.planStatus = in.readInt();
        this.plateformType = in.readString();
        this.platformId = in.readString();
        this.serviceAppraise = in.readString();
        this.systemTime = in.readString();
        this.takeLookHtmlUrl = in.readString();
        this.entrustDetailUrl = in.readString();
        this.takeLookPhoto = in.readString();
        this.updateTime = in.readString();
        this.userId = in.readString();
        this.viewingNotes = in.readString();
        this.wxId = in.readString();
        this.addActivityAddress = in.readInt();
        // createTypedArrayList rebuilds each house entry through its CREATOR and returns a new
        // ArrayList, or null for the -1 marker, so after unparceling the list is an ArrayList
        // whatever list type was stored before.
        this.houseInfoList = in.createTypedArrayList(IMAppointmentGuideHouseInfo.CREATOR);
    }

    /**
     * Looked up by name by the Parcel framework whenever an IMAppointmentGuide is read from a
     * Parcel; it delegates to the protected constructor.
     */
    public static final Creator<IMAppointmentGuide> CREATOR = new Creator<IMAppointmentGuide>() {
        @Override
        public IMAppointmentGuide createFromParcel(Parcel source) {
            return new IMAppointmentGuide(source);
        }

        @Override
        public IMAppointmentGuide[] newArray(int size) {
            // Supplies a null-filled typed array of the requested length for the framework to
            // fill.
            return new IMAppointmentGuide[size];
        }
    };
}
