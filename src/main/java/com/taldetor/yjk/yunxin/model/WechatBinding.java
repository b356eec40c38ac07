package com.taldetor.yjk.yunxin.model;

/**
 * Whether the user has let the agent reach them through WeChat.
 */
public class WechatBinding {
    private boolean authorization;

    public boolean isAuthorization() {
        return authorization;
    }
}
