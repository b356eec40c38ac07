/*
 * Both filters share removeAll, which walks the inserted text by code point and drops characters
 * from one set: the range 4E00–9FA5 for one filter and the emoji-related blocks listed in isEmoji
 * for the other. Returning null tells the text field to keep the input as typed; a returned string
 * replaces the inserted range. checkStringContainChinese tests the same range with a regex.
 */
package com.taldetor.yjk.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入过滤
 */
public class InputFilters {

    /**
     * Matches one character in the same range as isChinese; find() succeeds if any such character
     * appears anywhere in the text.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * 去掉输入中的表情符号
     */
    public static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // false selects the emoji test in removeAll.
            return removeAll(source, start, end, false);
        }
    };

    /**
     * 去掉输入中的汉字
     */
    public static final InputFilter CHINESE_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return removeAll(source, start, end, true);
        }
    };

    /**
     * 是否含有汉字
     */
    public static boolean checkStringContainChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * 没有要去掉的字符时返回 null（原样接受输入），否则返回去掉后的文本
     */
    private static CharSequence removeAll(CharSequence source, int start, int end, boolean chinese) {
        // Stepping by code point tests and drops a surrogate pair, such as an emoji above FFFF, as
        // one unit, never as two halves.
        StringBuilder kept = new StringBuilder(end - start);
        boolean removed = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            boolean drop = chinese ? isChinese(codePoint) : isEmoji(codePoint);
            if (drop) {
                removed = true;
            } else {
                kept.appendCodePoint(codePoint);
            }
            i += count;
        }
        // For example, "a😀b" comes back as "ab". The result is a plain String, so any spans on the
        // input are lost when something is removed.
        return removed ? kept.toString() : null;
    }

    private static boolean isChinese(int codePoint) {
        return codePoint >= 0x4E00 && codePoint <= 0x9FA5;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情、符号、旗帜
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)  // 技术符号（⌚⏰ 等）
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)  // 箭头、星形
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // 标签字符
                || codePoint == 0x200D || codePoint == 0x20E3;   // 连接符、键帽
    }
}
