/*
 * Shows one advertisement image full-screen and turns a tap on it into navigation. The IndexBean
 * given to the constructor supplies the image, an action type and the target. Type "1" opens a
 * native screen by action string, type "2" opens Web2Activity with a URL, and any other type does
 * nothing. The binding class sets mImagePhoto, mImageClose and mLinearLayout in onCreate and wires
 * their clicks to onViewClick and onViewClose. Both navigations dismiss the dialog before starting
 * the next screen.
 */
package com.taldetor.yjk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.IndexBean;
import com.taldetor.yjk.ui.Web2Activity;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.yjk.util.glide.CustomImageSizeModelFutureStudio;

public class AdvertisementDialog extends Dialog{
    private Context mContext;

    ImageView mImagePhoto;

    ImageView mImageClose;

    LinearLayout mLinearLayout;

    private IndexBean advertisementDataBean;

    /**
     * False leaves the background as the layout sets it; true puts the dialog_alpha colour on it
     * in onCreate.
     */
    private Boolean showMask = false;//遮罩层的背景还是透明的

    /**
     * 全屏显示，去掉窗口边距
     *
     * @param context
     * @param themeResId
     */
    public AdvertisementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;

        // Centre gravity, no decor padding and MATCH_PARENT width and height make the window fill
        // the screen, so the layout controls all spacing.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER); // 居中
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
    }

    /**
     * Leaves showMask false.
     */
    public AdvertisementDialog(Context context, IndexBean advertisementDataBean) {
        this(context, R.style.DefaultDialog);
        this.advertisementDataBean = advertisementDataBean;
    }
    public AdvertisementDialog(Context context, IndexBean advertisementDataBean, boolean showMask) {
        this(context, R.style.DefaultDialog);
        this.showMask = showMask;
        this.advertisementDataBean = advertisementDataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the three views up in it.
        // The bean must be non-null here, because its icon is read without a check; the themeResId
        // constructor alone leaves it null.
        setContentView(R.layout.dialog_advertisement);
        ButterKnife.bind(this);

        //处理背景
        if (showMask){
            mLinearLayout.setBackgroundResource(R.color.dialog_alpha);
        }

        loadImage(advertisementDataBean.getIndexIcon());
    }

    private void loadImage(String icon) {
        CustomImageSizeModelFutureStudio customImageSizeModel = new CustomImageSizeModelFutureStudio(icon);
        // Glide is given the application context rather than the dialog's, and shows the
        // placeholder until the image arrives.
        Glide.with(MyApplication.getContext()).load(customImageSizeModel).
                placeholder(R.drawable.advertisement_place_holder).into(mImagePhoto);
    }

    public void onViewClose() {
        dismiss();
    }

    public void onViewClick() {
        if (advertisementDataBean == null) {
            return;
        }
        // A null action type throws NullPointerException, since switching on a String calls its
        // hashCode.
        switch (advertisementDataBean.getActionType()) {
            case "1":
                if (TextUtils.isEmpty(advertisementDataBean.getAction4Android())) {
                    return;
                }
                Intent intent;
                // When login is needed and no user is signed in, the login screen opens instead.
                // Otherwise the two sale and lease actions open RegisterSaleOrLeaseActivity with
                // "1" or "2", and any other string becomes an implicit intent with that action.
                // For example, needLogin "0" with action uuapp.action.woyaochuzu gives
                // navigateToRegist(mContext, "2").
                if ("1".equals(advertisementDataBean.getNeedLogin())) {//需要登录
                    if (PersonalRepository.getInstance().getUserInfos() == null) {//当前账号没有登录
                        intent = new Intent(mContext, LoginActivity.class);
                    } else {
                        if ("uuapp.action.woyaochushou".equals(advertisementDataBean.getAction4Android())) {
                            intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext, "1");
                        } else if ("uuapp.action.woyaochuzu".equals(advertisementDataBean.getAction4Android())) {
                            intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext, "2");
                        } else {
                            intent = new Intent(advertisementDataBean.getAction4Android());
                        }
                    }
                } else {//不需要登录
                    if ("uuapp.action.woyaochushou".equals(advertisementDataBean.getAction4Android())) {
                        intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext, "1");
                    } else if ("uuapp.action.woyaochuzu".equals(advertisementDataBean.getAction4Android())) {
                        intent = RegisterSaleOrLeaseActivity.navigateToRegist(mContext, "2");
                    } else {
                        intent = new Intent(advertisementDataBean.getAction4Android());
                    }
                }

                dismiss();
                mContext.startActivity(intent);
                break;

            case "2":
                if (TextUtils.isEmpty(advertisementDataBean.getUrl())) {
                    return;
                }
                // An entry that appends the user id sends a signed-out user to the login screen,
                // as case "1" does: there is no user id to append.
                if ("1".equals(advertisementDataBean.getNeedLogin())
                        && "1".equals(advertisementDataBean.getNeedYouYouUserId())
                        && PersonalRepository.getInstance().getUserInfos() == null) {
                    dismiss();
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    break;
                }
                String url;
                //针对处理登录后的userId
                if ("1".equals(advertisementDataBean.getNeedLogin())
                        && !TextUtils.isEmpty(advertisementDataBean.getNeedYouYouUserId())
                        && "1".equals(advertisementDataBean.getNeedYouYouUserId())){
                    // The guard above ensures a user is signed in here, so getUserInfos is
                    // non-null. The id is appended as is: a url ending in "uid=" with user id 42
                    // becomes "...uid=42".
                    url = advertisementDataBean.getUrl() + PersonalRepository.getInstance().getUserInfos().getUserId();
                } else {
                    url = advertisementDataBean.getUrl();
                }

                Intent intent1 = new Intent(mContext, Web2Activity.class);
                intent1.putExtra("url", url);
                // navigation is true only when needNavigation is exactly "1"; the index name
                // becomes the page title.
                intent1.putExtra("navigation", "1".equals(advertisementDataBean.getNeedNavigation()));
                intent1.putExtra("title", advertisementDataBean.getIndexName());

                dismiss();
                mContext.startActivity(intent1);
                break;

            // Unknown action types leave the dialog open.
            default:
                break;

        }
    }
}
