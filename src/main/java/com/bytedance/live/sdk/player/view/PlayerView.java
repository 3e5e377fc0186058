/*
 * A FrameLayout that hosts a FusionPlayer for live and replay video. It keeps a DisplayMode helper
 * in step with the player's texture view and the chosen layout mode, and relays model changes to a
 * PlayViewListenerObserver. onFinishInflate creates the player, caches its binding and model,
 * registers a size listener and a property callback, then sets up the display mode. Room data
 * arrives later through setServiceApi or initByRoomData, which hand it to PlayerViewLogic. Video,
 * live and cover sizes all funnel into onVideoOrCoverSizeChanged, which updates the model's
 * portrait-video flag. release undoes the registrations and frees the player, model and logic.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Observable;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuPlayerLayoutBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.listener.FusionPlayListenerAdapter;
import com.bytedance.live.sdk.player.listener.IFusionPlayerListener;
import com.bytedance.live.sdk.player.listener.PlayViewListenerObserver;
import com.bytedance.live.sdk.player.logic.AudioFocusManager;
import com.bytedance.live.sdk.player.logic.PlayerViewLogic;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse;
import com.bytedance.live.sdk.util.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Description ：视频直播和回放的View <p>
 * ClassPath ：com.bytedance.live.sdk.player.view.PlayerView  <p>
 * ClassName ：PlayerView  <p>
 */
public class PlayerView extends FrameLayout {

    final String TAG = "PlayerView";

    /**
     * 自适应辅助类，包含各种视频显示模式
     */
    private final DisplayMode displayMode = new DisplayMode();
    /**
     * 播放器
     */
    private FusionPlayer mPlayer;
    /**
     * 视频尺寸
     */
    private Pair<Integer, Integer> videoSizePair = new Pair<>(0, 0);
    /**
     * Model
     */
    private FusionPlayerModel playerModel;
    /**
     * View通信代理
     */
    private PlayViewListenerObserver listenerObserver;

    /**
     * 业务逻辑类
     */
    private PlayerViewLogic playerViewLogic;

    /**
     * 音频焦点管理器
     */
    private AudioFocusManager audioFocusManager;

    /**
     * Binding
     */
    private TvuPlayerLayoutBinding binding;

    /**
     * data model changed callback
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Dispatches on the data-binding field id of the changed model property. Every branch
            // except coverImageUrl only forwards the new value to listenerObserver.
            if (i == com.bytedance.live.sdk.BR.coverImageUrl) {
                // An empty cover URL skips the load entirely, so whatever image was loaded before
                // stays in place.
                if (!StringUtils.isEmpty(playerModel.getCoverImageUrl())) {
                    UIUtil.loadImage(binding.coverImage,
                            playerModel.getCoverImageUrl(), 0,
                            null, null, pair -> {
                                // The loaded cover's size is treated as the video size only while
                                // the cover is showing and playableStatus is 0. Otherwise the
                                // image is still displayed, but its dimensions are not reported.
                                if (playerModel.isCoverImageShow()
                                        && playerModel.getPlayableStatus() == 0) {
                                    Log.d(TAG, "onCoverImageSizeChanged " + pair.first + "-" + pair.second);
                                    onVideoOrCoverSizeChanged(pair.first, pair.second);
                                }
                            });
                }
            } else if (i == com.bytedance.live.sdk.BR.replayList) {
                listenerObserver.onReplayDataChanged(playerModel.getReplayList());
            } else if (i == com.bytedance.live.sdk.BR.pullStreamUrlList) {
                listenerObserver.onLiveDataChanged(playerModel.getPullStreamUrlList());
            } else if (i == com.bytedance.live.sdk.BR.vid) {
                listenerObserver.onVidChanged();
            } else if (i == com.bytedance.live.sdk.BR.curLineId) {
                listenerObserver.onLineIdChanged();
            } else if (i == com.bytedance.live.sdk.BR.playableStatus) {
                listenerObserver.onPlayableStatusChanged(playerModel.getPlayableStatus());
            } else if (i == com.bytedance.live.sdk.BR.isPlaying) {
                listenerObserver.onPlayingStatusChanged(playerModel.isIsPlaying());
            }

        }
    };

    /**
     * PlayerView依赖的ServiceApi
     */
    private ServiceApi serviceApi;

