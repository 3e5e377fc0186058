// Stand-in for the Zhiyun gimbal SDK (not served by any registry): keeps the certificate name it is given;
// the device certificate check always refuses, so no device ever connects (see Device.connect).
package com.zhiyun.sdk;

import android.content.Context;

public final class ZYDeviceSDK {
    private static String certName;

    private ZYDeviceSDK() {
    }

    public static void init(Context context, String assetCertName) {
        certName = assetCertName;
    }
}
