/*
 * Stand-in for the NetEase IM UI kit's registry of message view holders (not served by any
 * registry): which holder class draws a message, by its attachment's class. Filled through
 * NimUIKit.registerMsgItemViewHolder.
 */
package com.netease.nim.uikit.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderFactory {

    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> HOLDERS = new HashMap<>();

    public static synchronized void register(Class<? extends MsgAttachment> attachment, Class<? extends MsgViewHolderBase> viewHolder) {
        HOLDERS.put(attachment, viewHolder);
    }

    /**
     * The holder registered for the message's attachment class or its nearest registered
     * superclass; {@link MsgViewHolderText} when there is none.
     */
    public static synchronized Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            for (Class<?> type = attachment.getClass(); type != null; type = type.getSuperclass()) {
                Class<? extends MsgViewHolderBase> holder = HOLDERS.get(type);
                if (holder != null) return holder;
            }
        }
        return MsgViewHolderText.class;
    }
}
