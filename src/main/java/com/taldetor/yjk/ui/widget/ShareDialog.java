/*
 * Bottom-docked share dialog that sends either a web link or a single image to one of several
 * social platforms through the Umeng ShareAction. A caller first calls initShareContext (a link
 * with title, description and optional thumbnail) or initShareContextForImage (a bitmap, which
 * also switches TYPE to image mode). Both of these create mShareAction, which the share paths then
 * reuse. In selectShareWay, the tapped view's id picks the platform and TYPE picks image or umWeb,
 * and the QQ and QQ Zone options first request file permission. umShareListener reports progress
 * and results back to the hosting activity, which must be a BaseActivity.
 */
package com.taldetor.yjk.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.ShareItemBean;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.house.HouseDetailsActivity;
import com.taldetor.yjk.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.yjk.util.MyPermissionManager;
import com.taldetor.yjk.util.PromptUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享
 */
public class ShareDialog extends Dialog {
    /**
     * These fields are filled by ShareDialog$$ViewBinder when onCreate binds the layout, so they
     * are null until the dialog has been created.
     */
    LinearLayout linContent;
    TextView tvPengyouquan;
    TextView tvWechat;
    TextView tvQQ;
    LinearLayout mLinQQWeibo;
    TextView tvQQZone;
    TextView tvWeibo;
    TextView cancel;
    private UMWeb umWeb;
    private Context mContext;
    /**
     * Description text for the shared link, not an Android Context.
     */
    private String context;
    private String title;
    private String url;
    private String imgUrl;
    private UMImage image;
    private View view;
    ShareAction mShareAction;


    /**
     * At 0, every share option sends umWeb. Once TYPE equals TYPE_IMAGE, the options send image
     * instead.
     */
    private int TYPE = 0;//类型 1-一张图片


    public static int TYPE_IMAGE = 1;
    public static int TYPE_WXXCX = 2;

    public ShareDialog(Context context) {
        this(context, R.style.DefaultDialog);
    }

