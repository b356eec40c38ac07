/*
 * Stand-in for the NetEase IM SDK (not served by any registry): a chat message as the app reads it.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {

    String getUuid();

    SessionTypeEnum getSessionType();

    /** The other account (P2P) or the team the message belongs to. */
    String getSessionId();

    String getFromAccount();

    void setFromAccount(String fromAccount);

    MsgTypeEnum getMsgType();

    /** The message's text (text and tip messages); null for messages that carry an attachment. */
    String getContent();

    MsgAttachment getAttachment();

    /** The extension the sender attached, delivered with the message. */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    /** An extension kept with the message on this device only. */
    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    void setConfig(CustomMessageConfig config);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    /** When the message was sent or stored, in milliseconds since the epoch. */
    long getTime();
}
