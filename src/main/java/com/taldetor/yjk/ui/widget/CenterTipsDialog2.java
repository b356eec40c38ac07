/*
 * A single-action tips dialog with an optional title, content text, a positive button and a close
 * image button. Unlike CenterTipsDialog, the layout is set and the views are bound in onCreate.
 * Setters that touch views therefore need the dialog to have been created first, for example by
 * show(). The positive button only notifies OnSelectWhichListener and leaves the dialog open,
 * while the close button notifies OnCancelListener and then dismisses. The window is centered and
 * full width, with 50 px of side padding on the decor view.
 */
package com.taldetor.yjk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;

public class CenterTipsDialog2 extends Dialog {
    TextView dialogContens;
    TextView dialogPositive;
    LinearLayout linear_content;
    TextView mTvTitle;
    ImageButton mBtnDetermine;

    private OnSelectWhichListener listener;
    private OnCancelListener cancelListener;

    public void onClick(View view) {
        // The ids match the two buttons that get listeners in the binder; any other view falls to
        // default and is ignored.
        switch (view.getId()) {
            case R.id.dialog_positive:
                if (listener != null) {
                    listener.onSelectedOk();
                }
                break;
            case R.id.btn_determine:
                if (cancelListener != null) {
                    cancelListener.onClickClose();
                }
                // Dismissal comes after the close callback, so the dialog is still showing while
                // the listener runs.
                dismiss();
            default:
                break;
        }
    }



    public CenterTipsDialog2 setContents(String content) {
        dialogContens.setText(content);
        return this;
    }

    public CenterTipsDialog2 setPositive(String positive) {
        dialogPositive.setText(positive);
        return this;
    }

    public CenterTipsDialog2 setPositive(String positive, int color) {
        dialogPositive.setText(positive);
        dialogPositive.setTextColor(color);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is ignored and leaves the current title and its visibility as they
        // were; only a non-empty value makes the title visible.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title, int color) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
        // color goes straight to setTextColor, so it must be a resolved color value.
        mTvTitle.setTextColor(color);
    }

    public void setCloseBtnVisibility(boolean isVisibility) {
        mBtnDetermine.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置内容部分局中显示
     */
    public void setContentCenter() {
        linear_content.setGravity(Gravity.CENTER);
    }

    public CenterTipsDialog2(Context context) {
        this(context, R.style.DefaultDialog);
    }

    public CenterTipsDialog2(Context context, int themeResId) {
        super(context, themeResId);
        //设置Window的对齐方式
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A 50 px inset on the left and right combined with a MATCH_PARENT width keeps the dialog
        // clear of both screen edges.
        window.getDecorView().setPadding(50, 0, 50, 0);
        WindowManager.LayoutParams mWlp = window.getAttributes();
        mWlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mWlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(mWlp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_tips_dialog2);
        // Binding must follow setContentView, because the binder looks up each id in the dialog's
        // content.
        ButterKnife.bind(this);
    }

    public interface OnSelectWhichListener {
        /**
         * 确定按钮回调
         */
        void onSelectedOk();
    }

    public interface OnCancelListener {
        void onClickClose();
    }

    public void setOnSelectListener(OnSelectWhichListener listener) {
        this.listener = listener;
    }

    public void setOnClickCloseListener(OnCancelListener listener) {
        cancelListener = listener;
    }
}
