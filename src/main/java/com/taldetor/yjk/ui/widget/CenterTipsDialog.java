/*
 * A confirm dialog with a title, content text and a pair of negative and positive buttons, filled
 * in through chained setters. The constructor sets the layout and binds the views at once, so
 * setters work right after construction and before show. The generated binder sends button taps to
 * onClick, which forwards them to the OnSelectWhichListener; a tap never dismisses the dialog
 * itself, so the listener has to close it when needed. Content can be plain text or spans, and the
 * two-span variant reports its taps to SpanClickListener. The window is centered, stretched to
 * full width and its decor padding is removed.
 */
package com.taldetor.yjk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;

public class CenterTipsDialog extends Dialog {
    TextView dialogContens;
    TextView dialogNegative;
    TextView dialogPositive;
    View viewSpilt;
    TextView mTvLine;
    TextView dialogTitle;
    LinearLayout linear_content;

    private OnSelectWhichListener listener;

    /**
     * The binder calls this for both buttons. With no listener set, taps do nothing; the positive
     * id maps to onSelectedOk and the negative id to onSelectedCancel.
     */
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.dialog_positive:
                listener.onSelectedOk();
                break;
            case R.id.dialog_negative:
                listener.onSelectedCancel();
                break;
            default:
                break;
        }
    }

    /**
     * tip msg can be clicked
     * @param movementMethod
     */
    public void setMovementMethod(MovementMethod movementMethod){
        dialogContens.setMovementMethod(movementMethod);
    }

    public CenterTipsDialog setContents(String content) {
        dialogContens.setText(content);
        return this;
    }

    /**
     * 设置内容部分的span
     * @param content
     * @param leftPostion
     * @param rightPostion
     * @return
     */
    public CenterTipsDialog setContentsSpan(String content,int spanColor,int leftPostion, int rightPostion, int spanStatus, View.OnClickListener listener){
        // The span covers [leftPostion, rightPostion) of content; for "Read terms" with 5 and 10
        // it covers "terms". Indices outside the text make setSpan throw.
        SpannableString ss=new SpannableString(content);
        // The span's own click does nothing; taps go to the listener set on the whole content view
        // below.
        SpannableClickable spanClickable=new SpannableClickable(spanColor){
            @Override
            public void onClick(View widget) {}
        };
        ss.setSpan(spanClickable,leftPostion, rightPostion, spanStatus);
        dialogContens.setText(ss);
        // This listener applies to the entire content view, not only to the spanned range.
        dialogContens.setOnClickListener(listener);
        return this;
    }

    private SpanClickListener spanClickListener;

    /**
     * 设置内容部分的span
     * @param content
     * @param leftPostion
     * @param rightPostion
     * @return
     */
    public CenterTipsDialog setContentsSpan(String content,int spanColor, int leftPostion, int rightPostion, int leftPostion1, int rightPostion1, int spanStatus){
        SpannableString userAgreementString=new SpannableString(content);
        // spanClickListener is read at tap time, so setSpanClickListener can be called before or
        // after this method.
        SpannableClickable userAgreementSpanClickable=new SpannableClickable(spanColor){
            @Override
            public void onClick(View widget) {
                if(spanClickListener!=null){
                    spanClickListener.clickUserAgreement();
                }
            }
        };
        userAgreementString.setSpan(userAgreementSpanClickable,leftPostion, rightPostion, spanStatus);

        SpannableClickable privacyPolicySpanClickable=new SpannableClickable(spanColor){
            @Override
            public void onClick(View widget) {
                if(spanClickListener!=null){
                    spanClickListener.clickPrivacyPolicy();
                }
            }
        };
        // Both spans go onto the same string with one color and one set of flags; the first range
        // reports clickUserAgreement and the second reports clickPrivacyPolicy.
        userAgreementString.setSpan(privacyPolicySpanClickable,leftPostion1, rightPostion1, spanStatus);


        dialogContens.setText(userAgreementString);

        return this;
    }


    public CenterTipsDialog setContentsSpan(SpannableStringBuilder content, TextView.BufferType type){
        // The caller chooses the buffer type, for example SPANNABLE so spans can still change on
        // the shown text.
        dialogContens.setText(content,type);
        return this;
    }




    /**
     * 设置 隐私策略的 监听属性
     */
    public interface SpanClickListener{
        /**
         * 点击隐私策略
         */
        void clickPrivacyPolicy();

        /**
         * 点击用户服务协议
         */
        void clickUserAgreement();
    }

    public void setSpanClickListener(SpanClickListener spanClickListener) {
        this.spanClickListener = spanClickListener;
    }

    public CenterTipsDialog setContents(String content, boolean isCenter) {
        dialogContens.setText(content);
        // When isCenter is false the gravity is left as it was, so centering set earlier is not
        // undone.
        if (isCenter) {
            dialogContens.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public CenterTipsDialog setNegative(String negative) {
        dialogNegative.setText(negative);
        return this;
    }

    /**
     * color goes straight to setTextColor, so it must be a resolved color value, not a resource
     * id.
     */
    public CenterTipsDialog setNegativeTextAndColor(String negative,int color) {
        dialogNegative.setText(negative);
        dialogNegative.setTextColor(color);
        return this;
    }

    public CenterTipsDialog setPositive(String positive) {
        dialogPositive.setText(positive);
        return this;
    }



    public CenterTipsDialog setPositiveTextAndColor(String positive,int color) {
        dialogPositive.setText(positive);
        dialogPositive.setTextColor(color);
        return this;
    }

    /**
     * 设置内容部分局中显示
     */
    public void setContentCenter() {
        // Centers the container around the content, whereas setContents(content, true) centers the
        // text inside the content view.
        linear_content.setGravity(Gravity.CENTER);
    }

    public CenterTipsDialog(Context context) {
        this(context, R.style.DefaultDialog);

    }

    public CenterTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Layout and binding happen here rather than in onCreate, so every setter can reach its
        // view before the dialog is shown.
        setContentView(R.layout.center_tips_dialog);
        ButterKnife.bind(this);
        //设置Window的对齐方式
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Zero decor padding together with a MATCH_PARENT width lets the dialog span the full
        // screen width; the height follows the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams mWlp = window.getAttributes();
        mWlp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        mWlp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(mWlp);
    }

    /**
     * 设置dialog 的标题
     * @param title
     */
    public void setDialogTitle(String title){
        // The title shows only once this is called, and the padding of both the content and the
        // title is zeroed at the same time.
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitle.setText(title);
        dialogContens.setPadding(0,0,0,0);
        dialogTitle.setPadding(0,0,0,0);
    }

    /**
     * 消失左面按钮
     */
    public void dissmisNegativeBtn() {
        dialogNegative.setVisibility(View.GONE);
        // Hiding either button also hides the shared divider, so after one call a single button
        // remains with no divider beside it.
        viewSpilt.setVisibility(View.GONE);
    }
    /**
     * 消失右面按钮
     */
    public void dissmisPositiveBtn() {
        dialogPositive.setVisibility(View.GONE);
        viewSpilt.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface OnSelectWhichListener {
        /**
         * 右边按钮回调
         */
        void onSelectedOk();

        /**
         * 左边按钮回调
         */
        void onSelectedCancel();
    }

    public void setOnSelectListener(OnSelectWhichListener listener) {
        this.listener = listener;
    }

}
