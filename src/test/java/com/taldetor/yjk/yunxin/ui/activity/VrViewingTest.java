/*
 * Robolectric tests of the VR viewing flow, run from MainActivity: AVVrKFChatActivity.start queues
 * an intent that is built into the VR screen, and ending the session leads to
 * ServiceEvaluationActivtiy. The rating screen is also opened on its own. Results are checked
 * against the "vrEvaluations" that the class-wide server stores. Each test signs in the same user
 * first. The server outlives single tests, so a test compares against the count it reads before
 * acting, not against an empty store.
 */
package com.taldetor.yjk.yunxin.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.yunxin.util.YunXinIM;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VrViewingTest {

    /**
     * As a class rule, one server and its stored evaluations serve every test here, so no test may
     * expect the store to start empty.
     */
    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    private static final String PANORAMA = "https://vr.yjk.test/5001/L01.html";

    @Before
    public void signIn() {
        // Signs in user 1001 before every test. The first test expects the stored wxId to be
        // "1001", the userId, not the "uu_1001" given as wxId.
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"1001\",\"wxId\":\"uu_1001\"}", UserModel.class));
    }

    private static void idle() {
        // Runs the tasks now queued on the main looper, so posted UI work such as a toast has
        // happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The agent of a building's VR viewing and the listing, as the floor-plan list builds them. */
    private static AgentModel agent(String json) {
        AgentModel agent = new Gson().fromJson(json, AgentModel.class);
        // The layoutId is set after parsing, so the JSON never carries it. The stored evaluation's
        // layoutId "L01" comes from here.
        agent.setLayoutId("L01");
        return agent;
    }

    private static HouseDetailsModel detail(String imId, String name) {
        HouseDetailsModel detail = new HouseDetailsModel();
        // caseType "6" and vipCaseId "5001" come back in the stored evaluation as caseType and
        // caseId. archiveId takes the IM id, stored as "2001" in the first test but as null for
        // "kf_6001" in the second.
        detail.setCaseType("6");
        detail.setVipCaseId("5001");
        detail.setArchiveId(imId);
        detail.setCurrUserName(name);
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int evaluationCount() {
        return SERVER.server.stored("vrEvaluations").size();
    }

    /** The one evaluation stored since there were {@code before}. */
    private static JsonObject newEvaluation(int before) {
        JsonArray stored = SERVER.server.stored("vrEvaluations");
        // Asserts exactly one new evaluation, so a test that stored none or two fails here. The
        // newest is taken as the last element of the array.
        assertEquals(before + 1, stored.size());
        return stored.get(stored.size() - 1).getAsJsonObject();
    }

    @Test
    public void vrViewingWithTheAgentEndsInAStoredEvaluation() {
        int before = evaluationCount();
        MainActivity floorPlans = Robolectric.buildActivity(MainActivity.class).setup().get();
        HouseDetailsModel detail = detail("2001", "王经纪");
        // start only records an intent on floorPlans. The next statement builds the VR screen from
        // that intent, so its extras reach the activity as they would in the app.
        AVVrKFChatActivity.start(floorPlans, detail, 1, YunXinIM.getMissCallIntent(detail.getArchiveId()), 1, true, true,
                PANORAMA, agent("{\"id\":\"2001\",\"userType\":\"1\"}"));
        AVVrKFChatActivity vr = Robolectric.buildActivity(AVVrKFChatActivity.class, shadowOf(floorPlans).getNextStartedActivity()).setup().get();
        // The title is built from the detail's currUserName.
        assertEquals("王经纪正在为您VR带看", text(vr, R.id.tv_vr_title));
        assertEquals(PANORAMA, shadowOf((WebView) vr.findViewById(R.id.web_panorama)).getLastLoadedUrl());

        vr.findViewById(R.id.tv_vr_end).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation names the same agent. tv_know is the button that confirms.
        assertEquals("确定结束与王经纪的VR带看吗？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.tv_know).performClick();
        Intent next = shadowOf(vr).getNextStartedActivity();
        assertEquals(ServiceEvaluationActivtiy.class.getName(), next.getComponent().getClassName());
        // Confirming both starts the rating screen and finishes the VR screen.
        assertTrue(vr.isFinishing());

        ServiceEvaluationActivtiy evaluation = Robolectric.buildActivity(ServiceEvaluationActivtiy.class, next).setup().get();
        // The company name is not yet shown when setup returns, so the test idles until it appears
        // instead of asserting at once.
        TestSupport.idleUntil(() -> text(evaluation, R.id.tv_company_name).equals("安居地产"));
        assertEquals("王经纪", text(evaluation, R.id.tv_user_name));
        ((ViewGroup) evaluation.findViewById(R.id.custom_ratingbar)).getChildAt(3).performClick();
        GridView tags = evaluation.findViewById(R.id.grid);
        tags.getAdapter().getView(2, null, tags).performClick();
        // Tags are tapped at positions 2 then 0. They are stored 1-based and ascending: 0→1 and
        // 2→3 give "1,3".
        tags.getAdapter().getView(0, null, tags).performClick();
        ((EditText) evaluation.findViewById(R.id.edit_message_board)).setText("讲解很细致");
        evaluation.findViewById(R.id.tv_submit).performClick();
        // Submitting finishes the screen only after the submission completes, so the test idles
        // until then.
        TestSupport.idleUntil(evaluation::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject stored = newEvaluation(before);
        assertEquals("2001", stored.get("archiveId").getAsString());
        assertEquals("5001", stored.get("caseId").getAsString());
        assertEquals("6", stored.get("caseType").getAsString());
        assertEquals("L01", stored.get("layoutId").getAsString());
        assertEquals("1", stored.get("cityId").getAsString());
        assertEquals("1001", stored.get("wxId").getAsString());
        assertEquals("4", stored.get("evaStar").getAsString());
        assertEquals("1,3", stored.get("evaTagIndex").getAsString());
        assertEquals("讲解很细致", stored.get("evaContent").getAsString());
    }

    @Test
    public void unratedIsRefusedAndAnAnonymousRatingOfAConsultantSendsNoWxId() {
        MainActivity floorPlans = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceEvaluationActivtiy evaluation = Robolectric.buildActivity(ServiceEvaluationActivtiy.class,
                ServiceEvaluationActivtiy.navigatetoServiceEvaluationActivtiy(floorPlans, detail("kf_6001", "李顾问"),
                        agent("{\"id\":\"6001\",\"userType\":\"2\"}"))).setup().get();
        // The count is read after setup, so whatever setup stored is not taken as this test's
        // evaluation.
        int before = evaluationCount();

        evaluation.findViewById(R.id.tv_submit).performClick();
        idle();
        // With no star chosen, submit only shows this toast and keeps the screen open. The later
        // check that exactly one evaluation was added confirms nothing was stored here.
        assertEquals("请先评分后再次提交", ShadowToast.getTextOfLatestToast());
        assertFalse(evaluation.isFinishing());

        // A consultant (not an archived agent) shows no name or company.
        assertEquals("", text(evaluation, R.id.tv_company_name));
        // Ticking the anonymous box changes the submit button's label.
        evaluation.findViewById(R.id.chceck_box).performClick();
        assertEquals("匿名提交", text(evaluation, R.id.tv_submit));
        ((ViewGroup) evaluation.findViewById(R.id.custom_ratingbar)).getChildAt(4).performClick();
        evaluation.findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil(evaluation::isFinishing);

        JsonObject stored = newEvaluation(before);
        // channelUserId "6001" comes from the agent's id. archiveId and wxId are null for this
        // anonymous rating of a consultant. evaTagIndex is null because no tag was tapped.
        assertEquals("6001", stored.get("channelUserId").getAsString());
        assertEquals("5", stored.get("evaStar").getAsString());
        assertTrue(stored.get("archiveId").isJsonNull());
        assertTrue(stored.get("wxId").isJsonNull());
        assertTrue(stored.get("evaTagIndex").isJsonNull());
    }

    @Test
    public void withoutAnAgentThePanoramaIsViewedAloneAndNothingIsRated() {
        MainActivity floorPlans = Robolectric.buildActivity(MainActivity.class).setup().get();
        HouseDetailsModel detail = new HouseDetailsModel();
        AVVrKFChatActivity.start(floorPlans, detail, 1, YunXinIM.getMissCallIntent(detail.getArchiveId()), 1, true, true,
                PANORAMA, new AgentModel());
        AVVrKFChatActivity vr = Robolectric.buildActivity(AVVrKFChatActivity.class, shadowOf(floorPlans).getNextStartedActivity()).setup().get();
        // The notice is already showing once setup returns, before any click.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("暂无经纪人在线，您可以自行浏览房源全景", ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
        notice.findViewById(R.id.tv_know).performClick();
        assertFalse(notice.isShowing());

        vr.findViewById(R.id.tv_vr_end).performClick();
        assertTrue(vr.isFinishing());
        // Without an agent, ending finishes at once: there is no confirmation and no rating screen
        // is started.
        assertNull(shadowOf(vr).getNextStartedActivity());
    }
}
