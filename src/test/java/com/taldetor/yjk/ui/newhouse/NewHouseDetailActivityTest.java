/*
 * Tests the new-building detail screen against a shared test server. `open` starts the screen for
 * a building id and waits until the loading view is hidden. `click` taps a view and runs the main
 * looper, and `shareToWechat` goes through the share dialog. The tests cover the displayed fields
 * and their links to the plans and price trend, collecting after sign-in, calling an agent, a
 * share that succeeds and is recorded, and a share that fails.
 */
package com.taldetor.yjk.ui.newhouse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.NewHouseDetailModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.house.HousePriceTrendActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.taldetor.yjk.ui.newhouse.AllHouseTypeActivityTest.serverList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewHouseDetailActivityTest {

    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    private static NewHouseDetailActivity open(String buildId) {
        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                NewHouseDetailActivity.navigateToNewHouseDetail(RuntimeEnvironment.getApplication(), buildId)).setup().get();
        // The loading view stays visible until the building's data has arrived, so later reads see
        // the filled-in screen.
        TestSupport.idleUntil(() -> detail.findViewById(R.id.lv_house_detail_loading).getVisibility() != View.VISIBLE);
        return detail;
    }

    private static String text(NewHouseDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Running the main looper after the tap lets posted work, such as starting an activity or
     * showing a dialog, finish before the caller checks it.
     */
    private static void click(NewHouseDetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shares through WeChat from the detail screen's share dialog. */
    private static void shareToWechat(NewHouseDetailActivity detail) {
        click(detail, R.id.btn_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailShowsTheBuildingAndLeadsToItsPlansAndTrend() {
        NewHouseDetailActivity detail = open("5001");
        assertEquals("海景华府", text(detail, R.id.build_name));
        assertEquals("均价 68000元/㎡", text(detail, R.id.house_item_price));
        assertEquals("户型(4)", text(detail, R.id.house_type_number));
        // Each of the building's three tags becomes one child of the flexbox layout.
        assertEquals(3, ((com.google.android.flexbox.FlexboxLayout) detail.findViewById(R.id.layout_house_tags)).getChildCount());
        // The pager starts on the first of three pictures.
        assertEquals("1/3", text(detail, R.id.text_pager_indicator));

        click(detail, R.id.rel_house_type_desc);
        Intent plans = shadowOf(detail).getNextStartedActivity();
        assertEquals(AllHouseTypeActivity.class.getName(), plans.getComponent().getClassName());
        // The plans screen receives the building model as a serializable extra, carrying the same
        // id.
        assertEquals("5001", ((NewHouseDetailModel) plans.getSerializableExtra("newHouseDetailmodel")).getBuildId());

        ((View) detail.findViewById(R.id.house_item_price).getParent()).performClick();
        Intent trend = shadowOf(detail).getNextStartedActivity();
        assertEquals(HousePriceTrendActivity.class.getName(), trend.getComponent().getClassName());
        assertEquals("5001", trend.getStringExtra("buildId"));
    }

    @Test
    public void collectNeedsSignInAndTogglesOnTheServer() {
        NewHouseDetailActivity detail = open("5001");
        // Without a signed-in user, collecting opens the login screen instead.
        click(detail, R.id.btn_collect);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Saving a user with id 1001 counts as signed in for the second tap.
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"1001\"}", UserModel.class));
        click(detail, R.id.btn_collect);
        TestSupport.idleUntil(() -> detail.findViewById(R.id.btn_collect).isSelected());
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The server keeps it: a new visit shows the building collected.
        assertTrue(open("5001").findViewById(R.id.btn_collect).isSelected());
    }

    @Test
    public void anAgentIsCalledOnTheNumberTheServerGives() {
        // Building 5002 has no agents, so its call section is hidden.
        assertEquals(View.GONE, open("5002").findViewById(R.id.linear_call_seller).getVisibility());
        NewHouseDetailActivity detail = open("5001");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_call_seller).getVisibility());
        ListView agents = detail.findViewById(R.id.listview_newhouse_seller_phone);
        assertEquals(2, agents.getAdapter().getCount());
        // Position 1 is the second of the two agents, and calling also requires sign-in.
        agents.performItemClick(null, 1, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"1001\"}", UserModel.class));
        agents.performItemClick(null, 1, 1);
        TestSupport.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent uses the number the server returns for that agent.
        assertEquals("tel:13900000003", dial.getDataString());
    }

    @Test
    public void aShareReportsSuccessToTheDetailScreen() throws Exception {
        NewHouseDetailActivity detail = open("5001");
        // Takes the number of stored shares before sharing, because the server is shared by the
        // whole class.
        int shares = serverList(SERVER, "buildShares").size();
        shareToWechat(detail);
        AlertDialog send = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到微信", shadowOf(send).getTitle().toString());
        send.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // shareSuccess() records the share for the building.
        TestSupport.idleUntil(() -> {
            try {
                return serverList(SERVER, "buildShares").size() == shares + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject share = serverList(SERVER, "buildShares").get(shares).getAsJsonObject();
        assertEquals("5001", share.get("buildId").getAsString());
    }

    @Test
    public void aShareThatCannotBeSentShowsItsError() {
        // The building has no page to share.
        NewHouseDetailActivity detail = open("5002");
        assertEquals("价格待定", text(detail, R.id.house_item_price));
        shareToWechat(detail);
        // The failed share shows no send dialog and only a toast, and the screen stays open.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }
}
