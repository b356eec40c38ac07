/*
 * Wraps Glide request chains that decode into a Bitmap through asBitmap, each started from the
 * ImageView's own context. The variants differ in their placeholder and error drawables and in the
 * bitmap transformation: center crop, rounded corners, a circle, or none for a local resource.
 * downloadBitmap hands the bitmap to a SimpleTarget instead of a view.
 */
package com.taldetor.yjk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taldetor.yjk.util.glide.GlideCircleTransform;
import com.taldetor.yjk.util.glide.GlideRoundTransform;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class GlideLoadUtils {
    /**
     * 加载网络图片
     *
     * @param imageView 要展示图片的空间
     * @param url       图片地址
     */
    public static void load(ImageView imageView, String url, int errorRes, int placeholderRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(placeholderRes)
                .error(errorRes)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param imageView
     * @param url
     * @param radius
     */
    public static void loadRound(ImageView imageView, String url, float radius, int errorRes, int placeholderRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(placeholderRes)
                .error(errorRes)
                .centerCrop()
                .transform(new GlideRoundTransform(imageView.getContext(), ScreenUtil.dip2px(radius)))
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param imageView
     * @param url
     */
    public static void loadCircle(ImageView imageView, String url, int errorRes, int placeholderRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(placeholderRes)
                .error(errorRes)
                .transform(new GlideCircleTransform(imageView.getContext()))
                .into(imageView);
    }

    /**
     * 加载本地资源图片
     *
     * @param imageView 展示图片的控件
     * @param resId     资源id
     */
    public static void load(ImageView imageView, int resId) {
        // No placeholder or error drawable is set for local resources.
        Glide.with(imageView.getContext()).load(resId).asBitmap().into(imageView);
    }

    public static void downloadBitmap(Context context, String url, SimpleTarget<Bitmap> itemTarget) {
        // The caller's SimpleTarget receives the loaded bitmap; nothing is displayed in a view
        // here.
        Glide.with(context).load(url).asBitmap().into(itemTarget);
    }
}
