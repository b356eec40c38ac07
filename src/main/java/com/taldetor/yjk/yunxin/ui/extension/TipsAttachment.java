package com.taldetor.yjk.yunxin.ui.extension;

/**
 * A tip line in the chat (its content).
 */
public class TipsAttachment extends CustomAttachment {

    private String content;

    public TipsAttachment() {
        super(CustomAttachParser.TYPE_TIPS);
    }

    public TipsAttachment(String content) {
        this();
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
