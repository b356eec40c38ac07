package com.taldetor.yjk.yunxin.ui.extension;

/**
 * A house of an entrust and its viewing state: seeStatus "0" recommended, "2" viewed (to rate),
 * "3" commission to pay (brokerMoney), "4" service to rate unless evaluated.
 */
public class HouseEntrustMessageAttachment extends CustomAttachment {

    private String seeStatus;
    private double brokerMoney = -1;
    private boolean evaluate;

    public HouseEntrustMessageAttachment() {
        super(CustomAttachParser.TYPE_HOUSE_ENTRUST_MESSAGE);
    }

    public HouseEntrustMessageAttachment(String seeStatus, double brokerMoney, boolean evaluate) {
        this();
        this.seeStatus = seeStatus;
        this.brokerMoney = brokerMoney;
        this.evaluate = evaluate;
    }

    public String getSeeStatus() {
        return seeStatus;
    }

    public double getBrokerMoney() {
        return brokerMoney;
    }

    public boolean isEvaluate() {
        return evaluate;
    }
}
