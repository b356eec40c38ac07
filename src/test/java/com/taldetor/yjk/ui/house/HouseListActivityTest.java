/*
 * Walks the house list from a start in the 南山 region through the sort, room, price and region
 * dialogs, checking the titles shown after each reload. Each choice is made by clicking an item of
 * the latest alert dialog. titlesAfterLoad waits until the swipe-refresh spinner stops, then
 * renders every adapter row to read its title.
 */
package com.taldetor.yjk.ui.house;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseListActivityTest {

    /**
     * One server is started for the whole class.
     */
    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    /** The titles of the list after the next answer. */
    private static List<String> titlesAfterLoad(HouseListActivity houses) {
        ListView list = houses.findViewById(R.id.house_listView);
        // The spinner stopping marks the reload's answer; reading the titles earlier would give
        // the previous list.
        TestSupport.idleUntil(() -> !((android.support.v4.widget.SwipeRefreshLayout) houses.findViewById(R.id.load_dataView)).isRefreshing());
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built afresh with a null convert view, so the titles come from the
            // adapter's data and not from laid-out children.
            titles.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tv_house_title)).getText().toString());
        }
        return titles;
    }

    /** Chooses an item of the dialog that a filter or the sort opened. */
    private static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Idles the main looper so that the click's handler runs and the reload starts before any
        // titles are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void regionFromTheStartThenSortAndFiltersNarrowTheList() {
        HouseListActivity houses = Robolectric.buildActivity(HouseListActivity.class,
                HouseListActivity.navigateToHouseList(RuntimeEnvironment.getApplication(), "南山", null)).setup().get();
        assertEquals(Arrays.asList("海景花园 南北通透三房", "科技园公寓 精装一房", "海景花园 高层两房"), titlesAfterLoad(houses));

        houses.findViewById(R.id.sort).performClick();
        // Sort item 1 reorders the same three listings.
        choose(1);
        assertEquals(Arrays.asList("科技园公寓 精装一房", "海景花园 高层两房", "海景花园 南北通透三房"), titlesAfterLoad(houses));

        CheckBox rooms = houses.findViewById(R.id.check_house_type);
        // Checking the box opens the rooms dialog; item 3 keeps the one three-room listing and
        // becomes the box's label.
        rooms.setChecked(true);
        choose(3);
        assertEquals(Arrays.asList("海景花园 南北通透三房"), titlesAfterLoad(houses));
        assertEquals("3室", rooms.getText().toString());

        // Nothing of three rooms in Nanshan under two million: the empty state offers an entrust.
        ((CheckBox) houses.findViewById(R.id.check_price)).setChecked(true);
        choose(1);
        assertEquals(new ArrayList<String>(), titlesAfterLoad(houses));
        assertEquals(View.VISIBLE, houses.findViewById(R.id.rela_enpty_list).getVisibility());

        // The region filter offers the city's regions; all of them with three rooms under two million.
        ((CheckBox) houses.findViewById(R.id.check_price)).setChecked(true);
        choose(0);
        // Only waits for this reload; its titles are not checked.
        titlesAfterLoad(houses);
        ((CheckBox) houses.findViewById(R.id.check_quyu)).setChecked(true);
        AlertDialog regions = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("宝安", regions.getListView().getAdapter().getItem(3));
        choose(0);
        assertEquals(Arrays.asList("西乡花园 三房带车位", "海景花园 南北通透三房", "中心城 地铁口三房"), titlesAfterLoad(houses));
        // Unlike the rooms box, the region box keeps its 区域 label after item 0 is chosen.
        assertEquals("区域", ((CheckBox) houses.findViewById(R.id.check_quyu)).getText().toString());
    }
}
