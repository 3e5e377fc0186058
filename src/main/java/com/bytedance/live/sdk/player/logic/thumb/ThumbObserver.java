/*
 * Relays each like-count update to every registered IThumbListener, so the manager notifies all
 * views through one object.
 */
package com.bytedance.live.sdk.player.logic.thumb;

import com.bytedance.live.sdk.player.listener.common.BaseObserver;

public class ThumbObserver extends BaseObserver<IThumbListener> implements IThumbListener{


    @Override
    public void onGetThumbCount(int thumbCount) {
        traverseListener(iThumbListener -> iThumbListener.onGetThumbCount(thumbCount));

    }
}
