/*
 * Two requests run from the form. The code request passes "2" as its second argument, where
 * registration and binding pass "1". The reset itself stores the user the server returns before
 * finishing with RESULT_OK. The reset shows a progress bar that success and failure both dismiss,
 * and both subscriptions end with the activity's lifecycle.
 */
package com.taldetor.yjk.ui.account;

import android.os.Bundle;
import android.widget.EditText;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.util.PromptUtil;

/**
 * A new password for a phone, checked with its SMS code. On success the user is saved and the
 * screen finishes with RESULT_OK, which also finishes LoginActivity (request code 66).
 */
public class ResetPasswdActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText authCodeEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_passwd);
        // Uses the same field ids as the registration and binding layouts.
        phoneEdit = findViewById(R.id.edit_phone);
        authCodeEdit = findViewById(R.id.editAuthCodeReg);
        passwordEdit = findViewById(R.id.edit_password);
        findViewById(R.id.btn_getAuthCode).setOnClickListener(v -> getAuthCode());
        findViewById(R.id.button_reset).setOnClickListener(v -> resetPassword());
    }

    private void getAuthCode() {
        // No countdown here: each tap asks again for a code for the typed phone.
        PersonalRepository.getInstance().getRegisterVerifty(phoneEdit.getText().toString(), "2")
                .compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> result) {
                        PromptUtil.showToast(result.getInfo());
                    }
                });
    }

    /**
     * Shows the progress bar first; only the subscriber's callbacks hide it.
     */
    private void resetPassword() {
        showProgressBar();
        // Phone, code, then the new password, each as typed.
        PersonalRepository.getInstance().resetPassword(phoneEdit.getText().toString(),
                authCodeEdit.getText().toString(), passwordEdit.getText().toString())
                .compose(this.<ResultDataWithInfoModel<UserModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed reset hides the progress bar and leaves the form as it was
                        // filled in, so the user can correct it and retry.
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> result) {
                        dismissProgressBar();
                        // The server answers with the user: saved, so the login screen that this
                        // RESULT_OK finishes leaves the user signed in.
                        PersonalRepository.getInstance().saveUserInfo(result.getData());
                        PromptUtil.showToast(result.getInfo());
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
