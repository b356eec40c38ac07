package com.taldetor.yjk.yunxin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.yunxin.ui.widget.VrCodeDialog;

/**
 * The VR viewing of a house's panorama with its agent. Ending the viewing (the button or back)
 * asks for confirmation and then opens the evaluation of the agent's service. Without an agent
 * (no archive id) the user views the panorama alone and is told so; the missed-call intent, when
 * there is one, lets the user leave the agent a message.
 */
public class AVVrKFChatActivity extends BaseActivity {

    private static final String EXTRA_DETAIL = "house_detail";
    private static final String EXTRA_MISS_CALL = "miss_call_intent";
    private static final String EXTRA_PANORAMA_URL = "panorama_url";
    private static final String EXTRA_AGENT = "agent";

    private HouseDetailsModel detail;
    private AgentModel agent;
    private VrCodeDialog dialog;

    /**
     * callType, source and the two flags describe the audio call of a full AV chat; this form holds
     * no call of its own and does not use them.
     */
    public static void start(Context context, HouseDetailsModel detail, int callType, Intent missCallIntent, int source,
                             boolean flag1, boolean flag2, String panoramaUrl, AgentModel agent) {
        Intent intent = new Intent(context, AVVrKFChatActivity.class);
        intent.putExtra(EXTRA_DETAIL, detail);
        intent.putExtra(EXTRA_MISS_CALL, missCallIntent);
        intent.putExtra(EXTRA_PANORAMA_URL, panoramaUrl);
        intent.putExtra(EXTRA_AGENT, agent);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_vr_kf_chat);
        detail = (HouseDetailsModel) getIntent().getSerializableExtra(EXTRA_DETAIL);
        agent = (AgentModel) getIntent().getSerializableExtra(EXTRA_AGENT);
        if (detail == null) {
            finish();
            return;
        }
        WebView webView = (WebView) findViewById(R.id.web_panorama);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(EXTRA_PANORAMA_URL);
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);

        TextView title = (TextView) findViewById(R.id.tv_vr_title);
        findViewById(R.id.tv_vr_end).setOnClickListener(v -> end());
        if (hasAgent()) {
            title.setText(getString(R.string.vr_guiding, agentName()));
        } else {
            title.setText(R.string.vr_alone);
            showNoAgent();
        }
    }

    private boolean hasAgent() {
        return !TextUtils.isEmpty(detail.getArchiveId());
    }

    private String agentName() {
        return TextUtils.isEmpty(detail.getCurrUserName()) ? getString(R.string.vr_agent) : detail.getCurrUserName();
    }

    private void showNoAgent() {
        Intent missCall = getIntent().getParcelableExtra(EXTRA_MISS_CALL);
        dialog = new VrCodeDialog(this);
        dialog.setTitle(getString(R.string.vr_title));
        dialog.setContent(getString(R.string.vr_no_agent));
        dialog.showWaiting(false);
        dialog.showClose(false);
        dialog.setCancel(getString(R.string.vr_know), missCall == null, v -> dialog.dismiss());
        if (missCall != null) {
            dialog.setCommit(getString(R.string.vr_leave_message), v -> {
                dialog.dismiss();
                startActivity(missCall);
            });
        }
        dialog.show();
    }

    /** With an agent: confirm, then the evaluation; alone: leave. */
    private void end() {
        if (!hasAgent()) {
            finish();
            return;
        }
        dialog = new VrCodeDialog(this);
        dialog.setTitle(getString(R.string.vr_end));
        dialog.setContent(getString(R.string.vr_end_confirm, agentName()));
        dialog.showWaiting(false);
        dialog.showClose(true);
        dialog.setCommit(getString(R.string.vr_continue), v -> dialog.dismiss());
        dialog.setCancel(getString(R.string.vr_end), false, v -> {
            dialog.dismiss();
            startActivity(ServiceEvaluationActivtiy.navigatetoServiceEvaluationActivtiy(this, detail, agent));
            finish();
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        end();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }
}
