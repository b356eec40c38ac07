/*
 * Describes one agent with nine string fields. All are read-only except layoutId, which has a
 * setter so code can attach a floor plan to an agent object after it is built.
 */
package com.taldetor.yjk.model;

import java.io.Serializable;

/**
 * An agent (sales consultant) as the server describes one.
 */
public class AgentModel implements Serializable {
    private String id;
    private String imId;
    private String userName;
    private String phone;
    private String portrait;
    private String userType;
    private String plateformType;
    /**
     * The only field that can change after loading, so its value may come from app code rather
     * than from whatever filled the rest.
     */
    private String layoutId;
    private String compCname;

    public String getId() {
        return id;
    }

    /** The agent's IM account. */
    public String getImId() {
        return imId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUserType() {
        return userType;
    }

    public String getPlateformType() {
        return plateformType;
    }

    /** The floor plan the agent is showing. */
    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public String getCompCname() {
        return compCname;
    }
}
