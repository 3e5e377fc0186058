/*
 * Fans out each PlayViewListener event to every listener registered through BaseObserver, so a
 * producer can be given this one PlayViewListener while many consumers subscribe to it. Each
 * method wraps its call in a lambda and hands it to traverseListener, which visits the listeners
 * in the order they were added and passes the arguments through unchanged. Only the two
 * argument-free events, line and vid changes, are logged before dispatch.
 */
package com.bytedance.live.sdk.player.listener;

import android.util.Log;
import android.util.Pair;

import com.bytedance.live.sdk.player.listener.common.BaseObserver;
import com.bytedance.live.sdk.player.model.vo.generate.PullStreamUrl;
import com.bytedance.live.sdk.player.model.vo.generate.Replay;

import java.util.List;

public class PlayViewListenerObserver extends BaseObserver<PlayViewListener> implements PlayViewListener {
    /**
     * This is an instance field read from the runtime class, so a subclass logs under its own
     * simple name.
     */
    String TAG = getClass().getSimpleName();

    @Override
    public void onPlayingStatusChanged(boolean playStatus) {
        traverseListener(playViewListener -> playViewListener.onPlayingStatusChanged(playStatus));
    }

    @Override
    public void onVideoSizeChanged(Pair<Integer, Integer> size) {
        traverseListener(playViewListener -> playViewListener.onVideoSizeChanged(size));
    }

    @Override
    public void onLiveDataChanged(List<PullStreamUrl> streamList) {
        traverseListener(playViewListener -> playViewListener.onLiveDataChanged(streamList));
    }

    @Override
    public void onReplayDataChanged(List<Replay> replayList) {
        traverseListener(playViewListener -> playViewListener.onReplayDataChanged(replayList));
    }

    @Override
    public void onLineIdChanged() {
        Log.d(TAG, "onLineIdChanged");
        traverseListener(PlayViewListener::onLineIdChanged);
    }

    @Override
    public void onVidChanged() {
        Log.d(TAG, "onVidChanged");
        traverseListener(PlayViewListener::onVidChanged);
    }

    @Override
    public void onPlayableStatusChanged(int vStatus) {
        traverseListener((playViewListener -> playViewListener.onPlayableStatusChanged(vStatus)));
    }
}
