/*
 * Stand-in for the NetEase IM SDK (not served by any registry): per-message switches of a custom
 * message.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {

    /** Whether the message counts towards its session's unread messages. */
    public boolean enableUnreadCount = true;

    /** Whether the message is pushed to the receiver's device. */
    public boolean enablePush = true;
}
