/*
 * A centered dialog that shows a discount amount and collects a phone number and a note. It can
 * request a verification code and passes the trimmed inputs to a CommitListener on commit. The
 * view fields exist only after onCreate binds the layout, so setDiscountMoney and the click paths
 * need the dialog created first. Both the code button and commit first run checkInputValue.
 * Requesting a code starts a countdown that locks the button; a failed request or
 * cancelCountDownTimer stops it.
 */
package com.taldetor.yjk.ui.entrust;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.util.PromptUtil;
import com.taldetor.yjk.util.ScreenHelper;
import com.taldetor.yjk.util.SystemInfo;

import java.util.Locale;

public class DiscountGetDialog extends Dialog {

    ImageView mImageClose;

    TextView mTvTitle;

    TextView mTvMoney;

    EditText mEditPhone;

    EditText mEditNote;

    TextView mTvGetAuthCode;

    RelativeLayout mRelCommit;

    private CountDownTimer authCountDownTimer;

    private CommitListener commitListener;

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public DiscountGetDialog(Context context) {
        // Uses the DefaultDialog theme.
        this(context, R.style.DefaultDialog);
    }

    public DiscountGetDialog(Context context, int themeResId) {
        super(context, themeResId);
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // With MATCH_PARENT width, the 30 dp decor padding leaves a 30 dp margin on each side.
        window.getDecorView().setPadding(ScreenHelper.dip2px(getContext(),30), 0, ScreenHelper.dip2px(getContext(),30), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_discount_get_dialog);
        // Must follow setContentView, since the fields are looked up in the dialog's content.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                DiscountGetDialog.this.dismiss();
                break;
            case R.id.tv_get_auth_code:
                // Invalid input shows a toast and returns before any request is sent.
                if (!checkInputValue()) return;
                getAuthCode();
                break;
            case R.id.rel_commit:
                if (!checkInputValue()) return;
                // Without a listener, commit passes validation but does nothing, and the dialog is
                // not dismissed here.
                if (commitListener != null) {
                    commitListener.onCommit(mEditPhone.getText().toString().trim(), mEditNote.getText().toString().trim());
                }
                break;
        }
    }

    private boolean checkInputValue() {
        String phoneNumber = mEditPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            PromptUtil.showToast(getContext().getString(R.string.error_phone_number_is_empty));
            return false;
        }

        // Only the length of the untrimmed text is checked, while commit sends the trimmed text.
        if (phoneNumber.length() != 11) {
            PromptUtil.showToast(getContext().getString(R.string.error_phone_number));
            return false;
        }

        int currentTypeState = SystemInfo.getAPNType(getContext());
        if (currentTypeState == SystemInfo.NETWORK_NONE) {
            PromptUtil.showToast(getContext().getString(R.string.error_network));
            return false;
        }
        return true;
    }

    private void getAuthCode() {
        // 61 000 ms with 1 000 ms ticks; millisUntilFinished / 1000 truncates, so a tick at 60 500
        // ms shows 60.
        authCountDownTimer = new CountDownTimer(61 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mTvGetAuthCode.setText(String.format(Locale.getDefault(), getContext().getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                // Disabling on every tick keeps the button off for the whole countdown.
                setAuthCodeEnableClick(false);
            }

            public void onFinish() {
                // Re-enables the button and restores its label when time runs out.
                setAuthCodeEnableClick(true);
            }
        };
        // The timer starts before the request, so the button is already locked while the request
        // is in flight.
        authCountDownTimer.start();
        PersonalRepository.getInstance().getRegisterVerifty(mEditPhone.getText().toString(), "6")
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the button is re-enabled and the countdown cancelled, so a
                        // new code can be requested at once.
                        setAuthCodeEnableClick(true);
                        if (authCountDownTimer != null) {
                            authCountDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> resultDataWithInfoModel) {
                        super.onNext(resultDataWithInfoModel);
                        // Shows the info message from the response as a toast.
                        PromptUtil.showToast(resultDataWithInfoModel.getInfo());
                    }
                });
    }

    private void setAuthCodeEnableClick(boolean isEnable) {
        mTvGetAuthCode.setEnabled(isEnable);
        if (isEnable) {
            // Replaces the countdown text with the default label.
            mTvGetAuthCode.setText("获取验证码");
            mTvGetAuthCode.setTextColor(Color.parseColor("#ff6f2e"));
        } else {
            mTvGetAuthCode.setTextColor(Color.parseColor("#b7b7b7"));
        }
    }

    public void setDiscountMoney(int money) {
        // money is shown both inside the title sentence and alone in mTvMoney.
        mTvTitle.setText(String.format(Locale.getDefault(), "恭喜你 已获%d元中介费抵扣券", money));
        mTvMoney.setText(String.valueOf(money));
    }

    public interface CommitListener {
        void onCommit(String phoneNum, String note);
    }

    /**
     * Does nothing if no code was ever requested; CountDownTimer.cancel does not call onFinish.
     */
    public void cancelCountDownTimer() {
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
    }
}
