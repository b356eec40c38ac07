package com.taldetor.yjk.model;

import java.io.Serializable;

/**
 * An agent (userType "1", an archive id) or a channel's sales consultant (another type).
 */
public class AgentModel implements Serializable {
    private String id;
    private String userType;
    private String portrait;
    private String layoutId;
    private String compCname;

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getCompCname() {
        return compCname;
    }
}
