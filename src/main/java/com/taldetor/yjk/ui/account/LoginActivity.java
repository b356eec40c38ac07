/*
 * Login screen for phone-and-password sign-in and three third-party sign-ins. The phone and
 * password text watchers set bits in a shared flag word. The login button is enabled only when
 * both bits are set: an 11-character phone matching the configured pattern, and a password of at
 * least six characters. Password login goes through PersonalRepository and on success stores the
 * user, sends the init broadcasts and finishes with RESULT_OK. Each third-party success packs the
 * provider's map into a LoginResult and hands it to checkBinding, which asks the server and either
 * finishes or opens the personal-info screen when no mobile is bound.
 */
package com.taldetor.yjk.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldetor.utils.Reqsecurer;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.RetrofitFactory;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.api.PersonalService;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.jsdata.LoginResult;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.SinaWBModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.util.InputFilters;
import com.taldetor.yjk.util.Logger;
import com.taldetor.yjk.util.LoginUtil;
import com.taldetor.yjk.util.PrefUtils;
import com.taldetor.yjk.util.PromptUtil;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    /**
     * Boolean intent extra. When true, the screen shows the forced-logout dialog, routes back
     * presses to MainActivity and starts MainActivity after a successful password login.
     */
    public static final String ARG_IS_COME_FROM_ERROR_LOGIN = "arg_is_come_from_error_login";

    private static final String TAG = Logger.makeLogTag(LoginActivity.class);

    private boolean isComeFromErrorLogin;

    /**
     * Shared by the reset-password and complete-info screens, so onActivityResult finishes this
     * activity when either of them returns RESULT_OK.
     */
    private int REQUEST_COMPLETE_PERSONAL_INFO_CODE = 66;

    EditText phoneEdit;
    EditText passwordEdit;
    ImageView lookImage;
    Button loginButton;

    /**
     * Bit flags combined in TAG_LOGIN_ENABLE: bit value 1 means the phone is valid and 2 that the
     * password is long enough; the button is enabled only when the word holds 3.
     */
    private static final int TAG_PHONE_ENABLE = 0x00000001;

    private static final int TAG_PASSWD_ENABLE = 0x00000002;

    private static final int TAG_NOT_ENABLE = 0x00000000;

    /**
     * Starts at 0 so the button stays disabled until both watchers have set their bit.
     */
    private int TAG_LOGIN_ENABLE  = TAG_NOT_ENABLE;

    private LoginUtil mLogin = new LoginUtil();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void setDefaultPassWord(){
        passwordEdit.setText(Reqsecurer.decrypt("B8A7FFC7CEFB"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login);
        // Must follow setContentView, since binding looks views up in the inflated layout. Binding
        // also attaches the text watchers, so the setText below already runs phoneEditWatcher and
        // updates the button state.
        ButterKnife.bind(this);

        isComeFromErrorLogin  = getIntent().getBooleanExtra(ARG_IS_COME_FROM_ERROR_LOGIN,false);
        if(isComeFromErrorLogin){
            messagePrompt();
        }

        // Prefills the last successfully used phone number and moves focus to the password field.
        String lastPhone = PrefUtils.getLastLoginPhone(this);
        if(!TextUtils.isEmpty(lastPhone)){
            phoneEdit.setText(lastPhone);
            passwordEdit.requestFocus();
        }

        // Applies the EMOJI and CHINESE filters from InputFilters and caps input at 16 characters;
        // with the six-character minimum in passwordEditWatcher, accepted lengths run from 6 to
        // 16.
        passwordEdit.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER,InputFilters.CHINESE_FILTER,new InputFilter.LengthFilter(16)});
    }

    void phoneEditWatcher(CharSequence str , int start, int before,int count) {
        // Validation happens only at exactly 11 characters: a pattern mismatch clears the phone
        // bit and shows the error text on the button, and a match sets the bit and restores the
        // normal text. Any other length only clears the bit and leaves the button text unchanged.
        if(str.toString().length()==11){
            if(!str.toString().matches(getString(R.string.reg_phone_number))){
                setLoginNotEnable(TAG_PHONE_ENABLE);
                showButtonMsg(true);
            }else{
                setLoginEnable(TAG_PHONE_ENABLE);
                showButtonMsg(false);
            }
        }else{
            setLoginNotEnable(TAG_PHONE_ENABLE);
        }
    }

    void passwordEditWatcher(CharSequence str , int start, int before,int count) {
        // Sets the password bit at six or more characters and clears it below that; the upper
        // bound comes from the length filter set in onCreate.
        if(str.length()<6){
            setLoginNotEnable(TAG_PASSWD_ENABLE);
        }else{
            setLoginEnable(TAG_PASSWD_ENABLE);
        }
    }

    private void setLoginEnable(int tag){
        // ORs the bit in, then enables the button only if both bits are set. For example, flags 2
        // with tag 1 become 3 and enable the button, while flags 0 with tag 2 become 2 and keep it
        // disabled.
        TAG_LOGIN_ENABLE = TAG_LOGIN_ENABLE | tag;
        if((TAG_LOGIN_ENABLE & TAG_PHONE_ENABLE)!=0 && (TAG_LOGIN_ENABLE & TAG_PASSWD_ENABLE)!=0){
            loginButton.setEnabled(true);
        }else {
            loginButton.setEnabled(false);
        }
    }

    private void setLoginNotEnable(int tag){
        // (flags ^ tag) & tag is zero only when the tag bit is already set, so the XOR below
        // clears it and never turns it on. For flags 3 and tag 1: 3^1 = 2 and 2&1 = 0, so the
        // flags become 2. For flags 2 and tag 1: 2^1 = 3 and 3&1 = 1, so the flags stay 2.
        if(((TAG_LOGIN_ENABLE ^ tag) & tag)== 0 ) {
            TAG_LOGIN_ENABLE = TAG_LOGIN_ENABLE ^ tag;
        }
        // Clearing either bit always leaves the button disabled, whatever the other bit holds.
        if(loginButton.isEnabled()){
            loginButton.setEnabled(false);
        }
    }

    /**
     * true switches the button to the phone-error text and background; false restores the normal
     * ones.
     */
    private void showButtonMsg(boolean show){
        if(show){
            loginButton.setText(R.string.error_phone_number);
            loginButton.setBackgroundResource(R.drawable.button_fillet_error);
        }else{
            loginButton.setText(R.string.login_normal);
            loginButton.setBackgroundResource(R.drawable.button_fillet);
        }
    }


    void seePassword(){

        // The cursor position is read before the transformation swap and reapplied after it, so
        // the caret keeps its place. The check compares against the shared
        // PasswordTransformationMethod instance: masked text becomes plain with the disable icon,
        // and anything else becomes masked with the enable icon.
        int position = passwordEdit.getSelectionStart();
        if (passwordEdit.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            lookImage.setImageResource(R.drawable.icon_look_disable);
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            lookImage.setImageResource(R.drawable.icon_look_enable);
        }
        passwordEdit.setSelection(position);
    }

    public void login() {
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        // A password that InputFilters.checkStringContainChinese flags is refused with a toast
        // before any request is sent; length is not rechecked because only the watchers enable the
        // button.
        if(InputFilters.checkStringContainChinese(password)) {
            PromptUtil.showToast("密码不能包含中文");
            return;
        }

        userLogin(phone,password);
    }

    private void userLogin(final String phone,final String pwd){
        showProgressBar();
        // The first-login flag is looked up for this phone and sent along with the credentials;
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        PersonalRepository.getInstance().login(PrefUtils.isFirstLogin(this, phone),phone,pwd)
                .compose(this.<ResultDataWithInfoModel<UserModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>(){

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The progress bar shown before the request is hidden on completion and on
                        // error, each time after the DefaultSubscriber behaviour runs.
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> resultDataWithInfoModel) {
                        super.onNext(resultDataWithInfoModel);
                        // Success stores the user and broadcasts the data-init action, then
                        // remembers the phone for the next launch; the phone is read from the
                        // field again rather than taken from the phone argument.
                        PersonalRepository.getInstance().saveUserInfo(resultDataWithInfoModel.getData());
                        sendBroadcast(new Intent("com.taldetor.yjk.ACTION_INIT_DATA"));
                        PrefUtils.setLastLoginPhone(LoginActivity.this, phoneEdit.getText().toString());
                        MobclickAgent.onProfileSignIn(resultDataWithInfoModel.getData().getUserId());
                        PromptUtil.showToast(resultDataWithInfoModel.getInfo());
                        // When the screen was opened after a forced logout, MainActivity is
                        // started explicitly; in both cases the caller receives RESULT_OK.
                        if(isComeFromErrorLogin){
                            startActivity(new Intent(LoginActivity.this,MainActivity.class));
                        }
                        sendBroadcast(new Intent("com.taldetor.yjk.INITCALLCARINFOACTION"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    public void goRegister() {
        // Registration replaces this screen instead of stacking on top of it.
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    void forgetPassword() {
        Intent intent = new Intent(this, ResetPasswdActivity.class);
        startActivityForResult(intent, REQUEST_COMPLETE_PERSONAL_INFO_CODE);
    }

    /**
     * Time of the last accepted tap, shared by loadForWX, loadForQQ and loadForWB, so a tap on any
     * of them within 1000 ms of it is ignored. For example, a loadForWX tap at 5000 ms stores
     * 5000, and a loadForQQ tap at 5600 ms is dropped because 600 < 1000.
     */
    long prevClickTime = 0;

    public void loadForWX() {

        if((System.currentTimeMillis() - prevClickTime) < 1000 ){
            return;
        }

        // Start shows the progress bar, and failure, cancel and success all end in
        // callbackMessage, which hides it again.
        mLogin.WXLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "on failed");
                // A null message reaches checkBinding as a null result, which only hides the
                // progress bar.
                callbackMessage(null);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "on cancel");
                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                // Keys are matched case-insensitively and each recognised key fills one
                // LoginResult field; other keys are ignored, and a null map leaves only the type
                // set.
                LoginResult result = new LoginResult();
                //1 微信 2 QQ 3 微博
                result.setType("1");

                if ( map != null) {
                    for(Map.Entry<String, String> entry : map.entrySet()) {
                        if("unionid".equalsIgnoreCase(entry.getKey())) {
                            result.setUnionid(entry.getValue());
                        }

                        if("openid".equalsIgnoreCase(entry.getKey())) {
                            result.setOpenid(entry.getValue());
                        }

                        if("profile_image_url".equalsIgnoreCase(entry.getKey())) {
                            result.setHeadimgurl(entry.getValue());
                        }

                        if("screen_name".equalsIgnoreCase(entry.getKey())) {
                            result.setNickname(entry.getValue());
                        }

                        // Gender 男 or "1" becomes "1", 女 or "0" becomes "0", and any other value
                        // becomes "2".
                        if("gender".equalsIgnoreCase(entry.getKey())) {
                            if("男".equals(entry.getValue()) || "1".equals(entry.getValue())) {
                                result.setSex("1");
                            } else if ("女".equals(entry.getValue()) || "0".equals(entry.getValue())) {
                                result.setSex("0");
                            } else {
                                result.setSex("2");
                            }
                        }

                        if("access_token".equalsIgnoreCase(entry.getKey())) {
                            result.setToken(entry.getValue());
                        }

                        if("province".equalsIgnoreCase(entry.getKey())) {
                            result.setProvince(entry.getValue());
                        }

                        if("city".equalsIgnoreCase(entry.getKey())) {
                            result.setCity(entry.getValue());
                        }

                        if("country".equalsIgnoreCase(entry.getKey())) {
                            result.setCountry(entry.getValue());
                        }
                    }
                }

                // The result is serialised here and parsed back in callbackMessage, so the success
                // and failure paths share one entry point.
                Gson gson = new Gson();
                String value = gson.toJson(result);

                callbackMessage(value);
            }
        });

        // Recorded only for taps that passed the check, so ignored taps do not extend the 1000 ms
        // window.
        prevClickTime = System.currentTimeMillis();
    }

    public void loadForQQ() {

        if((System.currentTimeMillis() - prevClickTime) < 1000 ){
            return;
        }

        mLogin.QQLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "on failed");
                callbackMessage(null);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "on cancel");
                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                // Same key mapping as loadForWX but with type "2", and the "uid" key fills the
                // unionid.
                LoginResult result = new LoginResult();
                //1 微信 2 QQ 3 微博
                result.setType("2");

                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // only the key is logged, values may hold the access token
                        Log.d(TAG, "Key = " + entry.getKey());

                        if("uid".equalsIgnoreCase(entry.getKey())) {
                            result.setUnionid(entry.getValue());
                        }

                        if("openid".equalsIgnoreCase(entry.getKey())) {
                            result.setOpenid(entry.getValue());
                        }

                        if("profile_image_url".equalsIgnoreCase(entry.getKey())) {
                            result.setHeadimgurl(entry.getValue());
                        }

                        if("screen_name".equalsIgnoreCase(entry.getKey())) {
                            result.setNickname(entry.getValue());
                        }

                        if("gender".equalsIgnoreCase(entry.getKey())) {
                            // Gender 男 becomes "1" and 女 becomes "2"; any other value leaves sex
                            // unset, unlike loadForWX.
                            if("男".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("1");
                            } else if ("女".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("2");
                            }
                        }

                        if("access_token".equalsIgnoreCase(entry.getKey())) {
                            result.setToken(entry.getValue());
                        }

                        if("province".equalsIgnoreCase(entry.getKey())) {
                            result.setProvince(entry.getValue());
                        }

                        if("city".equalsIgnoreCase(entry.getKey())) {
                            result.setCity(entry.getValue());
                        }

                        if("country".equalsIgnoreCase(entry.getKey())) {
                            result.setCountry(entry.getValue());
                        }
                    }
                }

                Gson gson = new Gson();
                String value = gson.toJson(result);

                callbackMessage(value);
            }
        });

        prevClickTime = System.currentTimeMillis();
    }

    public void loadForWB() {

        if ((System.currentTimeMillis() - prevClickTime) < 1000 ) {
            return;
        }
        mLogin.SinaLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onFailed() {
                // Failure and cancel go to callbackMessage without logging, unlike the other two
                // providers.
                callbackMessage(null);
            }

            @Override
            public void onCancel() {

                callbackMessage(null);
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                LoginResult result = new LoginResult();
                //1 微信 2 QQ 3 微博
                result.setType("3");

                if ( map != null) {
                    for(Map.Entry<String, String> entry : map.entrySet()) {
                        // Type is "3", and the "uid" value fills both unionid and openid.
                        if("uid".equalsIgnoreCase(entry.getKey())) {
                            result.setUnionid(entry.getValue());
                            result.setOpenid(entry.getValue());
                        } else if ("userName".equalsIgnoreCase(entry.getKey())) {
                            result.setNickname(entry.getValue());
                        } else if ("access_token".equalsIgnoreCase(entry.getKey())) {
                            result.setToken(entry.getValue());
                        } else if ("result".equals(entry.getKey())) {
                            String resultJson = entry.getValue();
                            Gson gson = new Gson();
                            SinaWBModel model = gson.fromJson(resultJson, SinaWBModel.class);
                            if(!TextUtils.isEmpty(model.getAvatar_hd())) {
                                result.setHeadimgurl(model.getAvatar_hd());
                            }

                            if(!TextUtils.isEmpty(model.getGender())) {
                                String gender = model.getGender();
                                if ("m".equalsIgnoreCase(gender)) {
                                    result.setSex("1");
                                } else if ("f".equalsIgnoreCase(gender)) {
                                    result.setSex("2");
                                }
                            }

                            if(!TextUtils.isEmpty(model.getLocation())) {
                                result.setProvince(model.getLocation());
                            }

                            if(!TextUtils.isEmpty(model.getCity())) {
                                result.setCity(model.getCity());
                            }

                        } else if ("gender".equalsIgnoreCase(entry.getKey())) {
                            if("m".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("1");
                            } else if ("f".equalsIgnoreCase(entry.getValue())) {
                                result.setSex("2");
                            }
                        } else if ("avatar_hd".equalsIgnoreCase(entry.getKey())) {
                            result.setHeadimgurl(entry.getValue());
                        }
                    }
                }


                Gson gson = new Gson();
                String value = gson.toJson(result);

                callbackMessage(value);

            }
        });

        prevClickTime = System.currentTimeMillis();
    }

    /**
     * Round-trips the result through JSON. A null message parses to null, and checkBinding then
     * returns early.
     */
    private void callbackMessage(String message) {
        dismissProgressBar();

        Gson gson = new Gson();

        LoginResult result = gson.fromJson(message, LoginResult.class);
        checkBinding(result);
    }

    /***
     * 1 微信 2 QQ 3 微博
     *
     * @param result
     */
    private void checkBinding(final LoginResult result) {
        if (result == null) {
            return;
        }

        PersonalService service = RetrofitFactory.createTestService(PersonalService.class);

        // The city ID comes from the repository's current location and the first-login flag is
        // looked up per unionid. The call runs on the io scheduler, is observed on the main thread
        // and is dropped at DESTROY.
        service.checkBindResult(result.getType(), result.getUnionid(), result.getHeadimgurl(),
                result.getNickname(), result.getSex(), result.getProvince(), result.getCity(),
                CommonRepository.getInstance().getCurrentLocate().getCityID(), result.getOpenid(),
                "1", MyApplication.token, PrefUtils.isWXFirstLogin(LoginActivity.this, result.getUnionid())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<UserModel>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ApiResult<UserModel>>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "on Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress bar was already hidden in callbackMessage.
                        Log.e(TAG, "err: " + e.getMessage());
                        PromptUtil.showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onNext(ApiResult<UserModel> userModelApiResult) {
                        // Every response that reaches onNext sets the login status to "1",
                        // whatever its info text says.
                        PromptUtil.showToast(userModelApiResult.getInfo());
                        PrefUtils.setLoginStatus(LoginActivity.this, "1");

                        //mobile 判断是否已绑定手机号
                        String mobile = userModelApiResult.getData().getMobile();
                        // An empty mobile sends the LoginResult on to the personal-info screen,
                        // and onActivityResult finishes this screen once that one returns
                        // RESULT_OK. Otherwise the user is saved, the init broadcast is sent and
                        // this screen finishes at once.
                        if(TextUtils.isEmpty(mobile) ) {

                            Log.d(TAG, "未绑定");
                            Intent intent = new Intent(LoginActivity.this, CompletePersonalInfoActivity.class);
                            intent.putExtra("result", result);
                            startActivityForResult(intent, REQUEST_COMPLETE_PERSONAL_INFO_CODE);
                        } else {
                            Log.d(TAG, "已绑定");
                            //已绑定
                            PersonalRepository.getInstance().saveUserInfo(userModelApiResult.getData());
                            sendBroadcast(new Intent("com.taldetor.yjk.INITCALLCARINFOACTION"));
                            setResult(RESULT_OK);
                            LoginActivity.this.finish();
                        }

                        // Runs after both branches, so the stored first-login state for this
                        // unionid is updated either way.
                        PrefUtils.setWXFirstLogin(MyApplication.getContext(), result.getUnionid());

                        //登陆成功
                        PrefUtils.setPrefHaveLogged(MyApplication.getContext(), true);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the shared request code together with RESULT_OK finishes this screen; a child
        // screen that was cancelled leaves it open.
        if (requestCode == REQUEST_COMPLETE_PERSONAL_INFO_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                setDefaultPassWord();
                return true;
            // The toolbar home button takes the same handleBack path as the hardware back key.
            case android.R.id.home:
                handleBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to handleBack; all other keys fall through to the default
        // handling.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack(){
        // After a forced logout, back opens MainActivity and finishes this screen instead of using
        // the default back behaviour.
        if(isComeFromErrorLogin){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else{
            onBackPressed();
        }
    }

    private void messagePrompt(){
        // The dialog cannot be cancelled, so it closes only through its button, which deletes the
        // stored user info before dismissing it.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.txt_force_logout))
                .setPositiveButton(getString(R.string.txt_know_it), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PersonalRepository.getInstance().delUserInfo();
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
