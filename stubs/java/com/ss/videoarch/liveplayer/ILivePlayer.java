// Stand-in for the TTSDK live player (videoarch liveplayer; not served by any registry): keeps the stream and settings the app gives it and reports the states its calls lead to; pulls, decodes and plays nothing.
package com.ss.videoarch.liveplayer;

import android.view.Surface;

public interface ILivePlayer {
    void setStreamInfo(String streamInfo);

    void setSurface(Surface surface);

    void setIntOption(int key, int value);

    String getStringOption(int key, String defaultValue);

    void setMute(boolean mute);

    void play();

    void pause();

    void stop();

    void release();

    boolean isPlaying();
}
