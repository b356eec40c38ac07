/*
 * Only forwards the three standard constructors to RelativeLayout, so it can be inflated from XML;
 * its children and look come entirely from the layout.
 */
package com.taldetor.yjk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 页面顶部的标题栏，内容由布局给出
 */
public class CustomActionBar extends RelativeLayout {

    public CustomActionBar(Context context) {
        super(context);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
