/*
 * Checks the singleton sensitive-word filter on a listing description for both match types.
 */
package com.taldetor.yjk.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SensitiveWordFilterTest {

    @Test
    public void findsTheListedWordsInADescription() {
        SensitiveWordFilter filter = SensitiveWordFilter.getInstance();
        String text = "南北通透，可代开发票，拒绝赌博";
        // Matches come back in text order. Type 1 takes the shorter listed word starting at a
        // position, and type 2 takes the longest.
        assertEquals(Arrays.asList("代开", "赌博"), filter.getSensitiveWord(text, 1));
        assertEquals(Arrays.asList("代开发票", "赌博"), filter.getSensitiveWord(text, 2));
        // Text holding no listed word gives an empty list, not null.
        assertTrue(filter.getSensitiveWord("精装两居，拎包入住", 1).isEmpty());
    }
}
