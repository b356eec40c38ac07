/*
 * Checks the home screen's tool grid against the local server. It covers which tools the located
 * city brings, how many columns the grid uses, and what each tap starts, both with and without a
 * signed-in user. tap finds a tool by its displayed name, clicks it, idles the main looper and
 * returns the next activity the home started. home and grid must therefore be set before tap is
 * called.
 */
package com.taldetor.yjk.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.IndexBean;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.house.RegisterLeaseActivity;
import com.taldetor.yjk.ui.house.RegisterSaleOrLeaseActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    /**
     * Assigned by each test before tap is used.
     */
    private MainActivity home;
    private GridView grid;

    private Intent tap(String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((IndexBean) grid.getAdapter().getItem(i)).getIndexName())) {
                // Position and id are both the index; the null view still reaches the grid's
                // item-click listener.
                grid.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                // Pops the next started activity; this is null if the tap started nothing.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // A name missing from the adapter fails the test instead of returning null.
        throw new AssertionError("no tool " + name);
    }

    @Test
    public void homeShowsTheLocatedCityToolsAndATapOpensItsTarget() {
        // Only created, not started, so the check below sees the section before any city has been
        // located.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        home = controller.get();
        grid = home.findViewById(R.id.gridview_tools);
        View section = home.findViewById(R.id.layout_home_tools);
        // The default city carries no tools: hidden until the located city's arrive.
        assertEquals(View.GONE, section.getVisibility());

        // Starting and resuming lets the located city's tools arrive; the poll waits until the
        // section turns visible.
        controller.start().resume().visible();
        TestSupport.idleUntil(() -> section.getVisibility() == View.VISIBLE);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((IndexBean) grid.getAdapter().getItem(i)).getIndexName());
        }
        // The tools keep the order the server returns them in for the located city.
        assertEquals(Arrays.asList("我要出租", "合租", "我要卖房", "新房", "二手房", "房价走势", "购房指南", "我的委托", "帮助中心"), names);
        // The column count equals the tool count, 9, so all tools sit in one row.
        assertEquals(9, grid.getNumColumns());

        Intent help = tap("帮助中心");
        assertEquals(Web2Activity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://guide.yjk.test/help.html", help.getStringExtra("url"));
        assertEquals("帮助中心", help.getStringExtra("title"));

        Intent guide = tap("购房指南");
        assertEquals(Web2Activity.class.getName(), guide.getComponent().getClassName());
        assertEquals("https://guide.yjk.test/buy.html", guide.getStringExtra("url"));
        // The buy guide also sets the navigation flag.
        assertTrue(guide.getBooleanExtra("navigation", false));
    }

    @Test
    public void signInOnlyToolsSendASignedOutUserToLogin() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = home.findViewById(R.id.gridview_tools);
        // setup already resumed the home, so the wait only needs the tools to load.
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() > 0);

        // Signed out, both of these tools start login.
        assertEquals(LoginActivity.class.getName(), tap("我要出租").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap("我的委托").getComponent().getClassName());

        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"1001\"}", UserModel.class));
        Intent lease = tap("我要出租");
        assertEquals(RegisterSaleOrLeaseActivity.class.getName(), lease.getComponent().getClassName());
        // The lease tool opens the sale-or-lease register screen with type 2.
        assertEquals("2", lease.getStringExtra("type"));
        // With a user signed in, the user id is appended to the entrust page url as a query
        // parameter.
        assertEquals("https://guide.yjk.test/entrust.html?userId=1001", tap("我的委托").getStringExtra("url"));
        // With a user signed in, 合租 opens RegisterLeaseActivity.
        assertEquals(RegisterLeaseActivity.class.getName(), tap("合租").getComponent().getClassName());
    }
}
