/*
 * Stand-in for the Aliyun phone-number auth SDK's PhoneNumberAuthHelper (no registry serves the
 * SDK). It keeps the auth page's look (AuthUIConfig) and the custom views registered on it, and
 * getLoginToken shows the page as a plain dialog: return image, logo, login button, privacy line
 * and the custom views, whose taps reach their CustomInterface. There is no carrier gateway here,
 * so the page asks for no token; quitLoginPage closes it.
 */
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    private TokenResultListener authListener;
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private Dialog page;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        authListener = listener;
    }

    /** A helper reporting to the listener; the stand-in keeps nothing across helpers. */
    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    /** The stand-in takes no XML custom views, so there are none to remove. */
    public void removeAuthRegisterXmlConfig() {
    }

    /** Shows the auth page over the given activity. */
    public void getLoginToken(Context context, int timeoutMillis) {
        // timeoutMillis is ignored here and the listener is never called, whereas the SDK's helper
        // waits up to that time for the carrier gateway's token and reports the result to its
        // TokenResultListener.
        quitLoginPage();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        setBackground(root, uiConfig.get("PageBackgroundPath", null));

        LinearLayout nav = new LinearLayout(context);
        nav.setGravity(Gravity.CENTER_VERTICAL);
        nav.setBackgroundColor(uiConfig.get("NavColor", 0));
        ImageView back = new ImageView(context);
        back.setImageResource(drawable(context, uiConfig.get("NavReturnImgPath", null)));
        back.setOnClickListener(v -> quitLoginPage());
        nav.addView(back, new LinearLayout.LayoutParams(dp(context, 44), dp(context, 44)));
        TextView navText = new TextView(context);
        navText.setText(uiConfig.get("NavText", ""));
        navText.setTextColor(uiConfig.get("NavTextColor", 0xFF000000));
        nav.addView(navText);
        root.addView(nav);

        RelativeLayout body = new RelativeLayout(context);
        ImageView logo = new ImageView(context);
        logo.setImageResource(drawable(context, uiConfig.get("LogoImgPath", null)));
        addToBody(body, logo, dp(context, uiConfig.get("LogoWidth", 64)), dp(context, uiConfig.get("LogoHeight", 64)),
                uiConfig.get("LogoOffsetY", 0));
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setText(uiConfig.get("LogBtnText", ""));
        button.setTextColor(uiConfig.get("LogBtnTextColor", 0xFFFFFFFF));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiConfig.get("LogBtnTextSize", 17));
        setBackground(button, uiConfig.get("LogBtnBackgroundPath", null));
        addToBody(body, button, ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48), uiConfig.get("LogBtnOffsetY", 168));
        TextView privacy = new TextView(context);
        privacy.setGravity(uiConfig.get("ProtocolGravity", Gravity.START));
        privacy.setTextColor(uiConfig.get("AppPrivacyBaseColor", 0xFF999999));
        privacy.setText(uiConfig.get("PrivacyBefore", "") + uiConfig.get("AppPrivacyTwoName", "") + uiConfig.get("PrivacyEnd", ""));
        addToBody(body, privacy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                uiConfig.get("PrivacyOffsetY", 290));
        for (AuthRegisterViewConfig config : viewConfigs.values()) {
            if (config.view.getParent() != null) ((ViewGroup) config.view.getParent()).removeView(config.view);
            if (config.customInterface != null) {
                config.view.setOnClickListener(v -> config.customInterface.onClick(context));
            }
            body.addView(config.view);
        }
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        page = new Dialog(context);
        page.requestWindowFeature(Window.FEATURE_NO_TITLE);
        page.setContentView(root, new ViewGroup.LayoutParams(dp(context, uiConfig.get("DialogWidth", 315)),
                dp(context, uiConfig.get("DialogHeight", 413))));
        page.show();
    }

    /** Closes the auth page if it is showing. */
    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    private static void addToBody(RelativeLayout body, View view, int width, int height, int offsetYDp) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.topMargin = dp(body.getContext(), offsetYDp);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        body.addView(view, params);
    }

    private static void setBackground(View view, String drawableName) {
        int id = drawable(view.getContext(), drawableName);
        if (id != 0) view.setBackgroundResource(id);
    }

    private static int drawable(Context context, String name) {
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
