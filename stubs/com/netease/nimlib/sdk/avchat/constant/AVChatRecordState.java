/*
 * Stand-in for the NetEase IM SDK (not served by any registry): how an audio/video call ended.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Missed,
    Rejected,
    Canceled,
    Success
}
