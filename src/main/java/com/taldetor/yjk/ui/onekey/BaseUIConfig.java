/*
 * Builds the look of the one-key phone-number auth page. init takes the parameter map, an Activity
 * and a PhoneNumberAuthHelper, and returns a OneKeyBindingUiConfig. The caller then calls
 * configAuthPage, which registers custom views and a UI config on the helper, and may forward its
 * own onResume. Subclasses share the helper, the activity and its application context through
 * public fields, and use initSwitchView to make a centred text link.
 */
package com.taldetor.yjk.ui.onekey;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.Map;

/**
 * 初始化授权页UI配置
 */
public abstract class BaseUIConfig {

    public static BaseUIConfig init(Map<String, Object> parmOneKeyLogin, Activity baseActivity,
                                    PhoneNumberAuthHelper phoneNumberAuthHelper){
        BaseUIConfig baseUiConfig;
        if (isDialog(parmOneKeyLogin)){
            baseUiConfig =new OneKeyBindingUiConfig(parmOneKeyLogin, baseActivity, phoneNumberAuthHelper);
        }else {
            baseUiConfig =new OneKeyBindingUiConfig(parmOneKeyLogin, baseActivity, phoneNumberAuthHelper);
        }
        return baseUiConfig;
    }

    /**
     * Reads primaryButton as a String. A missing key throws NullPointerException and a non-String
     * value throws ClassCastException, so init needs that key set before it can build anything.
     */
    private static boolean isDialog(Map<String, Object> parmOneKeyLogin) {
        return ((String) parmOneKeyLogin.get("primaryButton")).contains("绑定");
    }

    public enum PageType {
        LOGIN, MOBILE_BINDING
    }

    public PhoneNumberAuthHelper mAuthHelper;
    public int mScreenWidthDp;
    public int mScreenHeightDp;


    public Context mContext;
    public Activity mActivity;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * 初始化授权页面的XML，添加自定义模块，设置控件样式，设置控件点击事件监听
     */
    public abstract void configAuthPage();

    /*
     * onResume中调用更新授权页UI
     */
    public void onResume() {

    }
    /**
     * Returns a TextView 50dp tall, centred horizontally and pushed down by marginDp. The centring
     * and margin rules only take effect inside a RelativeLayout parent.
     */
    protected View initSwitchView(String text,int marginDp){
        TextView switchAccText = new TextView(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(50f));
        layoutParams.setMargins(0,ScreenUtil.dip2px(marginDp),0,0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        switchAccText.setText(text);
        switchAccText.setTextColor(mActivity.getResources().getColor(R.color.tv_999999));
        switchAccText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        switchAccText.setLayoutParams(layoutParams);
        return switchAccText;
    }
}
