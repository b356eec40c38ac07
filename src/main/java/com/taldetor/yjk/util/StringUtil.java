/*
 * Converts loosely typed values, such as numbers parsed from JSON, into ints, falling back to 0.
 */
package com.taldetor.yjk.util;

/**
 * 字符串与数值转换
 */
public class StringUtil {

    /**
     * 把数字或数字文本（如 Gson 解析出的 1.0、"1"）转为整数，小数部分舍去；null 或不能解析时为 0
     */
    public static Integer parseInteger(Object value) {
        // Numbers are checked first; intValue drops the fraction, so 1.9 gives 1.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return 0;
        }
        String text = value.toString().trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                // Fallback for decimal text like "1.0" that parseInt rejects; the cast truncates
                // toward zero, so "3.7" gives 3 and "-3.7" gives -3.
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }
}
