/*
 * Stand-in for the NetEase IM SDK (not served by any registry): builds messages on the device.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    /**
     * A custom message to the session, sent by the signed-in account (direction Out, state
     * sending, time now), with a fresh uuid.
     */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        Message message = new Message(sessionId, sessionType, MsgTypeEnum.custom);
        message.setFromAccount(DemoCache.getAccount());
        message.setAttachment(attachment);
        return message;
    }
}
