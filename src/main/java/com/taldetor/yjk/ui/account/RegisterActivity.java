/*
 * Sends two requests from the form's fields: one asks for the SMS code, and the other registers
 * and, on success, stores the user that the server returns. The register call shows a progress bar
 * that both of its outcomes dismiss. Each subscription ends with the activity's lifecycle.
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
 * Registration with a phone: its SMS code, a password and a nickname. On success the new user is
 * saved, and the screen finishes with RESULT_OK.
 */
public class RegisterActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText authCodeEdit;
    private EditText passwordEdit;
    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        phoneEdit = findViewById(R.id.edit_phone);
        authCodeEdit = findViewById(R.id.editAuthCodeReg);
        passwordEdit = findViewById(R.id.edit_password);
        nameEdit = findViewById(R.id.edit_name);
        findViewById(R.id.btn_getAuthCode).setOnClickListener(v -> getAuthCode());
        findViewById(R.id.button_register).setOnClickListener(v -> register());
    }

    private void getAuthCode() {
        // Unlike the binding screen, no countdown guards this button: each tap sends a new code
        // request for the typed phone.
        PersonalRepository.getInstance().getRegisterVerifty(phoneEdit.getText().toString(), "1")
                .compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> result) {
                        PromptUtil.showToast(result.getInfo());
                    }
                });
    }

    private void register() {
        showProgressBar();
        // The fields go to the server as typed, in the order phone, password, nickname, code.
        PersonalRepository.getInstance().register(phoneEdit.getText().toString(), passwordEdit.getText().toString(),
                nameEdit.getText().toString(), authCodeEdit.getText().toString())
                .compose(this.<ResultDataWithInfoModel<UserModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissed on failure as well, so a failed request does not leave the
                        // progress bar showing.
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> result) {
                        dismissProgressBar();
                        // The response's data is the new user; saving it makes it the stored user
                        // that other screens read through getUserInfos.
                        PersonalRepository.getInstance().saveUserInfo(result.getData());
                        PromptUtil.showToast(result.getInfo());
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
