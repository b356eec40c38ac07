/*
 * Stand-in for the Aliyun phone-number auth SDK's TokenResultListener (no registry serves the
 * SDK). The app only clears it (setAuthListener(null)), and the stand-in, which has no carrier
 * gateway to ask for a token, reports none: it has no callbacks.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
}
