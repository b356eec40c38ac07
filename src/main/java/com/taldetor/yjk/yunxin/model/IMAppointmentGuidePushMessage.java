/*
 * Holds the fields of an appointment-guide push message through plain getters and setters, with no
 * parsing of its own. isEffective is the only check, and it looks at wxId alone.
 */
package com.taldetor.yjk.yunxin.model;

import android.text.TextUtils;

public class IMAppointmentGuidePushMessage {

    private String wxId;
    private String atId;
    private String fromArchiveId;
    private String customerSource;
    private String customerId;
    private String detail_title;
    private String detail_content;
    private String entrustDetailUrl;
    /**
     * A plain int with no range checks. Its meaning is set by whoever fills it, and it stays zero
     * until setSendStatus is called.
     */
    private int sendStatus;


    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so an unset wxId makes the
     * message ineffective. atId, customerId and the other fields are not checked.
     */
    public boolean isEffective() {
        return !TextUtils.isEmpty(wxId);
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getAtId() {
        return atId;
    }

    public String getFromArchiveId() {
        return fromArchiveId;
    }

    public void setFromArchiveId(String fromArchiveId) {
        this.fromArchiveId = fromArchiveId;
    }

    public void setAtId(String atId) {
        this.atId = atId;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDetail_title() {
        return detail_title;
    }

    public void setDetail_title(String detail_title) {
        this.detail_title = detail_title;
    }

    public String getDetail_content() {
        return detail_content;
    }

    public void setDetail_content(String detail_content) {
        this.detail_content = detail_content;
    }

    public String getEntrustDetailUrl() {
        return entrustDetailUrl;
    }

    public void setEntrustDetailUrl(String entrustDetailUrl) {
        this.entrustDetailUrl = entrustDetailUrl;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }
}
