/*
 * Stand-in for the NetEase IM SDK (not served by any registry): the message service of this device.
 * The messaging cloud cannot be had, so messages live in memory for as long as the app's process
 * (its Application) lives; a new Application starts with an empty store, as a new process would.
 * A custom message's attachment is stored in its JSON form (toJson(false)) and parsed back by the
 * registered custom attachment parser each time the message is read; the SDK's own attachments
 * (image, audio-video call and the rest) are kept as they are.
 */
package com.netease.nimlib.sdk.msg;

import android.util.Log;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalMsgService implements MsgService {

    private static final String TAG = "LocalMsgService";

    /**
     * A message as it is stored: the message without its attachment, and the attachment (a custom
     * one as its JSON).
     */
    private static final class Stored {
        final Message message;
        final String attachmentJson;
        final MsgAttachment attachment;
        final long seq;

        Stored(Message message, String attachmentJson, MsgAttachment attachment, long seq) {
            this.message = message;
            this.attachmentJson = attachmentJson;
            this.attachment = attachment;
            this.seq = seq;
        }

        String sessionKey() {
            return message.getSessionType() + "/" + message.getSessionId();
        }
    }

    /** What the process holds: its messages by uuid and its attachment parser. */
    private static final class Store {
        final Map<String, Stored> messages = new LinkedHashMap<>();
        MsgAttachmentParser parser;
        long seq;
    }

    private static final Comparator<Stored> BY_TIME = (a, b) -> {
        int byTime = Long.compare(a.message.getTime(), b.message.getTime());
        return byTime != 0 ? byTime : Long.compare(a.seq, b.seq);
    };

    private static Object owner;
    private static Store store;

    /** The store of the running process, a new one when the Application changed. */
    private static Store store() {
        Object application = currentApplication();
        if (store == null || application != owner) {
            owner = application;
            store = new Store();
        }
        return store;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        store().parser = parser;
    }

    @Override
    public synchronized void saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        if (message == null || message.getUuid() == null) return;
        if (message instanceof Message) {
            ((Message) message).setTime(time);
        }
        Message copy = Message.copyOf(message);
        copy.setTime(time);
        MsgAttachment attachment = message.getAttachment();
        boolean custom = message.getMsgType() == MsgTypeEnum.custom;
        String json = attachment == null || !custom ? null : attachment.toJson(false);
        Store store = store();
        store.messages.put(message.getUuid(), new Stored(copy, json, custom ? null : attachment, ++store.seq));
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        if (uuids == null) return result;
        Store store = store();
        for (String uuid : uuids) {
            Stored stored = store.messages.get(uuid);
            if (stored != null) result.add(read(store, stored));
        }
        return result;
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message) {
        if (message == null) return;
        store().messages.remove(message.getUuid());
    }

    @Override
    public synchronized List<IMMessage> queryMessageListBySessionBlock(String sessionId, SessionTypeEnum sessionType) {
        Store store = store();
        List<Stored> found = new ArrayList<>();
        for (Stored stored : store.messages.values()) {
            Message m = stored.message;
            if (m.getSessionType() == sessionType && m.getSessionId() != null && m.getSessionId().equals(sessionId)) {
                found.add(stored);
            }
        }
        Collections.sort(found, BY_TIME);
        List<IMMessage> result = new ArrayList<>(found.size());
        for (Stored stored : found) result.add(read(store, stored));
        return result;
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        Store store = store();
        Map<String, Stored> latest = new LinkedHashMap<>();
        for (Stored stored : store.messages.values()) {
            Stored current = latest.get(stored.sessionKey());
            if (current == null || BY_TIME.compare(stored, current) > 0) {
                latest.put(stored.sessionKey(), stored);
            }
        }
        List<Stored> sessions = new ArrayList<>(latest.values());
        Collections.sort(sessions, Collections.reverseOrder(BY_TIME));
        List<RecentContact> result = new ArrayList<>(sessions.size());
        for (Stored stored : sessions) result.add(new Recent(read(store, stored)));
        return result;
    }

    /** A fresh copy of the stored message, a custom attachment parsed from the stored JSON. */
    private static IMMessage read(Store store, Stored stored) {
        Message message = Message.copyOf(stored.message);
        message.setAttachment(parse(store, stored));
        return message;
    }

    private static MsgAttachment parse(Store store, Stored stored) {
        if (stored.message.getMsgType() != MsgTypeEnum.custom) return stored.attachment;
        if (stored.attachmentJson == null || store.parser == null) return null;
        try {
            return store.parser.parse(stored.attachmentJson);
        } catch (RuntimeException e) {
            Log.e(TAG, "custom attachment not parsed: " + stored.attachmentJson, e);
            return null;
        }
    }

    /** A session of the recent-contacts list, taken from its latest message. */
    private static final class Recent implements RecentContact {

        private final IMMessage latest;

        Recent(IMMessage latest) {
            this.latest = latest;
        }

        @Override
        public String getContactId() {
            return latest.getSessionId();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return latest.getSessionType();
        }

        @Override
        public String getFromAccount() {
            return latest.getFromAccount();
        }

        @Override
        public String getRecentMessageId() {
            return latest.getUuid();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return latest.getMsgType();
        }

        @Override
        public String getContent() {
            return latest.getContent();
        }

        @Override
        public MsgAttachment getAttachment() {
            return latest.getAttachment();
        }

        @Override
        public long getTime() {
            return latest.getTime();
        }
    }
}
