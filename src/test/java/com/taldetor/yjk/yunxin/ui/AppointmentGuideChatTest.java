/*
 * Drives the chat screen with agent 2001 against a replacement server that is started anew for
 * each test. signIn logs in and stores the user, openChat builds P2PMessageActivity, and each test
 * waits until the guide cards' button texts appear. Taps go through tap(), which advances the
 * clocks and climbs to a clickable view, and dialog() waits for a showing dialog of a given class.
 * After each action, guide() reads the guide back from the server, and storedMessages() counts the
 * local cards. cardButtonsFollowThePlanAndHouseStatus instead binds the card view holder directly
 * from built JSON, and every screen opened is closed after each test.
 */
package com.taldetor.yjk.yunxin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.EntrustResultRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.receiver.PushMessagePluginManager;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.ui.widget.BottomChoiceDialog;
import com.taldetor.yjk.ui.widget.CenterNoticeOperationDialog;
import com.taldetor.yjk.ui.widget.CenterTipsDialog;
import com.taldetor.yjk.ui.entrust.EntrustDetailActivity;
import com.taldetor.yjk.util.TimeUtils;
import com.taldetor.yjk.yunxin.model.IMAppointmentGuide;
import com.taldetor.yjk.yunxin.ui.activity.P2PMessageActivity;
import com.taldetor.yjk.yunxin.ui.extension.AppointmentGuideAttachment;
import com.taldetor.yjk.yunxin.ui.extension.CompatWarnStepAttachment;
import com.taldetor.yjk.yunxin.ui.extension.ComplaintAttachment;
import com.taldetor.yjk.yunxin.ui.viewholder.AppointmentGuideViewHolder;
import com.taldetor.yjk.yunxin.ui.widget.ConfirmTransactionDialog;
import com.taldetor.yjk.yunxin.ui.widget.EvaluateDialog2;
import com.taldetor.yjk.yunxin.ui.widget.EvaluateResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat with agent 2001 (archive id), whose appointment guides for user 1001 are in the
 * replacement server's data-appointment.json: 4001 a recommended house to agree to, 4002 a looked
 * house to rate, 4003 the customer's own request of two houses, 4004 a deal to confirm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AppointmentGuideChatTest {

    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void openClickThrottle() throws Exception {
        // TimeUtils keeps its last accepted tap in a static field, and the clock starts again in
        // each test.
        Field field = TimeUtils.class.getDeclaredField("hasEffective");
        field.setAccessible(true);
        // The field is static, hence the null target. Resetting it keeps a tap accepted in an
        // earlier test from affecting this test's first tap.
        field.setBoolean(null, false);
    }

    @SuppressWarnings("unchecked")
    private static void signIn() {
        ResultDataWithInfoModel<UserModel> result = (ResultDataWithInfoModel<UserModel>)
                TestSupport.result(PersonalRepository.getInstance().login("0", "13800138000", "abc123"));
        PersonalRepository.getInstance().saveUserInfo(result.getData());
    }

    /**
     * Holds each controller built in a test, so closeScreens can take it through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // The screens' receivers live in the app-wide LocalBroadcastManager until they close.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /**
     * The account extra names the agent whose chat opens. setup() takes the activity through
     * create, start and resume, and the controller is recorded so it can be closed later.
     */
    private P2PMessageActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class).putExtra("account", "2001");
        ActivityController<P2PMessageActivity> controller = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Runs the tasks queued on the main looper, such as posted UI work and delivered results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Returns the texts of the visible, non-empty TextViews under view, in depth-first order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    /**
     * Returns the first visible TextView whose whole text equals text. Failing that, the error
     * lists everything shown, which makes a failed lookup readable.
     */
    private static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, new ArrayList<>(), view -> {
            if (view.getText().toString().equals(text)) found.add(view);
        });
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        return found.get(0);
    }

    /**
     * An invisible or gone view ends the walk for its whole subtree, so hidden buttons never count
     * as present. TextViews with empty text are skipped. A null each collects texts only.
     */
    private static void collect(View view, List<String> texts, java.util.function.Consumer<TextView> each) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (each != null) each.accept((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, each);
        }
    }

    /** Taps the view, or the nearest one above it that takes taps, as a user would: not too fast. */
    private static void tap(View view) {
        try {
            // Both clocks move on: the real clock by sleeping, and the Robolectric clock by 1100
            // ms. Taps timed by either clock therefore lie far apart.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        // Drawn (attached to its window) first, as anything a user can see.
        idle();
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The dialog of that class once it shows (a progress dialog may come first). */
    private static <T extends Dialog> T dialog(Class<T> type) {
        // Waits until the latest dialog is of that type and showing, so an earlier progress dialog
        // does not satisfy the wait.
        TestSupport.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Fetches agent 2001's guides for account uu_1001 from the server, so the result reflects what
     * the actions stored, not what the card shows. An unknown atId fails the test.
     */
    private static IMAppointmentGuide guide(String atId) {
        @SuppressWarnings("unchecked")
        List<IMAppointmentGuide> guides = (List<IMAppointmentGuide>) TestSupport.result(
                EntrustResultRepository.getInstance().getIMAppointmentGuide("2001", "uu_1001"));
        for (IMAppointmentGuide guide : guides) if (guide.getAtId().equals(atId)) return guide;
        throw new AssertionError("no guide " + atId);
    }

    private static int storedMessages() {
        // Counts the messages kept locally for the P2P session with 2001, where each guide card is
        // one stored message.
        return NIMClient.getService(MsgService.class).queryMessageListBySessionBlock("2001", SessionTypeEnum.P2P).size();
    }

    @Test
    public void chatWithAnAgentShowsTheCardsOfHisGuides() {
        signIn();
        P2PMessageActivity chat = openChat();
        // The deal card's button appearing shows that the cards have been synced and laid out.
        TestSupport.idleUntil(() -> texts(root(chat)).contains("确认成交"));
        List<String> texts = texts(root(chat));
        // One card per guide, each with the buttons of its plan and house status.
        assertEquals(4, storedMessages());
        assertTrue(texts.contains("拒绝看房") && texts.contains("同意看房"));
        assertTrue(texts.contains("服务评价"));
        assertTrue(texts.contains("取消预约"));
        // The two-house request lists both houses, the deal card its price and commission.
        assertTrue(texts.contains("海景花园 4室2厅") && texts.contains("海景花园 3室2厅"));
        assertTrue(texts.contains("318.5万") && texts.contains("31850元"));
        assertTrue(texts.contains("10:00~11:30看房"));

        // The deal card's tips lead to the agent's commission activity.
        tap(find(root(chat), "经纪人邀请您确认成交信息，点击了解活动"));
        // The web screen starts after the tap has been handled, so the test waits for it before
        // taking it.
        TestSupport.idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(Web2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://activity.yjk.test/commission.html", web.getStringExtra("url"));
    }

    @Test
    public void agreeingToALookThenLookingMovesTheCardOn() {
        signIn();
        P2PMessageActivity chat = openChat();
        TestSupport.idleUntil(() -> texts(root(chat)).contains("同意看房"));

        tap(find(root(chat), "同意看房"));
        TestSupport.idleUntil(() -> texts(root(chat)).contains("已看房"));
        // The server now holds house status 2, and for that status the card offers 已看房.
        assertEquals(2, guide("4001").getHouseInfoList().get(0).getHouseStatus());
        // The cards are replaced, not added to.
        assertEquals(4, storedMessages());
        // The user had not let the agent reach him by WeChat: agreeing records that and says so.
        TestSupport.idleUntil(() -> ShadowToast.showedToast("预约成功。经纪人将通过微信向您发送看房进度提醒"));
        assertTrue(ShadowToast.showedToast("预约成功"));

        tap(find(root(chat), "已看房"));
        TestSupport.idleUntil(() -> texts(root(chat)).contains("服务确认"));
        // Marking the house as looked moves the plan to status 2, whose card offers service
        // confirmation.
        assertEquals(2, guide("4001").getPlanStatus());
        tap(find(root(chat), "服务确认"));
        // No wait is needed here, because tap() idles the looper after clicking and this click
        // starts the page right away.
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals("https://guide.yjk.test/takeLook.html?atId=4001", web.getStringExtra("url"));
        assertFalse(web.getBooleanExtra("navigation", true));
    }

    @Test
    public void anActionTheServerRefusesShowsWhyAndResyncsTheCard() {
        signIn();
        P2PMessageActivity chat = openChat();
        TestSupport.idleUntil(() -> texts(root(chat)).contains("同意看房"));
        // Meanwhile the look was agreed elsewhere.
        TestSupport.result(EntrustResultRepository.getInstance().agreeLookHouse("4001", "5101", "2"));

        // Refusing now conflicts with the server's state. The card must show the server's reason
        // and be rebuilt from the server, which gives 未看房 and 已看房 for house status 2.
        tap(find(root(chat), "拒绝看房"));
        TestSupport.idleUntil(() -> texts(root(chat)).contains("未看房"));
        assertTrue(ShadowToast.showedToast("该房源已处理"));
        assertEquals(2, guide("4001").getHouseInfoList().get(0).getHouseStatus());
    }

    @Test
    public void cancellingSendsTheChosenReason() {
        signIn();
        P2PMessageActivity chat = openChat();
        TestSupport.idleUntil(() -> texts(root(chat)).contains("取消预约"));

        tap(find(root(chat), "取消预约"));
        // The reasons list is a BottomChoiceDialog. Choosing an item and then pressing its
        // operation button sends the cancellation.
        Dialog reasons = dialog(BottomChoiceDialog.class);
        tap(find(root(reasons), "已找到合适的房子"));
        tap(reasons.findViewById(R.id.tv_dialog_operation));
        // The card loses its cancel button once the plan is cancelled.
        TestSupport.idleUntil(() -> !texts(root(chat)).contains("取消预约"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        IMAppointmentGuide cancelled = guide("4003");
        // Plan status 4 marks the cancelled plan. The chosen text is stored along with its tag
        // index "2", kept as a string.
        assertEquals(4, cancelled.getPlanStatus());
        assertEquals("已找到合适的房子", cancelled.getCancelReserveCause());
        assertEquals("2", cancelled.getCancelTagIndex());
    }

    @Test
    public void aServiceEvaluationIsStoredAndThenShownByEvaluated() {
        signIn();
        P2PMessageActivity chat = openChat();
        TestSupport.idleUntil(() -> texts(root(chat)).contains("服务评价"));

        tap(find(root(chat), "服务评价"));
        // For a service rating, the evaluation dialog shows the agent's name.
        Dialog evaluate = dialog(EvaluateDialog2.class);
        assertTrue(texts(root(evaluate)).contains("王经纪"));
        ((RatingBar) evaluate.findViewById(R.id.rb_level)).setRating(4);
        tap(find(root(evaluate), "很好"));
        ((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("讲解很细致");
        tap(find(root(evaluate), "继续让TA服务"));
        TestSupport.idleUntil(() -> texts(root(chat)).contains("已评价"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // isGuideEvaluate is read from the server's copy of guide 4002.
        assertTrue(guide("4002").isGuideEvaluate());

        tap(find(root(chat), "已评价"));
        // The result dialog shows what was stored: the comment, the tag text, the agent and the
        // 4-star rating.
        Dialog result = dialog(EvaluateResultDialog.class);
        List<String> shown = texts(root(result));
        assertTrue(shown.contains("讲解很细致"));
        assertTrue(shown.contains("真实房源"));
        assertTrue(shown.contains("王经纪"));
        assertEquals(4f, ((RatingBar) result.findViewById(R.id.rb_level)).getRating(), 0f);
    }

    @Test
    public void confirmingADealGivesTheCouponAndTheDealIsRated() {
        signIn();
        P2PMessageActivity chat = openChat();
        TestSupport.idleUntil(() -> texts(root(chat)).contains("确认成交"));

        tap(find(root(chat), "确认成交"));
        // The confirm dialog shows the coupon offer and the commission taken from the deal card.
        Dialog confirm = dialog(ConfirmTransactionDialog.class);
        List<String> shown = texts(root(confirm));
        assertTrue(shown.contains("确认成交后，您可获得佣金等额的现金券"));
        assertTrue(shown.contains("31850"));
        tap(confirm.findViewById(R.id.tv_dialog_operation));
        TestSupport.idleUntil(() -> texts(root(chat)).contains("交易服务评价"));
        // After confirming, the card switches to the deal rating button and a notice dialog
        // congratulates the user.
        Dialog notice = dialog(CenterNoticeOperationDialog.class);
        assertTrue(texts(root(notice)).contains("恭喜交易成功"));
        IMAppointmentGuide dealt = guide("4004");
        // Plan status 6 marks the confirmed deal, and cashGet "1" marks the coupon given for the
        // house.
        assertEquals(6, dealt.getPlanStatus());
        assertEquals("1", dealt.getHouseInfoList().get(0).getCashGet());
        notice.dismiss();

        // The deal is then rated, here as a false listing, and read back without the agent.
        tap(find(root(chat), "交易服务评价"));
        Dialog evaluate = dialog(EvaluateDialog2.class);
        // A deal rating hides the agent block, unlike a service rating.
        assertFalse(evaluate.findViewById(R.id.rl_agent_info).isShown());
        // The test picks the false-listing section, then a tag within it, then confirms.
        tap(evaluate.findViewById(R.id.rl_false_house));
        tap(find(root(evaluate), "价格不真实"));
        tap(find(root(evaluate), "确定"));
        TestSupport.idleUntil(() -> texts(root(chat)).contains("已评价"));
        assertTrue(guide("4004").isTransactionEvaluate());
        tap(find(root(chat), "已评价"));
        Dialog result = dialog(EvaluateResultDialog.class);
        // The result dialog names the false-listing choice and also hides the agent.
        assertTrue(texts(root(result)).contains("虚假房源"));
        assertFalse(result.findViewById(R.id.rl_agent_info).isShown());
    }

    @Test
    public void appointmentPushRefreshesTheOpenChatOrAsksElsewhere() {
        signIn();
        P2PMessageActivity chat = openChat();
        TestSupport.idleUntil(() -> texts(root(chat)).contains("同意看房"));
        // The server now holds the look as agreed, so a refresh triggered by the push shows 已看房.
        TestSupport.result(EntrustResultRepository.getInstance().agreeLookHouse("4001", "5101", "2"));
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The push payload names user 1001, guide 4001 and agent 2001, and carries the title,
        // content and page used when the user is asked.
        String push = "{\"wxId\":\"1001\",\"atId\":\"4001\",\"fromArchiveId\":\"2001\",\"sendStatus\":1,"
                + "\"detail_title\":\"约看提醒\",\"detail_content\":\"经纪人已确认看房时间\","
                + "\"entrustDetailUrl\":\"https://guide.yjk.test/appointment.html?atId=4001\"}";
        Message message = Message.obtain();
        message.obj = push;
        // With the open chat passed as the current screen, the push refreshes its cards in place.
        PushMessagePluginManager.getInstance().processMessage("sys_appointment_push", message, chat);
        TestSupport.idleUntil(() -> texts(root(chat)).contains("已看房"));

        // On another screen the push asks the user instead.
        ActivityController<MainActivity> homeController = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(homeController);
        MainActivity home = homeController.get();
        message = Message.obtain();
        message.obj = push;
        // With the home screen passed instead, the same push shows a tips dialog with the content,
        // and its 查看 button opens the payload's page.
        PushMessagePluginManager.getInstance().processMessage("sys_appointment_push", message, home);
        Dialog tips = dialog(CenterTipsDialog.class);
        assertTrue(texts(root(tips)).contains("经纪人已确认看房时间"));
        tap(find(root(tips), "查看"));
        assertEquals("https://guide.yjk.test/appointment.html?atId=4001", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void noSyncWithoutASignedInWechatId() throws Exception {
        // Saves a user with only an id and a nickname and skips login, so the user lacks the
        // fields that a login returns.
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"1001\",\"nickName\":\"小明\"}", UserModel.class));
        P2PMessageActivity chat = openChat();
        // Waits in real time and then drains the looper, which gives any sync a chance to run.
        Thread.sleep(500);
        idle();
        // No cards are stored, the chat stays open, and no toast appears.
        assertEquals(0, storedMessages());
        assertFalse(chat.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds guide 9000's JSON from the given plan status and appraisal flags, with the requested
     * number of houses. Every house shares the same status, and the houses get ids 900, 901 and so
     * on. For example, houses = 2 gives the subjects 房源0 and 房源1.
     */
    private static String guideJson(int planStatus, int houseStatus, String serviceAppraise, String dealAppraise, int houses) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < houses; i++) {
            if (i > 0) list.append(',');
            list.append("{\"id\":\"90").append(i).append("\",\"caseType\":\"1\",\"houseStatus\":").append(houseStatus)
                    .append(",\"subject\":\"房源").append(i).append("\",\"totalPrice\":\"300\",\"updateTime\":\"2024-05-0")
                    .append(i + 1).append(" 10:00:00\"}");
        }
        return "{\"atId\":\"9000\",\"planStatus\":" + planStatus + ",\"serviceAppraise\":\"" + serviceAppraise
                + "\",\"dealAppraise\":\"" + dealAppraise + "\",\"planStartTime\":\"2024-05-01 10:00:00\","
                + "\"planEndTime\":\"2024-05-01 11:00:00\",\"entrustDetailUrl\":\"https://guide.yjk.test/appointment.html?atId=9000\","
                + "\"houseInfoList\":[" + list + "]}";
    }

    /**
     * Builds a custom chat message with an empty AppointmentGuideAttachment and the guide JSON
     * stored under KEY_DATA in its local extension. Direction Out marks the card as sent by the
     * user, and In as sent by the agent.
     */
    private static IMMessage card(String json, MsgDirectionEnum direct) {
        IMMessage message = MessageBuilder.createCustomMessage("2001", SessionTypeEnum.P2P, new AppointmentGuideAttachment());
        message.setDirect(direct);
        Map<String, Object> extension = new HashMap<>();
        extension.put("KEY_DATA", json);
        message.setLocalExtension(extension);
        return message;
    }

    /**
     * A hidden view gives null, so a null cell in the table means that button is not shown.
     */
    private static String shown(View item, int id) {
        TextView view = item.findViewById(id);
        return view.isShown() ? view.getText().toString() : null;
    }

    @Test
    public void cardButtonsFollowThePlanAndHouseStatus() {
        // Only a host activity is needed, because the holder is bound directly without the chat.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        MainActivity activity = controller.get();
        // plan, house, sent by the user, service appraised, deal appraised -> left, right
        Object[][] table = {
                {0, 0, true, "0", "0", null, "取消预约"},
                {0, 0, false, "0", "0", null, null},
                {0, 1, false, "0", "0", "拒绝看房", "同意看房"},
                {0, 6, false, "0", "0", null, "取消预约"},
                {1, 1, false, "0", "0", "拒绝看房", "同意看房"},
                {1, 2, false, "0", "0", "未看房", "已看房"},
                {1, 4, false, "0", "0", "服务评价", "取消预约"},
                {1, 4, false, "1", "0", null, "取消预约"},
                {1, 3, false, "0", "0", null, null},
                {2, 5, false, "0", "0", null, "服务确认"},
                {3, 5, false, "0", "0", null, "服务评价"},
                {3, 5, false, "1", "0", "已评价", null},
                {4, 1, false, "0", "0", null, null},
                {5, 7, false, "0", "0", null, "确认成交"},
                {6, 8, false, "0", "0", null, "交易服务评价"},
                {6, 8, false, "0", "1", "已评价", null},
        };
        // Each row gets a new holder and a parent set as the content view, so the item is attached
        // and isShown reflects the visibility the holder set. For example, row {1, 2, false, "0",
        // "0"} binds plan 1 and house 2 from the agent and expects 未看房 on the left and 已看房 on the
        // right.
        for (Object[] row : table) {
            AppointmentGuideViewHolder holder = new AppointmentGuideViewHolder();
            FrameLayout parent = new FrameLayout(activity);
            View item = holder.createItemView(activity, parent);
            parent.addView(item);
            activity.setContentView(parent);
            holder.bindMessage(card(guideJson((int) row[0], (int) row[1], (String) row[3], (String) row[4], 1),
                    (boolean) row[2] ? MsgDirectionEnum.Out : MsgDirectionEnum.In), false);
            // The row goes into the failure message to show which case failed.
            String what = java.util.Arrays.toString(row);
            assertEquals(what, row[5], shown(item, R.id.tv_operation_left));
            assertEquals(what, row[6], shown(item, R.id.tv_operation_right));
            // Each holder is released before the next row binds a new one.
            holder.release();
        }

        // With two houses a look is answered on the plan's page, not for the first house alone.
        AppointmentGuideViewHolder holder = new AppointmentGuideViewHolder();
        FrameLayout parent = new FrameLayout(activity);
        View item = holder.createItemView(activity, parent);
        parent.addView(item);
        activity.setContentView(parent);
        // Plan 1 and house status 1 with two houses: the card lists both houses.
        holder.bindMessage(card(guideJson(1, 1, "0", "0", 2), MsgDirectionEnum.In), false);
        idle();
        assertTrue(texts(item).contains("房源0") && texts(item).contains("房源1"));
        tap(find(item, "同意看房"));
        // The started page is the guide JSON's entrustDetailUrl.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://guide.yjk.test/appointment.html?atId=9000", web.getStringExtra("url"));
        holder.release();
    }

    @Test
    public void warmStepAndComplaintCardsOpenTheirPages() {
        // Three custom messages are saved directly into the local store with times 1000, 2000 and
        // 3000, so they are listed in that order when the chat opens.
        MsgService messages = NIMClient.getService(MsgService.class);
        IMMessage step = MessageBuilder.createCustomMessage("2001", SessionTypeEnum.P2P,
                new CompatWarnStepAttachment("上传房本", "请<b>上传</b>房产证照片", "1"));
        // Only this step is marked incoming, and its remote extension holds the page the step
        // opens.
        step.setDirect(MsgDirectionEnum.In);
        Map<String, Object> router = new HashMap<>();
        router.put("android_router_url", "https://guide.yjk.test/upload.html?step=1");
        step.setRemoteExtension(router);
        messages.saveMessageToLocalEx(step, false, 1000L);
        // This step keeps the builder's default direction rather than In, so the card does not
        // treat it as sent by the agent.
        IMMessage sentStep = MessageBuilder.createCustomMessage("2001", SessionTypeEnum.P2P,
                new CompatWarnStepAttachment("核对信息", "已提交", "2"));
        messages.saveMessageToLocalEx(sentStep, false, 2000L);
        IMMessage complaint = MessageBuilder.createCustomMessage("2001", SessionTypeEnum.P2P,
                new ComplaintAttachment("投诉进度", "您的投诉已受理"));
        complaint.setDirect(MsgDirectionEnum.In);
        Map<String, Object> progress = new HashMap<>();
        progress.put("date", "2024-05-05 10:00");
        progress.put("statusCn", "处理中");
        // The complaint's progress holds a date, a status text, and the push log id that is passed
        // on when the complaint is opened.
        progress.put("pushLogId", 77);
        complaint.setRemoteExtension(progress);
        messages.saveMessageToLocalEx(complaint, false, 3000L);

        P2PMessageActivity chat = openChat();
        // There is no sign-in here, so the stored messages alone fill the list.
        idle();
        List<String> texts = texts(root(chat));
        // The bold tag in the step's text is rendered, so the text reads without it.
        assertTrue(texts.containsAll(java.util.Arrays.asList("上传房本", "请上传房产证照片", "核对信息", "投诉进度", "您的投诉已受理", "2024-05-05 10:00", "处理中")));
        // Only the step the agent sent offers its action.
        assertEquals(1, java.util.Collections.frequency(texts, "立即上传"));
        assertFalse(texts.contains("立即查看"));

        tap(find(root(chat), "上传房本"));
        // The step's page opens with themeSource=yjk appended to its query.
        assertEquals("https://guide.yjk.test/upload.html?step=1&themeSource=yjk", shadowOf(chat).getNextStartedActivity().getStringExtra("url"));
        tap(find(root(chat), "核对信息"));
        // Tapping the step not sent by the agent starts nothing.
        assertNull(shadowOf(chat).getNextStartedActivity());
        tap(find(root(chat), "投诉进度"));
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(EntrustDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The complaint opens the detail screen with the extras that getCallDetail builds for push
        // log 77, given as a string, and an empty second value. Comparing the extras' strings
        // checks every key and value.
        assertEquals(EntrustDetailActivity.getCallDetail(chat, "77", "").getExtras().toString(), detail.getExtras().toString());
    }
}
