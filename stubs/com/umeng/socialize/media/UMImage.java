/*
 * Stand-in for UMeng social (share service, not rebuilt): an image to share, from a URL or a
 * bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

public class UMImage {

    /** How the SDK shrinks the image before sending it. */
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    /** Whether there is an image to send. */
    public boolean hasSource() {
        return bitmap != null || !TextUtils.isEmpty(url);
    }
}
