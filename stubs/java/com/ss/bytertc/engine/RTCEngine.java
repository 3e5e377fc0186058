// Stand-in for the ByteRTC SDK (VolcEngineRTC; not served by any registry): keeps what the app sets and reports the state its calls lead to; connects, captures and streams nothing.
package com.ss.bytertc.engine;

import android.content.Context;

import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.PauseResumeControlMediaType;
import com.ss.bytertc.engine.type.PublishFallbackOption;
import com.ss.bytertc.engine.type.SubscribeFallbackOptions;

import org.webrtc.ContextUtils;

public abstract class RTCEngine {
    public static RTCEngine create(Context context, String appId, IRTCEngineEventHandler handler) {
        if (context != null) {
            ContextUtils.initialize(context.getApplicationContext());
        }
        return new RTCEngineImpl(context, appId, handler);
    }

    public static void destroyEngine(RTCEngine engine) {
        if (engine != null) {
            engine.destroy();
        }
    }

    protected abstract void destroy();

    public abstract void enableAudioPropertiesReport(AudioPropertiesConfig config);

    public abstract void enableSimulcastMode(boolean enable);

    public abstract void setPublishFallbackOption(PublishFallbackOption option);

    public abstract void setSubscribeFallbackOption(SubscribeFallbackOptions option);

    public abstract void setVideoEncoderConfig(VideoEncoderConfig[] configs);

    public abstract void startAudioCapture();

    public abstract void startVideoCapture();

    public abstract void stopVideoCapture();

    public abstract void switchCamera(CameraId cameraId);

    public abstract int joinRoom(String token, String roomId, UserInfo userInfo, RTCRoomConfig config);

    public abstract void leaveRoom();

    public abstract void updateToken(String token);

    public abstract void setLocalVideoCanvas(StreamIndex streamIndex, VideoCanvas canvas);

    public abstract int setRemoteVideoCanvas(String uid, StreamIndex streamIndex, VideoCanvas canvas);

    public abstract void publishStream(MediaStreamType type);

    public abstract void unpublishStream(MediaStreamType type);

    public abstract void subscribeStream(String uid, MediaStreamType type);

    public abstract void unsubscribeStream(String uid, MediaStreamType type);

    public abstract void subscribeScreen(String uid, MediaStreamType type);

    public abstract void unsubscribeScreen(String uid, MediaStreamType type);

    public abstract void pauseAllSubscribedStream(PauseResumeControlMediaType mediaType);

    public abstract void resumeAllSubscribedStream(PauseResumeControlMediaType mediaType);
}
