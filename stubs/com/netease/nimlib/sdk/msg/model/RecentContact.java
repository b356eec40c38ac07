/*
 * Stand-in for the NetEase IM SDK (not served by any registry): one session of the recent-contacts
 * list, described by its latest message.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    /** The other account (P2P) or the team of the session. */
    String getContactId();

    SessionTypeEnum getSessionType();

    /** Sender of the latest message. */
    String getFromAccount();

    /** Uuid of the latest message. */
    String getRecentMessageId();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();

    /** Time of the latest message. */
    long getTime();
}
