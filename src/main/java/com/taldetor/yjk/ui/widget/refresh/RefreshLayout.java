/*
 * Passes its two constructors to SwipeRefreshLayout and changes nothing, so pull-to-refresh
 * behaves exactly as the support library defines it.
 */
package com.taldetor.yjk.ui.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新的列表容器
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
