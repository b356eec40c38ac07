/*
 * Checks NumberHelper's two formatters: the pattern form, which formats numeric text and passes
 * other text through, and the plain form used for ratios.
 */
package com.taldetor.yjk.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NumberHelperTest {

    @Test
    public void pricesAndAreasDropTrailingZerosAndRoundHalfUp() {
        assertEquals("120", NumberHelper.formatNumber("120.00", "##0.##"));
        assertEquals("89.5", NumberHelper.formatNumber("89.50", "##0.##"));
        // 12.345 has three decimals, the pattern keeps two, and half-up rounding gives 12.35
        // rather than 12.34.
        assertEquals("12.35", NumberHelper.formatNumber("12.345", "##0.##"));
        assertEquals("0.5", NumberHelper.formatNumber(".5", "##0.##"));
        // Non-numeric text comes back as it was, and null gives an empty string.
        assertEquals("面议", NumberHelper.formatNumber("面议", "##0.##"));
        assertEquals("", NumberHelper.formatNumber(null, "##0.##"));
    }

    @Test
    public void ratioKeepsTwoDecimals() {
        // 0.052f * 100 is a float near 5.2, and two decimals with the trailing zero dropped give
        // 5.2.
        assertEquals("5.2", NumberHelper.formatNumber(0.052f * 100));
        assertEquals("-1.23", NumberHelper.formatNumber(-1.2345));
    }
}
