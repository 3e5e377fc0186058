package com.galrarel.meishe.myvideo.interfaces;

import com.sdk.meishesdk.interf.IBaseInfo;

/**
 * Events of the editor's bottom panels. Every method does nothing unless overridden, so a panel's
 * host implements only the events that panel sends.
 */
public abstract class BottomEventListener {

    /** The panel was closed; confirm is true for the confirm button. */
    public void onDismiss(boolean confirm) {
    }

    /** An item of the panel was picked; applyAll is true when it applies to every clip. */
    public void onItemClick(IBaseInfo info, boolean applyAll) {
    }

    /** The curve speed to preview from the current point. */
    public void onStartPlay(String speed) {
    }

    /** Seek the preview to this time (microseconds). */
    public void onSeekPosition(long position) {
    }
}
