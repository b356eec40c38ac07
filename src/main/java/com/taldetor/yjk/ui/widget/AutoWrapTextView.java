/*
 * Adds no behaviour of its own: all three constructors pass straight to TextView, so text lays out
 * and wraps exactly as in a plain TextView.
 */
package com.taldetor.yjk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动换行的文本
 */
public class AutoWrapTextView extends TextView {

    public AutoWrapTextView(Context context) {
        super(context);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
