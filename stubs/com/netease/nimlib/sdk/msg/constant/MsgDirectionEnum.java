/*
 * Stand-in for the NetEase IM SDK (not served by any registry): whether a message was received
 * (In) or sent by the signed-in account (Out).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    In,
    Out
}
