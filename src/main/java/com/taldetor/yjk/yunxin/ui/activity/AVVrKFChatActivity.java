package com.taldetor.yjk.yunxin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taldetor.yjk.R;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.ui.BaseActivity;

/**
 * The VR viewing of a panorama with an agent, in its plainest form: the panorama, the agent, and
 * the chat with the agent.
 */
public class AVVrKFChatActivity extends BaseActivity {
    private static final String EXTRA_HOUSE = "houseDetailsModel";
    private static final String EXTRA_CHAT_TYPE = "chatType";
    private static final String EXTRA_MISS_CALL_INTENT = "missCallIntent";
    private static final String EXTRA_VR_TYPE = "vrType";
    private static final String EXTRA_IS_VR = "isVr";
    private static final String EXTRA_IS_CALLER = "isCaller";
    private static final String EXTRA_VIDEO_URL = "videoUrl";
    private static final String EXTRA_AGENT = "agent";

    public static void start(Context context, HouseDetailsModel houseDetailsModel, int chatType, Intent missCallIntent,
                             int vrType, boolean isVr, boolean isCaller, String videoUrl, AgentModel agentModel) {
        Intent intent = new Intent(context, AVVrKFChatActivity.class);
        intent.putExtra(EXTRA_HOUSE, houseDetailsModel);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        intent.putExtra(EXTRA_MISS_CALL_INTENT, missCallIntent);
        intent.putExtra(EXTRA_VR_TYPE, vrType);
        intent.putExtra(EXTRA_IS_VR, isVr);
        intent.putExtra(EXTRA_IS_CALLER, isCaller);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(EXTRA_AGENT, agentModel);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_chat);
        HouseDetailsModel house = (HouseDetailsModel) getIntent().getSerializableExtra(EXTRA_HOUSE);
        AgentModel agent = (AgentModel) getIntent().getSerializableExtra(EXTRA_AGENT);
        Intent chat = getIntent().getParcelableExtra(EXTRA_MISS_CALL_INTENT);
        ((TextView) findViewById(R.id.tv_vr_url)).setText(getIntent().getStringExtra(EXTRA_VIDEO_URL));
        boolean hasAgent = agent != null && !TextUtils.isEmpty(agent.getUserName());
        ((TextView) findViewById(R.id.tv_vr_agent)).setText(hasAgent
                ? getString(R.string.vr_agent, agent.getUserName()) : getString(R.string.vr_no_agent));
        View chatButton = findViewById(R.id.btn_vr_chat);
        chatButton.setVisibility(house != null && !TextUtils.isEmpty(house.getArchiveId()) && chat != null ? View.VISIBLE : View.GONE);
        chatButton.setOnClickListener(v -> startActivity(chat));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
