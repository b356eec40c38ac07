package com.taldetor.yjk.yunxin.ui.extension;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * An entrusted house's progress in the IM chat: recommended ("0"), look evaluation ("2"),
 * commission ("3"), service evaluation ("4").
 */
public class HouseEntrustMessageAttachment implements MsgAttachment {
    private String seeStatus;
    private double brokerMoney;
    private boolean evaluate;

    public String getSeeStatus() {
        return seeStatus;
    }

    public double getBrokerMoney() {
        return brokerMoney;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
