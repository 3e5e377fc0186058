// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.View;

import com.ss.avframework.livestreamv2.capture.LiveRhythmicMotionParam;
import com.ss.avframework.livestreamv2.control.IVideoCapturerControl;
import com.ss.avframework.livestreamv2.core.LiveCore;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public interface IEffectCapturer {
    interface IVideoRender {
        void setFitMode(boolean fitMode);

        boolean isRenderFitMode();

        void setHorizontalMirror(boolean mirror);

        boolean isHorizontalMirror();

        void setVerticalMirror(boolean mirror);

        boolean isVerticalMirror();

        void setAutoFullAspectRatioOnFit(boolean mode);

        boolean isAutoFullAspectRatioOnFit();

        void setDisplay(View view, long renderId);

        float getRenderFps();
    }

    interface IAudioRender {
    }

    interface IVideoCapturerEffect {
    }

    interface IVideoCameraISP extends IVideoCapturerControl {
        void cancelAutoFocus();

        boolean currentSupportISPControl();

        float getInCaptureRealFps();

        int queryZoomAbility(boolean smooth, boolean v2);

        int startZoom(boolean smooth, float ratio);

        JSONObject getRealCameraStatus();

        void addCameraRhythmAlgorithm(Bundle params);

        void removeCameraRhythmAlgorithm(int params);

        void updateCameraRhythmAlgorithmParam(LiveRhythmicMotionParam params);

        void startCameraRhythmAlgorithm(LiveRhythmicMotionParam params);

        void stopCameraRhythmAlgorithm();

        int getCameraState();
    }

    interface ISnapshotCallback {
        void onComplete(Bitmap.CompressFormat format, int width, int height, Object output);

        void onError(int code, Exception e);
    }

    void setObserver(IEffectCaptureObserver observer);

    IVideoCameraISP getCameraISPControl();

    void start(int width, int height, int fps);

    void stop();

    void adaptedVideoFormat(int width, int height, int fps);

    void switchVideoCapture(int index);

    void switchVideoCapture(int index, int width, int height, int fps);

    IVideoCapturerEffect getVideoEffect();

    IVideoRender getVideoRender();

    IAudioRender getAudioRender();

    void initEffect();

    void releaseEffect();

    int getCurrentVideoCaptureDevice();

    void addVideoFrameCallback(LiveCore.ILiveCoreVideoFrameAvailableListener cb);

    void removeVideoFrameCallback(LiveCore.ILiveCoreVideoFrameAvailableListener cb);

    void setVideoFrameCallback(SurfaceTexture videoFrameCallback);

    void createVideoSnapshot(Bitmap.CompressFormat format, ISnapshotCallback callback);

    int getWidth();

    int getHeight();

    int getCaptureWidth();

    int getCaptureHeight();

    float getRealFps();

    int getCaptureFps();

    void release();

    void updateImageOnRadio(Object image);

    int pushVideoFrame(int textureId, boolean oesTexture, int width, int height, int rotation, float[] transformMatrix, long timestampUs);

    int pushVideoFrame(int textureId, boolean oesTexture, int width, int height, int rotation, float[] transformMatrix, long timestampUs, Bundle extra);

    int pushVideoFrame(ByteBuffer buffer, int width, int height, int pixelFormat, long timestampUs);

    JSONObject getReport();
}
