/*
 * Turns RTC engine callbacks and room JSON messages into state-machine events, observer
 * notifications, toasts and dialogs for an audience member linked with the host. The engine
 * receives the anonymous handler from getEngineEventHandler. Most callbacks log, then post their
 * work to the main looper through mainHandler, so the state machine, the observer and the UI are
 * driven from the main thread. Publish and unpublish callbacks merge per-user audio and video
 * flags into two concurrent maps, one for camera streams and one for screen streams, and
 * findMediaStatus reads them back. Host commands arriving as room messages go to
 * handleMediaControl, handleLinkMute and handleUserNickNameUpdate; the first two drop commands
 * older than the last one accepted.
 */
package com.bytedance.live.sdk.player.logic.link;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.dialog.CommonConfirmDialog;
import com.bytedance.live.sdk.player.logic.link.event.JoinRtcRoomSuccessEvent;
import com.bytedance.live.sdk.player.logic.link.event.UnlinkEvent;
import com.bytedance.live.sdk.player.logic.link.vo.LinkUserEnterRoom;
import com.bytedance.live.sdk.player.logic.link.vo.LinkUserMediaStatus;
import com.bytedance.live.sdk.player.logic.link.vo.RTCExtraInfo;
import com.bytedance.live.sdk.player.logic.link.vo.UserMediaControl;
import com.bytedance.live.sdk.player.logic.link.vo.UserNickNameUpdate;
import com.bytedance.live.sdk.player.model.vo.response.GetRtcTokenResponse;
import com.bytedance.live.sdk.player.model.vo.server.LayoutUser;
import com.bytedance.live.sdk.player.model.vo.server.LinkLayoutResult;
import com.bytedance.live.sdk.util.ServerUtil;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.type.AudioDeviceType;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.PauseResumeControlMediaType;
import com.ss.bytertc.engine.type.StreamRemoveReason;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RTCEventHelper {

    final String TAG = getClass().getSimpleName();

    /**
     * Time of the newest ApplyUserMedia command accepted. An older command is ignored so a
     * reordered message cannot undo a newer one, while an equal time still passes.
     */
    private long lastMediaControlTime;
    /**
     * Time of the newest LinkMute command accepted, with the same older-is-ignored rule as
     * lastMediaControlTime.
     */
    private long lastLinkMuteTime;
    /**
     * Media codes (1 audio, 2 video, 3 both) whose confirm dialog is open now. A repeated host
     * request for the same code therefore does not stack a second dialog; either dialog button
     * removes the code again.
     */
    private List<Integer> showingMediaControlDialogTypes = new ArrayList<>();
    /**
     * Main-looper handler created in the constructor, used to move work from the engine's callback
     * threads onto the main thread.
     */
    final Handler mainHandler;

    /**
     * Engine callback handler; it reads audienceLinkManager, mainHandler and the maps of the
     * enclosing helper, and release sets this reference to null.
     */
    private IRTCEngineEventHandler engineEventHandler = new IRTCEngineEventHandler() {
        // Parses extraInfo into RTCExtraInfo on the main thread. For join_type 0, a nonzero state
        // is a join failure: a toast, a log carrying the state as errorCode, then an UnlinkEvent.
        // State 0 logs success and fires JoinRtcRoomSuccessEvent. For join_type 1, only state 0
        // acts, triggering a self-status check. Other join types are ignored.
        @Override
        public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
            super.onRoomStateChanged(roomId, uid, state, extraInfo);
            Log.d(TAG, "onRoomStateChanged，extraInfo:" + extraInfo);
            runInMainLooper(() -> {
                RTCExtraInfo rtcExtraInfo = JSONUtil.parse(extraInfo, RTCExtraInfo.class);
                if (rtcExtraInfo.getJoin_type() == 0) {
                    if (state != 0) {
                        ToastUtil.displayToast(audienceLinkManager.getString("link_fail_tip"));
                        audienceLinkManager.sendLog("link_join_rtc_room_response", new HashMap<String, String>() {{
                            put("success", String.valueOf(false));
                            put("errorCode", String.valueOf(state));
                        }});
                        audienceLinkManager.getStateMachine().triggerEvent(new UnlinkEvent("joinRoomFail"));
                    } else {
                        audienceLinkManager.sendLog("link_join_rtc_room_response", new HashMap<String, String>() {{
                            put("success", String.valueOf(true));
                            put("errorCode", String.valueOf(0));
                        }});
                        audienceLinkManager.getStateMachine().triggerEvent(new JoinRtcRoomSuccessEvent());
                    }
                } else if (rtcExtraInfo.getJoin_type() == 1) {
                    if (state == 0) {
                        audienceLinkManager.checkSelfStatusInLink(false);
                    }
                }
            });
        }

        @Override
        public void onUserJoined(UserInfo userInfo, int elapsed) {
            super.onUserJoined(userInfo, elapsed);
            Log.d(TAG, "onUserJoined uid=" + userInfo.getUid());
        }

        @Override
        public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey remoteStreamKey, VideoFrameInfo videoFrameInfo) {
            super.onFirstRemoteVideoFrameDecoded(remoteStreamKey, videoFrameInfo);
            Log.d(TAG, "onFirstRemoteVideoFrame: " + remoteStreamKey.toString());
        }

        // Forwards the speaker's uid to the observer on the main thread.
        @Override
        public void onActiveSpeaker(String roomId, String uid) {
            mainHandler.post(() -> {
                audienceLinkManager.getAudienceLinkEventObserver().onLinkActiveUserChanged(uid);
            });
        }

        // Either of the two listed warning codes ends the link with reason deviceWarning; all
        // other warnings are only logged.
        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            Log.d(TAG, "onWarning: " + warn);
            runInMainLooper(() -> {
                if (warn == -5001
                        || warn == -2009
                ) {
                    audienceLinkManager.getStateMachine().triggerEvent(new UnlinkEvent("deviceWarning"));
                }
            });
        }

        // Code -1004 ends the link as duplicateLogin, and the three codes -1009, -1000 and -1010
        // end it as tokenError; any other error is only logged.
        @Override
        public void onError(int err) {
            super.onError(err);
            Log.d(TAG, "onError: " + err);
            runInMainLooper(() -> {
                if (err == -1004) {
                    audienceLinkManager.getStateMachine().triggerEvent(new UnlinkEvent("duplicateLogin"));
                } else if (err == -1009
                        || err == -1000
                        || err == -1010
                ) {
                    audienceLinkManager.getStateMachine().triggerEvent(new UnlinkEvent("tokenError"));
                }
            });
        }

        // Requests a fresh token through ServiceApi and passes it to the engine with updateToken.
        // The engine is read again inside the success callback and skipped when getRtcEngine
        // returns null.
        @Override
        public void onTokenWillExpire() {
            super.onTokenWillExpire();
            runInMainLooper(() -> {
                ServiceApi serviceApi = audienceLinkManager.getServiceApi();
                serviceApi.getRtcToken(new ServiceApi.ResultCallback<GetRtcTokenResponse>() {
                    @Override
                    public void onSuccess(GetRtcTokenResponse data) {
                        RTCEngine rtcEngine = audienceLinkManager.getRtcEngine();
                        if (rtcEngine != null) {
                            rtcEngine.updateToken(data.getResult().getToken());
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {

                    }
                });
            });
        }

        @Override
        public void onUserMessageReceived(String uid, String message) {
            super.onUserMessageReceived(uid, message);
            Log.d(TAG, "onUserMessageReceived uid=" + uid + " msg=" + message);
        }

        // Messages are JSON objects with string keys Action and Payload. Parsing happens on the
        // callback thread and the dispatch by Action runs on the main thread. Malformed JSON or a
        // missing key throws JSONException, which is printed, and the message is dropped. Unknown
        // actions are ignored.
        @Override
        public void onRoomMessageReceived(String uid, String message) {
            super.onRoomMessageReceived(uid, message);
            if (message == null) {
                return;
            }
            Log.d(TAG, "onRoomMessageReceived uid=" + uid + " msg=" + message);
            JSONObject json;
            try {
                json = new JSONObject(message);
                String action = json.getString("Action");
                if (action == null) {
                    return;
                }
                String payload = json.getString("Payload");
                runInMainLooper(() -> {
                    if (action.equals("LinkLayoutUpdate")) {
                        LinkLayoutResult layout = JSONUtil.parse(payload, LinkLayoutResult.class);
                        audienceLinkManager.getAudienceServerLooper().checkAndUpdateLayout(layout);
                    } else if (action.equals("LinkUserMediaStatus")) {
                        LinkUserMediaStatus userMediaStatus = JSONUtil.parse(payload, LinkUserMediaStatus.class);
                        // Marks this status as not coming from RTC, setting it apart from the
                        // statuses built in dispatchRtcMediaStatus.
                        userMediaStatus.setFromRTC(false);
                        audienceLinkManager.getAudienceLinkEventObserver().onLinkUserMediaStatusChanged(userMediaStatus);
                    } else if (action.equals("LinkUserEnterRoom")) {
                        LinkUserEnterRoom userEnterRoomStatus = JSONUtil.parse(payload, LinkUserEnterRoom.class);
                        // Only a leave record for this viewer's own user id counts; it ends the
                        // link with reason kickoff, and enter records or other users are ignored
                        // here.
                        if (userEnterRoomStatus.getUserId().equals(audienceLinkManager.getSelfUserId()) && userEnterRoomStatus.isLeft()) {
                            audienceLinkManager.getStateMachine().triggerEvent(new UnlinkEvent("kickoff"));
                        }
                    } else if (action.equals("CloseAudienceLink")) {
                        audienceLinkManager.getStateMachine().triggerEvent(new UnlinkEvent("audienceLinkClose"));
                    } else if (action.equals("ApplyUserMedia")) {
                        UserMediaControl userMediaControl = JSONUtil.parse(payload, UserMediaControl.class);
                        handleMediaControl(userMediaControl);
                    } else if (action.equals("LinkMute")) {
                        UserMediaControl userMediaControl = JSONUtil.parse(payload, UserMediaControl.class);
                        handleLinkMute(userMediaControl);
                    } else if (action.equals("UserNickNameUpdate")) {
                        UserNickNameUpdate userNickNameUpdate = JSONUtil.parse(payload, UserNickNameUpdate.class);
                        handleUserNickNameUpdate(userNickNameUpdate);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Camera and screen publish and unpublish callbacks all go through dispatchRtcMediaStatus,
        // differing only in stream kind and the publish flag.
        @Override
        public void onUserPublishStream(String uid, MediaStreamType type) {
            Log.d(TAG, "onUserPublishStream uid=" + uid + " type=" + type);
            dispatchRtcMediaStatus(uid, type, LayoutUser.STREAM_TYPE_CAMERA, true);
        }

        @Override
        public void onUserUnPublishStream(String uid, MediaStreamType type, StreamRemoveReason reason) {
            Log.d(TAG, "onUserUnPublishStream uid=" + uid + " type=" + type + " reason" + reason);
            dispatchRtcMediaStatus(uid, type, LayoutUser.STREAM_TYPE_CAMERA, false);
        }

        @Override
        public void onUserPublishScreen(String uid, MediaStreamType type) {
            Log.d(TAG, "onUserPublishScreen uid=" + uid + " type=" + type);
            dispatchRtcMediaStatus(uid, type, LayoutUser.STREAM_TYPE_SCREEN, true);
        }

        @Override
        public void onUserUnPublishScreen(String uid, MediaStreamType type, StreamRemoveReason reason) {
            Log.d(TAG, "onUserUnPublishScreen uid=" + uid + " type=" + type + " reason" + reason);
            dispatchRtcMediaStatus(uid, type, LayoutUser.STREAM_TYPE_SCREEN, false);
        }

        // Whether local video was being pushed when the last interruption (device state 12) began,
        // so that state 13 can restore it. It is overwritten on each interruption.
        private boolean enableVideoBeforeInterrupt;

        // The engine is fetched on the callback thread and captured by the posted task, so that
        // instance is the one paused, resumed or restarted.
        @Override
        public void onAudioDeviceStateChanged(String device_id, AudioDeviceType device_type, int device_state, int device_error) {
            super.onAudioDeviceStateChanged(device_id, device_type, device_state, device_error);
            RTCEngine rtcEngine = audienceLinkManager.getRtcEngine();
            runInMainLooper(() -> {
                switch (device_state) {
                    case 12: // audio interrupted: pause video push and subscribed audio
                        // Read before the next line turns the push off, so the state from before
                        // the interruption is the one kept.
                        enableVideoBeforeInterrupt = audienceLinkManager.isLocalVideoPublish();
                        audienceLinkManager.enableRTCVideoPush(false);
                        rtcEngine.pauseAllSubscribedStream(PauseResumeControlMediaType.RTC_PAUSE_RESUME_CONTROL_AUDIO);
                        break;
                    // State 3 restarts capture: audio always, video only while local video
                    // publishing is on.
                    case 3:
                        if (audienceLinkManager.isLocalVideoPublish()) {
                            rtcEngine.startVideoCapture();
                        }
                        rtcEngine.startAudioCapture();
                        break;
                    case 13: // interruption ended: restore previous state
                        audienceLinkManager.enableRTCVideoPush(enableVideoBeforeInterrupt);
                        rtcEngine.resumeAllSubscribedStream(PauseResumeControlMediaType.RTC_PAUSE_RESUME_CONTROL_AUDIO);
                        rtcEngine.startAudioCapture();
                        // Video capture is restarted 300 ms later, after the saved push state has
                        // been applied, and only if video publishing is on. An exception from
                        // startVideoCapture is swallowed.
                        mainHandler.postDelayed(() -> {
                            if (audienceLinkManager.isLocalVideoPublish()) {
                                try {
                                    rtcEngine.startVideoCapture();
                                } catch (Exception ignore) {
                                }
                            }
                        }, 300);
                        break;
                }
            });
        }

        // Always posts, even from the main thread, so the task runs after the current callback
        // returns.
        private void runInMainLooper(Runnable runnable) {
            mainHandler.post(runnable);
        }

        // Builds a partial status in which only the flags touched by type are set and the rest
        // stay null. For example, unpublishing an audio-only stream gives enableAudio=false and
        // enableVideo=null. The status is merged into the camera or screen map on the calling
        // thread, so findMediaStatus sees it at once. The observer then receives this partial
        // object on the main thread, not the merged map entry.
        private void dispatchRtcMediaStatus(String uid, MediaStreamType type, int streamType, boolean isPublish) {
            Boolean enableAudio = null;
            Boolean enableVideo = null;
            switch (type) {
                case RTC_MEDIA_STREAM_TYPE_AUDIO:
                    enableAudio = isPublish;
                    break;
                case RTC_MEDIA_STREAM_TYPE_VIDEO:
                    enableVideo = isPublish;
                    break;
                case RTC_MEDIA_STREAM_TYPE_BOTH:
                    enableAudio = isPublish;
                    enableVideo = isPublish;
                    break;
            }

            LinkUserMediaStatus userMediaStatus = new LinkUserMediaStatus(true, uid, streamType, enableAudio, enableVideo);

            if (streamType == LayoutUser.STREAM_TYPE_CAMERA) {
                updateMediaStatusMap(rtcMainStreamMediaStatusMap, userMediaStatus);
            } else if (streamType == LayoutUser.STREAM_TYPE_SCREEN) {
                updateMediaStatusMap(rtcScreenStreamMediaStatusMap, userMediaStatus);
            }

            runInMainLooper(() -> {
                audienceLinkManager.getAudienceLinkEventObserver().onLinkUserMediaStatusChanged(userMediaStatus);
            });
        }
    };
    /**
     * Owning manager, the source of the engine, state machine, observer, strings, context and
     * service API.
     */
    final AudienceLinkManagerImpl audienceLinkManager;
    /**
     * Latest audio and video flags per user id for camera streams, filled only by engine publish
     * callbacks. It is concurrent because it is written from engine callback threads.
     */
    final ConcurrentHashMap<String, LinkUserMediaStatus> rtcMainStreamMediaStatusMap;
    /**
     * Same as the camera map, but for screen-share streams.
     */
    final ConcurrentHashMap<String, LinkUserMediaStatus> rtcScreenStreamMediaStatusMap;

    public RTCEventHelper(AudienceLinkManagerImpl audienceLinkManager) {
        this.audienceLinkManager = audienceLinkManager;
        mainHandler = new Handler(Looper.getMainLooper());
        this.rtcMainStreamMediaStatusMap = new ConcurrentHashMap<>();
        this.rtcScreenStreamMediaStatusMap = new ConcurrentHashMap<>();
    }

    public IRTCEngineEventHandler getEngineEventHandler() {
        return engineEventHandler;
    }

    /**
     * Drops the handler, so later getEngineEventHandler calls return null, and empties both maps.
     * Tasks already posted to mainHandler are not removed.
     */
    public void release() {
        engineEventHandler = null;
        rtcMainStreamMediaStatusMap.clear();
        rtcScreenStreamMediaStatusMap.clear();
    }

    /**
     * Returns the merged status for uid from the map that matches streamType. It returns null when
     * the user has no record, or when streamType is neither camera nor screen.
     */
    public LinkUserMediaStatus findMediaStatus(int streamType, String uid) {
        if (streamType == LayoutUser.STREAM_TYPE_CAMERA) {
            return rtcMainStreamMediaStatusMap.get(uid);
        } else if (streamType == LayoutUser.STREAM_TYPE_SCREEN) {
            return rtcScreenStreamMediaStatusMap.get(uid);
        }
        return null;
    }

    /**
     * Merges into an existing entry in place, copying only non-null flags, so an audio-only update
     * keeps the earlier video flag; a first update stores the given object itself. Example: stored
     * audio=true and video=true, then a video unpublish (audio null, video false), leaves
     * audio=true and video=false.
     */
    final void updateMediaStatusMap(ConcurrentHashMap<String, LinkUserMediaStatus> map, LinkUserMediaStatus mediaStatus) {
        LinkUserMediaStatus linkUserMediaStatus = map.get(mediaStatus.getUserId());
        if (linkUserMediaStatus != null) {
            if (mediaStatus.getEnableAudio() != null) {
                linkUserMediaStatus.setEnableAudio(mediaStatus.getEnableAudio());
            }
            if (mediaStatus.getEnableVideo() != null) {
                linkUserMediaStatus.setEnableVideo(mediaStatus.getEnableVideo());
            }
        } else {
            map.put(mediaStatus.getUserId(), mediaStatus);
        }
    }

    /**
     * Acts only on commands addressed to this viewer and not older than the last one accepted; the
     * time advances even if the command is then dropped as a duplicate. When ServerUtil.is holds
     * for the control value, the host is asking to open media, and the viewer must confirm in a
     * dialog whose positive button enables the requested pushes. Otherwise the media is closed at
     * once.
     */
    final void handleMediaControl(UserMediaControl userMediaControl) {
        if (!StringUtils.equals(userMediaControl.getUserId(), audienceLinkManager.getSelfUserId())) {
            return;
        }
        if (lastMediaControlTime > userMediaControl.getTime()) {
            return;
        }
        lastMediaControlTime = userMediaControl.getTime();
        if (ServerUtil.is(userMediaControl.getControl())) {
            Integer mediaControl = userMediaControl.getMedia();
            // A dialog for this exact code is already open, so the repeat is dropped. A different
            // code, say 1 while 3 is open, still opens its own dialog.
            if (showingMediaControlDialogTypes.contains(mediaControl)) {
                return;
            }
            String msg = null;
            DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
                dialog.dismiss();
                switch (mediaControl) {
                    case 1: // audio
                        audienceLinkManager.enableRTCAudioPush(true);
                        break;
                    case 2: // video
                        audienceLinkManager.enableRTCVideoPush(true);
                        break;
                    case 3: // audio and video
                        audienceLinkManager.enableRTCAudioPush(true);
                        audienceLinkManager.enableRTCVideoPush(true);
                        break;
                }
                // mediaControl is a boxed Integer, so this calls List.remove(Object) and removes
                // the value rather than an index.
                showingMediaControlDialogTypes.remove(mediaControl);
            };
            DialogInterface.OnClickListener negativeListener = (dialog, which) -> {
                showingMediaControlDialogTypes.remove(mediaControl);
                dialog.dismiss();
            };
            switch (mediaControl) {
                case 1:
                    msg = audienceLinkManager.getString("host_open_audio");
                    break;
                case 2:
                    msg = audienceLinkManager.getString("host_open_video");
                    break;
                case 3:
                    msg = audienceLinkManager.getString("host_open_audio_and_video");
                    break;
            }
            if (!showingMediaControlDialogTypes.contains(mediaControl)) {
                showingMediaControlDialogTypes.add(mediaControl);
            }
            new CommonConfirmDialog(audienceLinkManager.getContext())
                    .setTitle(msg)
                    .setPositiveButton(audienceLinkManager.getString("confirm2"), positiveListener)
                    .setNegativeButton(audienceLinkManager.getString("cancel"), negativeListener)
                    .show();

        } else {
            // Closing needs no consent: the matching push is switched off immediately and a toast
            // tells the viewer.
            switch (userMediaControl.getMedia()) {
                case 1:
                    ToastUtil.displayToast(audienceLinkManager.getString("host_close_audio"));
                    audienceLinkManager.enableRTCAudioPush(false);
                    break;
                case 2:
                    ToastUtil.displayToast(audienceLinkManager.getString("host_close_video"));
                    audienceLinkManager.enableRTCVideoPush(false);
                    break;
                case 3:
                    ToastUtil.displayToast(audienceLinkManager.getString("host_close_audio_and_video"));
                    audienceLinkManager.enableRTCAudioPush(false);
                    audienceLinkManager.enableRTCVideoPush(false);
                    break;
            }
        }
    }

    /**
     * Not filtered by user id, so any accepted LinkMute turns this viewer's audio push off, with a
     * toast, if it is on. If audio is already off, only the timestamp advances.
     */
    final void handleLinkMute(UserMediaControl mediaControl) {
        if (lastLinkMuteTime > mediaControl.getTime()) {
            return;
        }
        lastLinkMuteTime = mediaControl.getTime();
        if (audienceLinkManager.isLocalAudioPublish()) {
            ToastUtil.displayToast(audienceLinkManager.getString("host_set_link_mute"));
            audienceLinkManager.enableRTCAudioPush(false);
        }
    }

    /**
     * If the renamed user is this viewer, a toast is shown and the new name is stored through
     * ServiceApi.setNickname. For every rename the layout is fetched again and the observer is
     * told, so other users' names refresh too. No timestamp check applies here.
     */
    final void handleUserNickNameUpdate(UserNickNameUpdate userNickNameUpdate) {
        if (StringUtils.equals(audienceLinkManager.getSelfUserId(), userNickNameUpdate.getUserId())) {
            ToastUtil.displayToast(audienceLinkManager.getString("host_changed_nickname"));
            audienceLinkManager.getServiceApi().setNickname(userNickNameUpdate.getNewName());
        }
        audienceLinkManager.getAudienceServerLooper().getLayoutInfo();
        audienceLinkManager.getAudienceLinkEventObserver().onUserNickNameChanged(userNickNameUpdate.getUserId(), userNickNameUpdate.getNewName());
    }


}
