package com.pelnedex.business.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.pelnedex.business.bean.function.AudioMusicInfo;

/**
 * One shared player for music and sound-effect previews. Positions are in microseconds; the
 * trim range of the current music bounds playback.
 */
public class AudioPlayer {
    private static final int UPDATE_INTERVAL = 100;
    private static AudioPlayer sInstance;
    private MediaPlayer mMediaPlayer;
    private AudioMusicInfo mCurrentMusic;
    private OnPlayListener mListener;
    private boolean mPaused;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) {
                return;
            }
            long pos = mMediaPlayer.getCurrentPosition() * 1000L;
            if (mCurrentMusic != null && mCurrentMusic.getTrimOut() > 0 && pos >= mCurrentMusic.getTrimOut()) {
                seekPosition(mCurrentMusic.getTrimIn());
            }
            if (mListener != null) {
                mListener.onGetCurrentPos((int) pos);
            }
            mHandler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public static AudioPlayer getInstance() {
        if (sInstance == null) {
            sInstance = new AudioPlayer();
        }
        return sInstance;
    }

    public void setPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

    public void setCurrentMusic(AudioMusicInfo info, boolean autoPlay) {
        mCurrentMusic = info;
        if (info == null) {
            stopPlay();
            return;
        }
        prepare(info.getFilePath(), info.getTrimIn(), autoPlay);
    }

    public void setPlaySourceAndPrepare(AudioMusicInfo info) {
        setCurrentMusic(info, true);
    }

    private void prepare(String path, long startUs, boolean autoPlay) {
        destroyMediaPlayer();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnCompletionListener(mp -> stop());
            mMediaPlayer.prepare();
            mMediaPlayer.seekTo((int) (startUs / 1000));
            if (autoPlay) {
                startPlay();
            }
        } catch (Exception e) {
            destroyMediaPlayer();
            mCurrentMusic = null;
            mPaused = false;
            stopPlay();
        }
    }

    public void startPlay() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.start();
        mPaused = false;
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
        if (mListener != null) {
            mListener.onMusicPlay();
        }
    }

    public void stopPlay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mHandler.removeCallbacks(mProgress);
        if (mListener != null) {
            mListener.onMusicStop();
        }
    }

    public void stop() {
        stopPlay();
        mPaused = false;
        if (mMediaPlayer != null && mCurrentMusic != null) {
            mMediaPlayer.seekTo((int) (mCurrentMusic.getTrimIn() / 1000));
        }
    }

    public void pause() {
        stopPlay();
        mPaused = true;
    }

    public void resumePlay() {
        startPlay();
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void seekPosition(long positionUs) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo((int) (positionUs / 1000));
        }
    }

    public void destroyPlayer() {
        mHandler.removeCallbacks(mProgress);
        destroyMediaPlayer();
        mCurrentMusic = null;
        mPaused = false;
    }

    private void destroyMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public interface OnPlayListener {
        void onMusicPlay();

        void onGetCurrentPos(int currentPos);

        void onMusicStop();
    }
}
