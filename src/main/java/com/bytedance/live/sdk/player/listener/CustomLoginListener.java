package com.bytedance.live.sdk.player.listener;

import android.content.Context;

import com.bytedance.live.sdk.player.listener.common.StringConsumer;

/** The host app's own login: it hands back the user's token (empty when the login was given up). */
public interface CustomLoginListener {
    void onCustomLoginStart(Context context, long activityId, StringConsumer tokenConsumer);
}
