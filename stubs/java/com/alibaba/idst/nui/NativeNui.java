// Stand-in for the Aliyun NUI speech SDK (not served by any registry): keeps what the app sets; reaches no speech server, so every transcription task ends with a server-unreachable error.
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.HandlerThread;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

// Tasks are reported on a worker thread, as the SDK does.
public class NativeNui {
    // "服务端无法访问" (server unreachable) in the app's NUI error table.
    private static final int ERROR_SERVER_UNREACHABLE = 240068;
    private static final int ERROR_NOT_INITIALIZED = -1;

    private INativeFileTransCallback mCallback;
    private String mInitParams;
    private String mParams;
    private Constants.LogLevel mLogLevel;
    private HandlerThread mThread;
    private Handler mHandler;
    private final Set<String> mTasks = new HashSet<>();

    public synchronized int initialize(INativeFileTransCallback callback, String params, Constants.LogLevel level) {
        mCallback = callback;
        mInitParams = params;
        mLogLevel = level;
        if (mThread == null) {
            mThread = new HandlerThread("NativeNui");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
        return 0;
    }

    public synchronized int setParams(String params) {
        mParams = params;
        return mCallback == null ? ERROR_NOT_INITIALIZED : 0;
    }

    // Writes the task id into taskId and reports the task as failed (no server is reachable).
    public synchronized int startFileTranscriber(String params, byte[] taskId) {
        if (mCallback == null || mHandler == null) {
            return ERROR_NOT_INITIALIZED;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        byte[] bytes = id.getBytes(StandardCharsets.US_ASCII);
        if (taskId != null) {
            System.arraycopy(bytes, 0, taskId, 0, Math.min(bytes.length, taskId.length));
        }
        final String reportedId = taskId != null ? new String(taskId, StandardCharsets.US_ASCII) : id;
        mTasks.add(reportedId);
        mHandler.post(() -> {
            boolean live;
            INativeFileTransCallback callback;
            synchronized (NativeNui.this) {
                live = mTasks.remove(reportedId);
                callback = mCallback;
            }
            if (live && callback != null) {
                callback.onFileTransEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_SERVER_UNREACHABLE, true,
                        new AsrResult("", "0"), reportedId);
            }
        });
        return 0;
    }

    public synchronized int cancelFileTranscriber(String taskId) {
        return mTasks.remove(taskId) ? 0 : ERROR_NOT_INITIALIZED;
    }

    public synchronized int release() {
        mCallback = null;
        mTasks.clear();
        if (mThread != null) {
            mThread.quitSafely();
            mThread = null;
            mHandler = null;
        }
        return 0;
    }
}
