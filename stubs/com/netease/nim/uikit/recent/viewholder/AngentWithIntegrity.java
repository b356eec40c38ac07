/*
 * Stand-in for AngentWithIntegrity of the app's copy of the NetEase IM UI kit (not served by any
 * registry): the answer of EntrustService.getIntegrityForBroker, named only as its return type.
 */
package com.netease.nim.uikit.recent.viewholder;

public class AngentWithIntegrity {
}
