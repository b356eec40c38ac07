/*
 * Holds one content string. Gson builds it through the no-argument constructor, and the other
 * constructor runs this() first, so the type is set either way.
 */
package com.taldetor.yjk.yunxin.ui.extension;

/**
 * The agent's automatic reply (its content).
 */
public class AutoResponseAttachment extends CustomAttachment {

    private String content;

    public AutoResponseAttachment() {
        super(CustomAttachParser.TYPE_AUTO_RESPONSE);
    }

    public AutoResponseAttachment(String content) {
        this();
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
