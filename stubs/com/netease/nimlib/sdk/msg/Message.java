/*
 * Stand-in for the NetEase IM SDK (not served by any registry): the SDK's message object.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class Message implements IMMessage {

    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String fromAccount;
    private String content;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private CustomMessageConfig config;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private long time = System.currentTimeMillis();

    /** A new message with a fresh uuid. */
    Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this(UUID.randomUUID().toString(), sessionId, sessionType, msgType);
    }

    private Message(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    /**
     * A copy of any message: extensions and config are copied, so later changes to either side do
     * not reach the other. The attachment is left to the caller.
     */
    static Message copyOf(IMMessage source) {
        Message copy = new Message(source.getUuid(), source.getSessionId(), source.getSessionType(), source.getMsgType());
        copy.fromAccount = source.getFromAccount();
        copy.content = source.getContent();
        copy.remoteExtension = copyMap(source.getRemoteExtension());
        copy.localExtension = copyMap(source.getLocalExtension());
        if (source instanceof Message && ((Message) source).config != null) {
            CustomMessageConfig config = ((Message) source).config;
            copy.config = new CustomMessageConfig();
            copy.config.enableUnreadCount = config.enableUnreadCount;
            copy.config.enablePush = config.enablePush;
        }
        copy.status = source.getStatus();
        copy.direct = source.getDirect();
        copy.time = source.getTime();
        return copy;
    }

    private static Map<String, Object> copyMap(Map<String, Object> map) {
        return map == null ? null : new HashMap<>(map);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public long getTime() {
        return time;
    }

    void setTime(long time) {
        this.time = time;
    }
}
