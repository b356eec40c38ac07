/*
 * Subclasses supply onClick. updateDrawState runs whenever the span is drawn and replaces the link
 * colour and underline that ClickableSpan would otherwise apply.
 */
package com.taldetor.yjk.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的文字片段：指定颜色，不带下划线
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
