/*
 * Stand-in for the Aliyun phone-number auth SDK's CustomInterface (no registry serves the SDK):
 * the tap handler of a custom view on the auth page.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
