package com.taldetor.yjk.model;

import java.io.Serializable;

/**
 * A house (listing) with the agent who shows it.
 */
public class HouseDetailsModel implements Serializable {
    private String caseType;
    private String vipCaseId;
    private String archiveId;
    private String panoramaPicsUrlPath;
    private String currUserPhotoUrlPath;
    private String currUserName;
    private String currUserMobile;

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
}
