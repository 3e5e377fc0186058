/*
 * Relays player events to the client's listener on the main thread, so the events may be raised
 * from any thread. Each method posts a task to a main-looper Handler. Inside that task, delivery
 * is skipped when no client listener was set. Two events also update shared progress state
 * synchronously before posting: status changes outside foreshow and playback clear the
 * single-video progress, and VOD time ticks record the engine's current video id and playback
 * time. The client listener is copied from the view when this object is built, so the view must
 * set its own field first.
 */
package com.bytedance.live.sdk.player.view.tvuSinglePlay;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.live.sdk.player.listener.SinglePlayerListener;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.vo.SharedVideoState;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.videoarch.liveplayer.log.LiveError;

class InnerPlayerListener implements SinglePlayerListener {

    private final TVUSinglePlayerView tvuSinglePlayerView;
    /**
     * Captured once at construction, so later changes to the view's field are not seen here. When
     * it is null, every event is dropped inside the posted task instead of being delivered.
     */
    private final SinglePlayerListener singlePlayerListener;
    /**
     * Bound to the main looper, so posted callbacks run in order on the UI thread after the
     * raising call returns. This holds even when the event is raised on the UI thread itself.
     */
    private Handler mainHandler;

    public InnerPlayerListener(TVUSinglePlayerView tvuSinglePlayerView) {
        this.tvuSinglePlayerView = tvuSinglePlayerView;
        this.singlePlayerListener = tvuSinglePlayerView.singlePlayerListener;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void liveRoomStatusChanged(int status) {
        // Any status other than foreshow or playback resets the shared single-video progress to no
        // video at time 0. The reset happens on the calling thread, before the client is told of
        // the change.
        if (status != FusionPlayerModel.PlayStatus.FORE_SHOW.value &&
                status != FusionPlayerModel.PlayStatus.PLAYBACK.value) {
            SharedVideoState.singleVideoProgress.update(null, 0);
        }
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.liveRoomStatusChanged(status);
            }
        });
    }

    @Override
    public void playStatusChanged(int isPlaying) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.playStatusChanged(isPlaying);
            }
        });
    }

    @Override
    public void sizeChanged(int width, int height) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.sizeChanged(width, height);
            }
        });
    }

    @Override
    public void vodCurPlayTimeChanged(int curTimeInMills) {
        // The shared progress takes its video id and time from the engine, not from the argument.
        // With no engine, the shared progress is left unchanged, but the client is still notified
        // with the original argument.
        TTVideoEngine ttVideoEngine = tvuSinglePlayerView.playerView.getPlayer().getTTVideoEngine();
        if (ttVideoEngine != null) {
            String vid = ttVideoEngine.getVideoID();
            int curPlaySeconds = ttVideoEngine.getCurrentPlaybackTime();
            SharedVideoState.singleVideoProgress.update(vid, curPlaySeconds);
        }
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.vodCurPlayTimeChanged(curTimeInMills);
            }
        });
    }

    @Override
    public void vodDurationChanged(int durationInMills) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.vodDurationChanged(durationInMills);
            }
        });
    }

    @Override
    public void initFinished(boolean success) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.initFinished(success);
            }
        });
    }

    @Override
    public void playErrorStatusChanged(boolean isNetworkError) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.playErrorStatusChanged(isNetworkError);
            }
        });
    }

    @Override
    public void vodPrepared() {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.vodPrepared();
            }
        });
    }

    @Override
    public void stallingStatusChanged(boolean isStalling) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.stallingStatusChanged(isStalling);
            }
        });
    }

    @Override
    public void vodErrorOccurred(com.ss.ttvideoengine.utils.Error error) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.vodErrorOccurred(error);
            }
        });
    }

    @Override
    public void liveErrorOccurred(LiveError error) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.liveErrorOccurred(error);
            }
        });
    }

    @Override
    public void coverImageVisibleChanged(boolean isCoverImageVisible) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.coverImageVisibleChanged(isCoverImageVisible);
            }
        });
    }

    @Override
    public void playableStatusChanged(int playableStatus) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.playableStatusChanged(playableStatus);
            }
        });
    }

    /**
     * The option array and the current resolution are handed to the client as received, with no
     * copy or check.
     */
    @Override
    public void resolutionInfoChanged(String[] option,String resolution) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.resolutionInfoChanged(option,resolution);
            }
        });
    }

    @Override
    public void vodRenderStarted() {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.vodRenderStarted();
            }
        });
    }

    @Override
    public void vodAutoSeekPreviousTime(int curVodTimeMills) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.vodAutoSeekPreviousTime(curVodTimeMills);
            }
        });
    }

    @Override
    public void liveFirstFrameRendered(boolean isInFullScreen) {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.liveFirstFrameRendered(isInFullScreen);
            }
        });
    }

    @Override
    public void vodCompletion() {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.vodCompletion();
            }
        });
    }

    @Override
    public void livePrepared() {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.livePrepared();
            }
        });
    }

    @Override
    public void liveCompletion() {
        mainHandler.post(() -> {
            if (singlePlayerListener != null) {
                singlePlayerListener.liveCompletion();
            }
        });
    }
}
