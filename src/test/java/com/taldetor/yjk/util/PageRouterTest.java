/*
 * Checks that contactWebUrlSimple appends a map of parameters to a web address as an encoded
 * query.
 */
package com.taldetor.yjk.util;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class PageRouterTest {

    @Test
    public void appendsTheParamsEncodedAndSkipsNulls() {
        // LinkedHashMap keeps insertion order, which the expected string relies on, and the null
        // atId must be left out.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("closeMethod", "1");
        params.put("atId", null);
        params.put("caseType", 3);
        params.put("name", "张 三&李");
        // This address already carries a ? after its fragment, so the params follow with &. A
        // space encodes as %20 and the & inside the name as %26.
        assertEquals("https://web.example/index.html#/entrustDetail?needfullscreen=1&closeMethod=1&caseType=3"
                        + "&name=%E5%BC%A0%20%E4%B8%89%26%E6%9D%8E",
                PageRouter.contactWebUrlSimple("https://web.example/index.html#/entrustDetail?needfullscreen=1", params));
        // Without a ?, the first param is joined with ? instead.
        assertEquals("https://web.example/page?closeMethod=1&caseType=3&name=%E5%BC%A0%20%E4%B8%89%26%E6%9D%8E",
                PageRouter.contactWebUrlSimple("https://web.example/page", params));
    }
}
