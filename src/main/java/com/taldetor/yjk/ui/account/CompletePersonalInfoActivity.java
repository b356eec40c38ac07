/*
 * Screen where the user enters a name, an 11-character phone number, a 4-character SMS code and an
 * optional head photo, prefilled from a LoginResult passed in the intent, and then submits them.
 * Each of the three text watchers sets or clears one bit in TAG_LOGIN_ENABLE, and the login button
 * is enabled only while all three bits are set. Requesting a code starts a countdown that keeps
 * the code button disabled until the countdown ends or the request fails. A photo from the album
 * or the camera goes through a crop app; the crop output path is kept in currentPicturePath, saved
 * across recreation, and read on submit.
 */
package com.taldetor.yjk.ui.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.ImageRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.jsdata.LoginResult;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.yunxin.ui.widget.CustomerPopuWindow;
import com.taldetor.yjk.util.KeyboardHelper;
import com.taldetor.yjk.util.MyPermissionManager;
import com.taldetor.yjk.util.PromptUtil;
import com.taldetor.yjk.util.ScreenHelper;
import com.taldetor.yjk.util.SystemInfo;
import com.taldetor.yjk.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.yjk.util.glide.GlideCircleTransform;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import me.calvinex.packer_lib.ui.PackerActivity;

public class CompletePersonalInfoActivity extends BaseActivity {
    //登录按钮可用状态的标志位
    private static final int TAG_NOT_ENABLE = 0x0000;
    /**
     * One bit flag for each input that must be valid before login is allowed; with all three set
     * the value is 0x0D.
     */
    private static final int TAG_PHONE_ENABLE = 0x0001;
    private static final int TAG_AUTH_CODE_ENABLE = 0x0004;
    private static final int TAG_NAME_ENABLE = 0x0008;
    /**
     * Set of the inputs that are currently valid, built from the flags above; only setLoginEnable
     * and setLoginNotEnable change it.
     */
    private int TAG_LOGIN_ENABLE = TAG_NOT_ENABLE;

    @Bind(R.id.edit_name)
    EditText mEditName;

    @Bind(R.id.edit_phone)
    EditText mEditPhone;

    @Bind(R.id.editAuthCodeReg)
    EditText mEditAuthCodeReg;
    @Bind(R.id.btn_getAuthCode)
    Button mBtnGetAuthCode;

    @Bind(R.id.button_login)
    Button mButtonLogin;

    @Bind(R.id.img_head_bg)
    ImageView mImgHeadBg;
    @Bind(R.id.img_head)
    ImageView mImgHead;
    @Bind(R.id.rela_head)
    RelativeLayout mRelaHead;


    /**
     * Request codes for startActivityForResult; onActivityResult routes on them, so they must stay
     * distinct.
     */
    private static final int REQUEST_CODE_CLIP_PHOTO = 3;
    private static final int CAMERA = 2;
    private static final int PICTURE = 1;
    /**
     * Path of the cropped head photo. It is set before the crop app starts, cleared if cropping
     * fails or is cancelled, and sent as the upload file when non-empty.
     */
    private String currentPicturePath;
    /**
     * File the camera writes its shot to, set just before the camera starts.
     */
    private String cameraPicturePath;
    private CustomerPopuWindow selectPicturePopupWindow;
    /**
     * 在填写微信信息中点击重新获取验证码标志位
     */
    private boolean isReGetAuthCode;

