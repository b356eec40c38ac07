package com.taldetor.yjk.ui.entrust.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taldetor.yjk.R;

/**
 * A row of five stars for a rating: tapping a star lights it and the stars before it. No star is
 * lit until the user taps one.
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_TOTAL = 5;

    private int starCount;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_TOTAL; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.selector_rating_star);
            star.setContentDescription(count + "星");
            star.setOnClickListener(v -> setStarCount(count));
            addView(star, new LayoutParams(size, size));
        }
    }

    /** The number of lit stars, 0 while unrated. */
    public int getStarCount() {
        return starCount;
    }

    private void setStarCount(int starCount) {
        this.starCount = starCount;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < starCount);
        }
    }
}
