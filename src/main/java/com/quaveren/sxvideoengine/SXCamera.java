package com.quaveren.sxvideoengine;

/**
 * A live camera source for camera templates: its frame size and rate, and the player that shows it.
 */
public interface SXCamera {
    int getWidth();

    int getHeight();

    int getFrameRate();

    void setPlayer(SXTemplatePlayer player);
}
