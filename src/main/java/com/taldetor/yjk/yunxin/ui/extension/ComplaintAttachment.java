package com.taldetor.yjk.yunxin.ui.extension;

/**
 * A complaint-progress card: title and content (its date, status and push log id travel in the
 * message's remote extension).
 */
public class ComplaintAttachment extends CustomAttachment {

    private String title;
    private String content;

    public ComplaintAttachment() {
        super(CustomAttachParser.TYPE_COMPLAINT);
    }

    public ComplaintAttachment(String title, String content) {
        this();
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
