package com.quaveren.sxvideoengine;

/**
 * Stickers of a committed template; wraps the native sticker manager of its render context.
 */
public class SXStickerManager {
    private final long mNativeManager;

    SXStickerManager(long nativeManager) {
        mNativeManager = nativeManager;
    }

    public String addSticker(String stickerFolder) {
        return nAddSticker(mNativeManager, stickerFolder);
    }

    public void removeSticker(String stickerId) {
        nRemoveSticker(mNativeManager, stickerId);
    }

    private static native String nAddSticker(long manager, String stickerFolder);

    private static native void nRemoveSticker(long manager, String stickerId);
}
