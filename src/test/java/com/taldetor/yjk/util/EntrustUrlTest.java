/*
 * Checks that EntrustUrl.encode finds a named value in a url: first as a query parameter, then as
 * the path segment after the key, and otherwise null.
 */
package com.taldetor.yjk.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EntrustUrlTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final EntrustUrl entrustUrl = new EntrustUrl();

    @Test
    public void takesTheValueFromTheQueryThenFromThePath() {
        assertEquals("778", entrustUrl.encode(context, "entrustId",
                "https://web.example/index.html#/entrustDetail?needfullscreen=1&entrustId=778&caseType=3"));
        // With no query match, the segment after "entrustId/" is used.
        assertEquals("779", entrustUrl.encode(context, "entrustId", "https://web.example/entrustId/779/detail"));
        // A key that appears in neither the query nor the path gives null.
        assertNull(entrustUrl.encode(context, "entrustId", "https://web.example/detail?caseType=3"));
    }
}
