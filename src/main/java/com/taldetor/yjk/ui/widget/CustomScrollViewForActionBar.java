/*
 * Forwards the three standard constructors to ScrollView and overrides nothing, so scrolling,
 * measuring and touch handling are those of a plain ScrollView named in layouts.
 */
package com.taldetor.yjk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 带标题栏页面的滚动区域
 */
public class CustomScrollViewForActionBar extends ScrollView {

    public CustomScrollViewForActionBar(Context context) {
        super(context);
    }

    public CustomScrollViewForActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollViewForActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
