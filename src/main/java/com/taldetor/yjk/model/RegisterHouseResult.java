package com.taldetor.yjk.model;

/**
 * The answer to a listing registration: type "1" when it is registered.
 */
public class RegisterHouseResult {
    private String type;
    private String info;

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
