package com.quaveren.sxvideoengine;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Timber tree that appends each log line to a daily file (sx_yyyyMMdd.log) in the given folder.
 */
class DiskTree extends Timber.Tree {
    private final File mDir;

    DiskTree(String dir) {
        mDir = new File(dir);
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        if (!mDir.exists() && !mDir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(mDir, "sx_" + day + ".log"), true)) {
            writer.write(time + " " + priority + "/" + tag + ": " + message + "\n");
            if (t != null) {
                writer.write(Log.getStackTraceString(t) + "\n");
            }
        } catch (IOException e) {
            Log.e("DiskTree", "write log failed", e);
        }
    }
}
