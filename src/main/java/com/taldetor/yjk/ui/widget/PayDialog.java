/*
 * Shows a full-width dialog anchored to the bottom of the window that offers two payment choices
 * and a cancel button. The caller registers an OnSelectPayWayListener, and tapping a choice calls
 * the matching callback without dismissing the dialog. Cancel only dismisses. Views are bound in
 * onCreate, so setmTvPayMoney must come after show() or create().
 */
package com.taldetor.yjk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.yjk.R;

import java.util.Locale;

public class PayDialog extends Dialog {
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    private OnSelectPayWayListener listener;

    public PayDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public PayDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
    }

    public void setOnSelectPayWayListener(OnSelectPayWayListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_alipay, R.id.tv_wechat})
    void selectPayWay(View v) {
        // With no listener registered, taps on either payment option do nothing and the dialog
        // stays open.
        if (listener == null) return;
        switch (v.getId()) {
            case R.id.tv_alipay:
                listener.onSelectedAlipay();
                break;
            case R.id.tv_wechat:
                listener.onSelectedWeChat();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_cancel)
    void selectCancel() {
        dismiss();
    }

    /**
     * 设置支付金额
     *
     * @param payMoney
     */
    public void setmTvPayMoney(double payMoney) {
        // %s formats the double through Double.toString, so the default locale has no effect: 100
        // shows as "支付100.0元押金" and 0.5 as "支付0.5元押金".
        mTvPayMoney.setText(String.format(Locale.getDefault(), "支付%s元押金", payMoney));
    }

    public interface OnSelectPayWayListener {
        void onSelectedAlipay();

        void onSelectedWeChat();
    }
}
