/*
 * Stand-in for the NetEase IM demo's RTSAttachment (not served by any registry): a whiteboard (RTS) session message.
 * The app only tells it apart by its class, so it carries no data.
 */
package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class RTSAttachment implements MsgAttachment {

    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
