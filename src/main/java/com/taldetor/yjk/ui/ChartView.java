/*
 * Draws a price-trend chart, one coloured polyline per list, across a fixed top-to-bottom value
 * range. A caller sets the range, months, lines and names, then the view redraws. None of the
 * setters calls invalidate, so a change appears only on the next draw. onDraw lays out grid lines
 * and range labels, spaces the months evenly, maps each price into that band, and labels the last
 * drawn point of each line.
 */
package com.taldetor.yjk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart of monthly prices: the building's, its region's and its city's lines, between a top
 * and a bottom value, with the month labels under it. util.ChartViewHelper fills it.
 */
public class ChartView extends View {
    /** Line colours: building, region, city (the legend of the trend header uses the same). */
    public static final int[] LINE_COLORS = {0xFFFF8502, 0xFF3D8BF2, 0xFF9B9B9B};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Final and refilled by copying, whereas months is replaced by reference, so a caller's later
     * edits to its month list show up here.
     */
    private final List<List<Float>> lines = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private float top;
    private float bottom;
    private String buildName;
    private String regName;
    private String cityName;
    /**
     * When true, the building's line (index 0) is drawn without an end price label.
     */
    private boolean aboveGuidePrice;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The building sells at a guide price: its line carries no price label. */
    public void setAboveGuidePrice(boolean aboveGuidePrice) {
        this.aboveGuidePrice = aboveGuidePrice;
    }

    public void setRange(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    /** The lines, building first; a missing price is NaN. */
    public void setLines(List<String> months, List<List<Float>> lines) {
        // Months set how many points a line can have; values past this count are not drawn.
        this.months = months;
        this.lines.clear();
        this.lines.addAll(lines);
    }

    public void setNames(String buildName, String regName, String cityName) {
        this.buildName = buildName;
        this.regName = regName;
        this.cityName = cityName;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getRegName() {
        return regName;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels; the text size uses scaledDensity so it follows the user's font
        // scale.
        float density = getResources().getDisplayMetrics().density;
        float textSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        // The 44dp left margin leaves room for the range labels drawn right-aligned at left minus
        // 4dp.
        float left = 44 * density;
        float right = getWidth() - 12 * density;
        float upper = 12 * density;
        // Leaves room under the chart for one row of month text plus an 8dp gap.
        float lower = getHeight() - textSize - 8 * density;
        paint.setTextSize(textSize);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(left, upper, right, upper, paint);
        canvas.drawLine(left, lower, right, lower, paint);
        paint.setColor(0xFF999999);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Adding half the text size lowers the top label so it sits roughly centred on the upper
        // grid line.
        canvas.drawText(String.valueOf(Math.round(top)), left - 4 * density, upper + textSize / 2, paint);
        canvas.drawText(String.valueOf(Math.round(bottom)), left - 4 * density, lower, paint);
        int count = months.size();
        // With no months or a range where top is not above bottom, only the grid and range labels
        // are drawn; this also keeps top minus bottom from being zero or negative in the y
        // mapping.
        if (count == 0 || top <= bottom) return;
        // Spreads months evenly across the width; for example, left 44, right 288 and 5 months
        // give a step of 61px, and a single month gets step 0 and sits at the left.
        float stepX = count > 1 ? (right - left) / (count - 1) : 0;
        for (int i = 0; i < count; i++) {
            // The last month ends at the right edge rather than running past it.
            paint.setTextAlign(i > 0 && i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            // The last label is placed at the right edge and right-aligned; every other label is
            // centred on its point.
            canvas.drawText(months.get(i), i > 0 && i == count - 1 ? right : left + i * stepX, getHeight() - 4 * density, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * density);
        for (int l = 0; l < lines.size(); l++) {
            List<Float> line = lines.get(l);
            // Colours repeat every three lines, so a fourth line takes the building's orange.
            paint.setColor(LINE_COLORS[l % LINE_COLORS.length]);
            float lastX = Float.NaN;
            float lastY = Float.NaN;
            // Stops at the shorter of the line and the month count.
            for (int i = 0; i < line.size() && i < count; i++) {
                // A NaN price draws no point, but the next real point still joins the previous
                // one, so gaps are bridged rather than broken.
                if (Float.isNaN(line.get(i))) continue;
                float x = left + i * stepX;
                // Maps the price linearly into the band; with top 20000, bottom 10000, upper 12
                // and lower 100, a price of 15000 lands at y = 100 - 0.5 × 88 = 56.
                float y = lower - (line.get(i) - bottom) / (top - bottom) * (lower - upper);
                if (!Float.isNaN(lastX)) canvas.drawLine(lastX, lastY, x, y, paint);
                canvas.drawCircle(x, y, 2 * density, paint);
                lastX = x;
                lastY = y;
            }
            // A label is drawn only if the line drew at least one point, and never for the
            // building line when aboveGuidePrice is set.
            if (!Float.isNaN(lastX) && !(l == 0 && aboveGuidePrice)) {
                // The rounded value is drawn up and to the left of the last drawn point, so it
                // sits clear of that point's dot.
                canvas.drawText(String.valueOf(Math.round(line.get(line.size() - 1))), lastX - 12 * density, lastY - 4 * density, paint);
            }
        }
    }
}
