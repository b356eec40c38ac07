/*
 * Stand-in for the NetEase IM SDK (not served by any registry): the message service, got through
 * NIMClient.getService(MsgService.class). The messaging cloud cannot be had here: messages are kept
 * on the device (LocalMsgService).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /**
     * The parser that turns a stored custom attachment (its JSON) back into the app's attachment
     * class; replaces the one registered before.
     */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /**
     * Stores the message on this device with the given time (ms since the epoch), replacing a stored
     * message with the same uuid, and makes it its session's recent contact when it is the
     * session's latest. {@code notify} asks the SDK to announce the message to its receive
     * observers; there are none on this device, so it has no effect here.
     */
    void saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    /** The stored messages with these uuids, in the order of {@code uuids}; unknown uuids are skipped. */
    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    /** Removes the message from this device; its session's recent contact moves to the message before it. */
    void deleteChattingHistory(IMMessage message);

    /** All stored messages of the session, oldest first. */
    List<IMMessage> queryMessageListBySessionBlock(String sessionId, SessionTypeEnum sessionType);

    /** One contact per session that has stored messages, latest first. */
    List<RecentContact> queryRecentContactsBlock();
}
