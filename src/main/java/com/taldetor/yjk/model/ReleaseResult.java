package com.taldetor.yjk.model;

/**
 * The check before a listing is released: type true when it may go out, else info says why.
 */
public class ReleaseResult {
    private boolean type;
    private String info;

    public boolean getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
