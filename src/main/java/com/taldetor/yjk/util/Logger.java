/*
 * makeLogTag turns a class into a log tag from its simple name, keeping only the first 23
 * characters of a longer name.
 */
package com.taldetor.yjk.util;

/**
 * 日志
 */
public class Logger {

    /** Log tag 最多 23 个字符 */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(Class<?> cls) {
        String tag = cls.getSimpleName();
        return tag.length() > MAX_LOG_TAG_LENGTH ? tag.substring(0, MAX_LOG_TAG_LENGTH) : tag;
    }
}
