/*
 * Stand-in for the NetEase IM UI kit as the app bundled it (not served by any registry): an
 * agent's integrity record; the app reads none of its fields.
 */
package com.netease.nim.uikit.recent.viewholder;

public class AngentWithIntegrity {
}
