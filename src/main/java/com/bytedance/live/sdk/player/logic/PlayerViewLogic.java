/*
 * Wires a PlayerView's model and player to the service API for one live room. initPlayer runs at
 * most once, guarded by the model's init flag and synchronized. It stores the first response in
 * the model and starts a RoomDataLooper, whose later responses are written back into the model. It
 * also starts a timer that sends a "playing" event every minute. sendEventLog adds the common
 * status fields to every event, updateServiceApi moves the looper to a new event bus, and release
 * stops the looper and the timer only when init has happened.
 */
package com.bytedance.live.sdk.player.logic;

import android.content.Context;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResult;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.bytedance.live.sdk.player.view.PlayerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class PlayerViewLogic {

    private Context context;
    private PlayerView playerView;
    private FusionPlayerModel playerModel;
    private FusionPlayer fusionPlayer;

    private RoomDataLooper mRoomDataLooper;
    private Timer reportTimer;
    private ServiceApi serviceApi;

    public PlayerViewLogic(PlayerView playerView){
        this.context = playerView.getContext().getApplicationContext();
        this.playerView = playerView;
        this.playerModel = playerView.getPlayerModel();
        this.fusionPlayer = playerView.getPlayer();
    }

    /**
     * serviceApi is assigned before the first sendEventLog, because sendEventLog sends through
     * that field.
     */
    public synchronized void initPlayer(ServiceApi serviceApi, ActivityResponse activityResponse) {
        if(playerModel.isPlayerInit()){
            return;
        }
        ActivityResult data = activityResponse.getResult();
        // 初始化Player
        this.serviceApi = serviceApi;
        HashMap<String,String> eventLogMap = new HashMap<>();
        // PlayStatus comes from the raw response before setData, and sendEventLog keeps it rather
        // than the model's status.
        int status = data.getBasic().getStatus();
        eventLogMap.put("PlayStatus",String.valueOf(status));
        sendEventLog("unfinished_start_play",eventLogMap);

        playerModel.setData(activityResponse);
        // Only a mobile connection sets the flag; no path here sets it back to false.
        if (NetUtil.getNetWorkState(context) == NetUtil.NetType.NETWORK_MOBILE) {
            playerModel.setNonWIFI(true);
        }

        sendEventLog("start_play",null);
        // The looper begins polling inside its constructor, so the first request is queued before
        // the listener below is attached.
        mRoomDataLooper = new RoomDataLooper(this.fusionPlayer, data.getTTL(), serviceApi);
        mRoomDataLooper.setEventBus(serviceApi.getEventBus());
        mRoomDataLooper.setListener(activityResponseNew -> {
            playerModel.setData(activityResponseNew);
        });
        startPostEventLogEveryMinutes();
        // The flag is set only after the looper and timer exist, which release relies on before
        // calling stopPolling.
        playerModel.setPlayerInit(true);

        // A watermark is shown only for an external user id and uses the nickname, not the id.
        if (!StringUtils.isEmpty(serviceApi.getExternalUserId()) ) {
            playerModel.setWatermarkText(serviceApi.getNickName());
        }
    }

    /**
     * Keys already in the caller's map win for PlayStatus and IsPlay, while LiveMode is always
     * overwritten. The passed map itself is modified. A null model status is reported as 0.
     */
    public void sendEventLog(String event,HashMap<String,String> eventLogMap) {
        if (eventLogMap == null){
            eventLogMap = new HashMap<>();
        }

        int isPlaying = fusionPlayer.isPlaying() ? 1 : 0;
        int playStatus = playerModel.getStatus() == null ? 0 : playerModel.getStatus().value;
        if (!eventLogMap.containsKey("PlayStatus")){
            eventLogMap.put("PlayStatus",String.valueOf(playStatus));
        }
        if (!eventLogMap.containsKey("IsPlay")){
            eventLogMap.put("IsPlay",String.valueOf(isPlaying));
        }
        eventLogMap.put("LiveMode",String.valueOf(fusionPlayer.getCurLiveMode()));
        serviceApi.eventLog(context,event,eventLogMap);
    }

    /**
     * Cancels any earlier timer so only one schedule runs. It fires at once and then every 60 000
     * ms on the Timer's own background thread.
     */
    private void startPostEventLogEveryMinutes() {
        stopPostEventLogEveryMinutes();
        reportTimer = new Timer();
        reportTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendEventLog("playing",null);
            }
        }, 0, 60 * 1000);
    }

    private void stopPostEventLogEveryMinutes() {
        if (reportTimer != null) {
            reportTimer.cancel();
            reportTimer = null;
        }
    }

    private void updateEventBus(EventBus eventBus) {
        if (mRoomDataLooper != null) {
            mRoomDataLooper.setEventBus(eventBus);
        }
    }

    /**
     * The timer reads this field on each tick and picks up the new API. The looper keeps the API
     * it was built with for its requests; only its event bus changes.
     */
    public void updateServiceApi(ServiceApi serviceApi) {
        this.serviceApi = serviceApi;
        updateEventBus(serviceApi.getEventBus());
    }

    public void continuePollingData() {
        if (mRoomDataLooper != null) {
            mRoomDataLooper.continuePolling();
        }
    }

    public void pausePollingData() {
        if (mRoomDataLooper != null) {
            mRoomDataLooper.pausePolling();
        }
    }

    public void release() {
        if(playerModel.isPlayerInit()){
            mRoomDataLooper.stopPolling();
            stopPostEventLogEveryMinutes();
        }
    }

}
