/*
 * Runs an audience member's request to join the host on mic and camera, moving it through a state
 * machine whose transitions, registered in setupStateMachine, call the server, retry loops and the
 * RTC engine. The normal path is manualStartLink, then RingEvent and polling in requestLink, then
 * LinkEvent and enterRoom, then the RTC token and joinRtcRoom, reaching LINKED once
 * JOIN_RTC_ROOM_SUCCESS arrives. Bus messages reach onEvent, which raises RegisteredEvent for
 * recovery and UnlinkEvent when the server switch turns off. Every UNLINK transition ends in
 * innerUnLink, and mRtcEngine is non-null only between joinRtcRoom and leaveRtcRoom.
 */
package com.bytedance.live.sdk.player.logic.link;

import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.GET_RTC_TOKEN_SUCCESS;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.JOIN_RTC_ROOM_SUCCESS;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.JOIN_SERVER_ROOM_SUCCESS;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.LINK;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.RECOVER_LINK;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.RECOVER_RING;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.RECOVER_UNLINK;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.REGISTERED;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.RING;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkEventType.UNLINK;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkState.LINKED;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkState.LINKING;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkState.RINGING;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkState.UNKNOWN;
import static com.bytedance.live.sdk.player.logic.link.AudienceLinkState.UNLINKED;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.live.common.utils.PermissionUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.dialog.linking.LinkingRequestingDialog;
import com.bytedance.live.sdk.player.dialog.linking.LinkingStartDialog;
import com.bytedance.live.sdk.player.logic.BusHelper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.logic.link.event.GetRtcTokenSuccessEvent;
import com.bytedance.live.sdk.player.logic.link.event.JoinServerRoomSuccessEvent;
import com.bytedance.live.sdk.player.logic.link.event.LinkEvent;
import com.bytedance.live.sdk.player.logic.link.event.RecoverLinkEvent;
import com.bytedance.live.sdk.player.logic.link.event.RecoverRingEvent;
import com.bytedance.live.sdk.player.logic.link.event.RecoverUnlinkEvent;
import com.bytedance.live.sdk.player.logic.link.event.RegisteredEvent;
import com.bytedance.live.sdk.player.logic.link.event.RingEvent;
import com.bytedance.live.sdk.player.logic.link.event.UnlinkEvent;
import com.bytedance.live.sdk.player.logic.link.vo.LinkUserMediaStatus;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResult;
import com.bytedance.live.sdk.player.model.vo.request.LinkAudienceStatusUpdateRequest;
import com.bytedance.live.sdk.player.model.vo.request.LinkUserEnterStatusUpdateRequest;
import com.bytedance.live.sdk.player.model.vo.response.GetRtcTokenResponse;
import com.bytedance.live.sdk.player.model.vo.response.LinkAudienceStatusGetResponse;
import com.bytedance.live.sdk.player.model.vo.response.SuccessResultResponse;
import com.bytedance.live.sdk.player.model.vo.response.UpdateLinkUserEnterStatusResponse;
import com.bytedance.live.sdk.player.model.vo.server.LayoutUser;
import com.bytedance.live.sdk.player.model.vo.server.UpdateLinkUserEnterStatusResult;
import com.bytedance.live.sdk.util.ServerUtil;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.type.ChannelProfile;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.PublishFallbackOption;
import com.ss.bytertc.engine.type.SubscribeFallbackOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AudienceLinkManagerImpl implements IAudienceLinkManager {

    /**
     * Reason tags carried by UnlinkEvent; only the LINKED-to-UNLINKED transition reads a reason,
     * copying a non-null one into the leave log events.
     */
    public static final String REASON_SELF = "self";

    public static final String REASON_DEVICE_WARNING = "deviceWarning";

    public static final String REASON_AUDIENCE_LINK_CLOSE = "audienceLinkClose";

    public static final String REASON_AUDIENCE_LINK_ENABLE_CHANGED = "audienceLinkEnableChanged";

    public static final String REASON_LOSE_HEART_BEAT = "lostHeartbeat";

    public static final String REASON_JOIN_ROOM_FAIL = "joinRoomFail";

    public static final String REASON_RECOVER_PERMISSION_FAIL = "recoverPermissionFail";

    public static final String REASON_TOKEN_ERROR = "tokenError";

    public static final String REASON_DUPLICATE_LOGIN = "duplicateLogin";

    public static final String REASON_KICK_OFF = "kickoff";

    private static final String TAG = "link";

    /**
     * Last known server switch value; it starts false, so the first polling payload that maps to
     * true fires onServerAudienceLinkEnableChanged.
     */
    private boolean isServerAudienceLinkEnable = false;

    /**
     * Attempt limit passed to Retryable by enterRoom and getRtcToken; requestLink passes
     * Integer.MAX_VALUE instead, so ring polling is not bounded by this value.
     */
    private final int mRetryTimes = 3;

    //观众端口交互管理类
    private AbstractRoomServer roomServer;

    private Context context;

    private LanguageManager languageManager;

    //RTC服务类
    private RTCEngine mRtcEngine;

    // self user ID (current user's)
    private String selfUserId;

    // 配置是否自动打开摄像头和麦克风(用户点击上麦时可以打开)
    private boolean configAutoAudioPublish = false;
    private boolean configAutoVideoPublish = false;

    // 麦克风是否被禁麦
    boolean isAudioMute;

    // 麦克风是否已打开
    private boolean localAudioPublishEnable = false;

    // 摄像头是否已打开
    private boolean localVideoPublishEnable = false;

    // 摄像头类型
    private CameraId localCameraID = CameraId.CAMERA_ID_FRONT;

    /**
     * Registered in the constructor and unregistered first thing in destroy, which bounds the span
     * in which onEvent can fire.
     */
    private EventBus eventBus;

    private final ServiceApi serviceApi;

    //事件监听
    private final AudienceLinkEventObserver audienceLinkEventObserver;

    // Audience Server Looper
    final AudienceServerLooper audienceServerLooper;

    // 状态流转机
    AudienceLinkStateMachine mStateMachine;

    // 回调
    private RTCEventHelper rtcEventHelper;

    /**
     * Holds the current retry loop; requestLink and enterRoom cancel the previous one before
     * replacing it, and innerUnLink cancels whatever is held. The request callbacks read this
     * field when they run, so they retry or cancel the loop stored at that moment.
     */
    Retryable mRetryable;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The observer is built before setupStateMachine because the machine is given it, and the
     * looper receives this manager so it can reach the engine, service API and state machine.
     */
    public AudienceLinkManagerImpl(AbstractRoomServer roomServices) {
        roomServer = roomServices;
        languageManager = roomServices.getLanguageManager();
        context = roomServices.getContext();
        this.serviceApi = roomServer.getServiceApi();
        this.eventBus = roomServices.getEventBus();
        // Registration happens here, so onEvent can fire for bus messages from construction until
        // destroy.
        BusHelper.register(eventBus, this);
        audienceLinkEventObserver = new AudienceLinkEventObserver();
        audienceServerLooper = new AudienceServerLooper(AudienceLinkManagerImpl.this);
        setupStateMachine();
    }

    @Subscribe
    public void onEvent(MessageWrapper messageWrapper) {
        // Handles polling data, which may flip the server-side enable switch, and user
        // registration, which starts the recovery query.
        switch (messageWrapper.mCode) {
            case POLLING_DATA: {
                ActivityResult activityResult = roomServer.getActivityResponse().getResult();
                int isLinkOpen = activityResult.getIsAudienceLinkEnabled();
                // A value of 0 is ignored entirely and the previous flag is kept; any other value
                // is mapped to a boolean by ServerUtil.is.
                if (isLinkOpen == 0) {
                    return;
                }

                boolean itemOpen = ServerUtil.is(isLinkOpen);

                // Listeners hear only real changes. UNLINK transitions are registered from
                // UNKNOWN, RINGING, LINKING and LINKED, none from UNLINKED, so a switch-off
                // unlinks any state that has one.
                if (isServerAudienceLinkEnable != itemOpen) {
                    isServerAudienceLinkEnable = itemOpen;
                    audienceLinkEventObserver.onServerAudienceLinkEnableChanged(isServerAudienceLinkEnable);
                    if (!isServerAudienceLinkEnable) {
                        // 后台Push连麦关闭后取消连麦
                        mStateMachine.triggerEvent(new UnlinkEvent(AudienceLinkManagerImpl.REASON_AUDIENCE_LINK_ENABLE_CHANGED));
                    }
                }
                break;
            }
            case USER_REGISTERED: {
                // The only REGISTERED transition is from UNKNOWN, which stays UNKNOWN and runs
                // getLastLinkStatus to pick the recovered state.
                mStateMachine.triggerEvent(new RegisteredEvent());
                break;
            }
        }
    }

    // rtc room events

    private void joinRtcRoom(String token) {
        // The token arrives asynchronously; if an unlink has moved the machine out of LINKING
        // meanwhile, no engine is created.
        if (mStateMachine.getState() != LINKING) {
            return;
        }
        // Tears down any previous engine and event helper first, so at most one engine and one
        // helper exist at a time.
        leaveRtcRoom();
        // Stored for setLocalRenderView, which tags the local canvas with this id; it is the same
        // String.valueOf form used for remote user ids in subscribeVideoStream.
        selfUserId = String.valueOf(serviceApi.getUserId());
        // A fresh helper per join; its handler receives engine callbacks and it also answers
        // getLinkUserRTCMediaStatus until leaveRtcRoom releases it.
        rtcEventHelper = new RTCEventHelper(this);
        mRtcEngine = RTCEngine.create(context.getApplicationContext(), "YOUR_RTC_APP_ID", rtcEventHelper.getEngineEventHandler());
        AudioPropertiesConfig audioPropertiesConfig = new AudioPropertiesConfig(1000, true, true);
        mRtcEngine.enableAudioPropertiesReport(audioPropertiesConfig);

        // Enable simulcast mode
        mRtcEngine.enableSimulcastMode(true);
        // With simulcast on, a weak network can drop publishing to the small stream only and
        // subscribing to the low stream, which is why two encoder configs follow.
        mRtcEngine.setPublishFallbackOption(PublishFallbackOption.kPublishFallbackSimulcastSmallVideoOnly);
        mRtcEngine.setSubscribeFallbackOption(SubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW);

        // Publish two streams: a 450 * 450 main stream and a 180 * 180 small stream, both at 15fps

        VideoEncoderConfig highEncodeConfig = new VideoEncoderConfig(450, 450, 15, -1);
        VideoEncoderConfig lowEncodeConfig = new VideoEncoderConfig(180, 180, 15, -1);
        // The high config comes first and the low one second, the main-then-small order the
        // comment above describes.
        mRtcEngine.setVideoEncoderConfig(new VideoEncoderConfig[]{highEncodeConfig, lowEncodeConfig});

        // Audio capture starts at join, but audio only goes out once enableRTCAudioPush(true)
        // publishes the stream, from doEnterRoomSuccessWork or a later call.
        mRtcEngine.startAudioCapture();

        RTCRoomConfig config = new RTCRoomConfig(ChannelProfile.CHANNEL_PROFILE_COMMUNICATION, false, true, false);
        // The RTC room id is the activity id, so all audience members of one activity share one
        // RTC room.
        String roomId = String.valueOf(serviceApi.getActivityId());
        sendLog("link_join_rtc_room_request", null);
        // A return of 0 only means the join was accepted; LINKED is reached later, when a
        // JOIN_RTC_ROOM_SUCCESS event drives the LINKING transition.
        int rst = mRtcEngine.joinRoom(token, roomId, UserInfo.create(selfUserId, ""), config);
        if (rst != 0) {
            sendLog("link_join_rtc_room_response", new HashMap<String, String>() {{
                put("success", String.valueOf(false));
                put("errorMsg", "result != 0");
            }});
            // 异常处理
            mStateMachine.triggerEvent(new UnlinkEvent());
        }
    }

    /**
     * Order matters: the two push-disable calls return early when mRtcEngine is null, so they must
     * run before the engine is destroyed and the field cleared. They also reset the publish flags
     * to false, notify listeners and report media status.
     */
    private void leaveRtcRoom() {
        if (mRtcEngine != null) {
            // Disable audio capture and video propagation
            enableRTCAudioPush(false);
            enableRTCVideoPush(false);
            // Leave room
            mRtcEngine.leaveRoom();
            // Destroy engine instance
            RTCEngine.destroyEngine(mRtcEngine);
        }
        // Reset so the first flopCamera of the next session toggles from front to back.
        localCameraID = CameraId.CAMERA_ID_FRONT;
        // Releasing and clearing the helper makes getLinkUserRTCMediaStatus return null until the
        // next join.
        if (rtcEventHelper != null) {
            rtcEventHelper.release();
            rtcEventHelper = null;
        }
        // Clearing the field turns every engine-guarded method into a no-op until joinRtcRoom
        // creates a new engine.
        mRtcEngine = null;
    }

    public AudienceLinkEventObserver getAudienceLinkEventObserver() {
        return audienceLinkEventObserver;
    }

    public AudienceServerLooper getAudienceServerLooper() {
        return audienceServerLooper;
    }

    /**
     * Shared by all UNLINK transitions and destroy. The looper stops first so no polling reports a
     * room being left, then the RTC session ends, then pending request, enter or token retries are
     * cancelled so they cannot raise LINK or join events later, and last the server is told. It
     * runs whether or not a link was ever made.
     */
    private void innerUnLink() {
        // 1 停止轮询
        audienceServerLooper.stopLoop();
        // 2 停止推流
        leaveRtcRoom();
        // 3 取消重试
        cancelRetryable();
        // 4 离开房间
        leaveRoom();
    }

    public RTCEngine getRtcEngine() {
        return mRtcEngine;
    }

    public AudienceLinkStateMachine getStateMachine() {
        return mStateMachine;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void manualStartLink(boolean autoPublishAudio, boolean autoPublishVideo) {
        // Stored for the RINGING-to-LINKING transition and doEnterRoomSuccessWork; recovery paths
        // never set them.
        configAutoAudioPublish = autoPublishAudio;
        configAutoVideoPublish = autoPublishVideo;

        sendLog("link_apply_request", new HashMap<String, String>() {{
            put("microphone", String.valueOf(autoPublishAudio));
            put("camera", String.valueOf(autoPublishVideo));
        }});

        // Status 1 is the apply value; leaveRoom sends 2 on the same endpoint.
        final LinkAudienceStatusUpdateRequest request =
                new LinkAudienceStatusUpdateRequest(serviceApi.getActivityId(),
                        serviceApi.getUserId(), 1);
        serviceApi.updateLinkAudienceStatus(request, new ServiceApi.ResultCallback<SuccessResultResponse>() {
            @Override
            public void onSuccess(SuccessResultResponse data) {
                Log.d(TAG, "updateLinkAudience join isSuccess=" + data.getResult().isSuccess());
                sendLog("link_apply_response", new HashMap<String, String>() {{
                    put("requestId", String.valueOf(data.getResponseMetadata().getRequestId()));
                    put("success", String.valueOf(data.getResult().isSuccess()));
                }});
                // A reported success raises RingEvent, which has a transition only from UNLINKED;
                // a reported failure only toasts and leaves the state unchanged.
                if (data.getResult().isSuccess()) {
                    mStateMachine.triggerEvent(new RingEvent());
                } else {
                    ToastUtil.displayToast(getString("link_fail_tip"));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d(TAG, "updateLinkAudience join onFailed errMsg=" + errMsg);
                sendLog("link_apply_response", new HashMap<String, String>() {{
                    put("errMsg", errMsg);
                    put("success", String.valueOf(false));
                }});
                // A network failure is treated like a refused apply: toast only, no state change.
                ToastUtil.displayToast(getString("link_fail_tip"));
            }
        });
    }

    /**
     * Does nothing until joinRtcRoom has created an engine. Each call replaces every child of the
     * container with a new TextureView, so the container holds only the preview.
     */
    @Override
    public void setLocalRenderView(FrameLayout view) {
        // 先非空检查
        if (mRtcEngine == null) {
            return;
        }

        //--------本地渲染----------
        VideoCanvas local = new VideoCanvas();
        // Create a TextureView for local preview
        TextureView localTextureView = new TextureView(view.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.removeAllViews();
        view.addView(localTextureView, params);
        local.renderView = localTextureView;
        local.uid = selfUserId;
        local.isScreen = false;
        local.renderMode = 1;
        // The local preview is bound to the main camera stream index.
        mRtcEngine.setLocalVideoCanvas(com.ss.bytertc.engine.data.StreamIndex.STREAM_INDEX_MAIN, local);
    }

    /**
     * Like the local version, it needs a live engine and replaces the container's children with a
     * fresh TextureView on each call.
     */
    @Override
    public void setRemoteRenderView(String targetUserId, int streamType, int streamId, FrameLayout view) {
        // 先非空检查
        if (mRtcEngine == null) {
            return;
        }
        // Create a TextureView for remote rendering
        TextureView cameraVideoView = new TextureView(view.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.removeAllViews();
        view.addView(cameraVideoView, params);

        // Set the renderview corresponding to the 'userID' stream, and play it
        VideoCanvas videoCanvas = new VideoCanvas();
        videoCanvas.renderView = cameraVideoView;
        videoCanvas.uid = targetUserId;
        videoCanvas.isScreen = streamType == LayoutUser.STREAM_TYPE_SCREEN;
        videoCanvas.renderMode = 1;
        // For example, streamType equal to LayoutUser.STREAM_TYPE_SCREEN gives the screen index
        // and isScreen true; any other value gives the main index and isScreen false.
        StreamIndex streamIndex = (streamType == LayoutUser.STREAM_TYPE_SCREEN ? StreamIndex.STREAM_INDEX_SCREEN :
                StreamIndex.STREAM_INDEX_MAIN);
        // The engine's result code is only logged; a non-zero code does not stop the view from
        // being added.
        int code = mRtcEngine.setRemoteVideoCanvas(targetUserId, streamIndex, videoCanvas);
        Log.d(TAG, "setRemoteVideoCanvas uid=" + targetUserId + " result=" + code);
    }

    @Override
    public void flopCamera() {
        // Toggles the stored id before logging and switching, so the log records the new position;
        // with no engine the stored id is left alone.
        if (mRtcEngine != null) {
            if (localCameraID.equals(CameraId.CAMERA_ID_FRONT)) {
                localCameraID = CameraId.CAMERA_ID_BACK;
            } else {
                localCameraID = CameraId.CAMERA_ID_FRONT;
            }
            sendLog("link_switch_camera", new HashMap<String, String>() {{
                put("position", String.valueOf(localCameraID));
            }});
            mRtcEngine.switchCamera(localCameraID);
        }
    }

    @Override
    public void enableRTCAudioPush(boolean enable) {
        // Returns when there is no engine or the flag already matches, so repeated calls neither
        // republish nor notify nor report again.
        if (mRtcEngine == null || localAudioPublishEnable == enable) {
            return;
        }

        // The flag is set before the engine call, so the observer and the looper's media report
        // see the new value.
        localAudioPublishEnable = enable;

        if (enable) {
            mRtcEngine.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
        } else {
            mRtcEngine.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
        }
        sendLog("link_local_microphone", new HashMap<String, String>() {{
            put("status", String.valueOf(localAudioPublishEnable));
        }});
        this.audienceLinkEventObserver.onLocalAudioPushEnableChanged(localAudioPublishEnable);
        // 更新状态
        audienceServerLooper.updateMediaStatus();
    }

    @Override
    public void enableRTCVideoPush(boolean enable) {
        // Same guard as for audio: no engine or no change means no work.
        if (mRtcEngine == null || localVideoPublishEnable == enable) {
            return;
        }

        localVideoPublishEnable = enable;

        if (enable) {
            // Capture starts before publishing and, in the other branch, unpublishing comes before
            // stopping capture, so a published video stream is always backed by a running camera.
            mRtcEngine.startVideoCapture();
            mRtcEngine.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO);
        } else {
            mRtcEngine.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO);
            mRtcEngine.stopVideoCapture();
        }
        sendLog("link_local_camera", new HashMap<String, String>() {{
            put("status", String.valueOf(localVideoPublishEnable));
        }});
        this.audienceLinkEventObserver.onLocalVideoPushEnableChanged(localVideoPublishEnable);
        // 更新状态
        audienceServerLooper.updateMediaStatus();
    }

    @Override
    public boolean isLocalVideoPublish() {
        return localVideoPublishEnable;
    }

    @Override
    public boolean isLocalAudioPublish() {
        return localAudioPublishEnable;
    }

    /**
     * For each user, subscribes to both the camera and the screen video stream; the numeric user
     * id is turned into the String form used as RTC user id. With no engine it does nothing.
     */
    public void subscribeVideoStream(List<LayoutUser> newSubscribeUserList) {
        if (mRtcEngine == null) {
            return;
        }
        for (LayoutUser layoutUser : newSubscribeUserList) {
            // Subscription(s)
            mRtcEngine.subscribeStream(String.valueOf(layoutUser.getUserId()), MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO);
            mRtcEngine.subscribeScreen(String.valueOf(layoutUser.getUserId()), MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO);
        }
    }

    /**
     * Mirror of subscribeVideoStream, dropping camera and screen video for each listed user.
     */
    public void unsubscribeVideoStream(List<LayoutUser> newUnSubscribeUserList) {
        if (mRtcEngine == null) {
            return;
        }

        for (LayoutUser layoutUser : newUnSubscribeUserList) {
            // Unsubscription(s)
            mRtcEngine.unsubscribeStream(String.valueOf(layoutUser.getUserId()), MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO);
            mRtcEngine.unsubscribeScreen(String.valueOf(layoutUser.getUserId()), MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO);
        }
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public ServiceApi getServiceApi() {
        return serviceApi;
    }

    @Override
    public void manualUnLink() {
        // The REASON_SELF tag only shows up in logs when leaving from LINKED; from RINGING or
        // LINKING the same event unlinks without logging it.
        mStateMachine.triggerEvent(new UnlinkEvent(REASON_SELF));
    }

    @Override
    public AudienceLinkState getCurAudienceLinkState() {
        // The machine is built in the constructor, so UNKNOWN from this branch is only a fallback.
        if (mStateMachine == null) {
            return AudienceLinkState.UNKNOWN;
        }
        return mStateMachine.getState();
    }


    @Override
    public LinkUserMediaStatus getLinkUserRTCMediaStatus(String userId, int streamType) {
        // Null before the first joinRtcRoom and after leaveRtcRoom, since the helper exists only
        // while an engine does.
        if (rtcEventHelper == null) {
            return null;
        }
        return rtcEventHelper.findMediaStatus(streamType, userId);
    }

    @Override
    public void destroy() {
        // Unregistering first stops bus messages from raising events during teardown. innerUnLink
        // is called directly, not through the state machine, so the machine's state is not moved
        // to UNLINKED here.
        BusHelper.unRegister(eventBus, this);
        innerUnLink();
        clearListeners();
    }

    @Override
    public void addListener(IAudienceLinkEventListener eventListener) {
        audienceLinkEventObserver.addListener(eventListener);
    }

    @Override
    public void removeListener(IAudienceLinkEventListener eventListener) {
        audienceLinkEventObserver.removeListener(eventListener);
    }

    @Override
    public void clearListeners() {
        audienceLinkEventObserver.clearListeners();
    }

    // 状态转移写在Impl里，内部的逻辑细节，对外层透明

    private void setupStateMachine() {
        // The machine is given the observer, the same one listeners register with.
        mStateMachine = new AudienceLinkStateMachine(audienceLinkEventObserver);
        // REGISTERED keeps UNKNOWN and asks the server; the recover event it raises then picks
        // UNLINKED, RINGING or LINKING.
        mStateMachine.addTransition(UNKNOWN,REGISTERED, UNKNOWN,event -> getLastLinkStatus());
        mStateMachine.addTransition(UNKNOWN, UNLINK, UNLINKED, event -> innerUnLink());
        // The start dialog is shown only when getCheckRegisteredSource() returns 1; otherwise the
        // move to UNLINKED is silent.
        mStateMachine.addTransition(UNKNOWN, RECOVER_UNLINK, UNLINKED, event -> {
            // 已退出连麦状态,提示用户点击按钮连麦
            if (serviceApi.getCheckRegisteredSource() == 1) {
                LinkingStartDialog linkingStartDialog = new LinkingStartDialog(context);
                linkingStartDialog.show();
            }
        });
        mStateMachine.addTransition(UNKNOWN, RECOVER_RING, RINGING, event -> {
            // 已请求连麦,继续等待
            requestLink();
            LinkingRequestingDialog linkingRequestingDialog = new LinkingRequestingDialog(context);
            linkingRequestingDialog.show();
        });
        mStateMachine.addTransition(UNKNOWN, RECOVER_LINK, LINKING, event -> {
            // 恢复连麦状态, 无需等待
            enterRoom(false, false);
            LinkingRequestingDialog linkingRequestingDialog = new LinkingRequestingDialog(context);
            linkingRequestingDialog.show();
        });

        // The same dialog rule applies when RECOVER_UNLINK arrives after the machine is already in
        // UNLINKED.
        mStateMachine.addTransition(UNLINKED, RECOVER_UNLINK, UNLINKED, event -> {
            // 已退出连麦状态，提示用户点击按钮连麦
            if (serviceApi.getCheckRegisteredSource() == 1) {
                LinkingStartDialog linkingStartDialog = new LinkingStartDialog(context);
                linkingStartDialog.show();
            }
        });

        mStateMachine.addTransition(UNLINKED, RING, RINGING, event -> {
            LinkingRequestingDialog linkingRequestingDialog = new LinkingRequestingDialog(context);
            linkingRequestingDialog.show();
            requestLink();
        });

        // A manual link uses the microphone and camera choices stored by manualStartLink.
        mStateMachine.addTransition(RINGING, LINK, LINKING, event -> enterRoom(configAutoAudioPublish, configAutoVideoPublish));
        mStateMachine.addTransition(RINGING, UNLINK, UNLINKED, event -> innerUnLink());

        // LINKING steps through three events in order: the server room join leads to a token
        // request, the token leads to the RTC join, and the RTC join success moves to LINKED.
        mStateMachine.addTransition(LINKING, JOIN_SERVER_ROOM_SUCCESS, LINKING, event -> getRtcToken());
        mStateMachine.addTransition(LINKING, GET_RTC_TOKEN_SUCCESS, LINKING, event -> joinRtcRoom((((GetRtcTokenSuccessEvent) event).getToken())));
        mStateMachine.addTransition(LINKING, JOIN_RTC_ROOM_SUCCESS, LINKED, event -> doEnterRoomSuccessWork());
        mStateMachine.addTransition(LINKING, UNLINK, UNLINKED, event -> innerUnLink());
        // Leaving a live link toasts and, when the event has a reason, logs it; the RTC leave log
        // is sent only while an engine still exists, since innerUnLink has not run yet at that
        // point.
        mStateMachine.addTransition(LINKED, UNLINK, UNLINKED, event -> {
            ToastUtil.displayToast(getString("link_end_tip"));
            if (event instanceof UnlinkEvent && ((UnlinkEvent) event).getReason() != null) {
                Map<String, String> data = new HashMap<String, String>() {{
                    put("reason", ((UnlinkEvent) event).getReason());
                }};
                if (mRtcEngine != null) {
                    sendLog("link_leave_rtc_room", data);
                }
                sendLog("link_leave_room_request", data);
            }
            innerUnLink();
        });
    }

    /**
     * Missing camera or microphone permission unlinks from UNKNOWN with
     * REASON_RECOVER_PERMISSION_FAIL instead of asking the server.
     */
    private void getLastLinkStatus() {
        // 检测一下麦克风、摄像头权限是否已经开启
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        };
        if (!PermissionUtils.isGranted(permissions)) {
            mStateMachine.triggerEvent(new UnlinkEvent(AudienceLinkManagerImpl.REASON_RECOVER_PERMISSION_FAIL));
            return;
        }

        serviceApi.getLinkAudienceStatus(new ServiceApi.ResultCallback<LinkAudienceStatusGetResponse>() {
            @Override
            public void onSuccess(LinkAudienceStatusGetResponse data) {
                int status = data.getResult().getLinkStatus();
                Log.d(TAG, "getLastLinkStatus onSuccess linkStatus=" + status);
                // Status 2 or 3 recovers a link, 1 recovers a pending request, and 0 or any other
                // value recovers to unlinked.
                switch (status) {
                    case 2:
                    case 3: {
                        // 之前处在连麦中,恢复连麦状态
                        mStateMachine.triggerEvent(new RecoverLinkEvent());
                        break;
                    }
                    case 1: {
                        // 之前申请过连麦,但现进入
                        mStateMachine.triggerEvent(new RecoverRingEvent());
                        break;
                    }
                    case 0:
                    default: {
                        // 未处于连麦状态
                        mStateMachine.triggerEvent(new RecoverUnlinkEvent());
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A failed query is treated as not linked, so recovery never leaves the machine in
                // UNKNOWN.
                Log.d(TAG, "getLastLinkStatus onFailed errMsg=" + errMsg);
                // 如果获取不到，就判断为用户没有上麦
                mStateMachine.triggerEvent(new RecoverUnlinkEvent());
            }
        });

    }

    /**
     * A no-op when no loop has been created yet; otherwise it cancels the held loop.
     */
    final void cancelRetryable() {
        if (mRetryable != null) {
            mRetryable.cancel();
        }
    }

    /**
     * Polls the server status with Integer.MAX_VALUE attempts and an interval argument of 3000.
     * Status 2 raises LINK, status 0 raises UNLINK, and anything else retries; for example
     * statuses 1, 1, 2 give two retries and then LinkEvent.
     */
    private void requestLink() {
        cancelRetryable();
        mRetryable = new Retryable(Integer.MAX_VALUE, 3000, () -> serviceApi
                .getLinkAudienceStatus(new ServiceApi.ResultCallback<LinkAudienceStatusGetResponse>() {
                    @Override
                    public void onSuccess(LinkAudienceStatusGetResponse data) {
                        int status = data.getResult().getLinkStatus();
                        Log.d(TAG, "requestLink onSuccess linkStatus=" + status);
                        if (2 == status) {
                            mStateMachine.triggerEvent(new LinkEvent());
                        } else if (status == 0) {
                            mStateMachine.triggerEvent(new UnlinkEvent());
                        } else {
                            mRetryable.retry();
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        Log.d(TAG, "requestLink onFailed errMsg=" + errMsg);
                        // Request failures count as just another attempt; only the listener's
                        // onFailure unlinks.
                        mRetryable.retry();
                    }
                }), new Retryable.Listener() {
            @Override
            public void onFailure() {
                Log.d(TAG, "requestLink onFailure");
                mStateMachine.triggerEvent(new UnlinkEvent());
            }

            @Override
            public void onCancelled() {
                Log.d(TAG, "requestLink onCancelled");
            }
        });
        mRetryable.run();
    }

    /**
     * Up to mRetryTimes attempts of the server enter request with status 1 and the given media
     * flags; the request object is rebuilt on every attempt.
     */
    private void enterRoom(boolean enableAudio, boolean enableVideo) {
        cancelRetryable();
        sendLog("link_join_room_request", null);
        mRetryable = new Retryable(mRetryTimes, 3000, () -> {
            LinkUserEnterStatusUpdateRequest linkStatusUpdateRequest =
                    new LinkUserEnterStatusUpdateRequest(serviceApi.getActivityId(), 1,
                            serviceApi.getUserId(), false, enableVideo, enableAudio, 1);
            serviceApi.updateLinkEnterRoomStatus(linkStatusUpdateRequest, new ServiceApi.ResultCallback<UpdateLinkUserEnterStatusResponse>() {
                @Override
                public void onSuccess(UpdateLinkUserEnterStatusResponse data) {
                    // Success stops the loop before the event is raised, so a late retry cannot
                    // send a second enter request.
                    cancelRetryable();
                    UpdateLinkUserEnterStatusResult result = data.getResult();
                    //保存下发的轮询间隔时间
                    Log.d(TAG, "enterRoom onSuccess mediaInterval=" + result.getMediaUpdateIntervalError() + " layoutInterval=" + result.getLayoutGetInterval());
                    // The looper keeps the returned result, which carries the polling intervals
                    // logged above.
                    audienceServerLooper.setEnterStatusResult(result);
                    // Only an audioMute value of 2 counts as muted; any other value is treated as
                    // not muted.
                    isAudioMute = result.getAudioMute() == 2;
                    mStateMachine.triggerEvent(new JoinServerRoomSuccessEvent());
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    Log.d(TAG, "enterRoom onFailed errMsg=" + errMsg);
                    mRetryable.retry();
                }
            });
        }, new Retryable.Listener() {
            @Override
            public void onFailure() {
                Log.d(TAG, "enterRoom onFailure");
                sendLog("link_join_room_response", new HashMap<String, String>() {{
                    put("success", String.valueOf(false));
                    put("errorMsg", "enterRoom onFailure");
                }});
                // After all attempts fail, the link is abandoned from LINKING through innerUnLink.
                mStateMachine.triggerEvent(new UnlinkEvent());
            }

            @Override
            public void onCancelled() {
                Log.d(TAG, "enterRoom onCancelled");
            }
        });
        mRetryable.run();
    }

    /**
     * Runs on entering LINKED: polling starts first, then publishing follows the stored choices.
     * If audio was requested but the host had muted it, the choice is cleared; for example audio
     * true and isAudioMute true gives a toast, and enableRTCAudioPush(false) then returns early
     * because the flag is already false.
     */
    private void doEnterRoomSuccessWork() {
        // 1 开启轮询
        audienceServerLooper.startLoop();
        // 2 根据上次配置开启推流能力. 如果上麦时一开始主播处于禁麦状态,则不推流
        if (configAutoAudioPublish && isAudioMute) {
            ToastUtil.displayToast(getString("host_set_link_mute"));
            configAutoAudioPublish = false;
        }
        enableRTCAudioPush(configAutoAudioPublish);
        enableRTCVideoPush(configAutoVideoPublish);
    }

    /**
     * Sends two independent asynchronous requests, audience status 2 and enter status 2. Their
     * outcome is only logged and does not affect the state machine.
     */
    private void leaveRoom() {
        //向后台发送离开房间接口
        LinkAudienceStatusUpdateRequest linkStatusUpdateRequest =
                new LinkAudienceStatusUpdateRequest(serviceApi.getActivityId(), serviceApi.getUserId(), 2);
        serviceApi.updateLinkAudienceStatus(linkStatusUpdateRequest, new ServiceApi.ResultCallback<SuccessResultResponse>() {
            @Override
            public void onSuccess(SuccessResultResponse data) {
                Log.d(TAG, "updateLinkAudience leave isSuccess=" + data.getResult().isSuccess());

                sendLog("link_leave_room_response", null);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d(TAG, "updateLinkAudience leave onFailed errMsg=" + errMsg);
            }
        });

        LinkUserEnterStatusUpdateRequest leaveRoomRequest =
                new LinkUserEnterStatusUpdateRequest(serviceApi.getActivityId(), 2,
                        serviceApi.getUserId(), false, localVideoPublishEnable, localAudioPublishEnable, 1);
        serviceApi.updateLinkEnterRoomStatus(leaveRoomRequest, new ServiceApi.ResultCallback<UpdateLinkUserEnterStatusResponse>() {
            @Override
            public void onSuccess(UpdateLinkUserEnterStatusResponse data) {
                UpdateLinkUserEnterStatusResult result = data.getResult();
                sendLog("link_leave_room_response", null);
                Log.d(TAG, "leaveRoom onSuccess mediaInterval=" + result.getMediaUpdateIntervalError() + " layoutInterval=" + result.getLayoutGetInterval());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d(TAG, "leaveRoom onFailed errMsg=" + errMsg);
            }
        });
    }

    /**
     * Same retry pattern as enterRoom with mRetryTimes attempts; getting the token is what logs
     * link_join_room_response as a success.
     */
    private void getRtcToken() {
        mRetryable = new Retryable(mRetryTimes, 3000,
                () -> serviceApi.getRtcToken(new ServiceApi.ResultCallback<GetRtcTokenResponse>() {
                    @Override
                    public void onSuccess(GetRtcTokenResponse data) {
                        cancelRetryable();
                        Log.d(TAG, "getRtcToken onSuccess");
                        sendLog("link_join_room_response", new HashMap<String, String>() {{
                            put("success", String.valueOf(true));
                        }});
                        // The token rides on the event into the LINKING transition, which passes
                        // it to joinRtcRoom.
                        mStateMachine.triggerEvent(new GetRtcTokenSuccessEvent(data.getResult().getToken()));
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        Log.d(TAG, "getRtcToken onFailed errMsg=" + errMsg);
                        mRetryable.retry();
                    }
                }),
                new Retryable.Listener() {
                    @Override
                    public void onFailure() {
                        Log.d(TAG, "getRtcToken onFailure");
                        sendLog("link_join_room_response", new HashMap<String, String>() {{
                            put("success", String.valueOf(false));
                            put("errorMsg", "getRtcToken onFailure");
                        }});
                        // Exhausted token attempts unlink from LINKING without a reason.
                        mStateMachine.triggerEvent(new UnlinkEvent());
                    }

                    @Override
                    public void onCancelled() {
                        Log.d(TAG, "getRtcToken onCancelled");
                    }
                });
        mRetryable.run();
    }

    /**
     * Field names for the sendLog maps; the calls in this class write the matching literal strings
     * directly.
     */
    public static final String KEY_REQUEST_ID = "requestId";
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_ERROR_MSG = "errorMsg";
    public static final String KEY_POSITION = "position";
    public static final String KEY_STATUS = "status";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_REASON = "reason";

    /**
     * Builds the event payload from room id, user id and nickname, then copies the map on top, so
     * a map key of the same name replaces a base field. A null or empty map adds nothing, and the
     * event is still sent after a JSONException with whatever fields were added before it.
     */
    public void sendLog(String eventName, Map<String, String> map) {
        JSONObject params = new JSONObject();
        if (serviceApi != null) {
            try {
                params.put("roomId", String.valueOf(serviceApi.getActivityId()));
                params.put("userId", String.valueOf(serviceApi.getUserId()));
                params.put("nickname", serviceApi.getNickName());

                if (map != null && !map.isEmpty()) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.onEvent(eventName, params);
    }

    public String getString(String key) {
        // Looks the key up in the current language's properties; Properties.getProperty returns
        // null for a key that is not present.
        return languageManager.getCurProperties().getProperty(key);
    }

    // 主动校验用户连麦状态, 如果没有在连麦中, 则回到观看态
    // unlinkIfFail: 请求失败时是否也退出连麦
    public void checkSelfStatusInLink(boolean unlinkIfFail) {
        serviceApi.getLinkAudienceStatus(new ServiceApi.ResultCallback<LinkAudienceStatusGetResponse>() {
            @Override
            public void onSuccess(LinkAudienceStatusGetResponse data) {
                // Only status 3 counts as still linked here; any other value, including 2, unlinks
                // with REASON_LOSE_HEART_BEAT.
                if (data.getResult().getLinkStatus() != 3) {
                    mStateMachine.triggerEvent(new UnlinkEvent(REASON_LOSE_HEART_BEAT));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On a failed request, unlinking depends on the caller's flag; with false the
                // state is left unchanged.
                if (unlinkIfFail) {
                    mStateMachine.triggerEvent(new UnlinkEvent(REASON_LOSE_HEART_BEAT));
                }
            }
        });
    }
}
