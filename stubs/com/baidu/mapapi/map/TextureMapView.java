/*
 * Stand-in for the Baidu map SDK's map view (no map tiles can be had here): it draws a plain grid
 * with a marker at the centre of its map and the centre's coordinates.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class TextureMapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEFF3E6);
        paint.setColor(0xFFD5DCC8);
        float step = 40 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = 0; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
        LatLng center = map.getCenter();
        if (center == null) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = 8 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy - r, r, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", center.latitude, center.longitude), cx, cy + 2 * r, paint);
    }
}
