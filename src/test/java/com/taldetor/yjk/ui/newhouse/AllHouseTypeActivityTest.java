/*
 * Tests the list of floor plans for a new building and the VR chat it links to. `open` builds the
 * building model from JSON, starts the list and waits for its adapter. `serverList` reads stored
 * records out of the replacement server, and `tab` reads a room-count tab's label. `tapVr` clicks
 * the VR mark on the first plan and returns the started intent. The tests check tab counts and
 * filtering, opening a plan, and that a VR tap records a visit only when the building has an
 * agent.
 */
package com.taldetor.yjk.ui.newhouse;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.NewHouseDetailModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.yunxin.ui.activity.AVVrKFChatActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllHouseTypeActivityTest {

    /**
     * The class shares one server. The VR test therefore compares record counts against a baseline
     * instead of expecting an empty list.
     */
    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    private static AllHouseTypeActivity open(String buildId) {
        // Only `buildId` and `plateformType` are set, and those are all the list screen needs to
        // load its plans here.
        NewHouseDetailModel building = new Gson().fromJson("{\"buildId\":\"" + buildId + "\",\"plateformType\":\"1\"}", NewHouseDetailModel.class);
        AllHouseTypeActivity plans = Robolectric.buildActivity(AllHouseTypeActivity.class,
                AllHouseTypeActivity.getAllHouseType(RuntimeEnvironment.getApplication(), building)).setup().get();
        ListView list = plans.findViewById(R.id.list_all_house_type);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        return plans;
    }

    /** A list of the replacement server's data. */
    static JsonArray serverList(TestSupport.Server server, String name) throws Exception {
        Field data = ReplacementServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject stored = (JsonObject) data.get(server.server);
        return stored.has(name) ? stored.getAsJsonArray(name) : new JsonArray();
    }

    private static String tab(AllHouseTypeActivity plans, int id) {
        RadioButton tab = plans.findViewById(id);
        // A hidden tab returns null, which lets the tests assert that a room count has no plans.
        return tab.getVisibility() == View.VISIBLE ? tab.getText().toString() : null;
    }

    /** Taps the VR mark of the list's first plan and answers the chat screen started. */
    private static Intent tapVr(AllHouseTypeActivity plans) {
        ListView list = plans.findViewById(R.id.list_all_house_type);
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_layout_vr).performClick();
        // The chat may start only after an asynchronous step, so the helper waits until an
        // activity has been started before taking it.
        TestSupport.idleUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        return shadowOf(plans).getNextStartedActivity();
    }

    @Test
    public void tabsCountDistinctPlansPerRoomCountAndFilterTheList() {
        AllHouseTypeActivity plans = open("5001");
        ListView list = plans.findViewById(R.id.list_all_house_type);
        // Five plans; the two phases of plan B share its layout id and count once.
        assertEquals(5, list.getAdapter().getCount());
        // The tab counts distinct layouts: 1 two-room, 2 three-room and 1 four-room plan make 4,
        // even though the list has 5 rows.
        assertEquals("全部(4)", tab(plans, R.id.radio_all_type));
        assertEquals("2居(1)", tab(plans, R.id.radio_first_position));
        assertEquals("3居(2)", tab(plans, R.id.radio_second_position));
        assertEquals("4居(1)", tab(plans, R.id.radio_thired_position));
        // There are no plans for the fourth room count, so its tab is hidden.
        assertEquals(null, tab(plans, R.id.radio_four_position));

        plans.findViewById(R.id.radio_second_position).performClick();
        // The three-room filter keeps 3 rows, the two phases of plan B and plan C, which its tab
        // counts as 2.
        assertEquals(3, list.getAdapter().getCount());
        int orange = plans.getResources().getColor(R.color.orange, null);
        // The selected tab turns orange and the "all" tab goes back to the title color.
        assertEquals(orange, ((RadioButton) plans.findViewById(R.id.radio_second_position)).getCurrentTextColor());
        assertEquals(plans.getResources().getColor(R.color.tagview_title, null),
                ((RadioButton) plans.findViewById(R.id.radio_all_type)).getCurrentTextColor());

        // Row 2 of the filtered list is plan C. Its view screen shows the name and the group text
        // for three-room plans.
        list.getAdapter().getView(2, null, list).performClick();
        Intent view = shadowOf(plans).getNextStartedActivity();
        assertEquals(AllHouseTypeViewActivity.class.getName(), view.getComponent().getClassName());
        AllHouseTypeViewActivity plan = Robolectric.buildActivity(AllHouseTypeViewActivity.class, view).setup().get();
        assertEquals("C户型", ((android.widget.TextView) plan.findViewById(R.id.tv_layout_name)).getText().toString());
        assertEquals("3室户型 共3个", ((android.widget.TextView) plan.findViewById(R.id.tv_layout_group)).getText().toString());
    }

    @Test
    public void vrTapOpensTheChatWithTheAgentAndRecordsTheVisit() throws Exception {
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"1001\"}", UserModel.class));
        // Records the number of visits already stored before the tap, so earlier tests on the
        // shared server don't matter.
        int visits = serverList(SERVER, "vrUsers").size();

        Intent chat = tapVr(open("5001"));
        assertEquals(AVVrKFChatActivity.class.getName(), chat.getComponent().getClassName());
        // The visit is posted in the background. `serverList` throws checked exceptions, which the
        // lambda wraps so the wait can call it.
        TestSupport.idleUntil(() -> {
            try {
                return serverList(SERVER, "vrUsers").size() == visits + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject visit = serverList(SERVER, "vrUsers").get(visits).getAsJsonObject();
        // The visit pairs the building's agent 2001 with the signed-in user 1001.
        assertEquals("2001", visit.get("agentId").getAsString());
        assertEquals("1001", visit.get("youyouUserId").getAsString());

        // A building without agents: the chat opens all the same, and no visit is recorded.
        chat = tapVr(open("5002"));
        assertEquals(AVVrKFChatActivity.class.getName(), chat.getComponent().getClassName());
        // One idle lets any pending work run before the unchanged count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(visits + 1, serverList(SERVER, "vrUsers").size());
    }
}
