/*
 * Shows toasts through the application context, so a caller needs no Activity to raise one.
 */
package com.taldetor.yjk.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.taldetor.yjk.MyApplication;

/**
 * 提示
 */
public class PromptUtil {

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 用 Application 的 Context 弹出 Toast，空内容不提示
     */
    public static void showToast(String msg, int duration) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApplication.getContext(), msg, duration).show();
    }
}
