package com.quaveren.sxvideoengine;

import timber.log.Timber;
import timber.log.Timber.DebugTree;
import android.text.TextUtils;

/**
 * 日志
 */
public class SXLog {

    // 日志工具
    private static DiskTree sDiskTree;
    private static DebugTree sDebugTree;
    private static String sDiskFolder;

    // show in logcat
    public static synchronized void showInLogcat() {
        // Planted only once, however often this is called, so each line reaches logcat a single
        // time.
        if (sDebugTree == null) {
            sDebugTree = new DebugTree();
            Timber.plant(sDebugTree);
        }
    }

    // save log files to the given folder, replacing any previously planted disk tree
    public static synchronized void saveToLocal(String dir) {
        // An empty folder or the folder already in use changes nothing; otherwise the old disk
        // tree is uprooted first, so only one tree writes files.
        if (TextUtils.isEmpty(dir) || dir.equals(sDiskFolder)) {
            return;
        }

        if (sDiskTree != null) {
            Timber.uproot(sDiskTree);
        }

        sDiskTree = new DiskTree(dir);
        sDiskFolder = dir;
        Timber.plant(sDiskTree);
    }
}
