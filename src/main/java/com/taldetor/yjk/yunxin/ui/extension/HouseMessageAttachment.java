package com.taldetor.yjk.yunxin.ui.extension;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A house link sent in the IM chat.
 */
public class HouseMessageAttachment implements MsgAttachment {

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
