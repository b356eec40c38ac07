/*
 * Shows a centered notice with an optional title, body text and two action labels, and reports
 * which action was tapped. The constructor only sets the layout and stores the four texts. The
 * views are bound and filled in onCreate, so setOnListener can be called at any point before a
 * tap. A text that is null or empty hides its view instead of leaving a blank area. Both actions
 * dismiss the dialog before calling the listener, and the close icon dismisses with no callback at
 * all.
 */
package com.taldetor.yjk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.util.DialogCompat;

/**
 * 带标题, 正文和双按钮操作的Dialog
 */
public class CenterNoticeOperationDialog extends Dialog {
    /**
     * Assigned by the generated binder in onCreate; these stay null until the dialog is first
     * created.
     */
    ImageView mIvDialogClose;
    TextView mTvDialogTitle;
    TextView mTvContent;
    TextView mTvOperationLeft;
    TextView mTvOperationRight;

    private final CharSequence mTitle;

    private final CharSequence mContent;

    private final CharSequence mOperationLeft;

    private final CharSequence mOperationRight;

    private OnListener mOnListener;


    public CenterNoticeOperationDialog(Context context,
                                       CharSequence title,
                                       CharSequence content,
                                       CharSequence operationLeft,
                                       CharSequence operationRight) {
        super(context, R.style.Theme_DefaultDialog);
        setContentView(R.layout.dialog_center_notice_operation);
        mTitle = title;
        mContent = content;
        mOperationLeft = operationLeft;
        mOperationRight = operationRight;

        DialogCompat.makeDialogWindow(this);
    }

    /**
     * 设置监听事件
     *
     * @param onListener
     */
    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the init calls and listeners below, because they dereference
        // the bound fields.
        ButterKnife.bind(this);
        // 初始化标题
        init(mTvDialogTitle, mTitle);

        // 初始化正文, 空则隐藏
        init(mTvContent, mContent);

        // 初始化左按钮
        init(mTvOperationLeft, mOperationLeft);

        // 初始化右按钮
        init(mTvOperationRight, mOperationRight);

        // 初始化触发事件
        mIvDialogClose.setOnClickListener((v) -> dismiss());

        // The dialog is dismissed first, and then the listener, if one is set, receives true for
        // the left action; without a listener the tap only closes the dialog.
        mTvOperationLeft.setOnClickListener((v) -> {
            dismiss();
            if (mOnListener != null) {
                mOnListener.onOperationResult(true);
            }
        });

        // Same order as the left action, but reports false.
        mTvOperationRight.setOnClickListener((v) -> {
            dismiss();
            if (mOnListener != null) {
                mOnListener.onOperationResult(false);
            }
        });
    }

    /**
     * 初始化TextView
     *
     * @param textView
     * @param text
     */
    private void init(TextView textView, CharSequence text) {
        // TextUtils.isEmpty treats null and "" alike, so passing null for the left label leaves a
        // dialog with only the right action; the explicit VISIBLE branch shows a view again if it
        // was hidden.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }


    public interface OnListener {
        /**
         * 点击操作
         *
         * @param isLeft true 左Operation, false 右Operation
         */
        void onOperationResult(boolean isLeft);
    }
}
