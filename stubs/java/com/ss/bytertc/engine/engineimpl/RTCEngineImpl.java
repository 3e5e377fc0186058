// Stand-in for the ByteRTC SDK (VolcEngineRTC; not served by any registry): keeps what the app sets and reports the state its calls lead to; connects, captures and streams nothing.
package com.ss.bytertc.engine.engineimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.bytertc.engine.IAudioProcessor;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.PauseResumeControlMediaType;
import com.ss.bytertc.engine.type.PublishFallbackOption;
import com.ss.bytertc.engine.type.SubscribeFallbackOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RTCEngineImpl extends RTCEngine {
    private final Handler mCallbackHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final String mAppId;
    private volatile IRTCEngineEventHandler mHandler;
    private IAudioProcessor mAudioProcessor;

    private AudioPropertiesConfig mAudioPropertiesConfig;
    private boolean mSimulcast;
    private PublishFallbackOption mPublishFallbackOption;
    private SubscribeFallbackOptions mSubscribeFallbackOption;
    private VideoEncoderConfig[] mVideoEncoderConfigs;
    private boolean mAudioCapturing;
    private boolean mVideoCapturing;
    private CameraId mCameraId = CameraId.CAMERA_ID_FRONT;
    private String mToken;
    private String mRoomId;
    private UserInfo mUserInfo;
    private RTCRoomConfig mRoomConfig;
    private final Map<StreamIndex, VideoCanvas> mLocalCanvases = new HashMap<>();
    private final Map<String, VideoCanvas> mRemoteCanvases = new HashMap<>();
    private final Set<MediaStreamType> mPublished = new HashSet<>();
    private final Set<String> mSubscribed = new HashSet<>();
    private final Set<PauseResumeControlMediaType> mPaused = new HashSet<>();

    public RTCEngineImpl(Context context, String appId, IRTCEngineEventHandler handler) {
        mContext = context;
        mAppId = appId;
        mHandler = handler;
    }

    public IAudioProcessor getAudioProcessor() {
        return mAudioProcessor;
    }

    @Override
    protected synchronized void destroy() {
        mHandler = null;
        mAudioProcessor = null;
        mRoomId = null;
        mLocalCanvases.clear();
        mRemoteCanvases.clear();
        mPublished.clear();
        mSubscribed.clear();
    }

    @Override
    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {
        mAudioPropertiesConfig = config;
    }

    @Override
    public void enableSimulcastMode(boolean enable) {
        mSimulcast = enable;
    }

    @Override
    public void setPublishFallbackOption(PublishFallbackOption option) {
        mPublishFallbackOption = option;
    }

    @Override
    public void setSubscribeFallbackOption(SubscribeFallbackOptions option) {
        mSubscribeFallbackOption = option;
    }

    @Override
    public void setVideoEncoderConfig(VideoEncoderConfig[] configs) {
        mVideoEncoderConfigs = configs;
    }

    @Override
    public void startAudioCapture() {
        mAudioCapturing = true;
    }

    @Override
    public void startVideoCapture() {
        mVideoCapturing = true;
    }

    @Override
    public void stopVideoCapture() {
        mVideoCapturing = false;
    }

    @Override
    public void switchCamera(CameraId cameraId) {
        mCameraId = cameraId;
    }

    // Enters the room locally and reports state 0 (joined, first join) to the event handler.
    @Override
    public synchronized int joinRoom(String token, String roomId, UserInfo userInfo, RTCRoomConfig config) {
        if (roomId == null || userInfo == null) {
            return -1;
        }
        mToken = token;
        mRoomId = roomId;
        mUserInfo = userInfo;
        mRoomConfig = config;
        final String uid = userInfo.getUid();
        mCallbackHandler.post(() -> {
            IRTCEngineEventHandler handler = mHandler;
            if (handler != null) {
                handler.onRoomStateChanged(roomId, uid, 0, "{\"join_type\":0}");
            }
        });
        return 0;
    }

    @Override
    public synchronized void leaveRoom() {
        mRoomId = null;
        mPublished.clear();
        mSubscribed.clear();
        mRemoteCanvases.clear();
    }

    @Override
    public void updateToken(String token) {
        mToken = token;
    }

    @Override
    public synchronized void setLocalVideoCanvas(StreamIndex streamIndex, VideoCanvas canvas) {
        mLocalCanvases.put(streamIndex, canvas);
    }

    @Override
    public synchronized int setRemoteVideoCanvas(String uid, StreamIndex streamIndex, VideoCanvas canvas) {
        if (uid == null) {
            return -1;
        }
        mRemoteCanvases.put(uid + "/" + streamIndex, canvas);
        return 0;
    }

    @Override
    public synchronized void publishStream(MediaStreamType type) {
        mPublished.add(type);
    }

    @Override
    public synchronized void unpublishStream(MediaStreamType type) {
        mPublished.remove(type);
    }

    @Override
    public synchronized void subscribeStream(String uid, MediaStreamType type) {
        mSubscribed.add("main/" + uid + "/" + type);
    }

    @Override
    public synchronized void unsubscribeStream(String uid, MediaStreamType type) {
        mSubscribed.remove("main/" + uid + "/" + type);
    }

    @Override
    public synchronized void subscribeScreen(String uid, MediaStreamType type) {
        mSubscribed.add("screen/" + uid + "/" + type);
    }

    @Override
    public synchronized void unsubscribeScreen(String uid, MediaStreamType type) {
        mSubscribed.remove("screen/" + uid + "/" + type);
    }

    @Override
    public synchronized void pauseAllSubscribedStream(PauseResumeControlMediaType mediaType) {
        mPaused.add(mediaType);
    }

    @Override
    public synchronized void resumeAllSubscribedStream(PauseResumeControlMediaType mediaType) {
        mPaused.remove(mediaType);
    }
}
