/*
 * Checks the one-key phone-binding page and its manual fallback. The test applies the UI config to
 * the auth helper and opens the auth page as a dialog, then finds its texts with the recursive
 * `find` search. Tapping the secondary button must open the manual binding screen and close the
 * page. On that screen a phone number gets a code from the server. A wrong code is refused, and
 * the sent code binds the number to the signed-in user.
 */
package com.taldetor.yjk.ui.onekey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.taldetor.yjk.R;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.ui.account.PersonBindingActivity;
import com.taldetor.yjk.ui.house.Forms;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneKeyBindingUiConfigTest {

    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    /**
     * Searches depth-first and returns the first TextView whose text equals `text`, or null when
     * there is none. It matches on text because the page's views are built in code and are not
     * looked up by id here.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void switchViewOpensManualBindingWhichBindsAPhoneWithItsCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(activity, null);
        Map<String, Object> texts = new HashMap<>();
        texts.put("primaryButton", "本机号码一键绑定");
        texts.put("secondaryButton", "其他手机号绑定");
        texts.put("privacyStart", "同意");
        texts.put("privacyEnd", "并授权获取本机号码");
        // The map supplies the button and privacy texts that the config applies to the auth page.
        BaseUIConfig config = BaseUIConfig.init(texts, activity, helper);
        config.configAuthPage();

        // Asking for a login token shows the configured auth page, which is then found as the
        // latest dialog.
        helper.getLoginToken(activity, 5000);
        Dialog page = ShadowDialog.getLatestDialog();
        View content = page.getWindow().getDecorView();
        assertNotNull(find(content, "本机号码一键绑定"));
        // The privacy line is built from the start text, the app's policy name and the end text.
        assertNotNull(find(content, "同意《示例应用隐私协议》并授权获取本机号码"));
        assertTrue(page.isShowing());

        find(content, "其他手机号绑定").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonBindingActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(page.isShowing());

        // The way out binds another phone by hand to the signed-in user, with the code sent to it.
        Forms.signIn();
        PersonBindingActivity binding = Robolectric.buildActivity(PersonBindingActivity.class, started).setup().get();
        ((TextView) binding.findViewById(R.id.edit_phone)).setText("13600000006");
        Button codeButton = binding.findViewById(R.id.btn_getAuthCode);
        codeButton.performClick();
        // The code button is disabled as soon as a code is requested.
        assertFalse(codeButton.isEnabled());
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // the number.
        TestSupport.idleUntil(() -> SERVER.codeSentTo("13600000006") != null);
        String code = SERVER.codeSentTo("13600000006");
        ((TextView) binding.findViewById(R.id.editAuthCodeReg)).setText(code.equals("0000") ? "0001" : "0000");
        binding.findViewById(R.id.button_bind).performClick();
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(binding.isFinishing());

        ((TextView) binding.findViewById(R.id.editAuthCodeReg)).setText(code);
        binding.findViewById(R.id.button_bind).performClick();
        TestSupport.idleUntil(binding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
        // A successful bind ends with RESULT_OK, and the stored user now carries the new number.
        assertEquals("13600000006", PersonalRepository.getInstance().getUserInfos().getMobile());
    }
}
