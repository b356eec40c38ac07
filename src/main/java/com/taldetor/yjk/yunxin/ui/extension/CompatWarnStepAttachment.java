package com.taldetor.yjk.yunxin.ui.extension;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The "新手步骤" card of the IM chat; its content is HTML.
 */
public class CompatWarnStepAttachment implements MsgAttachment {
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
