/*
 * Checks DicConverter.getDicCnVal label lookups for HOUSE_DIRECT and PRICE_UNIT codes, as plain
 * JUnit without Robolectric.
 */
package com.taldetor.yjk.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DicConverterTest {

    @Test
    public void directionsAndPriceUnitsHaveTheirLabels() {
        assertEquals("南北", DicConverter.getDicCnVal("HOUSE_DIRECT", "6"));
        assertEquals("西北", DicConverter.getDicCnVal("HOUSE_DIRECT", "10"));
        assertEquals("元/平米*月", DicConverter.getDicCnVal("PRICE_UNIT", "3"));
        // A code with no label in the dictionary gives null rather than an empty string.
        assertNull(DicConverter.getDicCnVal("HOUSE_DIRECT", "11"));
    }
}
