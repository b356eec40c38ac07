/*
 * Scroll container that intercepts a drag only when it moves more vertically than horizontally,
 * leaving horizontal drags to child views. lastX and lastY carry the previous touch position
 * between calls to onInterceptTouchEvent.
 */
package com.taldetor.yjk.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PreventSlidingConflictNestedScrollView extends NestedScrollView {

    public PreventSlidingConflictNestedScrollView(Context context) {
        super(context);
    }

    public PreventSlidingConflictNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreventSlidingConflictNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int lastX;
    private int lastY;

    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();
                int subX = Math.abs(lastX - x);
                int subY = Math.abs(lastY - y);
                // The position is updated on every move, so each comparison uses the step since
                // the previous event rather than the distance from the down point.
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                // Example: a step of 3 px sideways and 10 px down gives 10 > 3, so the parent's
                // normal interception applies. A step of 10 px sideways and 3 px down returns
                // false, and equal steps also return false.
                if (subY > subX) {
                    return super.onInterceptTouchEvent(event);
                } else {
                    return false;
                }
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
