package com.taldetor.yjk.model;

import java.io.Serializable;

/**
 * A house listing with the agent who handles it (the VR viewing and its evaluation read it).
 */
public class HouseDetailsModel implements Serializable {
    private String vipCaseId;
    private String caseType;
    private String archiveId;
    private String currUserPhotoUrlPath;
    private String currUserName;

    public String getVipCaseId() {
        return vipCaseId;
    }

    public void setVipCaseId(String vipCaseId) {
        this.vipCaseId = vipCaseId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    /** The agent's archive id, which is also the agent's IM account. */
    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getCurrUserPhotoUrlPath() {
        return currUserPhotoUrlPath;
    }

    public void setCurrUserPhotoUrlPath(String currUserPhotoUrlPath) {
        this.currUserPhotoUrlPath = currUserPhotoUrlPath;
    }

    public String getCurrUserName() {
        return currUserName;
    }

    public void setCurrUserName(String currUserName) {
        this.currUserName = currUserName;
    }
}
