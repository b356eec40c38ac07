/*
 * Stand-in for UMeng social (share service, not rebuilt): a platform on the SDK's share board.
 * The app reads nothing of it.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