    /**
     * Both the replay and the live size callbacks store the size in displayMode before notifying
     * listeners. Layout and listeners therefore work from the same dimensions.
     */
    private final IFusionPlayerListener playerListener = new FusionPlayListenerAdapter() {
        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            displayMode.setVideoSize(videoWidth, videoHeight);
            Log.d(TAG, "onVideoSizeChanged " + videoWidth + "-" + videoHeight);
            onVideoOrCoverSizeChanged(videoWidth, videoHeight);
        }

        @Override
        public void onLiveSizeChanged(int videoWidth, int videoHeight) {
            displayMode.setVideoSize(videoWidth, videoHeight);
            Log.d(TAG, "onLiveSizeChanged " + videoWidth + "-" + videoHeight);
            onVideoOrCoverSizeChanged(videoWidth, videoHeight);
        }
    };

    private boolean isPortraitMode;

    public PlayerView(Context context) {
        super(context);
        init(null, 0);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Runs from every constructor, before children are inflated, so mPlayer, binding and
     * playerModel are still null at this point. The audio focus listener field is already
     * initialised here because field initialisers run before the constructor body.
     */
    private void init(AttributeSet attrs, int defStyle) {
        //1 初始化View通信代理
        listenerObserver = new PlayViewListenerObserver();
        //2 初始化音频焦点管理器
        audioFocusManager = new AudioFocusManager(getContext(), mAudioFocusListener);
    }

    @Override
    protected void onFinishInflate() {
        // The player is created only here. The view must therefore be inflated, so that this
        // method runs, before setServiceApi, setIsFloating, setIsLandScape or release are called,
        // because they dereference playerModel or playerViewLogic without null checks.
        super.onFinishInflate();
        //1 初始化Player
        initPlayer();
        //2 配置PlayView的显示模式
        displayMode.setPlayer(mPlayer);
        // The player must be handed to displayMode before the mode is configured. The display view
        // is attached last, after the container has been set inside configDisplayMode.
        configDisplayMode();
        //3 init View
        displayMode.setDisplayView(getTextureView());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the current display mode whenever the container's size changes, for example
        // after a rotation, so the video is refitted to the new bounds.
        displayMode.apply();
    }

    private void initPlayer() {
        //1 创建Player
        mPlayer = new FusionPlayer(getContext(), this);
        // The binding and model belong to the player. They are cached here so later code can reach
        // them without going through mPlayer each time.
        binding = mPlayer.getBinding();
        playerModel = mPlayer.getPlayerModel();
        //2 添加Listener
        mPlayer.getPlayerListener().addListener(playerListener);

        //3 初始化代理
        mPlayer.getPlayerModel().addOnPropertyChangedCallback(propertyChangedCallback);

        //4 初始化PlayerViewLogic
        playerViewLogic = new PlayerViewLogic(this);
    }

    /**
     * 设置播放窗口模式
     */
    private void configDisplayMode() {
        // Starts from the general layout mode and replaces it with the portrait-specific setting
        // when isPortraitMode is set. This method is re-run whenever floating or landscape state
        // is left.
        int currentPlayLayoutMode = CustomSettings.Holder.mSettings.getPlayerLayoutMode();
        if (isPortraitMode()) {
            currentPlayLayoutMode = CustomSettings.Holder.mSettings.getPortraitPlayerLayoutMode();
        }
        setPlayLayoutMode(currentPlayLayoutMode);
        displayMode.setContainerView(this);
    }

    public void setPlayLayoutMode(int playLayoutMode) {
        setVideoDisplayMode(playLayoutMode);
    }

    /**
     * Translates the public layout mode into DisplayMode constants: 0 becomes 3, 1 becomes 0 and 2
     * becomes 4. Any other value leaves the current display mode unchanged.
     */
    private void setVideoDisplayMode(int playLayoutMode) {
        if (playLayoutMode == 0) {
            displayMode.setDisplayMode(3);
        } else if (playLayoutMode == 1) {
            displayMode.setDisplayMode(0);
        } else if (playLayoutMode == 2) {
            displayMode.setDisplayMode(4);
        }
    }

    public TextureVideoView getTextureView() {
        return findViewById(R.id.textureView);
    }

    public void changeTextureView(TextureView.SurfaceTextureListener textureListener) {
        //移除旧的Texture
        TextureVideoView oldTextureVideoView = getTextureView();
        // The old texture view is detached and destroyed before its replacement takes the same id.
        // This ensures getTextureView resolves to the new view.
        UIUtil.removeViewFromParent(oldTextureVideoView);
        oldTextureVideoView.destroy();
        //创建新的Texture
        TextureVideoView textureView = new TextureVideoView(getContext());
        //设置Layout
        FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The new view starts hidden and is inserted at index 0, so every other child of
        // PlayerView draws on top of it.
        params.gravity = Gravity.CENTER;
        //设置id
        textureView.setId(R.id.textureView);
        //设置监听
        textureView.setSurfaceTextureListener(textureListener);
        //隐藏textureView
        textureView.setVisibility(View.GONE);
        //添加到PlayerView最底层(index 0)
        addView(textureView, 0);

        // displayMode still points at the destroyed view until it is re-pointed here.
        displayMode.setDisplayView(getTextureView());
    }

    public FusionPlayer getPlayer() {
        return mPlayer;
    }

    public void setPlayer(FusionPlayer player) {
        this.mPlayer = player;
    }

    public boolean isPortraitMode() {
        return isPortraitMode;
    }

    public void setPortraitMode(boolean portraitMode) {
        isPortraitMode = portraitMode;
        // Before the player exists only the flag is stored. onFinishInflate later reads it through
        // configDisplayMode to pick the portrait layout mode.
        if (mPlayer != null) {
            mPlayer.getPlayerModel().setPortraitMode(portraitMode);
            configDisplayMode();
        }
    }

    public FusionPlayerModel getPlayerModel() {
        return mPlayer.getPlayerModel();
    }

    public ServiceApi getServiceApi() {
        return serviceApi;
    }

    public void setServiceApi(ServiceApi serviceApi) {
        this.serviceApi = serviceApi;
        // serviceApi must be non-null, since its event bus is read immediately. The event bus is
        // passed on to the player model.
        playerViewLogic.updateServiceApi(serviceApi);
        setEventBus(serviceApi.getEventBus());
    }

    private void setEventBus(EventBus eventBus) {
        playerModel.setEventBus(eventBus);
    }

    public void onSetNewServer() {
        SwitchLineView switchLineView = findViewById(R.id.switch_line_view);
        if (switchLineView != null) {
            switchLineView.initByServer();
        }
    }

    /**
     * 播放loading动画
     */
    public void animateLoading() {
        ImageView loadingImg;
        // The floating window uses its own spinner view. If the matching view is absent from the
        // layout, the method does nothing.
        if (playerModel != null && playerModel.isInFloating()) {
            loadingImg = findViewById(R.id.floating_loading_progress_bar);
        } else {
            loadingImg = findViewById(R.id.loading_progress_bar);
        }
        if (loadingImg == null) {
            return;
        }
        // Clears any running animation first so repeated calls, such as on each attach, restart
        // the spinner instead of stacking animations.
        loadingImg.clearAnimation();
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tvu_loading_repeat);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setInterpolator(new LinearInterpolator());
        loadingImg.startAnimation(operatingAnim);
    }

    public PlayViewListenerObserver getListenerObserver() {
        return listenerObserver;
    }

    /**
     * 处理视频或都图片尺寸改变
     *
     * @param videoWidth
     * @param videoHeight
     */
    private void onVideoOrCoverSizeChanged(int videoWidth, int videoHeight) {
        // A new pair replaces the old one, and the portrait flag is recomputed from it before
        // listeners are told.
        videoSizePair = new Pair<>(videoWidth, videoHeight);
        playerModel.setPortraitVideo(isPortraitVideo());
        listenerObserver.onVideoSizeChanged(videoSizePair);
    }

    public Pair<Integer, Integer> getVideoSize() {
        return videoSizePair;
    }

    public boolean isPortraitVideo() {
        // A square size counts as portrait, and so does the initial (0, 0). For example, 720x1280
        // is portrait, while 1920x1080 is not.
        return videoSizePair.first <= videoSizePair.second;
    }

    /**
     * 设置是否浮层窗口
     *
     * @param isFloating
     */
    public void setIsFloating(boolean isFloating) {
        // Floating passes layout mode 1, which is display mode 0. Leaving floating recomputes the
        // mode from the settings and the portrait flag.
        if (isFloating) {
            setVideoDisplayMode(1);
        } else {
            configDisplayMode();
        }
        playerModel.setInFloating(isFloating);
    }

    /**
     * 设置是否横向模式
     *
     * @param isLandScape
     */
    public void setIsLandScape(boolean isLandScape) {
        // Landscape passes layout mode 0, which is display mode 3. Returning to non-landscape
        // restores the configured mode.
        if (isLandScape) {
            setVideoDisplayMode(0);
        } else {
            configDisplayMode();
        }
        playerModel.setLandScape(isLandScape);
    }

    /**
     * 播放
     */
    public void play() {
        if (mPlayer == null) {
            return;
        }
        FusionPlayerModel mPlayerModel = mPlayer.getPlayerModel();
        // The model actions below toggle playback. The early returns when already playing, or when
        // the player reports the end, keep play from acting as a pause.
        if (mPlayerModel.isIsPlaying() || mPlayer.isEnd()) {
            return;
        }
        // The end flag is cleared before starting. Video is routed through the player-view click
        // handler, while any other content goes through the play/pause toggle.
        mPlayerModel.setVideoEnd(false);
        if (mPlayer.isVideo()) {
            mPlayerModel.onClickPlayerView(null);
        } else {
            mPlayerModel.playOrPauseVideo(null);
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mPlayer == null) {
            return;
        }
        FusionPlayerModel mPlayerModel = mPlayer.getPlayerModel();
        // Pause acts only while playing, because the same toggles would otherwise start playback.
        // The control bar is made visible before toggling.
        if (!mPlayerModel.isIsPlaying()) {
            return;
        }
        if (mPlayer.isVideo()) {
            //显示底部控制条
            mPlayerModel.setControlBarVisible(true);
            mPlayerModel.onClickPlayerView(null);
        } else {
            mPlayerModel.setControlBarVisible(true);
            mPlayerModel.playOrPauseVideo(null);
        }
    }

    public String getCurResolution() {
        if (mPlayer != null) {
            return mPlayer.getSettingResolutionModel().getSelectedResolution();
        }
        return null;
    }

    public void setCurResolution(String curResolution) {
        if (mPlayer != null) {
            mPlayer.getSettingResolutionModel().setSelectedResolution(curResolution);
        }
    }

    public void setVodPlaySpeedIdx(int speedIdx) {
        if (mPlayer != null) {
            mPlayer.getSettingSpeedModel().setSpeedIdx(speedIdx);
        }
    }

    public int getVodPlaySpeedIdx() {
        if (mPlayer != null) {
            return mPlayer.getSettingSpeedModel().getSelectedSpeedIdx();
        }
        return 0;
    }

    /**
     * Returns 0 when no player exists, which is also the status value that lets the cover image
     * size be reported.
     */
    public int getPlayableStatus() {
        if (mPlayer != null) {
            return playerModel.getPlayableStatus();
        }
        return 0;
    }

    public void requestAudioFocus() {
        audioFocusManager.requestAudioFocus();
    }

    public void releaseAudioFocus() {
        audioFocusManager.releaseAudioFocus();
    }

    public PlayerViewLogic getPlayerViewLogic() {
        return playerViewLogic;
    }

    /**
     * Only permanent and transient focus loss are handled. Playback is paused only while floating
     * or in the background; in the foreground, playback continues. All other focus changes are
     * ignored.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.d(TAG, "RoomServer focusChange: " + focusChange);
                if (getPlayerModel().isInFloating() || getPlayerModel().isInBackground()) {
                    pause();
                }
                break;
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loading spinner on each attach to a window.
        animateLoading();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void initByRoomData(ServiceApi api, ActivityResponse data) {
        playerViewLogic.initPlayer(api, data);
    }

    /**
     * Focus is released and playback paused while the player is still alive. The listeners and the
     * property callback are removed before the player and model are released, so no callback
     * reaches a released model.
     */
    public void release() {
        releaseAudioFocus();
        pause();
        listenerObserver.clearListeners();
        playerModel.removeOnPropertyChangedCallback(propertyChangedCallback);
        mPlayer.release();
        playerModel.release();
        playerViewLogic.release();
    }

}
