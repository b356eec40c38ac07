/*
 * Stand-in for the NetEase IM SDK (not served by any registry): the kind of call.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO,
    VIDEO
}
