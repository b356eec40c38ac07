package com.taldetor.yjk.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Numbers as the screens show them.
 */
public class NumberHelper {
    private static final String DEFAULT_PATTERN = "##0.##";

    /** The number in the pattern; text that is no number comes back as it is, null as "". */
    public static String formatNumber(String value, String pattern) {
        if (value == null) return "";
        try {
            return new DecimalFormat(pattern).format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String formatNumber(double value) {
        return new DecimalFormat(DEFAULT_PATTERN).format(value);
    }
}
