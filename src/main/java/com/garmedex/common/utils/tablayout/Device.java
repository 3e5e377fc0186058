/*
 * Gathers device details into a shared static map. The static block seeds the keys, and
 * getDeviceInfo overwrites each value from a reflective system-property read. It then replaces the
 * Bluetooth name and the resolution from Settings and the display metrics. Until getDeviceInfo
 * runs with a Context, every value stays "".
 */
package com.garmedex.common.utils.tablayout;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;

public class Device {
    public static final HashMap<String, String> DeviceMap = new HashMap<>();

    static {
        DeviceMap.put("ro.build.description", "");
        DeviceMap.put("ro.build.fingerprint", "");
        DeviceMap.put("ro.product.name", "");
        DeviceMap.put("ro.product.model", "");
        DeviceMap.put("ro.product.manufacturer", "");
        DeviceMap.put("ro.product.device", "");
        DeviceMap.put("ro.build.version.incremental", "");
        DeviceMap.put("ro.bootloader", "");
        DeviceMap.put("ro.product.board", "");
        DeviceMap.put("ro.product.brand", "");

        DeviceMap.put("bluetooth_name", "");
        DeviceMap.put("resolution", "");
        DeviceMap.put("imei", "");
    }

    public static void getDeviceInfo(Context context) {
        try {
            Set<String> keys = DeviceMap.keySet();
            for (String key : keys) {
                // Replacing the values of existing keys is not a structural change, so putting
                // while iterating keySet is allowed.
                DeviceMap.put(key, getProp(key));
            }

            // 获取蓝牙名称
            String bluetooth_name = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
            DeviceMap.put("bluetooth_name", bluetooth_name);

            // 获取手机屏幕分辨率宽高
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Pixel width and height joined by "*", for example "1080*2340".
            DeviceMap.put("resolution", dm.widthPixels + "*" + dm.heightPixels);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getProp(String property) {
        String prop = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", new Class[]{String.class, String.class});
            // get is static, so the receiver passed to invoke is ignored. A missing property
            // yields the "" default, and a failed reflection call also leaves "".
            prop = (String) getMethod.invoke(systemProperties, property, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prop;
    }
}
