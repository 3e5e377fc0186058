// Stand-in for the Aliyun player SDK (AliyunPlayer; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.File;

// State changes happen in the call; listeners are told on the main thread afterwards.
class StandInPlayer implements AliPlayer {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;

    private OnPreparedListener mOnPreparedListener;
    private OnRenderingStartListener mOnRenderingStartListener;
    private OnCompletionListener mOnCompletionListener;
    private OnStateChangedListener mOnStateChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnLoadingStatusListener mOnLoadingStatusListener;

    private PlayerConfig mConfig = new PlayerConfig();
    private CacheConfig mCacheConfig = new CacheConfig();
    private UrlSource mSource;
    private Surface mSurface;
    private ScaleMode mScaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private boolean mAutoPlay;
    private boolean mHardwareDecoder = true;
    private boolean mLoop;
    private boolean mMute;
    private float mVolume = 1f;
    private float mSpeed = 1f;
    private long mPosition;
    private int mState = idle;
    private boolean mReleased;

    StandInPlayer(Context context) {
        mContext = context;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        mOnRenderingStartListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        mOnLoadingStatusListener = listener;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    @Override
    public PlayerConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        if (config != null) {
            mConfig = config;
        }
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
        mCacheConfig = config;
    }

    // Nothing is ever cached.
    @Override
    public String getCacheFilePath(String url) {
        return null;
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
        mHardwareDecoder = enable;
    }

    @Override
    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        mScaleMode = mode;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    @Override
    public void setVolume(float volume) {
        mVolume = volume;
    }

    @Override
    public float getVolume() {
        return mVolume;
    }

    @Override
    public void setMute(boolean mute) {
        mMute = mute;
    }

    @Override
    public boolean isMute() {
        return mMute;
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    @Override
    public void redraw() {
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void setDataSource(UrlSource source) {
        if (mReleased) {
            return;
        }
        mSource = source;
        mPosition = 0;
        changeState(initalized);
    }


    // A local file that does not exist fails to open; any other source counts as prepared.
    @Override
    public void prepare() {
        if (mReleased || mSource == null || mSource.getUri() == null) {
            return;
        }
        if (isMissingLocalFile(mSource.getUri())) {
            changeState(error);
            final String uri = mSource.getUri();
            mMainHandler.post(() -> {
                OnErrorListener listener = mOnErrorListener;
                if (listener != null) {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(ErrorCode.ERROR_DEMUXER_OPENSTREAM);
                    info.setMsg("Open stream failed: " + uri);
                    info.setExtra(uri);
                    listener.onError(info);
                }
            });
            return;
        }
        changeState(prepared);
        mMainHandler.post(() -> {
            OnPreparedListener listener = mOnPreparedListener;
            if (listener != null && !mReleased) {
                listener.onPrepared();
            }
        });
        if (mAutoPlay) {
            start();
        }
    }

    private static boolean isMissingLocalFile(String uri) {
        String path = null;
        if (uri.startsWith("/")) {
            path = uri;
        } else if (uri.startsWith("file://")) {
            path = Uri.parse(uri).getPath();
        }
        return path != null && !new File(path).exists();
    }

    @Override
    public void start() {
        if (mState == prepared || mState == paused || mState == completion || mState == started) {
            changeState(started);
        }
    }

    @Override
    public void pause() {
        if (mState == started) {
            changeState(paused);
        }
    }

    @Override
    public void stop() {
        if (mState != idle && mState != initalized && mState != stopped && !mReleased) {
            changeState(stopped);
        }
    }

    @Override
    public void reset() {
        if (mReleased) {
            return;
        }
        mPosition = 0;
        changeState(mSource != null ? initalized : idle);
    }

    @Override
    public void release() {
        mReleased = true;
        mState = idle;
        mSurface = null;
        mOnPreparedListener = null;
        mOnRenderingStartListener = null;
        mOnCompletionListener = null;
        mOnStateChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnSeekCompleteListener = null;
        mOnLoadingStatusListener = null;
    }

    @Override
    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        if (mReleased) {
            return;
        }
        mPosition = Math.max(0, position);
        final long pos = mPosition;
        mMainHandler.post(() -> {
            OnSeekCompleteListener seekListener = mOnSeekCompleteListener;
            OnInfoListener infoListener = mOnInfoListener;
            if (seekListener != null) {
                seekListener.onSeekComplete();
            }
            if (infoListener != null) {
                InfoBean bean = new InfoBean();
                bean.setCode(InfoCode.CurrentPosition);
                bean.setExtraValue(pos);
                infoListener.onInfo(bean);
            }
        });
    }

    // Nothing is decoded, so the duration and picture size are unknown (0).
    @Override
    public long getDuration() {
        return 0;
    }

    // Known once a source is prepared, as in the SDK.
    @Override
    public MediaInfo getMediaInfo() {
        return mState == idle || mState == initalized || mState == error ? null : new MediaInfo();
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    private void changeState(int newState) {
        if (mState == newState) {
            return;
        }
        mState = newState;
        mMainHandler.post(() -> {
            OnStateChangedListener listener = mOnStateChangedListener;
            if (listener != null && !mReleased) {
                listener.onStateChanged(newState);
            }
        });
    }
}
