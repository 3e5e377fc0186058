// Stand-in for the ExoPlayer 2.9-era API (ExoPlayerFactory, ExtractorMediaSource, DefaultTrackSelector(BandwidthMeter); no served ExoPlayer version has it): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// prepare() goes to BUFFERING and then READY (or reports an error for a missing local file);
// listeners are told on the main thread. The duration stays unknown (TIME_UNSET).
public class SimpleExoPlayer implements Player.VideoComponent {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final DefaultTrackSelector mTrackSelector;
    private final List<Player.EventListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> mVideoListeners = new CopyOnWriteArrayList<>();
    private TextureView mTextureView;
    private ExtractorMediaSource mSource;
    private PlaybackParameters mPlaybackParameters = new PlaybackParameters(1f);
    private boolean mPlayWhenReady;
    private int mPlaybackState = Player.STATE_IDLE;
    private long mPosition;
    private boolean mReleased;

    SimpleExoPlayer(Context context, DefaultTrackSelector trackSelector) {
        mContext = context;
        mTrackSelector = trackSelector;
    }

    public Player.VideoComponent getVideoComponent() {
        return this;
    }

    @Override
    public void addVideoListener(VideoListener listener) {
        if (listener != null) {
            mVideoListeners.add(listener);
        }
    }

    public void addListener(Player.EventListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void setVideoTextureView(TextureView textureView) {
        mTextureView = textureView;
    }

    public void prepare(ExtractorMediaSource source) {
        if (mReleased || source == null) {
            return;
        }
        mSource = source;
        mPosition = 0;
        setState(Player.STATE_BUFFERING);
        Uri uri = source.getUri();
        String path = uri == null ? null
                : "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : null;
        if (path != null && !new File(path).exists()) {
            final ExoPlaybackException error = new ExoPlaybackException("Source not found: " + uri);
            setState(Player.STATE_IDLE);
            mMainHandler.post(() -> {
                for (Player.EventListener l : mListeners) {
                    l.onPlayerError(error);
                }
            });
            return;
        }
        setState(Player.STATE_READY);
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady == playWhenReady) {
            return;
        }
        mPlayWhenReady = playWhenReady;
        notifyState();
    }

    public int getPlaybackState() {
        return mPlaybackState;
    }

    public PlaybackParameters getPlaybackParameters() {
        return mPlaybackParameters;
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        mPlaybackParameters = parameters != null ? parameters : new PlaybackParameters(1f);
        final PlaybackParameters p = mPlaybackParameters;
        mMainHandler.post(() -> {
            for (Player.EventListener l : mListeners) {
                l.onPlaybackParametersChanged(p);
            }
        });
    }

    public void seekTo(long positionMs) {
        if (mReleased) {
            return;
        }
        mPosition = Math.max(0, positionMs);
        mMainHandler.post(() -> {
            for (Player.EventListener l : mListeners) {
                l.onSeekProcessed();
            }
        });
    }

    public long getCurrentPosition() {
        return mPosition;
    }

    public long getContentPosition() {
        return mPosition;
    }

    public long getDuration() {
        return TIME_UNSET;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public void stop(boolean reset) {
        if (reset) {
            mSource = null;
            mPosition = 0;
        }
        setState(Player.STATE_IDLE);
    }

    public void release() {
        mReleased = true;
        mPlaybackState = Player.STATE_IDLE;
        mListeners.clear();
        mVideoListeners.clear();
        mTextureView = null;
    }

    private void setState(int state) {
        if (mPlaybackState == state) {
            return;
        }
        mPlaybackState = state;
        notifyState();
    }

    private void notifyState() {
        final boolean playWhenReady = mPlayWhenReady;
        final int state = mPlaybackState;
        mMainHandler.post(() -> {
            for (Player.EventListener l : mListeners) {
                l.onPlayerStateChanged(playWhenReady, state);
            }
        });
    }
}
