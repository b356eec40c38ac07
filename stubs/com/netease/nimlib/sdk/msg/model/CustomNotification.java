/*
 * Stand-in for the NetEase IM SDK (not served by any registry): a custom notification, a
 * message-less signal (JSON content) sent to an account or a team; the app receives it as a
 * Serializable extra of a broadcast.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class CustomNotification implements Serializable {

    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String content;

    /** The account (P2P) or team the notification is sent to. */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    /** The account that sent the notification. */
    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    /** The notification's payload, as the sender wrote it (JSON by convention). */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
