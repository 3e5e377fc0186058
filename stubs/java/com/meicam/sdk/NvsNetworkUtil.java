// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NvsNetworkUtil {
    /** 1 on Wi-Fi, 0 on another connected network, -1 when not connected (or not allowed to ask). */
    @SuppressWarnings("deprecation")
    public static int getNetWorkStates(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return -1;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
        } catch (SecurityException e) {
            return -1;
        }
    }
}
