/*
 * Formats numbers and numeric text for display, rounding half up. Both public overloads turn their
 * input into a BigDecimal and pass it with a pattern to format, which builds a new DecimalFormat
 * on each call.
 */
package com.taldetor.yjk.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class NumberHelper {

    /**
     * 按格式（如 "##0.##"）四舍五入显示数字文本；空文本为 ""，不是数字时原样返回
     */
    public static String formatNumber(String value, String pattern) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return format(new BigDecimal(value.trim()), pattern);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 最多两位小数，四舍五入
     */
    public static String formatNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // String.valueOf keeps the double's short decimal text, so 2.675 gives 2.68; new
        // BigDecimal(2.675) would hold the binary value just below it and give 2.67.
        return format(new BigDecimal(String.valueOf(value)), "0.##");
    }

    private static String format(BigDecimal value, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }
}
