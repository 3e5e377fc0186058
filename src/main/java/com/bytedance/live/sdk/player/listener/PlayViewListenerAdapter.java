/*
 * Gives every PlayViewListener callback an empty body, so a caller can subclass it and override
 * only the events it needs while the rest are ignored.
 */
package com.bytedance.live.sdk.player.listener;

import android.util.Pair;

import com.bytedance.live.sdk.player.model.vo.generate.PullStreamUrl;
import com.bytedance.live.sdk.player.model.vo.generate.Replay;

import java.util.List;

/**
 * Because this class is concrete, any new abstract method added to PlayViewListener needs a
 * matching no-op override here.
 */
public class PlayViewListenerAdapter implements PlayViewListener {
    @Override
    public void onPlayingStatusChanged(boolean playStatus) {

    }

    @Override
    public void onVideoSizeChanged(Pair<Integer, Integer> size) {

    }

    @Override
    public void onLiveDataChanged(List<PullStreamUrl> streamList) {

    }

    @Override
    public void onReplayDataChanged(List<Replay> replayList) {

    }

    @Override
    public void onLineIdChanged() {

    }

    @Override
    public void onVidChanged() {

    }

    @Override
    public void onPlayableStatusChanged(int vStatus) {

    }
}
