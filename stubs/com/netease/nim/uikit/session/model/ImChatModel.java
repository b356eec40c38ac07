/*
 * Stand-in for ImChatModel of the app's copy of the NetEase IM UI kit (not served by any registry):
 * a quick-reply phrase of ImChatResultModel's list. No caller reads a member of it yet.
 */
package com.netease.nim.uikit.session.model;

public class ImChatModel {
}
