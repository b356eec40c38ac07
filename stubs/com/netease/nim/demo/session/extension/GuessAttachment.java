/*
 * Stand-in for the NetEase IM demo's GuessAttachment (not served by any registry): a custom message
 * playing rock-paper-scissors; its value is the hand shown.
 */
package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class GuessAttachment implements MsgAttachment {

    /** The hand shown. */
    public enum Guess {
        Shitou("石头"),
        Jiandao("剪刀"),
        Bu("布");

        private final String desc;

        Guess(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    private final Guess value;

    public GuessAttachment(Guess value) {
        this.value = value;
    }

    public Guess getValue() {
        return value;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("value", value == null ? JSONObject.NULL : value.name()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
