package com.taldetor.yjk.yunxin.ui.extension;

/**
 * A message whose text stands alone (its content).
 */
public class EmptyAttachment extends CustomAttachment {

    private String content;

    public EmptyAttachment() {
        super(CustomAttachParser.TYPE_EMPTY);
    }

    public EmptyAttachment(String content) {
        this();
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
