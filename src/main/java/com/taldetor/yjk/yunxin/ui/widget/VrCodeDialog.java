/*
 * Centered, full-width dialog whose title, message and two buttons are filled in by the caller
 * through setters. The one-argument constructor sets up the window, inflates the layout and binds
 * views at once, so setters can be called before show(). setCancel can reduce the buttons to one.
 * Separate toggles show the waiting panel or the close icon.
 */
package com.taldetor.yjk.yunxin.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;

public class VrCodeDialog extends Dialog {

    ImageView mImgClose;
    TextView mTitle;
    TextView mTvMessage;
    TextView mRvRebroadcast;
    View mView;
    TextView mTvKnow;
    LinearLayout mLinearWaiting;

    /**
     * Applies only the theme; window setup, layout and binding happen in the one-argument
     * constructor, which calls this one first.
     */
    public VrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public VrCodeDialog(Context context) {
        this(context, R.style.DefaultDialog);
        Window window = this.getWindow();
        // Dims what lies behind to 40 percent. The zero decor padding lets the MATCH_PARENT width
        // reach the screen edges.
        window.setDimAmount(0.4f);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_vr_code);
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Overloads rather than overrides Dialog.setTitle, so only a String argument reaches it.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
        // An empty title hides the view, and a later non-empty one shows it again.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(String text){
        mTvMessage.setText(text);
    }

    /**
     * The listener replaces any earlier one and does not dismiss the dialog by itself.
     */
    public void setCommit(String text, View.OnClickListener listener){
        mRvRebroadcast.setText(text);
        mRvRebroadcast.setOnClickListener(listener);
    }

    /**
     * @param only true hides the commit button and its divider, leaving this button alone
     */
    public void setCancel(String text,boolean only,View.OnClickListener listener){
        mRvRebroadcast.setVisibility(only ? View.GONE : View.VISIBLE);
        mView.setVisibility(only ? View.GONE : View.VISIBLE);
        mTvKnow.setText(text);
        mTvKnow.setOnClickListener(listener);
    }

    public void setButtonBg(int resId){
        mTvKnow.setBackgroundResource(resId);
    }

    public void showWaiting(boolean isShow){
        mLinearWaiting.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    public  void showClose(boolean isShow){
        // INVISIBLE, unlike GONE in showWaiting, keeps the icon's space so the layout does not
        // shift.
        mImgClose.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Package-visible so the binder can call it from the close icon.
     */
    void close(){
        dismiss();
    }
}
