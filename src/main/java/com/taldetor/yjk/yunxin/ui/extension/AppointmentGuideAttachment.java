package com.taldetor.yjk.yunxin.ui.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The appointment-guide ("约看计划") card of the IM chat. It carries no data: the guide is kept in
 * the message's local extension under "KEY_DATA".
 */
public class AppointmentGuideAttachment implements MsgAttachment {

    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
