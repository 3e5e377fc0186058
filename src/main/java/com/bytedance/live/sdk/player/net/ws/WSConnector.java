package com.bytedance.live.sdk.player.net.ws;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The room's websocket (image-text, notices, awards) over the ws channel. The ws channel client
 * itself is not in this build (only its message type is), so the connection fails at once and the
 * listeners fall back to polling: each listener is told onConnectFailed, also when it is added
 * after the failure. Listeners are told on the main looper.
 */
public class WSConnector {
    private static final int STATE_IDLE = 0;
    private static final int STATE_CONNECTED = 1;
    private static final int STATE_FAILED = 2;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<WSListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile int mState = STATE_IDLE;
    private long mActivityId;
    private String mCookie;

    public void init(Context context, long activityId, String cookie) {
        mActivityId = activityId;
        mCookie = cookie;
        mState = STATE_FAILED;
        mMainHandler.post(() -> {
            for (WSListener listener : mListeners) {
                listener.onConnectFailed();
            }
        });
    }

    public boolean isConnected() {
        return mState == STATE_CONNECTED;
    }

    public void addListener(WSListener listener) {
        if (listener == null || mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        if (mState == STATE_FAILED) {
            mMainHandler.post(() -> {
                if (mListeners.contains(listener)) listener.onConnectFailed();
            });
        }
    }

    public void removeListener(WSListener listener) {
        mListeners.remove(listener);
    }

    /** Hands a message of the channel to every listener. */
    void dispatch(WsChannelMsg msg) {
        mMainHandler.post(() -> {
            for (WSListener listener : mListeners) {
                listener.onReceiveMsg(msg);
            }
        });
    }

    public void destroy() {
        mListeners.clear();
        mMainHandler.removeCallbacksAndMessages(null);
        mState = STATE_IDLE;
    }
}
