package com.bytedance.live.sdk.player.listener;

import android.graphics.drawable.Drawable;

/** Gives the host app's own images for the floating thumb-up hearts. */
public interface ITVUMultipleDrawableListener {
    Drawable[] onGetMultipleDrawable();
}
