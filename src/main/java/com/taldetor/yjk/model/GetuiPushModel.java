package com.taldetor.yjk.model;

import com.google.gson.annotations.SerializedName;

/**
 * A push's JSON, from the Getui pass-through payload or an IM "sys_yunxin_push" custom
 * notification. groupId 1 is an entrust push, 2 a new-house push. Title and text travel as
 * detail_title / detail_content, as in the app's other pushes and its refresh broadcast.
 */
public class GetuiPushModel {
    private int groupId;
    private String date;
    @SerializedName("detail_title")
    private String detailTitle;
    @SerializedName("detail_content")
    private String detailContent;
    private String pushLogId;
    private String msgType;
    private String showDetail;
    private String url;
    private String caseType;
    private String intentionMoney;
    private String fromArchiveId;
    private String recomInfoId;
    private String vipCaseId;
    private String headerUrl;

    public int getGroupId() {
        return groupId;
    }

    public String getDate() {
        return date;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public String getPushLogId() {
        return pushLogId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getShowDetail() {
        return showDetail;
    }

    public String getUrl() {
        return url;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getIntentionMoney() {
        return intentionMoney;
    }

    public String getFromArchiveId() {
        return fromArchiveId;
    }

    public String getRecomInfoId() {
        return recomInfoId;
    }

    public String getVipCaseId() {
        return vipCaseId;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }
}
