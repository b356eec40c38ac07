/*
 * Stand-in for com.taldetor.utils.Reqsecurer, the library that decodes the app's hidden strings
 * (not served by any registry). It decodes nothing: text comes back unchanged, and the
 * replacement server keeps phone numbers in plain text.
 */
package com.taldetor.utils;

public class Reqsecurer {

    public static String decrypt(String text) {
        return text;
    }
}
