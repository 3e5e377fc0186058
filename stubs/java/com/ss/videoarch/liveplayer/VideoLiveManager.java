// Stand-in for the TTSDK live player (videoarch liveplayer; not served by any registry): keeps the stream and settings the app gives it and reports the states its calls lead to; pulls, decodes and plays nothing.
package com.ss.videoarch.liveplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

// play() with a stream set reports onPrepared on the main thread; no frame ever arrives.
public class VideoLiveManager implements ILivePlayer {
    public static class Builder {
        private final Context mContext;
        private ILiveListener mListener;
        private INetworkClient mNetworkClient;
        private ILiveSettingBundle mSettingsBundle;
        private int mPlayerType;
        private String mProjectKey;
        private boolean mForceHttpDns;
        private boolean mForceTTNetHttpDns;
        private int mRetryTimeout;
        private long mStallRetryInterval;
        private String mResolution;
        private String mVideoFormat;
        private boolean mEnableResolutionAutoDegrade;
        private boolean mEnableSwitchMainAndBackUpURL;
        private long mSeiCheckTimeOut;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setListener(ILiveListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setNetworkClient(INetworkClient networkClient) {
            mNetworkClient = networkClient;
            return this;
        }

        public Builder setSettingsBundle(ILiveSettingBundle bundle) {
            mSettingsBundle = bundle;
            return this;
        }

        public Builder setPlayerType(int playerType) {
            mPlayerType = playerType;
            return this;
        }

        public Builder setProjectKey(String projectKey) {
            mProjectKey = projectKey;
            return this;
        }

        public Builder setForceHttpDns(boolean force) {
            mForceHttpDns = force;
            return this;
        }

        public Builder setForceTTNetHttpDns(boolean force) {
            mForceTTNetHttpDns = force;
            return this;
        }

        public Builder setRetryTimeout(int timeout) {
            mRetryTimeout = timeout;
            return this;
        }

        public Builder setStallRetryInterval(long interval) {
            mStallRetryInterval = interval;
            return this;
        }

        public Builder setResolution(String resolution) {
            mResolution = resolution;
            return this;
        }

        public Builder setVideoFormat(String format) {
            mVideoFormat = format;
            return this;
        }

        public Builder setEnableResolutionAutoDegrade(boolean enable) {
            mEnableResolutionAutoDegrade = enable;
            return this;
        }

        public Builder setEnableSwitchMainAndBackUpURL(boolean enable) {
            mEnableSwitchMainAndBackUpURL = enable;
            return this;
        }

        public Builder setSeiCheckTimeOut(long timeOut) {
            mSeiCheckTimeOut = timeOut;
            return this;
        }

        public VideoLiveManager build() {
            return new VideoLiveManager(this);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Builder mConfig;
    private final Map<Integer, Long> mIntOptions = new HashMap<>();
    private final Map<Integer, String> mStringOptions = new HashMap<>();
    private volatile ILiveListener mListener;
    private String mStreamInfo;
    private Surface mSurface;
    private boolean mMute;
    private int mAsyncInit;
    private boolean mPlaying;
    private boolean mPrepared;

    private VideoLiveManager(Builder builder) {
        mConfig = builder;
        mListener = builder.mListener;
    }

    @Override
    public void setStreamInfo(String streamInfo) {
        mStreamInfo = streamInfo;
        mPrepared = false;
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    @Override
    public synchronized void setIntOption(int key, int value) {
        mIntOptions.put(key, (long) value);
    }

    public synchronized long getIntOption(int key, long defaultValue) {
        Long v = mIntOptions.get(key);
        return v != null ? v : defaultValue;
    }

    public synchronized void setStringOption(int key, String value) {
        mStringOptions.put(key, value);
    }

    @Override
    public synchronized String getStringOption(int key, String defaultValue) {
        String v = mStringOptions.get(key);
        return v != null ? v : defaultValue;
    }

    public void setAsyncInit(int asyncInit) {
        mAsyncInit = asyncInit;
    }

    @Override
    public void setMute(boolean mute) {
        mMute = mute;
    }

    @Override
    public void play() {
        if (mStreamInfo == null || mPlaying) {
            return;
        }
        mPlaying = true;
        if (!mPrepared) {
            mPrepared = true;
            mMainHandler.post(() -> {
                ILiveListener listener = mListener;
                if (listener != null && mPlaying) {
                    listener.onPrepared();
                }
            });
        }
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    @Override
    public void stop() {
        mPlaying = false;
        mPrepared = false;
    }

    @Override
    public void release() {
        stop();
        mListener = null;
        mSurface = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }
}
