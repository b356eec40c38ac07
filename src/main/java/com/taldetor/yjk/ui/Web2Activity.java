/*
 * Reads the page URL and the title bar settings from the launching intent, shows or hides the
 * action bar, and loads the page into one WebView that getUrl and reload then act on.
 */
package com.taldetor.yjk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldetor.yjk.R;

/**
 * A web page in the app: extras "url", "navigation" (show the app's title bar) and "title".
 */
public class Web2Activity extends BaseActivity {

    private WebView webView;

    public static Intent getIntent(Context context, String url) {
        return getIntent(context, url, true);
    }

    /**
     * Puts no "title" extra, so pages opened this way keep the bar's default title.
     */
    public static Intent getIntent(Context context, String url, boolean navigation) {
        Intent intent = new Intent(context, Web2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("navigation", navigation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web2);
        if (getSupportActionBar() != null) {
            // A missing extra counts as true, so the bar shows unless it is turned off.
            if (getIntent().getBooleanExtra("navigation", true)) {
                String title = getIntent().getStringExtra("title");
                if (!TextUtils.isEmpty(title)) getSupportActionBar().setTitle(title);
            } else {
                getSupportActionBar().hide();
            }
        }
        webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        // With no URL the WebView stays blank.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    /**
     * The URL shown now, which after the user follows links may differ from the "url" extra.
     */
    public String getUrl() {
        return webView.getUrl();
    }

    public void reload() {
        webView.reload();
    }
}
