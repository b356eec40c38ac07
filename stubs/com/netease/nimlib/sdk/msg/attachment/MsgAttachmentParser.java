/*
 * Stand-in for the NetEase IM SDK (not served by any registry): turns the stored (JSON) form of a
 * custom message's attachment back into the app's attachment object. The app registers one through
 * MsgService.registerCustomAttachmentParser.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {

    /** The attachment whose {@link MsgAttachment#toJson(boolean)} gave {@code json}. */
    MsgAttachment parse(String json);
}
