/*
 * Stand-in for the NetEase IM SDK (not served by any registry): the attachment of a team
 * notification message (who was invited, removed, left, ...).
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationAttachment implements MsgAttachment {

    private final NotificationType type;
    private final ArrayList<String> targets;

    public NotificationAttachment(NotificationType type, List<String> targets) {
        this.type = type;
        this.targets = targets == null ? new ArrayList<>() : new ArrayList<>(targets);
    }

    public NotificationType getType() {
        return type;
    }

    /** The accounts the notification is about (the invited or removed members). */
    public List<String> getTargets() {
        return Collections.unmodifiableList(targets);
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject()
                    .put("type", type == null ? JSONObject.NULL : type.name())
                    .put("targets", new JSONArray(targets))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
