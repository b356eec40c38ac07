/*
 * Carries the evaluation of a VR viewing as ten String fields, each read and written through its
 * own getter and setter. Nothing is checked, defaulted or derived: with no constructor setting
 * values, every field is null until its setter runs, and each setter stores whatever it is given,
 * null or empty included.
 */
package com.taldetor.yjk.yunxin.model;

/**
 * The evaluation of a VR viewing, as ServiceEvaluationActivtiy fills it for the server.
 */
public class VrEvaluateBody {
    private String caseId;
    private String caseType;
    private String layoutId;
    private String archiveId;
    private String channelUserId;
    private String wxId;
    private String cityId;
    private String evaContent;
    private String evaStar;
    private String evaTagIndex;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getEvaContent() {
        return evaContent;
    }

    public void setEvaContent(String evaContent) {
        this.evaContent = evaContent;
    }

    public String getEvaStar() {
        return evaStar;
    }

    public void setEvaStar(String evaStar) {
        this.evaStar = evaStar;
    }

    public String getEvaTagIndex() {
        return evaTagIndex;
    }

    public void setEvaTagIndex(String evaTagIndex) {
        this.evaTagIndex = evaTagIndex;
    }
}
