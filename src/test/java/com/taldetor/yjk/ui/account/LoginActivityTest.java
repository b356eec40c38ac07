/*
 * Drives the sign-in flows through real activities against the local server. It covers phone and
 * password, social sign-in with a bound or unbound account, profile completion with a head photo
 * and SMS code, registration, password reset, and the forced sign-out of a user the server does
 * not know. Screens are operated through their views with type, click and popupItem, and results
 * are read from PersonalRepository, toasts, started intents and ReplacementServer's data. Flows
 * that span screens build the next activity from the started intent and feed its result back with
 * receiveResult. Requests finish asynchronously, so each step waits with TestSupport.idleUntil.
 */
package com.taldetor.yjk.ui.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.jsdata.LoginResult;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.ui.entrust.EntrustActivity;

import me.calvinex.packer_lib.ui.PackerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    @Test
    public void phoneAndPasswordSignInSavesTheUser() {
        // 13800138000 with abc123 is an account the server knows, user 1001.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button button = login.findViewById(R.id.button_login);
        ((EditText) login.findViewById(R.id.editPhone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.editPassword)).setText("abc123");
        // A valid phone and a six-character password enable the button.
        assertTrue(button.isEnabled());

        button.performClick();
        // The request is asynchronous; a successful sign-in finishes the screen with RESULT_OK.
        TestSupport.idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1001", PersonalRepository.getInstance().getUserInfos().getUserId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordKeepsTheScreenAndSavesNobody() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editPhone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.editPassword)).setText("wrong1");
        login.findViewById(R.id.button_login).performClick();
        // Waits for the first toast, then idles again so the latest toast is the final one.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The refused sign-in keeps no user.
        assertNull(PersonalRepository.getInstance().getUserInfos());
    }

    @Test
    public void loginButtonRulesAndChinesePasswordRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button button = login.findViewById(R.id.button_login);
        EditText password = login.findViewById(R.id.editPassword);
        // 12345678901 is rejected as a phone number, and the button shows the phone error text
        // instead of its normal label.
        type(login, R.id.editPhone, "12345678901");
        assertEquals(login.getString(R.string.error_phone_number), button.getText().toString());
        type(login, R.id.editPhone, "13800138000");
        assertEquals(login.getString(R.string.login_normal), button.getText().toString());
        // A five-character password keeps the button disabled.
        type(login, R.id.editPassword, "abc12");
        assertFalse(button.isEnabled());
        // The hidden menu item fills the password (the Reqsecurer stand-in hands the text back).
        assertTrue(login.onOptionsItemSelected(new RoboMenuItem(R.id.action_search)));
        assertEquals("B8A7FFC7CEFB", password.getText().toString());
        assertTrue(button.isEnabled());
        // Ten digits are not a valid phone, so the button is disabled again.
        type(login, R.id.editPhone, "1380013800");
        assertFalse(button.isEnabled());

        type(login, R.id.editPhone, "13800138000");
        // The input filters drop Chinese characters as they are typed, leaving abc123.
        type(login, R.id.editPassword, "abc密码123");
        assertEquals("abc123", password.getText().toString());
        // Text that got past the filters is refused before any request (no progress bar).
        password.setFilters(new InputFilter[0]);
        // With the filters removed, the Chinese characters stay in the field.
        type(login, R.id.editPassword, "abc密码123");
        click(login, R.id.button_login);
        assertEquals("密码不能包含中文", ShadowToast.getTextOfLatestToast());
        // No dialog has been shown, so the refusal happens before any request starts.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void boundQqAccountSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A social tap shows an AlertDialog asking to allow the sign-in.
        click(login, R.id.login_qq);
        AlertDialog allow = ShadowAlertDialog.getLatestAlertDialog();
        click(login, R.id.login_wx);
        assertSame("a second social tap within 1000 ms is ignored", allow, ShadowAlertDialog.getLatestAlertDialog());

        // Allowing goes on with an account the server has bound, user 1002.
        allow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1002", PersonalRepository.getInstance().getUserInfos().getUserId());
    }

    @Test
    public void unboundWeChatAccountCompletesItsProfile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This WeChat account is not bound, so the screen starts CompletePersonalInfoActivity for
        // a result with a LoginResult of type 1.
        click(login, R.id.login_wx);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CompletePersonalInfoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("1", ((LoginResult) started.intent.getSerializableExtra("result")).getType());

        // Built by hand from the started intent, with the name from the social account already
        // filled in.
        CompletePersonalInfoActivity cp = Robolectric.buildActivity(CompletePersonalInfoActivity.class, started.intent).setup().get();
        Button codeButton = cp.findViewById(R.id.btn_getAuthCode);
        Button submit = cp.findViewById(R.id.button_login);
        assertEquals("微信测试用户", ((EditText) cp.findViewById(R.id.edit_name)).getText().toString());
        // The code button stays disabled until a phone number is typed.
        assertFalse(codeButton.isEnabled());

        // The head photo: album (the picker's result), then the crop app's result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted first so the head tap goes straight to the popup.
        click(cp, R.id.rela_head);
        // Item 0 is the album.
        popupItem(0);
        IntentForResult picker = shadowOf(cp).getNextStartedActivityForResult();
        assertEquals(PackerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File picked = picture(new File(cp.getFilesDir(), "picked.jpg"));
        ArrayList<Uri> images = new ArrayList<>();
        images.add(Uri.fromFile(picked));
        // The picker returns its images under result_images, and the screen answers by starting a
        // crop request.
        shadowOf(cp).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_images", images));
        IntentForResult crop = shadowOf(cp).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop result is written at the EXTRA_OUTPUT path, as the crop app would write it,
        // before the result is delivered.
        picture(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(cp).receiveResult(crop.intent, Activity.RESULT_OK, null);

        type(cp, R.id.edit_phone, "13700137000");
        click(cp, R.id.btn_getAuthCode);
        // After the code is sent, the button counts down and stays disabled.
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's record for this phone.
        String code = SERVER.codeSentTo("13700137000");
        // 61 seconds of fake time let the countdown run out, which re-enables the button with its
        // retry label.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(codeButton.isEnabled());
        assertEquals("重新获取", codeButton.getText().toString());

        // Three characters of the code are too short, so submit stays disabled.
        type(cp, R.id.editAuthCodeReg, code.substring(0, 3));
        assertFalse(submit.isEnabled());
        // Picks a code sure to differ from the sent one: 1111 if the code is 0000, otherwise 0000.
        type(cp, R.id.editAuthCodeReg, code.equals("0000") ? "1111" : "0000");
        // An empty name also disables submit.
        type(cp, R.id.edit_name, "");
        assertFalse(submit.isEnabled());
        type(cp, R.id.edit_name, "小王");
        assertTrue(submit.isEnabled());
        click(cp, R.id.button_login);
        // The server rejects the wrong code and the screen stays open.
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cp.isFinishing());

        type(cp, R.id.editAuthCodeReg, code);
        click(cp, R.id.button_login);
        TestSupport.idleUntil(cp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cp).getResultCode());
        UserModel user = PersonalRepository.getInstance().getUserInfos();
        assertEquals("13700137000", user.getMobile());
        assertEquals("小王", user.getNickName());
        // The server stored a nonzero photo size, so the cropped head photo was uploaded.
        assertTrue(serverUser("13700137000").get("photoSize").getAsInt() > 0);

        // Feeding the profile screen's result back finishes login with RESULT_OK as well.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void cameraHeadWithoutACropAppKeepsTheScreen() throws Exception {
        // Type 1, as in the WeChat flow.
        LoginResult profile = new LoginResult();
        profile.setType("1");
        ActivityController<CompletePersonalInfoActivity> controller = Robolectric.buildActivity(CompletePersonalInfoActivity.class,
                new Intent().putExtra("result", profile)).setup();
        CompletePersonalInfoActivity cp = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(cp, R.id.rela_head);
        // Item 1 is the camera.
        popupItem(1);
        IntentForResult camera = shadowOf(cp).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written under the app's pictures folder with the output URI's last segment
        // as its name, as the camera app would.
        picture(new File(new File(cp.getFilesDir(), "pictures"), output.getLastPathSegment()));

        // The system recreates the screen while the camera app is in front.
        cp = controller.recreate().get();
        // With checkActivities on, starting an intent no activity resolves fails, so the crop
        // request finds no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The result reaches the recreated instance, so the output location has to be known after
        // recreation.
        cp.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        // With no crop app, the screen toasts and stays open.
        assertEquals("没有可以裁剪图片的应用", ShadowToast.getTextOfLatestToast());
        assertFalse(cp.isFinishing());
    }

    @Test
    public void unbindingDetachesThePhoneAndPasswordWatchers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second target bound to the same views, then unbound, leaves the screen's own watchers.
        ButterKnife.bind(Robolectric.buildActivity(LoginActivity.class).get(), login.getWindow().getDecorView()).unbind();
        type(login, R.id.editPhone, "13800138000");
        type(login, R.id.editPassword, "abc123");
        // The button still reacts to typing, so login's watchers are intact.
        assertTrue(login.findViewById(R.id.button_login).isEnabled());
    }

    @Test
    public void anUnknownUsersRequestIsForcedOutAndTheUserDeleted() {
        // A user kept on the device whom the server does not know: its next request is refused.
        PersonalRepository.getInstance().saveUserInfo(new Gson().fromJson("{\"userId\":\"9999\",\"wxId\":\"uu_9999\"}", UserModel.class));
        // EntrustActivity makes a request on setup, and the server refuses it for this user.
        Robolectric.buildActivity(EntrustActivity.class).setup();
        // The app starts LoginActivity from the application context, so it is read there rather
        // than from an activity.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        // Started with that intent, login shows a support-library AlertDialog with the
        // forced-logout text.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        android.support.v7.app.AlertDialog prompt = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.txt_force_logout), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Confirming deletes the kept user.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PersonalRepository.getInstance().getUserInfos());
        // Back on a forced login starts the home and finishes login.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A successful sign-in from the same intent also goes to the home instead of only
        // finishing with a result.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(again, R.id.editPhone, "13800138000");
        type(again, R.id.editPassword, "abc123");
        click(again, R.id.button_login);
        TestSupport.idleUntil(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Going to register finishes login; the register screen is then built from the intent
        // login started.
        click(login, R.id.regigter);
        assertTrue(login.isFinishing());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.edit_phone, "13600136000");
        click(register, R.id.btn_getAuthCode);
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.editAuthCodeReg, SERVER.codeSentTo("13600136000"));
        type(register, R.id.edit_password, "pass123");
        type(register, R.id.edit_name, "新用户");
        click(register, R.id.button_register);
        TestSupport.idleUntil(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("新用户", PersonalRepository.getInstance().getUserInfos().getNickName());
        // The new account signs in with type 1 and the chosen password, and the result is a
        // ResultDataWithInfoModel.
        assertTrue(TestSupport.result(PersonalRepository.getInstance().login("1", "13600136000", "pass123")) instanceof ResultDataWithInfoModel);
    }

    @Test
    public void resetPasswordFinishesTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_pwd);
        // Reset is started for a result, which is fed back to login below.
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        ResetPasswdActivity reset = Robolectric.buildActivity(ResetPasswdActivity.class, started.intent).setup().get();
        type(reset, R.id.edit_phone, "13900139000");
        click(reset, R.id.btn_getAuthCode);
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.editAuthCodeReg, SERVER.codeSentTo("13900139000"));
        type(reset, R.id.edit_password, "new456");
        click(reset, R.id.button_reset);
        TestSupport.idleUntil(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The new password works for a direct sign-in.
        assertTrue(TestSupport.result(PersonalRepository.getInstance().login("1", "13900139000", "new456")) instanceof ResultDataWithInfoModel);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper idles (ButterKnife's debouncing re-enables clicks there). */
    private static void click(Activity activity, int id) {
        // The click is followed by idling, so a second click in the same test is accepted.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void popupItem(int position) {
        // The latest popup shown through the application must be showing before an item is picked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = popup.getContentView().findViewById(R.id.pop_listView);
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File picture(File file) throws Exception {
        // A small solid 20x20 JPEG, enough for the screens to read, crop and upload; the caller
        // picks the path.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static JsonObject serverUser(String mobile) {
        // Reads the server's users directly and returns null when no user has this mobile, in
        // which case the caller's get fails.
        for (JsonElement user : SERVER.server.data.getAsJsonArray("users")) {
            if (mobile.equals(user.getAsJsonObject().get("mobile").getAsString())) return user.getAsJsonObject();
        }
        return null;
    }
}
