package com.taldetor.yjk.receiver;

import android.content.Context;
import android.os.Message;

/**
 * description：
 * <p>插件接口。</p>
 * <p>当业务功能被统一划归为一个插件时，需要实现该接口。</p>
 * <p>功能插件需要实现，{@link #messageFilter()}、{@link #name()}、{@link #process(Message, Context)}三大方法。</p>
 */

public interface PushMessagePlugin {
    /**
     * 过滤器，如果当前消息需要经过过滤，那么就实现此接口。
     *
     * @return 返回null，表示没有过滤器。当非null时，表示需要经过过滤器过滤之后再执行功能。
     */
    PushMessageFilter messageFilter();

    /**
     * 当插件被添加时，会获取到此名字，并根据此名字，来定向执行插件功能。
     *
     * @return 返回插件名字。
     */
    String name();

    /**
     * 当没有过滤器，或过滤器接受当前消息时，会执行此方法，在此方法中，客户可进行具体的业务逻辑操作。
     *
     * @param message 当前消息对象。
     * @param context 上下文。
     */
    void process(Message message, Context context);
}
