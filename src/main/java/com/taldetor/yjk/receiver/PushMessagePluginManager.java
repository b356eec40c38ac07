package com.taldetor.yjk.receiver;

import android.content.Context;
import android.os.Message;
import android.util.ArrayMap;

import java.util.Map;

/**
 * 管理{@link PushMessagePlugin}插件。
 *
 */

public class PushMessagePluginManager {
    /**
     * 插件管理器单例实例。
     */
    private static final PushMessagePluginManager instance = new PushMessagePluginManager();

    /**
     * 获取当前插件管理器单例实例。
     *
     * @return {@link PushMessagePluginManager}
     */
    public static PushMessagePluginManager getInstance() {
        return instance;
    }

    private PushMessagePluginManager() {
    }

    /**
     * Plugins are keyed by name(). Adding a plugin whose name is already present replaces the
     * earlier one.
     */
    private final Map<String, PushMessagePlugin> pluginMap = new ArrayMap<>();

    /**
     * 根据插件引用，添加插件。
     *
     * @param plugin 插件引用。
     */
    public void addPlugin(PushMessagePlugin plugin) {
        pluginMap.put(plugin.name(), plugin);
    }

    /**
     * 根据消息体，和插件的名字，进行定向执行某个插件。
     *
     * @param pluginName 插件名字。
     * @param message    当前消息对象。
     * @param context    上下文。
     */
    public void processMessage(String pluginName, Message message, Context context) {
        // An unknown name does nothing. messageFilter() is called twice, so an implementation that
        // builds a new filler on each call builds two. A filler that rejects the message skips it
        // silently.
        if (pluginMap.containsKey(pluginName)) {
            final PushMessagePlugin plugin = pluginMap.get(pluginName);
            if (plugin.messageFilter() != null) {
                if (plugin.messageFilter().accept(message)) {
                    plugin.process(message, context);
                }
            } else {
                plugin.process(message, context);
            }
        }
    }
}
