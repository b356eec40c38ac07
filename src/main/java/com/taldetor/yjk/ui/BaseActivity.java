/*
 * Gives every screen lifecycle-bound Rx requests through RxAppCompatActivity. It also provides one
 * reusable progress dialog, status-bar styling, the located city's id, and a shortcut into P2P
 * chat. The progress dialog is created on first show and reused on later calls, and onDestroy
 * dismisses it before the activity is torn down.
 */
package com.taldetor.yjk.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.yunxin.ui.activity.P2PMessageActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens: lifecycle-bound requests, the progress indicator, the status bar and
 * the chat entry.
 */
public class BaseActivity extends RxAppCompatActivity {

    /**
     * Created lazily by showProgressBar and kept for the activity's lifetime, so repeated shows
     * reuse one dialog.
     */
    private Dialog progressDialog;

    protected void showProgressBar() {
        showProgressBar(false);
    }

    public void showProgressBar(boolean cancelable) {
        // A finishing activity's window is going away, so no dialog is built or shown on it.
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(new ProgressBar(this));
            // A transparent background leaves only the spinner visible rather than a dialog frame.
            progressDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        // Applied on every call, because the reused dialog may have been shown before with the
        // other setting.
        progressDialog.setCancelable(cancelable);
        // Checking isShowing first makes repeated calls harmless instead of calling show on a
        // visible dialog.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Lets the content draw under the status bar (immersive) and colours the bar.
     */
    protected void setImmersiveStatusBar(boolean immersive, int statusBarColor) {
        Window window = getWindow();
        if (immersive) {
            // Passing false skips this step and leaves whatever layout flags were already set.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The window must draw the system-bar backgrounds, or the status bar colour set next does
        // not take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    /** The id of the located city. */
    protected String getLocateCityID() {
        return CommonRepository.getInstance().getCurrentLocate().getCityID();
    }

    /**
     * Opens the P2P chat with the given IM account.
     */
    protected void startchat(String account) {
        Intent intent = new Intent(this, P2PMessageActivity.class);
        // The chat screen reads the IM account from the "account" extra.
        intent.putExtra("account", account);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog from staying attached to a window that is being
        // destroyed.
        dismissProgressBar();
        super.onDestroy();
    }
}
