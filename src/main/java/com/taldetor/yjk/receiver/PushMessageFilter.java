package com.taldetor.yjk.receiver;

import android.os.Message;

/**
 * PushMessagePlugin功能过滤器。
 */

public interface PushMessageFilter {
    /**
     *
     * @param message 当前消息对象。
     * @return 返回true，表示接受当前message对应的功能插件执行。
     */
    boolean accept(Message message);
}
