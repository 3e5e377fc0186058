/*
 * A FrameLayout that hosts one player for a room: init inflates the player layout, creates a room
 * server from the activity id and token, routes model property changes and fusion player events
 * through an InnerPlayerListener to the client, and then starts the server. The public controls
 * delegate to the room server, the player or its video engine. Most of them first check that the
 * room server exists, which is only true between init and destroy, so calls made outside that
 * window do nothing or return false, 0 or null. destroy unregisters everything that init
 * registered and closes the room.
 */
package com.bytedance.live.sdk.player.view.tvuSinglePlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Observable;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.TVULiveRoomServer;
import com.bytedance.live.sdk.player.listener.ITVULiveRoomServerListener;
import com.bytedance.live.sdk.player.listener.SinglePlayerFusionListener;
import com.bytedance.live.sdk.player.listener.SinglePlayerListener;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.vo.SharedVideoState;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;

import org.json.JSONObject;

public class TVUSinglePlayerView extends FrameLayout{

    /**
     * Set in init from the inflated layout and cleared by destroy. Methods that reach the player
     * through this field rely on init having run.
     */
    PlayerView playerView;
    SinglePlayerListener singlePlayerListener;
    InnerPlayerListener innerPlayerListener;
    /**
     * The last play state forwarded to the client. It is used to drop repeated isPlaying
     * notifications.
     */
    boolean mIsPlaying;
    /**
     * Starts from the global custom settings. setPlayerLayoutMode only stores a new value once
     * init has created the room server.
     */
    int playerLayoutMode = CustomSettings.Holder.mSettings.getPlayerLayoutMode();
    SinglePlayerFusionListener playerFusionListener;
    /**
     * Non-null only between init and destroy. Most public methods treat null as "not running".
     */
    TVULiveRoomServer tvuLiveRoomServer;
    Observable.OnPropertyChangedCallback propertyChangedCallback,resolutionChangedCallback;
    Context context;

    public TVUSinglePlayerView(Context context) {
        this(context, null);
    }

