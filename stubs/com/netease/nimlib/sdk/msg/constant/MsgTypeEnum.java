/*
 * Stand-in for the NetEase IM SDK (not served by any registry): the kinds of chat message.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    tip,
    image,
    video,
    audio,
    location,
    file,
    notification,
    avchat,
    custom
}
