/*
 * Gives bitmaps rounded corners for Glide. transform first centre-crops the image to the requested
 * width and height, then uses the cropped bitmap as a shader and paints a rounded rectangle of the
 * given radius over a second bitmap of the same size.
 */
package com.taldetor.yjk.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * 圆角图片：先居中裁剪到目标大小，再切圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int radius;

    /**
     * @param radius 圆角半径（像素）
     */
    public GlideRoundTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop gets a pooled outWidth x outHeight bitmap to draw into, or null so it
        // allocates; the image is scaled to cover that size and the middle is kept.
        Bitmap source = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888),
                toTransform, outWidth, outHeight);
        // A separate output bitmap, since source is the shader being read while drawing.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle spans the whole bitmap; radius is in pixels for both corner axes, so 10 on
        // a 200x100 image rounds each corner by 10 px.
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the id, so transforms with different radii get separate cache
        // entries.
        return getClass().getName() + radius;
    }
}
