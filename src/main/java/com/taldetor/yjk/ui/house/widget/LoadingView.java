/*
 * A vertical, centred overlay that holds a progress spinner above a message line. showLoading and
 * showError both make it visible. showLoading shows the spinner with no click action; showError
 * hides the spinner and makes the whole view call the given retry listener. hide takes it out of
 * layout.
 */
package com.taldetor.yjk.ui.house.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a screen while its data loads: a spinner, or the failure text (a tap then retries).
 */
public class LoadingView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView text;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Clickable even while loading, so that taps stop here and do not reach the views
        // underneath.
        setClickable(true);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress);
        addView(text);
    }

    public void showLoading() {
        progress.setVisibility(VISIBLE);
        text.setText("加载中…");
        // Drops any retry listener left by an earlier showError, so a tap during loading does
        // nothing.
        setOnClickListener(null);
        setVisibility(VISIBLE);
    }

    public void showError(String message, View.OnClickListener retry) {
        progress.setVisibility(GONE);
        // The retry prompt goes on a second line under the caller's message.
        text.setText(message + "\n点击重试");
        setOnClickListener(retry);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
