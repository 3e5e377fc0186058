package com.pelnedex.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.sdk.meishesdk.bean.MeicamTimeline;

/**
 * Player of the preview screen: shows the given timeline in a live window, plays and seeks it and
 * reports the engine's position, state, stop and end to its listener.
 */
public class PlayerFragment extends Fragment {
    public interface PlayEventListener {
        void playbackTimelinePosition(NvsTimeline timeline, long stamp);

        void streamingEngineStateChanged(int state);

        void playStopped(NvsTimeline timeline);

        void playBackEOF(NvsTimeline timeline);
    }

    private MeicamTimeline mTimeline;
    private NvsStreamingContext mStreamingContext;
    private PlayEventListener mListener;
    private NvsLiveWindowExt mLiveWindow;

    public PlayerFragment() {
    }

    public PlayerFragment(MeicamTimeline timeline, NvsStreamingContext streamingContext, PlayEventListener listener) {
        mTimeline = timeline;
        mStreamingContext = streamingContext;
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLiveWindow = new NvsLiveWindowExt(inflater.getContext());
        mLiveWindow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mLiveWindow;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTimeline == null || mStreamingContext == null) {
            return;
        }
        mStreamingContext.connectTimelineWithLiveWindowExt(mTimeline.getNvsTimeline(), mLiveWindow);
        mStreamingContext.setPlaybackCallback(new NvsStreamingContext.PlaybackCallback() {
            @Override
            public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
            }

            @Override
            public void onPlaybackStopped(NvsTimeline timeline) {
                if (mListener != null) mListener.playStopped(timeline);
            }

            @Override
            public void onPlaybackEOF(NvsTimeline timeline) {
                if (mListener != null) mListener.playBackEOF(timeline);
            }
        });
        mStreamingContext.setPlaybackCallback2((timeline, position) -> {
            if (mListener != null) mListener.playbackTimelinePosition(timeline, position);
        });
        mStreamingContext.setStreamingEngineCallback(new NvsStreamingContext.StreamingEngineCallback() {
            @Override
            public void onStreamingEngineStateChanged(int state) {
                if (mListener != null) mListener.streamingEngineStateChanged(state);
            }

            @Override
            public void onFirstVideoFramePresented(NvsTimeline timeline) {
            }
        });
    }

    public void seekTimeline(long timestamp, int seekFlag) {
        if (mTimeline == null) return;
        mTimeline.seekTimeline(mStreamingContext, timestamp, seekFlag);
    }

    public void playVideo(long startTime) {
        if (mTimeline == null) return;
        playVideo(startTime, mTimeline.getDuration(), 0);
    }

    public void playVideo(long startTime, long endTime, int flag) {
        if (mTimeline == null) return;
        mTimeline.playBack(mStreamingContext, startTime, endTime, flag);
    }

    public void stopVideo() {
        if (mStreamingContext != null) mStreamingContext.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mStreamingContext != null) {
            mStreamingContext.setPlaybackCallback(null);
            mStreamingContext.setPlaybackCallback2(null);
            mStreamingContext.setStreamingEngineCallback(null);
        }
    }
}
