// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.graphics.Bitmap;

/** Nothing is decoded: the cache stays empty and icon tasks are accepted but never produce an icon. */
public class NvsIconGenerator {
    public interface IconCallback {
        void onIconReady(Bitmap icon, long timestamp, long taskId);
    }

    private long nextTaskId = 1;
    private IconCallback iconCallback;

    public void setIconCallback(IconCallback callback) {
        iconCallback = callback;
    }

    public Bitmap getIconFromCache(String mediaFilePath, long timestamp, int flags) {
        return null;
    }

    /** The task's id (never 0). */
    public long getIcon(String mediaFilePath, long timestamp, int flags) {
        return nextTaskId++;
    }

    public void cancelTask(long taskId) {
    }

    public void release() {
        iconCallback = null;
    }
}