    /**
     * Unlike the themed constructor, this one does not dock the window at the bottom.
     */
    public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);

        //获取dialog
        Window window = getWindow();
        //设置显示在底部
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // The bottom gravity above, full width, content height and zeroed decor padding together
        // let the panel span the screen edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        //设置进入和退出的动画
        window.setWindowAnimations(R.style.popwindow_anim);

        mContext = context;
    }

    public void setTYPE(int type) {
        this.TYPE = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        setContentView(R.layout.popu_share);
        ButterKnife.bind(this);
    }

    private OnCheckWechatListener onCheckWechatListener;

    /**
     * 分享内容，设置之后才可以用
     *
     * @param shareBean
     */
    public void initShareContext(ShareItemBean shareBean) {
        // The cast requires mContext to be an Activity; otherwise this throws ClassCastException.
        mShareAction = new ShareAction((Activity) mContext);
        imgUrl = shareBean.getImgUrl();
        context = shareBean.getContext();
        title = shareBean.getTitle();
        url = shareBean.getUrl();
        // With a null or empty image URL, image keeps its previous value (null on a fresh dialog),
        // and that value is what setThumb receives.
        if (!TextUtils.isEmpty(imgUrl))
            image = new UMImage(mContext, imgUrl);
        umWeb = new UMWeb(url);

        umWeb.setTitle(title);
        umWeb.setDescription(context);
        umWeb.setThumb(image);

    }

    /**
     * 分享图片
     *
     * @param bitmap
     */
    public void initShareContextForImage(Bitmap bitmap) {
        mShareAction = new ShareAction((Activity) mContext);
        // Switches every option in selectShareWay to send this bitmap image rather than umWeb.
        TYPE = TYPE_IMAGE;
        image = new UMImage(mContext, bitmap);
    }


    /**
     * Must be called after the dialog has been created, since tvQQ and mLinQQWeibo stay null until
     * binding.
     */
    public void showOnlyPengyouquanAndWechat() {
        tvQQ.setVisibility(View.GONE);
        mLinQQWeibo.setVisibility(View.GONE);

    }

    void mcancel() {
        this.dismiss();
    }

    void selectShareWay(View view) {

        // For example, with TYPE left at 0, a tap on tv_weibo sends umWeb to SINA. After
        // initShareContextForImage, the same tap sends the bitmap image.
        switch (view.getId()) {
            case R.id.tv_pengyouquan:
                if (TYPE == TYPE_IMAGE) {
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                } else {
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                }
                break;
            case R.id.tv_wechat:
                // A registered OnCheckWechatListener fully replaces the WeChat share, and the
                // dialog still dismisses below.
                if (onCheckWechatListener != null) {
                    onCheckWechatListener.onCheckWechat();
                } else {
                    if (TYPE == TYPE_IMAGE) {
                        mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                    } else {
                        mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                    }
                }
                break;
            case R.id.tv_qq:
                // When mContext is not an Activity, this option only dismisses. Otherwise the
                // share runs inside the permission callback once agree is true, and a refusal
                // shows a toast asking the user to enable read/write permission in settings.
                if (mContext instanceof Activity)
                    MyPermissionManager.getInstance().requestSaveFilePermissions((Activity) mContext, mContext.getString(R.string.share), agree -> {
                        if (agree) {
                            if (TYPE == TYPE_IMAGE) {
                                mShareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                            } else {
                                mShareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                            }
                        } else PromptUtil.showToast("请到设置打开读写权限");
                    });
                break;
            case R.id.tv_weibo:
                if (TYPE == TYPE_IMAGE) {
                    mShareAction.setPlatform(SHARE_MEDIA.SINA).withMedia(image).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                } else {
                    mShareAction.setPlatform(SHARE_MEDIA.SINA).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                }
                break;
            case R.id.tv_qqzone:
                if (mContext instanceof Activity)
                    MyPermissionManager.getInstance().requestSaveFilePermissions((Activity) mContext, mContext.getString(R.string.share), agree -> {
                        if (agree) {
                            if (TYPE == TYPE_IMAGE) {
                                mShareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(image).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                            } else {
                                mShareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
                            }
                        } else PromptUtil.showToast("请到设置打开读写权限");
                    });
                break;
        }
        // Every branch, and any unmatched id, ends here, so the dialog closes right after the tap
        // even while a permission request is still pending.
        this.dismiss();
    }

    /**
     * 直接使用微信普通分享
     */
    public void shareWxNormal() {
        // Does nothing until one of the init methods has created mShareAction. It sends umWeb
        // regardless of TYPE.
        if (mShareAction == null) return;
        mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).share();
    }

    /**
     * Sends a WeChat mini program card using the title and description stored by initShareContext,
     * so mShareAction must already exist.
     */
    public void shareWXMiniProgram(String imgUrl, String userName, String path, String url) {
        UMMin umMin = new UMMin(url);
        UMImage umImage = new UMImage(getContext(), imgUrl);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        // This second assignment overrides the first, so QUALITY is the compression style in
        // effect.
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        umMin.setThumb(umImage);//小程序消息封面图片
        umMin.setTitle(title);//小程序消息title
        umMin.setDescription(context);//小程序消息描述
        umMin.setPath(path);//小程序页面路径
        umMin.setUserName(userName);//小程序原始id
        mShareAction
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }

    //umeng 相关
    private UMShareListener umShareListener = new UMShareListener() {
        // Every callback casts mContext to BaseActivity, so the dialog must be built with such an
        // activity. onStart shows the progress bar that each of the other three callbacks
        // dismisses.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ((BaseActivity) mContext).showProgressBar(true);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ((BaseActivity) mContext).dismissProgressBar();
            PromptUtil.showToast("分享成功");

            // Only these two activity types are notified of a successful share; any other host
            // just sees the toast.
            if (mContext instanceof HouseDetailsActivity)
                ((HouseDetailsActivity) mContext).shareSuccess();
            else if (mContext instanceof NewHouseDetailActivity)
                ((NewHouseDetailActivity) mContext).shareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ((BaseActivity) mContext).dismissProgressBar();
            String errorInfo = t.getMessage();
            // A message containing 2008 selects the not-installed or outdated-app toast. A null or
            // empty message, or any other text, gives the generic failure toast.
            if (!TextUtils.isEmpty(errorInfo) && errorInfo.contains("2008")) {
                PromptUtil.showToast("未安装相关应用或该应用当前版本过低");
            } else PromptUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ((BaseActivity) mContext).dismissProgressBar();
            PromptUtil.showToast("分享已取消");
        }
    };
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Shares to the platform chosen on the board, reusing mShareAction as already
            // configured and reporting through umShareListener.
            mShareAction.setPlatform(share_media).setCallback(umShareListener).share();
        }
    };

    /**
     * 点击微信分享时的回调，设置后替代默认的微信分享
     */
    public interface OnCheckWechatListener {
        void onCheckWechat();
    }

    /**
     * Passing null restores the default WeChat share in selectShareWay.
     */
    public void setOnCheckWechatListener(OnCheckWechatListener onCheckWechatListener) {
        this.onCheckWechatListener = onCheckWechatListener;
    }

}
