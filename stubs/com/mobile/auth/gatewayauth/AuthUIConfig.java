/*
 * Stand-in for the Aliyun phone-number auth SDK's AuthUIConfig (no registry serves the SDK): the
 * look of the auth page, built by its Builder with the setters the app calls. Offsets and sizes
 * are in dp, images are drawable names; PhoneNumberAuthHelper's page reads what it shows.
 */
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /** The value set under the setter's name without "set", or the given default. */
    @SuppressWarnings("unchecked")
    <T> T get(String name, T defaultValue) {
        Object value = values.get(name);
        return value != null ? (T) value : defaultValue;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            put("AppPrivacyTwoName", name);
            return put("AppPrivacyTwoUrl", url);
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            put("AppPrivacyBaseColor", baseColor);
            return put("AppPrivacyProtocolColor", protocolColor);
        }

        public Builder setPrivacyBefore(String text) { return put("PrivacyBefore", text); }
        public Builder setPrivacyEnd(String text) { return put("PrivacyEnd", text); }
        public Builder setProtocolGravity(int gravity) { return put("ProtocolGravity", gravity); }
        public Builder setPrivacyOffsetY(int dp) { return put("PrivacyOffsetY", dp); }
        public Builder setCheckboxHidden(boolean hidden) { return put("CheckboxHidden", hidden); }
        public Builder setSwitchAccHidden(boolean hidden) { return put("SwitchAccHidden", hidden); }
        public Builder setLogBtnToastHidden(boolean hidden) { return put("LogBtnToastHidden", hidden); }
        public Builder setLogBtnText(String text) { return put("LogBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("LogBtnTextColor", color); }
        public Builder setLogBtnTextSize(int sp) { return put("LogBtnTextSize", sp); }
        public Builder setLogBtnOffsetY(int dp) { return put("LogBtnOffsetY", dp); }
        public Builder setLightColor(boolean light) { return put("LightColor", light); }
        public Builder setNavText(String text) { return put("NavText", text); }
        public Builder setNavTextColor(int color) { return put("NavTextColor", color); }
        public Builder setNavColor(int color) { return put("NavColor", color); }
        public Builder setNavReturnImgPath(String drawableName) { return put("NavReturnImgPath", drawableName); }
        public Builder setWebNavColor(int color) { return put("WebNavColor", color); }
        public Builder setWebNavTextColor(int color) { return put("WebNavTextColor", color); }
        public Builder setWebSupportedJavascript(boolean supported) { return put("WebSupportedJavascript", supported); }
        public Builder setVendorPrivacyPrefix(String prefix) { return put("VendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return put("VendorPrivacySuffix", suffix); }
        public Builder setPageBackgroundPath(String drawableName) { return put("PageBackgroundPath", drawableName); }
        public Builder setLogoImgPath(String drawableName) { return put("LogoImgPath", drawableName); }
        public Builder setLogoWidth(int dp) { return put("LogoWidth", dp); }
        public Builder setLogoHeight(int dp) { return put("LogoHeight", dp); }
        public Builder setLogoOffsetY(int dp) { return put("LogoOffsetY", dp); }
        public Builder setSloganTextSize(int sp) { return put("SloganTextSize", sp); }
        public Builder setSloganOffsetY(int dp) { return put("SloganOffsetY", dp); }
        public Builder setNumberSize(int sp) { return put("NumberSize", sp); }
        public Builder setNumFieldOffsetY(int dp) { return put("NumFieldOffsetY", dp); }
        public Builder setDialogWidth(int dp) { return put("DialogWidth", dp); }
        public Builder setDialogHeight(int dp) { return put("DialogHeight", dp); }
        public Builder setLogBtnBackgroundPath(String drawableName) { return put("LogBtnBackgroundPath", drawableName); }
        public Builder setScreenOrientation(int orientation) { return put("ScreenOrientation", orientation); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
