/*
 * Stand-in for the NetEase IM SDK (not served by any registry): a chat message as the app reads it.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {

    String getUuid();

    SessionTypeEnum getSessionType();

    String getSessionId();

    String getFromAccount();

    void setFromAccount(String fromAccount);

    MsgAttachment getAttachment();

    /** The extension the sender attached, delivered with the message. */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);
}
