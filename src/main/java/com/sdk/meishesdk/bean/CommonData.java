package com.sdk.meishesdk.bean;

/**
 * Sizes the editor's track views share.
 */
public class CommonData {
    /**
     * The key-frame marker on a clip: 12dp, in px.
     */
    public static final int KEY_FRAME_ICON_WIDTH = (int) (12 * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public static final int KEY_FRAME_ICON_HEIGHT = KEY_FRAME_ICON_WIDTH;

    private CommonData() {
    }
}
