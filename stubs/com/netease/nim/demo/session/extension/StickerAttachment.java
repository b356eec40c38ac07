/*
 * Stand-in for the NetEase IM demo's StickerAttachment (not served by any registry): a sticker message.
 * The app only tells it apart by its class, so it carries no data.
 */
package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class StickerAttachment implements MsgAttachment {

    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
