/*
 * Checks the building price-trend screen against the test server. `open` starts the activity from
 * the intent built by `call2Trend`, and `text` reads labels from any row view. The first test
 * waits until both header rows are attached before it reads the info row, the chart row and the
 * first monthly row. The second test uses a building with no prices and an unknown building, and
 * checks that each shows the no-data image instead of the list.
 */
package com.taldetor.yjk.ui.house;

import android.view.View;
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

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HousePriceTrendActivityTest {

    /**
     * One server is shared by every test in the class, so the tests only read its data and never
     * change it.
     */
    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    /**
     * Builds the intent the app itself uses to open the trend screen, then runs the activity
     * through create, start and resume before returning it.
     */
    private static HousePriceTrendActivity open(String type, String buildId) {
        return Robolectric.buildActivity(HousePriceTrendActivity.class,
                HousePriceTrendActivity.call2Trend(RuntimeEnvironment.getApplication(), type, buildId)).setup().get();
    }

    /**
     * Works on the decor view as well as on a detached row view returned by the adapter.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void trendShowsTheBuildingsPriceChangeAndMonthlyPrices() {
        HousePriceTrendActivity trend = open("1", "5001");
        ListView list = trend.findViewById(R.id.listview_data);
        // The price data arrives asynchronously, so the header count reaching 2 shows that the
        // info and chart headers have been added.
        TestSupport.idleUntil(() -> list.getHeaderViewsCount() == 2);
        assertEquals("价格走势", text(trend.getWindow().getDecorView(), R.id.tv_title));
        // Position 0 of the adapter is the building info header and position 1 is the chart
        // header, because headers come before the data rows.
        View info = list.getAdapter().getView(0, null, list);
        assertEquals("海景华府", text(info, R.id.txt_build_name));
        assertEquals("住宅", text(info, R.id.txt_type));
        assertEquals("68000", text(info, R.id.txt_price));
        // 67200 -> 68000 is a rise of 1.19%.
        assertEquals("1.19", text(info, R.id.txt_ratio));
        View chart = list.getAdapter().getView(1, null, list);
        assertEquals("南山", text(chart, R.id.tv_region));
        assertEquals("深圳", text(chart, R.id.tv_city));
        // Six months, the latest first, each with the region's and the city's price of that month.
        assertEquals(8, list.getAdapter().getCount());
        // Position 2 is the first data row after the two headers.
        View latest = list.getAdapter().getView(2, null, list);
        assertEquals("2024-06", text(latest, R.id.tv_trend_month));
        assertEquals("68000", text(latest, R.id.tv_trend_build));
        assertEquals("71800", text(latest, R.id.tv_trend_region));
        assertEquals("56200", text(latest, R.id.tv_trend_city));
    }

    @Test
    public void aBuildingWithoutPricesOrUnknownShowsNoData() {
        // Both cases must end the same way: 5002 has no prices and 9999 is not on the server.
        for (String buildId : new String[]{"5002", "9999"}) {
            HousePriceTrendActivity trend = open("2", buildId);
            View noData = trend.findViewById(R.id.img_nodata);
            // The image is shown only after the request has been answered, so the test waits for
            // it before checking the list.
            TestSupport.idleUntil(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, trend.findViewById(R.id.listview_data).getVisibility());
        }
    }
}
