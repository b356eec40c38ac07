/*
 * Appends query parameters to a web address, one key=value pair per non-null map entry in the
 * map's iteration order; values are URL-encoded, keys are added as given.
 */
package com.taldetor.yjk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网页地址拼接
 */
public class PageRouter {

    /**
     * 把参数拼到地址后面：地址已带 ? 时用 &amp; 连接，否则以 ? 开始；值为 null 的参数不拼，值做 URL 编码
     */
    public static String contactWebUrlSimple(String baseUrl, Map<String, Object> params) {
        StringBuilder url = new StringBuilder(baseUrl);
        boolean hasQuery = baseUrl.contains("?");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // A base already ending in ? or & takes the pair directly: "a?" plus {y=2} gives
            // "a?y=2", while "a?x=1" gives "a?x=1&y=2".
            char last = url.charAt(url.length() - 1);
            if (!hasQuery) {
                url.append('?');
                hasQuery = true;
            } else if (last != '?' && last != '&') {
                url.append('&');
            }
            url.append(entry.getKey()).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // URLEncoder writes spaces as +, and a literal + was already encoded as %2B, so this
            // changes only spaces: "a b+c" becomes a%20b%2Bc.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
