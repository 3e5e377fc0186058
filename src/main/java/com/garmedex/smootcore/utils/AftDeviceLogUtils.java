/*
 * Sends debug and error messages through one shared logger, which is fetched lazily from
 * AFTLogInstance and cached in FLOG.
 */
package com.garmedex.smootcore.utils;

import com.dorrolia.flog.AFTLogInstance;
import com.dorrolia.flog.AFTLogType;
import com.dorrolia.flog.Flog;

public final class AftDeviceLogUtils {
    public static volatile Flog FLOG;

    public static void D(String tag, String message) {
        getFlog();
        FLOG.logD(tag, message);
    }

    public static void E(String tag, String message) {
        getFlog();
        FLOG.logE(tag, message);
    }

    private static void getFlog() {
        if (null == FLOG) {
            synchronized (AftDeviceLogUtils.class) {
                // Checked again under the class lock so that first callers running at the same
                // time fetch the logger only once.
                if (null == FLOG) {
                    FLOG = AFTLogInstance.getInstance().getLogByType(AFTLogType.AFT_LOG_TYPE_CV);
                }
            }
        }
    }
}
