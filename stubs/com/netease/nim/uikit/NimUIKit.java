/*
 * Stand-in for the NetEase IM UI kit's NimUIKit (not served by any registry): the kit's entry point,
 * holding the signed-in account and the registry of message view holders.
 */
package com.netease.nim.uikit;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NimUIKit {

    /** The IM account of the signed-in user (the one DemoCache holds). */
    public static String getAccount() {
        return DemoCache.getAccount();
    }

    /**
     * Messages whose attachment is of {@code attachment}'s class (or a subclass) are drawn in the
     * message list by a new instance of {@code viewHolder}.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attachment, viewHolder);
    }
}
