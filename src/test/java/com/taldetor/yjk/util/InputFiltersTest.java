/*
 * Checks the InputFilters emoji and Chinese filters and the checkStringContainChinese helper by
 * running the filters directly on whole strings.
 */
package com.taldetor.yjk.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    private static CharSequence filter(InputFilter filter, String input) {
        // Filters the whole input against an empty destination. By the InputFilter contract a null
        // result means the input is accepted as it is.
        return filter.filter(input, 0, input.length(), new SpannableStringBuilder(), 0, 0);
    }

    @Test
    public void emojiFilterDropsOnlyEmoji() {
        // Emoji written as surrogate pairs, and a symbol followed by a variation selector, are
        // removed together with the selector.
        assertEquals("朝南两居ok", filter(InputFilters.EMOJI_FILTER, "朝南\uD83D\uDE00两居\u2764\uFE0Fok").toString());
        // A surrogate pair that is not an emoji is kept.
        assertEquals("\uD84C\uDFB4先生", filter(InputFilters.EMOJI_FILTER, "\uD84C\uDFB4先生\uD83D\uDC4D").toString());
        // Nothing is removed from this text, full-width punctuation included, so the filter
        // returns null.
        assertNull(filter(InputFilters.EMOJI_FILTER, "三室一厅 120㎡，南北通透！"));
    }

    @Test
    public void chineseFilterAndCheck() {
        assertEquals("abc123", filter(InputFilters.CHINESE_FILTER, "abc密码123").toString());
        assertNull(filter(InputFilters.CHINESE_FILTER, "Pass_word1!"));
        assertTrue(InputFilters.checkStringContainChinese("pass中"));
        // A full-width comma does not count as Chinese, and a null string gives false.
        assertFalse(InputFilters.checkStringContainChinese("password，"));
        assertFalse(InputFilters.checkStringContainChinese(null));
    }
}
