/*
 * Stand-in for the NetEase IM SDK (not served by any registry): the SDK's entry point, handing out
 * its services. Only the message service exists on this device.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.LocalMsgService;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {

    private static final MsgService MSG_SERVICE = new LocalMsgService();

    public static <T> T getService(Class<T> service) {
        if (service == MsgService.class) {
            return service.cast(MSG_SERVICE);
        }
        throw new IllegalArgumentException("no such IM service on this device: " + service.getName());
    }
}
