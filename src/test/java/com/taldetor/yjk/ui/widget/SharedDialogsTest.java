/*
 * Drives the app's shared dialogs under Robolectric on a MainActivity host. Each test shows a
 * dialog, runs the main looper, clicks views by id and checks three things: the texts shown,
 * whether the dialog is still showing, and what its listeners recorded. Listeners append to the
 * calls list, so the order of entries in that list shows the order of clicks that reached a
 * listener. Some dialogs get their texts and listeners after show(), and those tests rely on the
 * views already existing at that point.
 */
package com.taldetor.yjk.ui.widget;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.ChoiceBean;
import com.taldetor.yjk.model.ShareItemBean;
import com.taldetor.yjk.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    /**
     * A new activity is built before each test by setUp.
     */
    private MainActivity activity;
    /**
     * This list is shared by every listener in one test. JUnit makes a new instance per test, so
     * it starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs pending main-looper tasks so shows, clicks and dismissals posted to the looper take
        // effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog dialog, int id) {
        // Clicks the view and then idles, so any dismiss or callback that the click posts has run
        // when this returns.
        dialog.findViewById(id).performClick();
        idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A screen that receives the message AlertDialogFragment confirms. */
    public static class MessageHostActivity extends MainActivity implements AlertDialogFragment.DialogFragmentDataImp {
        /**
         * Collects each message the fragment hands to its host through showMessage.
         */
        final List<String> messages = new ArrayList<>();

        @Override
        public void showMessage(String msg) {
            messages.add(msg);
        }
    }

    @Test
    public void alertDialogFragmentHandsTheMessageToItsHostOnConfirm() {
        MessageHostActivity host = Robolectric.buildActivity(MessageHostActivity.class).setup().get();
        // The host implements DialogFragmentDataImp, and AlertDialogFragment delivers its message
        // through that interface.
        AlertDialogFragment fragment = AlertDialogFragment.newInstance("房源已下架");
        fragment.show(host.getSupportFragmentManager(), "alert");
        idle();
        Dialog dialog = fragment.getDialog();
        assertEquals("房源已下架", text(dialog, R.id.dialog_contens));
        // The negative button closes the dialog and does not deliver the message.
        click(dialog, R.id.dialog_negative);
        assertFalse(dialog.isShowing());
        assertTrue(host.messages.isEmpty());

        // A new fragment is made because the first was dismissed. It is shown under the same tag.
        fragment = AlertDialogFragment.newInstance("房源已下架");
        fragment.show(host.getSupportFragmentManager(), "alert");
        idle();
        dialog = fragment.getDialog();
        // The positive button both closes the dialog and passes the message to the host exactly
        // once.
        click(dialog, R.id.dialog_positive);
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("房源已下架"), host.messages);
    }

    @Test
    public void bottomChoiceDialogReportsTheSingleChosenReason() {
        BottomChoiceDialog dialog = BottomChoiceDialog.getCancelAppointmentGuideInstance(activity);
        List<List<ChoiceBean>> results = new ArrayList<>();
        // The listener receives the list of chosen items, and results keeps one entry for each
        // confirmation.
        dialog.setOnListener(results::add);
        dialog.show();
        idle();
        assertEquals("取消带看原因", text(dialog, R.id.tv_dialog_title));

        // With nothing chosen, the confirm view neither reports nor closes the dialog.
        click(dialog, R.id.tv_dialog_operation); // nothing chosen yet: ignored
        assertTrue(dialog.isShowing());

        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // The cancel-appointment reason list has five rows.
        assertEquals(5, list.getChildCount());
        list.getChildAt(0).performClick();
        idle();
        // Choosing row 2 after row 0 leaves only row 2 chosen.
        list.getChildAt(2).performClick(); // single choice: replaces the first
        idle();
        click(dialog, R.id.tv_dialog_operation);

        assertFalse(dialog.isShowing());
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).size());
        // Row 2 reports index 3, so indexes here are row position plus one. The label matches
        // cancel_appointment_guide_reason3.
        assertEquals(3, results.get(0).get(0).getIndex());
        assertEquals(activity.getString(R.string.cancel_appointment_guide_reason3), results.get(0).get(0).getLabel());
    }

    @Test
    public void centerNoticeOperationDialogTellsWhichButtonAndHidesEmptyTexts() {
        // An empty content string hides tv_content instead of showing an empty line.
        CenterNoticeOperationDialog dialog = new CenterNoticeOperationDialog(activity, "提示", "", "取消", "确定");
        dialog.setOnListener(isLeft -> calls.add(isLeft ? "left" : "right"));
        dialog.show();
        idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_content).getVisibility());
        assertEquals("确定", text(dialog, R.id.tv_operation_right));
        // The left button closes the dialog and reports true to the listener, which records
        // "left".
        click(dialog, R.id.tv_operation_left);
        assertFalse(dialog.isShowing());

        // This dialog has a null title and a null left text and still builds. Its right button
        // reports false.
        CenterNoticeOperationDialog second = new CenterNoticeOperationDialog(activity, null, "内容", null, "好的");
        second.setOnListener(isLeft -> calls.add(isLeft ? "left" : "right"));
        second.show();
        idle();
        click(second, R.id.tv_operation_right);

        CenterNoticeOperationDialog third = new CenterNoticeOperationDialog(activity, "提示", "内容", "取消", "确定");
        third.setOnListener(isLeft -> calls.add(isLeft ? "left" : "right"));
        third.show();
        idle();
        // The close icon dismisses the dialog without calling the listener, so calls ends up
        // holding only "left" and "right".
        click(third, R.id.iv_dialog_close);
        assertFalse(third.isShowing());
        assertEquals(Arrays.asList("left", "right"), calls);
    }

    @Test
    public void centerTipsDialogButtonsReportAndLeaveItOpen() {
        CenterTipsDialog dialog = new CenterTipsDialog(activity);
        // Each setter returns the dialog, so the calls can be chained.
        dialog.setContents("确认修改吗？").setNegative("再想想").setPositive("修改");
        dialog.setDialogTitle("提示");
        dialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedOk() {
                calls.add("ok");
            }

            @Override
            public void onSelectedCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_title).getVisibility());
        assertEquals("确认修改吗？", text(dialog, R.id.dialog_contens));
        // Both buttons report to the listener and leave this dialog open, as the isShowing check
        // shows.
        click(dialog, R.id.dialog_positive);
        click(dialog, R.id.dialog_negative);
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("ok", "cancel"), calls);

        // Hiding the negative button also hides the divider view_spilt.
        dialog.dissmisNegativeBtn();
        assertEquals(View.GONE, dialog.findViewById(R.id.view_spilt).getVisibility());
    }

    @Test
    public void centerTipsDialog2ConfirmsAndItsCloseButtonCloses() {
        CenterTipsDialog2 dialog = new CenterTipsDialog2(activity);
        dialog.show();
        idle();
        // Title and contents are set after show(), so they act on views that already exist.
        dialog.setTitle("温馨提示");
        dialog.setContents("内容");
        dialog.setOnSelectListener(() -> calls.add("ok"));
        dialog.setOnClickCloseListener(() -> calls.add("close"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_title).getVisibility());
        // The positive button reports "ok" but does not close the dialog. btn_determine then
        // closes it and reports "close".
        click(dialog, R.id.dialog_positive);
        assertTrue(dialog.isShowing());
        click(dialog, R.id.btn_determine);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("ok", "close"), calls);

        // With only a close listener the close button still closes the dialog.
        CenterTipsDialog2 second = new CenterTipsDialog2(activity);
        second.show();
        idle();
        second.setOnClickCloseListener(() -> calls.add("close2"));
        click(second, R.id.btn_determine);
        assertFalse(second.isShowing());
        // Index 2 because "ok" and "close" from the first dialog come first in the shared list.
        assertEquals("close2", calls.get(2));
    }

    @Test
    public void shareDialogMadeCancelableSharesFromItsScreen() {
        // Built with true and a null third argument. The share content is set only after show().
        ShareDialog dialog = new ShareDialog(activity, true, null);
        dialog.show();
        idle();
        dialog.initShareContext(new ShareItemBean("海景华府", "南山区", "https://share.yjk.test/b/5001", null));
        click(dialog, R.id.tv_wechat);
        // Tapping the WeChat entry opens an alert dialog titled for sharing to WeChat, so the
        // share starts from this dialog's screen.
        assertEquals("分享到微信", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void openPermissionDialogListsThePermissionsAndReportsOpenOrClose() {
        // LinkedHashMap keeps insertion order, which fixes the 1. and 2. numbering checked below.
        // The array keys are compared by identity, so each put adds a new entry.
        Map<String[], String> permissions = new LinkedHashMap<>();
        permissions.put(new String[]{Manifest.permission.CAMERA}, "拍照上传头像");
        permissions.put(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, "保存图片");
        OpenPermissionDialog dialog = new OpenPermissionDialog(activity);
        dialog.setOpenPermission(permissions);
        // The open and close subjects emit on the button taps, and the subscriptions record them
        // in calls.
        dialog.getOpenSubject().subscribe(o -> calls.add("open"));
        dialog.getCloseSubject().subscribe(o -> calls.add("close"));
        dialog.show();
        idle();
        // Each purpose is numbered from 1 and the lines are joined with a newline.
        assertEquals("1.拍照上传头像\n2.保存图片", text(dialog, R.id.tv_functioning));
        // Each permission array is shown as a readable permission name, in the same order as the
        // purposes.
        assertEquals("1.相机权限\n2.存储权限", text(dialog, R.id.tv_permissions));
        // One child view is added to ll_type for each map entry.
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.ll_type)).getChildCount());
        click(dialog, R.id.btn_open_permission);
        assertFalse(dialog.isShowing());

        // A dialog given no permissions can still be shown and closed.
        OpenPermissionDialog second = new OpenPermissionDialog(activity);
        second.getOpenSubject().subscribe(o -> calls.add("open"));
        second.getCloseSubject().subscribe(o -> calls.add("close"));
        second.show();
        idle();
        // The close icon dismisses the dialog and emits on the close subject, giving the order
        // "open", "close".
        click(second, R.id.img_close);
        assertFalse(second.isShowing());
        assertEquals(Arrays.asList("open", "close"), calls);
    }

    @Test
    public void ownerHouseLookNoticeDialogRunsTheYesListenerAndCloses() {
        OwnerHouseLookNoticeDialog dialog = new OwnerHouseLookNoticeDialog(activity);
        dialog.show();
        idle();
        // Content, button text and listener are all set after show() and act on the live views.
        dialog.setContent("带看前请与经纪人确认时间");
        dialog.setBtnYesText("好的");
        dialog.setBtnOnclickListener(v -> calls.add("yes"));
        // The yes button runs the listener that was set, and its text is the one given through
        // setBtnYesText.
        click(dialog, R.id.btn_yes);
        assertEquals("好的", text(dialog, R.id.btn_yes));
        assertEquals(Collections.singletonList("yes"), calls);
        // The imag_close view dismisses the dialog.
        click(dialog, R.id.imag_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payDialogShowsTheDepositAndReportsThePayWay() {
        PayDialog dialog = new PayDialog(activity);
        dialog.setOnSelectPayWayListener(new PayDialog.OnSelectPayWayListener() {
            @Override
            public void onSelectedAlipay() {
                calls.add("alipay");
            }

            @Override
            public void onSelectedWeChat() {
                calls.add("wechat");
            }
        });
        dialog.show();
        idle();
        // The whole number 99 shows as "99.0", so the amount is formatted as a floating-point
        // value.
        dialog.setmTvPayMoney(99);
        assertEquals("支付99.0元押金", text(dialog, R.id.tv_pay_money));
        // Each pay way reports to its own listener method, and the dialog stays open.
        click(dialog, R.id.tv_alipay);
        click(dialog, R.id.tv_wechat);
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("alipay", "wechat"), calls);
        // Only the cancel button closes the pay dialog.
        click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isShowing());
    }
}
