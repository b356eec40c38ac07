package com.taldetor.yjk.yunxin.ui.extension;

/**
 * A notice that a message was blocked (its content).
 */
public class ShieldAttachment extends CustomAttachment {

    private String content;

    public ShieldAttachment() {
        super(CustomAttachParser.TYPE_SHIELD);
    }

    public ShieldAttachment(String content) {
        this();
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
