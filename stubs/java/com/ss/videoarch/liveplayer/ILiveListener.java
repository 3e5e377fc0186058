// Stand-in for the TTSDK live player (videoarch liveplayer; not served by any registry): keeps the stream and settings the app gives it and reports the states its calls lead to; pulls, decodes and plays nothing.
package com.ss.videoarch.liveplayer;

import android.view.Surface;

import com.ss.videoarch.liveplayer.log.LiveError;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public interface ILiveListener {
    void onError(LiveError error);

    void onFirstFrame(boolean isFirstAudioFrame);

    void onStallStart();

    void onStallEnd();

    void onVideoRenderStall(int stallMs);

    void onAudioRenderStall(int stallMs);

    void onCompletion();

    void onPrepared();

    void onAbrSwitch(String resolution, int flag);

    void onVideoSizeChanged(int width, int height);

    void onSeiUpdate(String sei);

    void onBinarySeiUpdate(ByteBuffer sei);

    void onMonitorLog(JSONObject json, String key);

    void onReportALog(int level, String log);

    void onCacheFileCompletion();

    void onResolutionDegrade(String resolution);

    void onResponseSmoothSwitch(boolean success, int code);

    void onTextureRenderDrawFrame(Surface surface);

    void onHeadPoseUpdate(float rotationX, float rotationY, float rotationZ, float rotationW,
                          float transX, float transY, float transZ);
}
