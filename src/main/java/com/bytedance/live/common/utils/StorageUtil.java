package com.bytedance.live.common.utils;

import java.io.File;

public class StorageUtil {
    /** A file of that name in the app's external files folder (its cache folder when there is none). */
    public static File getFile(String fileName) {
        File dir = AppContextUtil.getAppContext().getExternalFilesDir(null);
        if (dir == null) dir = AppContextUtil.getAppContext().getCacheDir();
        return new File(dir, fileName);
    }
}
