/*
 * Stand-in for the NetEase IM UI kit as the app bundled it (not served by any registry): one quick
 * chat entry of the IM chat API; the app reads none of its fields.
 */
package com.netease.nim.uikit.session.model;

public class ImChatModel {
}
