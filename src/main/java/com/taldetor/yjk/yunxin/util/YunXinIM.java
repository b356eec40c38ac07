package com.taldetor.yjk.yunxin.util;

import android.content.Intent;

import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.yunxin.ui.activity.P2PMessageActivity;

/**
 * Entries into the IM chats.
 */
public class YunXinIM {

    /** The P2P chat with the IM account, to open after a missed VR call. */
    public static Intent getMissCallIntent(String account) {
        Intent intent = new Intent(MyApplication.getContext(), P2PMessageActivity.class);
        intent.putExtra("account", account);
        return intent;
    }
}
