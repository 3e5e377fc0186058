package com.pelnedex.business.interf;

/**
 * The middle operation bar of the deep editor: play/pause, undo, redo, full screen and key frames.
 */
public interface OnMiddleOperationListener {
    boolean isPlaying();

    void onPlayEventCallback(boolean isPlay);

    void onCancelEventCallback();

    void onRecoverEventCallback();

    void onZoomEventCallback();

    boolean isCanAddOperatorKeyFrame();

    boolean isCanShowKeyFrameCurveButton();

    void onSetKeyFrameCurveEventCallback();

    void onOperatorKeyFrameEventCallback(boolean isOperatorKeyFrame);
}
