/*
 * Routes debug and error logs to one logger of the CV log type, which is fetched on first use and
 * then kept in FLOG.
 */
package lanrorex.fhl_library.camera_cv.util;

import com.dorrolia.flog.AFTLogInstance;
import com.dorrolia.flog.AFTLogType;
import com.dorrolia.flog.Flog;

public final class CVLogUtils {
    public static Flog FLOG;

    public static void D(String TAG, String msg) {
        getFlog();
        FLOG.logD(TAG, msg);
    }

    public static void E(String TAG, String msg) {
        getFlog();
        FLOG.logE(TAG, msg);
    }

    /**
     * The second null check inside the lock stops two threads that log for the first time from
     * both fetching the logger.
     */
    private static void getFlog() {
        if (FLOG == null) {
            synchronized (CVLogUtils.class) {
                if (FLOG == null) {
                    FLOG = AFTLogInstance.getInstance().getLogByType(AFTLogType.AFT_LOG_TYPE_CV);
                }
            }
        }
    }
}
