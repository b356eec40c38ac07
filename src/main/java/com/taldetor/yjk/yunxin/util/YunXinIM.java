package com.taldetor.yjk.yunxin.util;

import android.content.Intent;
import android.text.TextUtils;

import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.yunxin.ui.activity.P2PMessageActivity;

/**
 * Entry points of the IM (YunXin) part that other screens hand on.
 */
public class YunXinIM {

    /**
     * What a missed VR viewing call leads to: the P2P chat with that IM account, where the user
     * can leave the agent a message. Null when there is no account to chat with.
     */
    public static Intent getMissCallIntent(String account) {
        if (TextUtils.isEmpty(account)) return null;
        Intent intent = new Intent(MyApplication.getContext(), P2PMessageActivity.class);
        intent.putExtra("account", account);
        return intent;
    }
}
