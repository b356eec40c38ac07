package com.taldetor.yjk.model;

import java.io.Serializable;

/**
 * An agent; a listing registered with one is that agent's VIP entrust.
 */
public class AgentModel implements Serializable {
    private String id;
    private String phone;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
