/*
 * Stand-in for the NetEase IM UI kit's RecentContactsCallback (not served by any registry): lets the
 * app describe rows of the recent-contacts list; a null digest leaves the row to its view holder's
 * default.
 */
package com.netease.nim.uikit.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {

    /** The text of a row whose latest message is a tip, or null. */
    String getDigestOfTipMsg(RecentContact recent);

    /** The text of a row whose latest message carries this attachment, or null. */
    String getDigestOfAttachment(MsgAttachment attachment);
}
