/*
 * Stand-in for UMeng social's ShareAction (a share service, not rebuilt). share() checks that the
 * content can be sent (a web link needs its URL, an image its source, a mini program its id), then
 * asks the user, in a dialog, to send it to the platform, and reports start, then result or cancel
 * to the listener; content that cannot be sent is reported as an error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The listener of the SDK's own share board, which this app never opens. */
    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public void share() {
        SHARE_MEDIA target = platform;
        UMShareListener callback = listener;
        if (callback != null) callback.onStart(target);
        String problem = problem();
        if (problem != null) {
            if (callback != null) callback.onError(target, new Throwable(problem));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到" + name(target))
                .setMessage(describe())
                .setPositiveButton("发送", (dialog, which) -> {
                    if (callback != null) callback.onResult(target);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callback != null) callback.onCancel(target);
                })
                .setOnCancelListener(dialog -> {
                    if (callback != null) callback.onCancel(target);
                })
                .show();
    }

    /** Why the content cannot be sent, or null. */
    private String problem() {
        if (platform == null) return "没有选择分享平台";
        if (media instanceof UMWeb) return TextUtils.isEmpty(((UMWeb) media).getUrl()) ? "分享链接为空" : null;
        if (media instanceof UMImage) return ((UMImage) media).hasSource() ? null : "分享图片为空";
        if (media instanceof UMMin) return TextUtils.isEmpty(((UMMin) media).getUserName()) ? "小程序原始id为空" : null;
        return "没有分享内容";
    }

    private String describe() {
        if (media instanceof UMWeb) return ((UMWeb) media).getTitle() + "\n" + ((UMWeb) media).getUrl();
        if (media instanceof UMMin) return "小程序：" + ((UMMin) media).getTitle();
        return "图片";
    }

    private static String name(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            default:
                return "微博";
        }
    }
}
