/*
 * A card of three strings that Gson writes under "data" and reads back. Both constructors go
 * through the no-argument one, so the type is TYPE_COMPAT_WARN_STEP.
 */
package com.taldetor.yjk.yunxin.ui.extension;

/**
 * A "新手步骤" card: title, HTML content, msg_type "1" for an upload step.
 */
public class CompatWarnStepAttachment extends CustomAttachment {

    private String title;
    private String content;
    /**
     * Gson uses field names as JSON keys, so renaming msg_type changes the stored form.
     */
    private String msg_type;

    public CompatWarnStepAttachment() {
        super(CustomAttachParser.TYPE_COMPAT_WARN_STEP);
    }

    public CompatWarnStepAttachment(String title, String content, String msg_type) {
        this();
        this.title = title;
        this.content = content;
        this.msg_type = msg_type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMsg_type() {
        return msg_type;
    }
}
