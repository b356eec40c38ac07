package com.taldetor.yjk.yunxin.ui.extension;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom IM message with a text content (the recent-contacts digest shows it).
 */
public class AutoResponseAttachment implements MsgAttachment {
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