    /**
     * Data read from the intent extra "result"; it prefills the name and head and is sent again
     * with the submit.
     */
    private LoginResult loginResult;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.setStatusBar(this);
        setContentView(R.layout.activity_complete_personal_info);
        ButterKnife.bind(this);
        // The camera and the crop app write to these paths, and this screen may be recreated while
        // either is in front.
        if (savedInstanceState != null) {
            cameraPicturePath = savedInstanceState.getString("cameraPicturePath");
            currentPicturePath = savedInstanceState.getString("currentPicturePath");
        }
        // The code button starts disabled until the phone field holds 11 characters.
        setAuthCodeEnable(false);
        // A blurred default head fills the background at once; initNameAndHead may replace it when
        // a remote head loads.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
        setBlurryHead(bitmap);
        initNameAndHead();
    }


    /**
     * Each prefill needs a non-null loginResult and a non-empty value; otherwise the name stays
     * empty and the default head is used.
     */
    private void initNameAndHead() {
        loginResult = (LoginResult) getIntent().getSerializableExtra("result");
        if (loginResult != null && !TextUtils.isEmpty(loginResult.getNickname())) {
            mEditName.setText(loginResult.getNickname());
        }
        if (loginResult != null && !TextUtils.isEmpty(loginResult.getHeadimgurl())) {

            CustomImageSizeModelFutureStudio imageSizeModelFutureStudio = new CustomImageSizeModelFutureStudio(loginResult.getHeadimgurl());
            // The remote head is loaded into a SimpleTarget rather than straight into the view, so
            // the same drawable can serve as the placeholder and also be blurred for the
            // background.
            Glide.with(MyApplication.getContext())
                    .load(imageSizeModelFutureStudio)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The remote head goes in as the placeholder, with the circle
                            // transform applied to whatever loads from currentPicturePath, which
                            // can be a cropped photo restored in onCreate.
                            Glide.with(MyApplication.getContext()).load(currentPicturePath).placeholder(resource).transform(new GlideCircleTransform(MyApplication.getContext())).into(mImgHead);
                            Bitmap bitmap = ImageRepository.getInstance().drawableToBitmap(resource);
                            setBlurryHead(bitmap);
                        }
                    });
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
            setBlurryHead(bitmap);
        }
    }

    /**
     * Blurry draws a blurred copy of the bitmap into the background image view; it is used here
     * for the default head and the remote head.
     */
    private void setBlurryHead(Bitmap bitmap) {
        Blurry.with(this).from(bitmap).into(mImgHeadBg);
    }

    /**
     * The name counts as valid whenever it is non-empty; a single space already passes.
     */
    @OnTextChanged(R.id.edit_name)
    void nameEditWatcher(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            setLoginNotEnable(TAG_NAME_ENABLE);
        } else {
            setLoginEnable(TAG_NAME_ENABLE);
        }
    }

    @OnTextChanged(R.id.edit_phone)
    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        String phoneNum = s.toString();
        // Only the length is checked: exactly 11 characters of any kind set the phone bit and
        // enable the code button, while 10 or 12 clear both. During a running countdown, the next
        // tick disables the code button again.
        if (phoneNum.length() == 11) {
            setAuthCodeEnable(true);
            setLoginEnable(TAG_PHONE_ENABLE);
        } else {
            setLoginNotEnable(TAG_PHONE_ENABLE);
            setAuthCodeEnable(false);
        }
    }

    @OnTextChanged(R.id.editAuthCodeReg)
    void authCodeEditWatcher(CharSequence s, int start, int before, int count) {
        // Exactly 4 characters set the code bit; deleting one of the 4 clears it and disables
        // login.
        if (s.length() == 4) {
            setLoginEnable(TAG_AUTH_CODE_ENABLE);
        } else {
            setLoginNotEnable(TAG_AUTH_CODE_ENABLE);
        }
    }

    /**
     * 位移  xxxx xxx1
     *
     * @param tag 第几位
     */
    private void setLoginEnable(int tag) {
        // Example: with name (0x08) and phone (0x01) already set, the flags are 0x09; setting 0x04
        // gives 0x0D, all three tests pass and the button is enabled.
        TAG_LOGIN_ENABLE |= tag;
        if ((TAG_LOGIN_ENABLE & TAG_PHONE_ENABLE) != 0 && (TAG_LOGIN_ENABLE & TAG_NAME_ENABLE) != 0 && (TAG_LOGIN_ENABLE & TAG_AUTH_CODE_ENABLE) != 0) {
            mButtonLogin.setEnabled(true);
        } else {
            mButtonLogin.setEnabled(false);
        }

    }

    /**
     * 位移  xxxx xxx0
     *
     * @param tag 第几位
     */
    private void setLoginNotEnable(int tag) {
        // Clears the bit only if it is set. With flags 0x0D and tag 0x04, (0x0D ^ 0x04) & 0x04 =
        // 0x09 & 0x04 = 0, so the flags become 0x09. With flags 0x09 the test gives 0x04 and
        // nothing changes, so the xor can never set the bit by mistake.
        if (((TAG_LOGIN_ENABLE ^ tag) & tag) == 0) {
            TAG_LOGIN_ENABLE ^= tag;
        }
        // Any cleared bit means not all three bits are set, so the button is disabled without
        // rechecking the flags.
        if (mButtonLogin.isEnabled()) {
            mButtonLogin.setEnabled(false);
        }
    }

    private void showButtonMsg(boolean show) {
        if (show) {
            mButtonLogin.setText(R.string.error_phone_number);
            mButtonLogin.setBackgroundResource(R.drawable.button_fillet_error);
        } else {
            mButtonLogin.setText(R.string.login_normal);
            mButtonLogin.setBackgroundResource(R.drawable.button_fillet);
        }
    }

    /**
     * Kept so that a failed request and onDestroy can cancel the countdown.
     */
    private CountDownTimer authCountDownTimer;// 获取验证码计时事件的倒计时

    /**
     * Runs when the code button is clicked. Both checks return before the timer starts, so a
     * rejected tap leaves the button enabled.
     */
    void getAuthCode() {
        if (TextUtils.isEmpty(mEditPhone.getText().toString())) {
            Toast.makeText(this, getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // No network stops before the countdown starts.
        if (SystemInfo.getAPNType(this) == SystemInfo.NETWORK_NONE) {
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }
        //验证码处理
        authCountDownTimer = new CountDownTimer(61000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left; for example, 45300 ms left shows 45.
                mBtnGetAuthCode.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                // Set on every tick, so when the button is enabled again, by onFinish or by a
                // failed request, it shows the re-get label instead of the initial one. Disabling
                // on each tick also undoes any enable done by the phone watcher mid-countdown.
                isReGetAuthCode = true;
                setAuthCodeEnable(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnable(true);
            }
        }.start();
        // The timer starts before the request goes out; "1" is the type value sent with the phone
        // number.
        String phone = mEditPhone.getText().toString();
        getAuthCode(phone, "1");
    }

    /**
     * bindToLifecycle ties the subscription to this activity's lifecycle, so the callbacks stop
     * once the activity ends.
     */
    private void getAuthCode(String phone, String type) {
        PersonalRepository
                .getInstance()
                .getRegisterVerifty(phone, type).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {

                    // A failed request re-enables the code button at once and stops the countdown,
                    // so later ticks do not disable the button again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setAuthCodeEnable(true);
                        if (authCountDownTimer != null) {
                            authCountDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> countResultWithInfoModel) {
                        super.onNext(countResultWithInfoModel);
                        // On success the server's info text is shown as a toast.
                        PromptUtil.showToast(countResultWithInfoModel.getInfo());
                    }
                });
    }

    /**
     * 设置获取验证码的状态
     *
     * @param enable
     */
    private void setAuthCodeEnable(boolean enable) {
        // This also drives the text. When enabled, the button shows one of the two labels
        // depending on isReGetAuthCode, in orange. When disabled, only the text colour turns gray
        // and the current label, such as the countdown text, stays.
        mBtnGetAuthCode.setEnabled(enable);
        if (enable) {
            if (isReGetAuthCode) {
                mBtnGetAuthCode.setText("重新获取");
            } else {
                mBtnGetAuthCode.setText(getString(R.string.get_auth_code));
            }
            mBtnGetAuthCode.setTextColor(ContextCompat.getColor(this, R.color.orange));
        } else {
            mBtnGetAuthCode.setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
    }

    /**
     * Shared handler for the three views bound with this annotation; any other id falls to the
     * empty default.
     */
    @OnClick({R.id.button_login, R.id.img_back, R.id.rela_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.button_login:
                submitUserInfo();
                break;
            case R.id.rela_head:
                changeUserHeadImg();
                break;
            default:
        }
    }

    /**
     * 微信登录完善个人信息接口 图片、手机号、验证码、微信个人信息
     */
    private void submitUserInfo() {
        // The progress bar is dismissed in onNext, onError and onCompleted, so it goes away
        // however the request ends.
        showProgressBar();
        String authCode= mEditAuthCodeReg.getText().toString();
        String name = mEditName.getText().toString();
        String phone = mEditPhone.getText().toString();
        // With no cropped photo, file stays null and the request is sent without a head image.
        File file = null;
        if(!TextUtils.isEmpty(currentPicturePath)){
            file = new File(currentPicturePath);
        }
        PersonalRepository.getInstance().weCharLogin(file,authCode,name,phone,loginResult,this).compose(bindToLifecycle())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<UserModel> userModelResultDataWithInfoModel) {
                        super.onNext(userModelResultDataWithInfoModel);
                        dismissProgressBar();
                        PromptUtil.showToast(userModelResultDataWithInfoModel.getInfo());
                        // On success the returned user is stored and a broadcast with this action
                        // is sent. RESULT_OK then tells the caller the profile is complete before
                        // the screen closes.
                        PersonalRepository.getInstance().saveUserInfo(userModelResultDataWithInfoModel.getData());
                        sendBroadcast(new Intent("com.taldetor.yjk.INITCALLCARINFOACTION"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }


    private void changeUserHeadImg() {

        KeyboardHelper.hideKeyboard(this);
        (selectPicturePopupWindow = new CustomerPopuWindow(this, getString(R.string.change_head), getResources().getStringArray(R.array.choosePhotoWay), -1, onClickListener, (parent, convertView, position, id) -> {
            // Item 0 opens the album and item 1 the camera, each only after its permission is
            // granted. The popup closes right after the tap, while the permission request may
            // still be pending.
            if (position == 0) {
                MyPermissionManager.getInstance().requestAlbumPermissions(this, getString(R.string.head), granted -> {
                    if (granted) {
                        selectPhoto();
                    }
                });
            } else if (position == 1) {
                MyPermissionManager.getInstance().requestCameraPermissions(this, getString(R.string.head), granted -> {
                    if (granted) {
                        gotoCamera();
                    }
                });
            }

            selectPicturePopupWindow.dismiss();
        })).showCancel(false);
        // Shown at the bottom of the screen, anchored to the head area.
        selectPicturePopupWindow.showAtLocation(mRelaHead, Gravity.BOTTOM, 0, 0);
    }

    private void gotoCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //"android.media.action.IMAGE_CAPTURE"
        // The camera is told to write to this URI. Its file path is kept because the result intent
        // is not read for the photo, and onActivityResult uses this field instead.
        Uri imageUri = ImageRepository.getInstance().getCameraPictureUri();
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        cameraPicturePath = ImageRepository.getInstance().uriToPath(imageUri);
        startActivityForResult(cameraIntent, CAMERA);
    }

    private void selectPhoto() {
        // The chosen images come back in onActivityResult under request code PICTURE.
        PackerActivity.callToPacker(this, PICTURE, 1, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a failed or cancelled crop clears currentPicturePath, since its temp path was set
        // before the crop app started; a cancelled album or camera pick leaves the field as it
        // was.
        if (resultCode != RESULT_OK) {
            //重置标志位
            if (requestCode == REQUEST_CODE_CLIP_PHOTO)
                currentPicturePath = null;
            return;
        }
        switch (requestCode) {
            case PICTURE:
                // Only the first selected image is used.
                ArrayList<Uri> list = data.getParcelableArrayListExtra("result_images");
                if (list != null && list.size() > 0) {
                    String path = ImageRepository.getInstance().getPhotoPath(this, list.get(0));
                    clipPhoto(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ImageRepository.getInstance().getImageContentUri(this, new File(path)) : Uri.fromFile(new File(path)));
                }
                break;
            case CAMERA: {
                // The shot is first added to the system album and then cropped from the same file.
                ImageRepository.getInstance().saveImageToSystemAlbum(this, new File(cameraPicturePath));
                Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ImageRepository.getInstance().getImageContentUri(this, new File(cameraPicturePath)) : Uri.fromFile(new File(cameraPicturePath));
                clipPhoto(imageUri);
                break;
            }
            case REQUEST_CODE_CLIP_PHOTO: {
                // The crop app has written to currentPicturePath; the head shows that image
                // circle-cropped, and the background shows a blurred copy.
                Glide.with(MyApplication.getContext()).load(currentPicturePath).placeholder(R.drawable.default_head).transform(new GlideCircleTransform(MyApplication.getContext())).into(mImgHead);
                Bitmap bitmap = BitmapFactory.decodeFile(currentPicturePath);
                Blurry.with(this).from(bitmap).into(mImgHeadBg);
            }
            default:
        }
    }

    private void clipPhoto(Uri uri) {

        // Asks an app to crop to a 1:1 square of 300 by 300 pixels and write the result to a fresh
        // temp file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        try {
            // The temp path is set before the crop app starts because the result arrives later in
            // onActivityResult, which reads it from this field.
            currentPicturePath = ImageRepository.getInstance().getTempImage().getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "创建图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(currentPicturePath)));
        try {
            startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
        } catch (ActivityNotFoundException e) {
            // No crop app on the device: the screen stays, with no head photo to send.
            currentPicturePath = null;
            Toast.makeText(this, "没有可以裁剪图片的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the popup's cancel view closes it here; taps on list items are handled by the item
     * listener.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v.getId() == R.id.pop_cancel) {
            selectPicturePopupWindow.dismiss();
        }
    };

    /**
     * Stores both paths so that a recreated screen can still find the camera shot and the crop
     * output when their results arrive.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPicturePath", cameraPicturePath);
        outState.putString("currentPicturePath", currentPicturePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so that its ticks do not touch the views of a destroyed
        // screen.
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
    }

}
