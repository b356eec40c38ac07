/*
 * Checks EntrustHelper: which case types count as buy entrusts, and the entrust detail url it
 * opens in Web2Activity with navigation on. openedParams reads the started intent, strips the
 * fixed DETAIL prefix and splits the query into a map. The expected and actual parameters are
 * therefore compared without regard to order.
 */
package com.taldetor.yjk.util;

import android.content.Intent;

import com.google.gson.Gson;
import com.taldetor.yjk.model.EntrustListModel.ListBean.EntrustUsersBean;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.Web2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntrustHelperTest {

    /**
     * Every detail url must start with this prefix. What follows is the query string.
     */
    private static final String DETAIL = "https://web.example/tsAnJiaWebApp/index.html#/entrustDetail?";

    @Test
    public void onlyCaseTypesThreeAndFourAreBuyEntrusts() {
        assertTrue(EntrustHelper.isBuyEntrust("3"));
        assertTrue(EntrustHelper.isBuyEntrust("4"));
        assertFalse(EntrustHelper.isBuyEntrust("1"));
        // A null case type counts as not a buy entrust.
        assertFalse(EntrustHelper.isBuyEntrust(null));
    }

    @Test
    public void entrustDetailPageGetsTheUserAndTaskParams() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // As the push receiver builds it: no appointment task, so only its own fields go out.
        EntrustUsersBean pushed = new EntrustUsersBean();
        pushed.setPushLogId("88");
        pushed.setCaseType("3");
        pushed.setCityId("1");
        pushed.setBrokerArchiveId("2001");
        EntrustHelper.gotoEntrustDetailWeb(pushed, activity);
        // The broker archive id goes out as archiveId. Without an appointment task, cityId and
        // pushLogId come from the user bean itself.
        assertEquals(params("needfullscreen=1", "closeMethod=1", "archiveId=2001", "caseType=3", "cityId=1", "pushLogId=88"),
                openedParams(activity));

        // With adminAppointmentTask present, the task's atId, customerSource, cityId, platformId
        // and compId are sent, and no pushLogId is sent.
        EntrustUsersBean listed = new Gson().fromJson("{\"plateformType\":\"2\",\"brokerArchiveId\":\"2001\","
                + "\"caseType\":\"4\",\"adminAppointmentTask\":{\"atId\":\"7\",\"customerSource\":\"5\","
                + "\"cityId\":\"1\",\"platformId\":\"9\",\"compId\":\"6\"}}", EntrustUsersBean.class);
        EntrustHelper.gotoEntrustDetailWeb(listed, activity);
        assertEquals(params("needfullscreen=1", "closeMethod=1", "plateformType=2", "archiveId=2001", "caseType=4",
                "atId=7", "customerSource=5", "cityId=1", "platformId=9", "compId=6"), openedParams(activity));
    }

    /** The query of the page that the activity opened in Web2Activity with the navigation bar. */
    private static Map<String, String> openedParams(MainActivity activity) {
        // Takes the next started activity from the host's queue, so each call reads the page
        // started by the preceding gotoEntrustDetailWeb.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web2Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("navigation", false));
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith(DETAIL));
        return params(url.substring(DETAIL.length()).split("&"));
    }

    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (String pair : pairs) {
            // The limit of 2 keeps any further '=' inside the value. A repeated key keeps its last
            // value.
            String[] kv = pair.split("=", 2);
            map.put(kv[0], kv[1]);
        }
        return map;
    }
}
