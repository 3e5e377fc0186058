/*
 * Polls room data on a dedicated HandlerThread. The constructor starts the thread and queues the
 * first message. Each handled message issues a request and queues the next one mTTL seconds later,
 * so polling continues until pausePolling or stopPolling removes the pending message. On success
 * the parsed response is stored on the global server and posted on the event bus as POLLING_DATA
 * with the raw Result object. It is then handed to the listener. Parse errors are dropped, and
 * request failures are only logged.
 */
package com.bytedance.live.sdk.player.logic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.listener.RoomDataLooperListener;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomDataLooper {

    private static final String TAG = "RoomDataLooper";
    private final int MSG_GET_ROOM_DATA = 1000;
    private HandlerThread handlerThread;
    private FusionPlayer fusionPlayer;

    private Handler workHandler;

    /**
     * Poll interval in seconds, at least 3. Example: a ttl of 0 becomes 3, so the next request is
     * queued 3000 ms later.
     */
    private final int mTTL;
    private final ServiceApi.ResultCallback<String> mCallback = new ServiceApi.ResultCallback<String>() {
        @Override
        public void onSuccess(String data) {
            Log.d(TAG, "Request room data success");
            try {
                ActivityResponse activityResponse = JSONUtil.parse(data, ActivityResponse.class);
                if (activityResponse != null && activityResponse.getResult() != null) {
                    // The server is updated before the bus post, so subscribers that read
                    // server.getActivityResponse() in their handler see this response.
                    AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
                    if (server != null) {
                        server.setActivityResponse(activityResponse);
                    }
                    if (mEventBus != null){
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            mEventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_DATA,
                                    jsonObject.optJSONObject("Result")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // listener is used without a null check, so setListener must happen before the
                    // first successful response arrives.
                    listener.onGetDataSuccess(activityResponse);
                }
            } catch (JsonSyntaxException | IllegalStateException ignored) {
            }
        }

        @Override
        public void onFailed(final int code, final String msg) {
            Log.d(TAG, "Request room data error:" + code + ": " + msg);
        }
    };
    private ServiceApi serviceApi;
    /**
     * Token and activity id are captured once here; a later change in serviceApi does not affect
     * these requests.
     */
    private final String token;
    private final long activityId;
    private EventBus mEventBus;

    public RoomDataLooper(FusionPlayer fusionPlayer, int ttl, ServiceApi serviceApi) {
        mTTL = Math.max(ttl, 3);
        this.serviceApi = serviceApi;
        activityId = serviceApi.getActivityId();
        this.fusionPlayer = fusionPlayer;
        token = serviceApi.getToken();
        handlerThread = new HandlerThread("GetRoomData");
        handlerThread.start();
        startPolling();
    }

    private void startPolling() {
        workHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_GET_ROOM_DATA) {
                    // The play URL is requested only while the model has no remote pull streams
                    // yet.
                    boolean getPlayUrl = fusionPlayer.getPlayerModel().getRemotePullStreams() == null;
                    serviceApi.getRoomData(activityId, token, getPlayUrl, mCallback);
                    // The next poll is queued right after the request is issued, not when its
                    // response arrives.
                    workHandler.sendMessageDelayed(getMessage(MSG_GET_ROOM_DATA), mTTL * 1000);
                }
            }
        };
        workHandler.sendMessage(getMessage(MSG_GET_ROOM_DATA));
    }

    /**
     * Quitting ends the thread's looper; after this, continuePolling can no longer deliver
     * messages.
     */
    public void stopPolling() {
        workHandler.removeMessages(MSG_GET_ROOM_DATA);
        handlerThread.quit();
    }

    /**
     * Only the pending poll is removed; a request already sent still reaches mCallback.
     */
    public void pausePolling() {
        workHandler.removeMessages(MSG_GET_ROOM_DATA);
    }

    /**
     * Removing first keeps a single self-rescheduling chain, and the new message polls at once
     * instead of waiting a full interval.
     */
    public void continuePolling() {
        workHandler.removeMessages(MSG_GET_ROOM_DATA);
        workHandler.sendMessage(getMessage(MSG_GET_ROOM_DATA));
    }

    private Message getMessage(int what){
        Message message = Message.obtain();
        message.what = what;
        return message;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }

    public void setListener(RoomDataLooperListener listener) {
        this.listener = listener;
    }

    private RoomDataLooperListener listener;
}
