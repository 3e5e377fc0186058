// Stand-in for the TTSDK VOD player (TTVideoEngine; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.HashMap;
import java.util.Map;

// Playback states: 0 stopped, 1 playing, 2 paused. Load states: 0 unknown, 1 playable.
// State changes happen in the call; the callback is told on the main thread afterwards.
public class TTVideoEngine {
    private static final int STATE_STOPPED = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final int mType;
    private final Map<Integer, Integer> mIntOptions = new HashMap<>();
    private VideoEngineSimpleCallback mCallback;
    private StrategySource mSource;
    private Surface mSurface;
    private PlaybackParams mPlaybackParams = new PlaybackParams();
    private boolean mLooping;
    private boolean mMute;
    private int mStartTime;
    private int mPosition;
    private int mPlaybackState = STATE_STOPPED;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mReleased;

    public TTVideoEngine(Context context, int type) {
        mContext = context;
        mType = type;
    }

    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) {
        mCallback = callback;
    }

    public void setIntOption(int key, int value) {
        mIntOptions.put(key, value);
    }

    public void setStrategySource(StrategySource source) {
        mSource = source;
        mPrepared = false;
        mStarted = false;
        mPosition = 0;
    }

    public String getVideoID() {
        return mSource != null ? mSource.vid() : null;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public void setPlaybackParams(PlaybackParams params) {
        if (params != null) {
            mPlaybackParams = params;
        }
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setIsMute(boolean mute) {
        mMute = mute;
    }

    public void setStartTime(int startTimeMs) {
        mStartTime = startTimeMs;
    }

    // Prepares the source on first play and enters the playing state.
    public void play() {
        if (mReleased || mSource == null) {
            return;
        }
        if (!mPrepared) {
            notify(cb -> cb.onPrepare(this));
            mPrepared = true;
            mPosition = Math.max(0, mStartTime);
            mStartTime = 0;
            notify(cb -> {
                cb.onPrepared(this);
                cb.onLoadStateChanged(this, 1);
            });
        }
        mStarted = true;
        changePlaybackState(STATE_PLAYING);
    }

    public void pause() {
        if (mPlaybackState == STATE_PLAYING) {
            changePlaybackState(STATE_PAUSED);
        }
    }

    public void stop() {
        mStarted = false;
        mPrepared = false;
        if (mPlaybackState != STATE_STOPPED) {
            changePlaybackState(STATE_STOPPED);
        }
    }

    public void release() {
        mReleased = true;
        mStarted = false;
        mPrepared = false;
        mPlaybackState = STATE_STOPPED;
        mCallback = null;
        mSurface = null;
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        boolean ok = !mReleased && mPrepared;
        if (ok) {
            mPosition = Math.max(0, msec);
        }
        if (listener != null) {
            mMainHandler.post(() -> listener.onCompletion(ok));
        }
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public int getPlaybackState() {
        return mPlaybackState;
    }

    public int getLoadState() {
        return mPrepared ? 1 : 0;
    }

    public int getCurrentPlaybackTime() {
        return mPosition;
    }

    // Nothing is decoded, so the duration is unknown (0).
    public int getDuration() {
        return 0;
    }

    private void changePlaybackState(int state) {
        if (mPlaybackState == state) {
            return;
        }
        mPlaybackState = state;
        notify(cb -> cb.onPlaybackStateChanged(this, state));
    }

    private interface Call {
        void on(VideoEngineSimpleCallback callback);
    }

    private void notify(Call call) {
        mMainHandler.post(() -> {
            VideoEngineSimpleCallback callback = mCallback;
            if (callback != null && !mReleased) {
                call.on(callback);
            }
        });
    }
}
