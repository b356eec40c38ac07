/*
 * Stand-in for the NetEase IM UI kit's TeamNotificationHelper (not served by any registry): the text
 * that a team notification message shows.
 */
package com.netease.nim.uikit.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import java.util.ArrayList;
import java.util.List;

public class TeamNotificationHelper {

    public static String getTeamNotificationText(String teamId, String fromAccount, NotificationAttachment attachment) {
        String from = nameOf(fromAccount);
        if (attachment == null || attachment.getType() == null) {
            return "群" + teamId + "的通知";
        }
        String targets = namesOf(attachment.getTargets());
        switch (attachment.getType()) {
            case InviteMember:
                return from + "邀请" + targets + "加入了群";
            case KickMember:
                return targets + "已被" + from + "移出了群";
            case LeaveTeam:
                return from + "离开了群";
            case DismissTeam:
                return from + "解散了群";
            case UpdateTeam:
                return from + "更新了群资料";
            default:
                return "群" + teamId + "的通知";
        }
    }

    private static String nameOf(String account) {
        if (account != null && account.equals(NimUIKit.getAccount())) return "你";
        return account == null ? "" : account;
    }

    private static String namesOf(List<String> accounts) {
        List<String> names = new ArrayList<>();
        for (String account : accounts) names.add(nameOf(account));
        return TextUtils.join("、", names);
    }
}
