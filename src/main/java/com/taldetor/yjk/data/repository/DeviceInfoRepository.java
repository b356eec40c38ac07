/*
 * Lazily created singleton that caches the device IMEI and an app id read through SystemInfo, so
 * later calls reuse the first non-empty value.
 */
package com.taldetor.yjk.data.repository;

import android.app.Activity;
import android.text.TextUtils;

import com.taldetor.yjk.util.SystemInfo;

public class DeviceInfoRepository {
    private static DeviceInfoRepository deviceInfoRepository = null;
    /**
     * Static, so it is shared; the no-argument getter returns "" until the Activity overload has
     * filled it.
     */
    private static String imei = "";
    private String defineAppId = "";

    public static DeviceInfoRepository getInstance() {
        if (deviceInfoRepository == null) deviceInfoRepository = new DeviceInfoRepository();
        return deviceInfoRepository;
    }

    public String getDeviceIMEI(Activity activity) {
        // Queried again on each call while the value is still empty.
        if (TextUtils.isEmpty(imei)) imei = SystemInfo.getIMEI(activity);
        return imei;
    }

    public String getDeviceIMEI() {
        return imei;
    }

    public String getDefineAppId() {
        if (TextUtils.isEmpty(defineAppId)) defineAppId = SystemInfo.getDefineAppId();
        return defineAppId;
    }
}
