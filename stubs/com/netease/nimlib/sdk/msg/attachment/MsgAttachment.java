/*
 * Stand-in for the NetEase IM SDK (not served by any registry): the payload of a custom message.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    /** The attachment in its stored (JSON) form. */
    String toJson(boolean send);
}
