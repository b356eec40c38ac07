/*
 * Stand-in for the NetEase IM SDK (not served by any registry): what a team notification reports.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    InviteMember,
    KickMember,
    LeaveTeam,
    DismissTeam,
    UpdateTeam
}