    public TVUSinglePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVUSinglePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 初始化观看端标准播放器
     */
    public void init(InitConfig config) {
        // The client listener must be stored before the inner listener is built, because the
        // InnerPlayerListener constructor copies it from this field.
        singlePlayerListener = config.singlePlayerListener;
        innerPlayerListener = new InnerPlayerListener(this);

        tvuLiveRoomServer = new TVULiveRoomServer(context, config.activityId, config.token, 2);

        // Inflates the player layout and attaches it to this view, so findViewById below can
        // locate the player view.
        LayoutInflater.from(context).inflate(R.layout.tvu_player_layout, this, true);

        playerView = findViewById(R.id.player_view_layout);
        // Forces the player view to fill this container, whatever size the layout file gives it.
        ViewGroup.LayoutParams playerViewLayoutParams = playerView.getLayoutParams();
        playerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        playerViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerView.setLayoutParams(playerViewLayoutParams);

        tvuLiveRoomServer.setRoomAuthMode(config.authMode);
        tvuLiveRoomServer.setPlayerView(playerView);
        // With the click listener cleared, clicks disabled and the control and status layout
        // hidden, the view shows a bare video surface with no built-in controls or tap handling.
        playerView.setOnClickListener(null);
        playerView.setClickable(false);
        playerView.getPlayer().getBinding().controlAndStatusLayout.setVisibility(GONE);
        // Copies the five autoplay and loop flags from the init config into the player model; the
        // first and last arguments are fixed at false.
        playerView.getPlayerModel().setPlayConfig(new FusionPlayerModel.PlayConfig(false,config.playConfig.isLiveAutoPlay,config.playConfig.isForeShowAutoPlay,
                config.playConfig.isForeShowLoop,config.playConfig.isPlayBackAutoPlay,config.playConfig.isPlayBackLoop,false));

        playerView.getPlayerModel().setInSingleContainer(true);

        propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Ignores changes once playerView is null, as it is after destroy.
                if (playerView != null && playerView.getPlayer() != null) {
                    FusionPlayerModel model = playerView.getPlayerModel();
                    if (propertyId == BR.networkError) {
                        innerPlayerListener.playErrorStatusChanged(model.isNetworkError());
                    } else if (propertyId == BR.isPlaying) {
                        // Forwards the play state only when it changes, as 1 or 0. For example, if
                        // the model reports playing, playing, paused, the client receives 1 and
                        // then 0, and the second playing is dropped.
                        if (mIsPlaying != model.isIsPlaying()) {
                            mIsPlaying = model.isIsPlaying();
                            innerPlayerListener.playStatusChanged(model.isIsPlaying() ? 1 : 0);
                        }
                    } else if (propertyId == BR.buffering) {
                        innerPlayerListener.stallingStatusChanged(model.isBuffering());
                    } else if (propertyId == BR.coverImageShow) {
                        innerPlayerListener.coverImageVisibleChanged(model.isCoverImageShow());
                    } else if (propertyId == BR.playableStatus) {
                        innerPlayerListener.playableStatusChanged(model.getPlayableStatus());
                    } else if (propertyId == BR.status) {
                        innerPlayerListener.liveRoomStatusChanged(model.getStatus().value);
                    }
                }
            }
        };
        playerView.getPlayerModel().addOnPropertyChangedCallback(propertyChangedCallback);

        resolutionChangedCallback= new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (playerView != null && playerView.getPlayer() != null) {
                    FusionPlayer player = playerView.getPlayer();
                    // Only a change to the resolutions property triggers a report. The report
                    // carries both the option list and the current choice, read from the player at
                    // that moment.
                    if (propertyId == BR.resolutions) {
                        innerPlayerListener.resolutionInfoChanged(player.getResolutions(),player.getCurrentResolution());
                    }
                }
            }
        };
        playerView.getPlayer().getSettingResolutionModel().addOnPropertyChangedCallback(resolutionChangedCallback);

        // Adapts the player's own listener events onto the inner listener, which then relays them
        // to the client on the main thread.
        playerFusionListener = new SinglePlayerFusionListener(innerPlayerListener,playerView.getPlayer());
        playerView.getPlayer().getPlayerListener().addListener(playerFusionListener);

        // Of the room server callbacks, only the two room-data results are acted on; the other
        // callbacks are left empty.
        tvuLiveRoomServer.setListener(new ITVULiveRoomServerListener() {
            @Override
            public void onFullScreenChange() {

            }

            @Override
            public void liveRoomStatusChange(int status) {

            }

            @Override
            public void onSpeedButtonDidTouch() {

            }

            @Override
            public void onReplayButtonDidTouch() {

            }

            @Override
            public void playerStatusChange(int status) {

            }

            @Override
            public void onGetRoomDataSuccess(JSONObject response) {
                innerPlayerListener.initFinished(true);
            }

            @Override
            public void onGetRoomDataFailed(int errCode, String errMsg) {
                // On failure the view tears itself down first. Because initFinished is posted to
                // the main thread, the client receives false after the room is closed and the
                // fields are null, so later control calls do nothing.
                TVUSinglePlayerView.this.destroy();
                innerPlayerListener.initFinished(false);
            }
        });
        // Started only after every callback and listener is registered, so events raised from the
        // start reach them.
        tvuLiveRoomServer.start();
    }



    /**
     * 开启播放
     */
    public void play() {
        if (tvuLiveRoomServer != null) {
            FusionPlayerModel playerModel = tvuLiveRoomServer.getPlayerModel();
            // When there is a network error, play becomes a reconnect request and nothing more.
            if (playerModel.isNetworkError()) {
                playerModel.onClickReconnect(null);
                return;
            }
            // Clears the video-end flag before playing, so the model no longer reports the video
            // as ended.
            if (playerModel.isVideoEnd()){
                playerModel.setVideoEnd(false);
            }
            tvuLiveRoomServer.play();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (tvuLiveRoomServer != null) {
            tvuLiveRoomServer.pause();
        }
    }

    /**
     * 获取当前播放状态，是否正在播放
     */
    public boolean isPlaying() {
        if (tvuLiveRoomServer != null) {
            // The player is read through playerView, while the guard checks the room server field;
            // destroy clears both together.
            FusionPlayer player = playerView.getPlayer();
            return player.isPlaying();
        }
        return false;
    }

    /**
     * 当前播放视频的行为是否可执行
     */
    public int getPlayableStatus() {
        if (tvuLiveRoomServer != null) {
            return playerView.getPlayerModel().getPlayableStatus();
        }
        return 0;
    }

    /**
     * 获取当前播放状态，是否缓冲卡顿
     */
    public boolean isStalling() {
        if (tvuLiveRoomServer != null) {
            return playerView.getPlayerModel().isBuffering();
        }
        return false;
    }

    /**
     * 播放画面窗口和画布的适配模式
     * @param playerLayoutMode 适配模式
     */
    public void setPlayerLayoutMode(int playerLayoutMode) {
        // Before init, the value is ignored entirely rather than stored for later.
        if (tvuLiveRoomServer != null) {
            this.playerLayoutMode = playerLayoutMode;
            playerView.setPlayLayoutMode(playerLayoutMode);
        }
    }

    /**
     * 获取可选分辨率
     */
    public String[] getResolutions(){
        if (tvuLiveRoomServer!=null){
            FusionPlayer player = tvuLiveRoomServer.getPlayerView().getPlayer();
            return player.getResolutions();
        }
        return null;
    }

    /**
     * 获取当前分辨率
     */
    public String getCurResolution(){
        if (tvuLiveRoomServer!=null){
            FusionPlayer player = tvuLiveRoomServer.getPlayerView().getPlayer();
            return player.getCurrentResolution();
        }
        return null;
    }

    /**
     * 设置分辨率
     * @param resolution 分辨率
     */
    public void setCurResolution(String resolution){
        if (tvuLiveRoomServer!=null){
            FusionPlayer player = tvuLiveRoomServer.getPlayerView().getPlayer();
            String curResolution = player.getCurrentResolution();
            // Skips the switch when the requested resolution already matches the current one.
            if (!StringUtils.equals(resolution, curResolution)){
                player.setResolution(resolution);
            }
        }
    }

    /**
     * 获取当前点播视频，已观看时长
     */
    public int getCurVodPlayTime(){
        if (tvuLiveRoomServer!=null){
            FusionPlayer player = tvuLiveRoomServer.getPlayerView().getPlayer();
            // When the player has no video engine, 0 is returned, the same value as before init.
            TTVideoEngine ttVideoEngine = player.getTTVideoEngine();
            if (ttVideoEngine!=null){
                return ttVideoEngine.getCurrentPlaybackTime();
            }
        }
        return 0;
    }

    /**
     * 获取当前视频总时长
     */
    public int getCurVodDuration(){
        if (tvuLiveRoomServer!=null){
            FusionPlayer player = tvuLiveRoomServer.getPlayerView().getPlayer();
            TTVideoEngine ttVideoEngine = player.getTTVideoEngine();
            if (ttVideoEngine!=null){
                return ttVideoEngine.getDuration();
            }
        }
        return 0;
    }

    /**
     * 跳转点播视频播放进度
     *
     * @param timeInMills 播放的时间点，单位毫秒
     */
    public void seekVodTime(int timeInMills,SeekCompletionListener listener) {
        if (tvuLiveRoomServer == null) {
            invokeListener(listener, false);
            return;
        }
        FusionPlayer player = tvuLiveRoomServer.getPlayerView().getPlayer();
        TTVideoEngine ttVideoEngine = player.getTTVideoEngine();
        if (ttVideoEngine == null){
            invokeListener(listener, false);
            return;
        }
        // Seeks directly only when the engine is both prepared and started. Otherwise the time
        // becomes the start position and the listener is told true at once, before any seek
        // happens. For example, seekVodTime(30000, l) before preparation sets the start time to
        // 30000 and calls l.onCompletion(true) immediately.
        if (ttVideoEngine.isPrepared() && ttVideoEngine.isStarted()) {
            ttVideoEngine.seekTo(timeInMills, listener);
        } else { // 视频未准备好或未开始播放时，改为设置启动时间
            ttVideoEngine.setStartTime(timeInMills);
            invokeListener(listener, true);
        }
    }

    /**
     * Accepts a null listener, so callers may seek without asking for a completion callback.
     */
    private void invokeListener(SeekCompletionListener listener, boolean result) {
        if (listener == null) {
            return;
        }
        listener.onCompletion(result);
    }

    /**
     * 静音
     * @param isMute true 静音; false 取消静音
     */
    public void setMute(boolean isMute) {
        if (tvuLiveRoomServer != null) {
            FusionPlayer player = playerView.getPlayer();
            player.setMute(isMute);
        }
    }

    /**
     * 点播视频是否循环播放
     *
     * @param setLooping true 循环播放; false 不循环播放
     */
    public void setVodLoop(boolean setLooping) {
        if (tvuLiveRoomServer != null) {
            FusionPlayer player = tvuLiveRoomServer.getPlayerView().getPlayer();
            TTVideoEngine ttVideoEngine = player.getTTVideoEngine();
            // Does nothing when the player has no video engine.
            if (ttVideoEngine != null)
                ttVideoEngine.setLooping(setLooping);
        }
    }

    /**
     * 点播视频播放倍速
     */
    public void setVodPlaySpeed(float playSpeed){
        if (tvuLiveRoomServer != null) {
            FusionPlayer player = tvuLiveRoomServer.getPlayerView().getPlayer();
            player.setVideoSpeed(playSpeed);
        }
    }

    /**
     * 设置该画面所在页面是否处于后台
     */
    public void setInBackground(boolean isInBackground) {
        if (tvuLiveRoomServer != null) {
            tvuLiveRoomServer.getPlayerModel().setInBackground(isInBackground);
        }
    }

    /**
     * 暂停轮询房间信息
     */
    public void pausePollingData() {
        if (tvuLiveRoomServer != null) {
            tvuLiveRoomServer.pausePollingData();
        }
    }

    /**
     * 重新轮询房间信息
     */
    public void continuePollingData() {
        if (tvuLiveRoomServer != null) {
            tvuLiveRoomServer.continuePollingData();
        }
    }

    /**
     * 按直播间记录的点播进度同步当前播放进度，随后清空直播间进度
     */
    public void syncVodTimeByLiveRoom(){
        // Seeks only when the room's recorded progress is usable and names the same video id as
        // the engine's current video. In every case, the room progress is then reset to no video
        // at time 0, so a recorded position is applied at most once.
        if (playerView != null) {
            TTVideoEngine ttVideoEngine = playerView.getPlayer().getTTVideoEngine();
            SharedVideoState.VideoProgress liveRoomProgress = SharedVideoState.liveRoomProgress;
            if (ttVideoEngine != null && liveRoomProgress.isUsable() && StringUtils.equals(ttVideoEngine.getVideoID(), liveRoomProgress.getVid())) {
                ttVideoEngine.seekTo(liveRoomProgress.getCurTimeInMills(),null);
            }
        }
        SharedVideoState.liveRoomProgress.update(null, 0);
    }


    /**
     * 销毁播放器
     */
    public void destroy() {
        // Unregisters the room listener, the fusion listener and both property callbacks before
        // closing the room, so those sources stop feeding events to the client. Nulling the two
        // fields makes a second destroy, and any later control call, do nothing.
        if (tvuLiveRoomServer != null) {
            tvuLiveRoomServer.setListener(null);
            tvuLiveRoomServer.getPlayerView().getPlayer().getPlayerListener().removeListener(playerFusionListener);
            tvuLiveRoomServer.getPlayerModel().removeOnPropertyChangedCallback(propertyChangedCallback);
            playerView.getPlayer().getSettingResolutionModel().removeOnPropertyChangedCallback(resolutionChangedCallback);
            tvuLiveRoomServer.closeRoom();
            tvuLiveRoomServer = null;
            playerView = null;
        }
    }
}
