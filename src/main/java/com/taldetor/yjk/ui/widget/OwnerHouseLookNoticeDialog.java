/*
 * Displays a centred notice dialog with a text body, a yes button and a close image. Callers
 * customise the text, its gravity, the button label and the button's click action. The layout is
 * inflated and bound in onCreate, which Dialog runs on show() or create(). Until then mTvContent
 * and mBtnYes are null, so the setters must be called after the dialog has been shown or created.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.yjk.R;

public class OwnerHouseLookNoticeDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_yes)
    Button mBtnYes;

    public OwnerHouseLookNoticeDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public OwnerHouseLookNoticeDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The padding is 60 raw pixels per side, not dp; with MATCH_PARENT width, the dialog spans
        // the screen minus those side gaps.
        window.getDecorView().setPadding(60, 0, 60, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_owner_house_look_notice);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.imag_close)
    void close() {
        // Only dismisses; the caller is not notified.
        dismiss();
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setContentLayoutGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }

    public void setBtnYesText(String text) {
        mBtnYes.setText(text);
    }

    public void setBtnOnclickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so an earlier listener cannot be removed through this
        // method.
        if (onClickListener==null){
            return;
        }
        mBtnYes.setOnClickListener(onClickListener);
    }
}
