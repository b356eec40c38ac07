/*
 * Configures the auth page as a binding screen whose texts come from the parameter map:
 * primaryButton labels the main button, secondaryButton labels a link to manual binding, and
 * privacyStart and privacyEnd wrap the agreement line. configAuthPage first clears views
 * registered earlier on the shared helper, then adds the link, then builds and sets one
 * AuthUIConfig. Calling it again therefore replaces the page rather than adding to it.
 */
package com.taldetor.yjk.ui.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;

import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.account.PersonBindingActivity;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.util.Map;

/**
 * 一键绑定授权页UI配置
 */
public class OneKeyBindingUiConfig extends BaseUIConfig {
    /**
     * Holds the same activity passed to the base constructor; the click handler and the builder
     * below read this field.
     */
    private  Activity mActivity;
    private static final String TAG = "一键绑定";

    private final Map<String, Object> parmOneKeyLogin;

    public OneKeyBindingUiConfig(Map<String, Object> parmOneKeyLogin, Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
        mActivity=activity;
        this.parmOneKeyLogin = parmOneKeyLogin;
    }

    @Override
    public void configAuthPage() {
        // Both removals run before switch_msg is added, so a repeat call does not leave an earlier
        // copy of the link on the page.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        //添加切换到手动绑定页面的入口
        mAuthHelper.addAuthRegistViewConfig("switch_msg",new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView((String) parmOneKeyLogin.get("secondaryButton"),243))
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Clears the auth listener, starts the manual binding screen, then closes
                        // the auth page. Because the listener is cleared first, nothing the helper
                        // reports afterwards reaches it.
                        mAuthHelper.setAuthListener(null);

                        Intent intent=new Intent(mActivity, PersonBindingActivity.class);
                        mActivity.startActivity(intent);

                        mAuthHelper.quitLoginPage();
                    }
                }).build());

        //授权页屏幕方向
        int pageOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API 26 (Android 8.0) does the page follow the orientation of the activity
        // beneath it instead of asking for sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            pageOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // Vertical offsets run top to bottom: logo at 0, number at 80, slogan at 125, button at
        // 168, the switch_msg link margin at 243 and the agreement text at 290. Moving one item
        // may mean moving the ones below it. A missing privacy or button key passes null, and a
        // non-String value throws ClassCastException at its cast.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setAppPrivacyTwo("《示例应用隐私协议》","https://public.example/cancellation/privacy?openFromApp=1&source=yjkApp&versionName=1.0.20")
                .setAppPrivacyColor(mActivity.getResources().getColor(R.color.color_a3a5a8),
                        mActivity.getResources().getColor(R.color.colorPrimary))
                .setPrivacyBefore((String) parmOneKeyLogin.get("privacyStart"))
                .setPrivacyEnd((String) parmOneKeyLogin.get("privacyEnd"))
                .setProtocolGravity(Gravity.START)
                .setPrivacyOffsetY(290)
                .setCheckboxHidden(true)
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setLogBtnText((String) parmOneKeyLogin.get("primaryButton"))//按钮文案
                .setLogBtnTextColor(mActivity.getResources().getColor(R.color.black))
                .setLogBtnTextSize(17)
                .setLogBtnOffsetY(168)
                .setLightColor(true)
                .setNavText("")
                .setNavTextColor(mActivity.getResources().getColor(R.color.black))
                .setNavColor(Color.WHITE)
                .setNavReturnImgPath("ic_close")
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(mActivity.getResources().getColor(R.color.black))
                .setWebSupportedJavascript(true)

                //条款样式
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("icon_about_us")
                .setLogoWidth(64)
                .setLogoHeight(64)
                .setLogoOffsetY(0)
                .setSloganTextSize(13)
                .setSloganOffsetY(125)

                .setNumberSize(27)
                .setNumFieldOffsetY(80)
                .setDialogWidth(315)
                .setDialogHeight(413)
                .setLogBtnBackgroundPath("bg_onekeylogin")
                .setScreenOrientation(pageOrientation);
        // None of the builder settings reach the helper until create() is passed here.
        mAuthHelper.setAuthUIConfig(builder.create());
    }
}
