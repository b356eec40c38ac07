/*
 * Checks that parseInteger turns numbers and numeric text, as Gson yields them, into an Integer,
 * and anything else into 0.
 */
package com.taldetor.yjk.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StringUtilTest {

    @Test
    public void gsonNumbersAndTextsBecomeIntegers() {
        assertEquals(1, StringUtil.parseInteger(1.0).intValue());
        assertEquals(1, StringUtil.parseInteger("1").intValue());
        // Surrounding spaces are trimmed, and a .0 fraction is accepted.
        assertEquals(1, StringUtil.parseInteger(" 1.0 ").intValue());
        assertEquals(0, StringUtil.parseInteger(null).intValue());
        assertEquals(0, StringUtil.parseInteger("true").intValue());
    }
}
