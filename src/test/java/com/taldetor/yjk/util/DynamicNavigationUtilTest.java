/*
 * Checks how DynamicNavigationUtil.getNavigationIntent turns a url into an Intent. A zshft
 * com.action url gives an implicit action intent, a com.dynamic url gives an explicit intent to a
 * named activity with typed extras, and any other url opens Web2Activity. Inputs that cannot be
 * resolved give null.
 */
package com.taldetor.yjk.util;

import android.content.Context;
import android.content.Intent;

import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.Web2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DynamicNavigationUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void actionUrlGivesAnIntentForTheAction() {
        // The targetAction query value becomes the intent's action.
        Intent intent = DynamicNavigationUtil.getNavigationIntent(context, "zshft://com.action?targetAction=com.taldetor.yjk.OPEN");
        assertEquals("com.taldetor.yjk.OPEN", intent.getAction());
        // Without targetAction no intent is built.
        assertNull(DynamicNavigationUtil.getNavigationIntent(context, "zshft://com.action?other=1"));
    }

    @Test
    public void dynamicUrlOpensTheActivityWithTypedExtras() {
        // targetActivity names a class in another package, yet MainActivity of this app is opened.
        // Values starting with Integer, Long or Double become typed extras, true and false become
        // booleans, and anything else stays a string. urlString is url-decoded and stored under
        // the key "url".
        Intent intent = DynamicNavigationUtil.getNavigationIntent(context, "zshft://com.dynamic?targetActivity="
                + "com.haofang.hftsoftapp.ui.MainActivity&flag=true&off=false&count=Integer12&big=Long9"
                + "&ratio=Double1.5&name=abc&urlString=http%3A%2F%2Fh.example%2Fp%3Fq%3D1");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(true, intent.getBooleanExtra("flag", false));
        assertEquals(false, intent.getBooleanExtra("off", true));
        assertEquals(12, intent.getIntExtra("count", 0));
        assertEquals(9L, intent.getLongExtra("big", 0));
        assertEquals(1.5, intent.getDoubleExtra("ratio", 0), 0);
        assertEquals("abc", intent.getStringExtra("name"));
        assertEquals("http://h.example/p?q=1", intent.getStringExtra("url"));

        // A class that is not an activity and a class that does not exist both give null.
        assertNull(DynamicNavigationUtil.getNavigationIntent(context, "zshft://com.dynamic?targetActivity=java.lang.String"));
        assertNull(DynamicNavigationUtil.getNavigationIntent(context, "zshft://com.dynamic?targetActivity=no.such.Screen"));
    }

    @Test
    public void otherSchemesOpenTheWebPageAndEmptyGivesNull() {
        // Any other scheme opens Web2Activity with the url decoded, so %20 becomes a space.
        Intent intent = DynamicNavigationUtil.getNavigationIntent(context, "https://h.example/a%20b");
        assertEquals(Web2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h.example/a b", intent.getStringExtra("url"));
        // An empty url gives null.
        assertNull(DynamicNavigationUtil.getNavigationIntent(context, ""));
    }
}
