package com.quaveren.sxvideoengine;

/**
 * Render events, delivered on the main thread by SXRender.
 */
public interface SXRenderListener {
    void onStart();

    /** progress in percent, 0 to 100 */
    void onUpdate(int progress);

    void onFinish(boolean success, String msg);

    void onCancel();
}
