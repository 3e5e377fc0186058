package com.bytedance.live.sdk.player.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/** Registered for connectivity changes; hands the new network type to its NetEvent. */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private NetEvent mNetEvent;

    public void setNetEvent(NetEvent netEvent) {
        mNetEvent = netEvent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && mNetEvent != null) {
            mNetEvent.onNetChange(NetUtil.getNetWorkState(context));
        }
    }
}
