package com.taldetor.yjk.yunxin.ui.extension;

/**
 * A notice that a message was blocked (its content).
 */
public class SheildAttachment extends CustomAttachment {

    private String content;

    public SheildAttachment() {
        super(CustomAttachParser.TYPE_SHEILD);
    }

    public SheildAttachment(String content) {
        this();
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
