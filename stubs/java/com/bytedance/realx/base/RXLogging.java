// Stand-in for the ByteRTC SDK's RealX logging (not served by any registry): writes to the Android log.
package com.bytedance.realx.base;

import android.util.Log;

public class RXLogging {
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
