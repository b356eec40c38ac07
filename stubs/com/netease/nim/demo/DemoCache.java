/*
 * Stand-in for the NetEase IM demo's DemoCache (not served by any registry): holds the IM account
 * of the signed-in user, set when the user signs in and cleared when the user signs out.
 */
package com.netease.nim.demo;

public class DemoCache {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
