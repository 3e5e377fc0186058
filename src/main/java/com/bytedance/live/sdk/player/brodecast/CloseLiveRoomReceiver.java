/*
 * Receives the two close-room broadcast actions and forwards each to a registered listener: the
 * plain action to onForceClose, the keep-float action to onCloseKeepFloat. getIntentFilter gives
 * the filter to register the receiver with, covering just these two actions. Broadcasts that
 * arrive before a listener is set, or after it is set to null, are ignored.
 */
package com.bytedance.live.sdk.player.brodecast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class CloseLiveRoomReceiver extends BroadcastReceiver {
    /**
     * 关闭通道
     */
    public static final String ActionCloseLiveRoom = "ByteLive_CloseLiveRoom";
    /**
     * 如果支持小窗，以小窗关闭
     */
    public static final String ActionCloseLiveRoomKeepFloat = "ByteLive_CloseLiveRoomKeepFloat";

    CloseLiveRoomListener closeLiveRoomListener;

    public interface CloseLiveRoomListener {
        /**
         * 收到关闭请求后强制关闭
         */
        void onForceClose();

        /**
         * 如果支持小窗，以小窗关闭
         */
        void onCloseKeepFloat();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (closeLiveRoomListener == null) {
            return;
        }

        // equals is called on the constants, so a null action matches neither branch, and any
        // other action is ignored.
        final String action = intent.getAction();
        if (ActionCloseLiveRoom.equals(action)) {
            closeLiveRoomListener.onForceClose();
        } else if (ActionCloseLiveRoomKeepFloat.equals(action)) {
            closeLiveRoomListener.onCloseKeepFloat();
        }
    }

    /**
     * 获取IntentFilter
     */
    public IntentFilter getIntentFilter() {
        // Builds a new filter on each call.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ActionCloseLiveRoom);
        intentFilter.addAction(ActionCloseLiveRoomKeepFloat);
        return intentFilter;
    }


    public void setCloseLiveRoomListener(CloseLiveRoomListener closeLiveRoomListener) {
        this.closeLiveRoomListener = closeLiveRoomListener;
    }
}
