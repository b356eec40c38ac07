package com.taldetor.yjk.yunxin.ui.extension;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The app's custom IM attachments. Stored and sent as {"type": type, "data": the attachment's
 * fields}; {@link CustomAttachParser} reads that form back.
 */
public abstract class CustomAttachment implements MsgAttachment {

    private final transient int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        JsonObject json = new JsonObject();
        json.addProperty(CustomAttachParser.KEY_TYPE, type);
        json.add(CustomAttachParser.KEY_DATA, new Gson().toJsonTree(this));
        return json.toString();
    }
}
