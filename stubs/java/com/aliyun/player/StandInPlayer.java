// Stand-in for the Aliyun player SDK (AliyunPlayer; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; decodes and shows nothing.
// A source's length is read from its mp4 header (mvhd); until a new source's is read, the last one stays; while started, the position runs on the clock up to that length.
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
    private long mDuration;
    private long mClockStart;
    private int mPrepareCount;
    private boolean mStartWhenPrepared;
    private int mState = idle;
    private boolean mReleased;
    private final Runnable mPositionTick = this::tick;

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
        if (mState == started && mDuration > 0) {
            mPosition = currentPosition();
            mClockStart = SystemClock.uptimeMillis();
        }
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
        mStartWhenPrepared = false;
        mPrepareCount++;
        changeState(initalized);
    }


    // A local file that does not exist fails to open; any other source counts as prepared, with the length its
    // mp4 header gives (0 when it can't be read). A local file is read in the call, a URL on a worker thread.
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
        final String uri = mSource.getUri();
        String local = localPath(uri);
        if (local != null) {
            try (InputStream in = new FileInputStream(local)) {
                prepared(mp4Duration(in));
            } catch (IOException e) {
                prepared(0);
            }
            return;
        }
        final int count = ++mPrepareCount;
        new Thread(() -> {
            long duration;
            try (InputStream in = new URL(uri).openStream()) {
                duration = mp4Duration(in);
            } catch (IOException | RuntimeException e) {
                duration = 0;
            }
            final long length = duration;
            mMainHandler.post(() -> {
                if (!mReleased && count == mPrepareCount) {
                    prepared(length);
                }
            });
        }, "StandInPlayer-prepare").start();
    }

    private void prepared(long duration) {
        mDuration = duration;
        changeState(prepared);
        mMainHandler.post(() -> {
            OnPreparedListener listener = mOnPreparedListener;
            if (listener != null && !mReleased) {
                listener.onPrepared();
            }
        });
        if (mAutoPlay || mStartWhenPrepared) {
            mStartWhenPrepared = false;
            start();
        }
    }

    // The movie length in ms from the mvhd box inside moov (top-level boxes before it are skipped); 0 if none.
    private static long mp4Duration(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(stream));
        long end = Long.MAX_VALUE;
        long offset = 0;
        while (offset + 8 <= end) {
            long size = in.readInt() & 0xffffffffL;
            byte[] name = new byte[4];
            in.readFully(name);
            String type = new String(name, StandardCharsets.ISO_8859_1);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if ("moov".equals(type)) {
                end = size == 0 ? Long.MAX_VALUE : offset + size;
                offset += header;
                continue;
            }
            if ("mvhd".equals(type)) {
                int version = in.readByte();
                skip(in, 3 + (version == 1 ? 16 : 8));
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            if (size == 0) {
                return 0;
            }
            skip(in, size - header);
            offset += size;
        }
        return 0;
    }

    private static void skip(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new IOException("end of stream");
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }

    private static String localPath(String uri) {
        if (uri.startsWith("/")) {
            return uri;
        }
        return uri.startsWith("file://") ? Uri.parse(uri).getPath() : null;
    }

    private static boolean isMissingLocalFile(String uri) {
        String path = localPath(uri);
        return path != null && !new File(path).exists();
    }

    // Before a URL is prepared, a start waits for it.
    @Override
    public void start() {
        if (mState == initalized) {
            mStartWhenPrepared = true;
        }
        if (mState == prepared || mState == paused || mState == completion || mState == started) {
            if (mState == completion) {
                mPosition = 0;
            }
            if (mState != started && mDuration > 0) {
                mClockStart = SystemClock.uptimeMillis();
                mMainHandler.postDelayed(mPositionTick, POSITION_INTERVAL_MS);
            }
            changeState(started);
        }
    }

    @Override
    public void pause() {
        mStartWhenPrepared = false;
        if (mState == started) {
            holdPosition();
            changeState(paused);
        }
    }

    @Override
    public void stop() {
        mStartWhenPrepared = false;
        if (mState != idle && mState != initalized && mState != stopped && !mReleased) {
            holdPosition();
            changeState(stopped);
        }
    }

    private static final long POSITION_INTERVAL_MS = 500;

    // Freezes the position where the clock has brought it.
    private void holdPosition() {
        if (mState == started) {
            mPosition = currentPosition();
            mMainHandler.removeCallbacks(mPositionTick);
        }
    }

    private long currentPosition() {
        if (mState != started || mDuration == 0) {
            return mPosition;
        }
        long position = mPosition + (long) ((SystemClock.uptimeMillis() - mClockStart) * mSpeed);
        return Math.min(position, mDuration);
    }

    // While started: the position goes to the info listener; at the length the source loops or completes.
    private void tick() {
        if (mReleased || mState != started) {
            return;
        }
        long position = currentPosition();
        OnInfoListener infoListener = mOnInfoListener;
        if (infoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(InfoCode.CurrentPosition);
            bean.setExtraValue(position);
            infoListener.onInfo(bean);
        }
        if (mState != started) {
            return;
        }
        if (position < mDuration) {
            mMainHandler.postDelayed(mPositionTick, POSITION_INTERVAL_MS);
        } else if (mLoop) {
            mPosition = 0;
            mClockStart = SystemClock.uptimeMillis();
            mMainHandler.postDelayed(mPositionTick, POSITION_INTERVAL_MS);
        } else {
            mPosition = mDuration;
            changeState(completion);
            OnCompletionListener listener = mOnCompletionListener;
            if (listener != null) {
                listener.onCompletion();
            }
        }
    }

    @Override
    public void reset() {
        if (mReleased) {
            return;
        }
        mMainHandler.removeCallbacks(mPositionTick);
        mPosition = 0;
        mStartWhenPrepared = false;
        mPrepareCount++;
        changeState(mSource != null ? initalized : idle);
    }

    @Override
    public void release() {
        mReleased = true;
        mMainHandler.removeCallbacks(mPositionTick);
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
        mClockStart = SystemClock.uptimeMillis();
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

    // The length its header gave; nothing is decoded, so the picture size is unknown (0).
    @Override
    public long getDuration() {
        return mDuration;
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
