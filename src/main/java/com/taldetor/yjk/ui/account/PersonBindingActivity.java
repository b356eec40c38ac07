/*
 * Two server calls drive the screen: the code request, which disables its button behind a
 * countdown of about a minute, and the bind, which on success writes the phone into the stored
 * user before finishing. Both subscriptions are bound to the activity lifecycle. The countdown is
 * cancelled on destroy so it no longer touches the button.
 */
package com.taldetor.yjk.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.LoginResultModel;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.util.PromptUtil;

/**
 * Binding a phone number by hand, the way out of the one-key binding page: the phone and its SMS
 * code bind it to the signed-in user, who is saved with it; the screen then finishes with
 * RESULT_OK.
 */
public class PersonBindingActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText authCodeEdit;
    private Button authCodeButton;
    /**
     * Created anew on each code request and null until the first one, which onDestroy checks.
     */
    private CountDownTimer authCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_binding);
        setTitle(R.string.person_binding_title);
        phoneEdit = findViewById(R.id.edit_phone);
        authCodeEdit = findViewById(R.id.editAuthCodeReg);
        authCodeButton = findViewById(R.id.btn_getAuthCode);
        authCodeButton.setOnClickListener(v -> getAuthCode());
        findViewById(R.id.button_bind).setOnClickListener(v -> bind());
    }

    private void getAuthCode() {
        // Disabled first, so the button cannot be tapped again while the countdown runs.
        authCodeButton.setEnabled(false);
        // 61000 ms at a 1000 ms interval ticks about once a second for a minute; onTick shows the
        // whole seconds left by integer division, so 45300 ms shows 45.
        authCountDownTimer = new CountDownTimer(61000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                authCodeButton.setText(getString(R.string.txt_auth_time_hint, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Runs when the countdown ends, and is also called directly after a failed
                // request.
                authCodeButton.setEnabled(true);
                authCodeButton.setText(R.string.get_auth_code);
            }
        }.start();
        PersonalRepository.getInstance().getRegisterVerifty(phoneEdit.getText().toString(), "1")
                .compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The button is released at once, so the user can retry without waiting.
                        authCountDownTimer.cancel();
                        // cancel() alone does not run onFinish, so it is called here to restore
                        // the button's text and enabled state.
                        authCountDownTimer.onFinish();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> result) {
                        PromptUtil.showToast(result.getInfo());
                    }
                });
    }

    private void bind() {
        // Read before the request, so the saved mobile is the one that was bound even if the field
        // changes meanwhile.
        String mobile = phoneEdit.getText().toString();
        showProgressBar();
        PersonalRepository.getInstance().bindMobile(mobile, authCodeEdit.getText().toString())
                .compose(this.<ResultDataWithInfoModel<LoginResultModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<LoginResultModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<LoginResultModel> result) {
                        dismissProgressBar();
                        // Updates the stored user rather than saving the response's data; only its
                        // mobile changes.
                        UserModel user = PersonalRepository.getInstance().getUserInfos();
                        user.setMobile(mobile);
                        PersonalRepository.getInstance().saveUserInfo(user);
                        PromptUtil.showToast(result.getInfo());
                        // RESULT_OK tells the caller that the phone is now bound.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (authCountDownTimer != null) authCountDownTimer.cancel();
        super.onDestroy();
    }
}
