/*
 * Stand-in for the NetEase IM UI kit's text message view holder (not served by any registry): the
 * message list's holder for messages without a registered holder; shows the message's text.
 */
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView textView;

    /** No layout resource: the content is a TextView built in code. */
    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View inflateContentLayout(LayoutInflater inflater, ViewGroup container) {
        textView = new TextView(container.getContext());
        textView.setTextSize(15);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        textView.setText(message.getContent());
    }
}
