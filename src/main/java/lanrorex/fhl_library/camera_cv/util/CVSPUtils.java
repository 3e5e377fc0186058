package lanrorex.fhl_library.camera_cv.util;

import android.content.Context;

/**
 * The camera screen's settings, kept in one SharedPreferences file.
 */
public final class CVSPUtils {
    private static final String SP_NAME = "cv_camera_setting";

    private CVSPUtils() {
    }

    public static void saveIntByKey(Context context, String key, int value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getIntByKey(Context context, String key, int defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void saveBoolByKey(Context context, String key, boolean value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolByKey(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
