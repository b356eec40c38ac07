package com.taldetor.yjk.ui.onekey;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.taldetor.yjk.ui.account.PersonBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneKeyBindingUiConfigTest {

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
    public void switchViewOpensManualBindingAndQuitsTheAuthPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(activity, null);
        Map<String, Object> texts = new HashMap<>();
        texts.put("primaryButton", "本机号码一键绑定");
        texts.put("secondaryButton", "其他手机号绑定");
        texts.put("privacyStart", "同意");
        texts.put("privacyEnd", "并授权获取本机号码");
        BaseUIConfig config = BaseUIConfig.init(texts, activity, helper);
        config.configAuthPage();

        helper.getLoginToken(activity, 5000);
        Dialog page = ShadowDialog.getLatestDialog();
        View content = page.getWindow().getDecorView();
        assertNotNull(find(content, "本机号码一键绑定"));
        assertNotNull(find(content, "同意《示例应用隐私协议》并授权获取本机号码"));
        assertTrue(page.isShowing());

        find(content, "其他手机号绑定").performClick();
        assertEquals(PersonBindingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(page.isShowing());
    }
}
