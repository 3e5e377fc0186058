/*
 * Keeps the observable screen state for a player that shows a room in one of four statuses (live,
 * preview, playback, ended), and drives the FusionPlayer from that state. Room data comes in
 * through setData. It maps the server status code to a PlayStatus, resets the player when the
 * status changes, and copies the display fields. It then lets initLiveRoomStatus load the content
 * for that status: a preview video, a replay list, or live pull-stream lines. Video URLs arrive
 * asynchronously through requestVodUrl, whose callback checks that its vid is still the current
 * one before it configures the player. Setters notify data binding and constrain each other: a
 * network error hides the play button, and buffering requires playing. A shared Handler times the
 * hiding of the control bar and of the non-Wi-Fi tip.
 */
package com.bytedance.live.sdk.player.model;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.logic.FloatManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResponse;
import com.bytedance.live.sdk.player.model.vo.generate.ActivityResult;
import com.bytedance.live.sdk.player.model.vo.generate.Basic;
import com.bytedance.live.sdk.player.model.vo.generate.PullStreamUrl;
import com.bytedance.live.sdk.player.model.vo.generate.Replay;
import com.bytedance.live.sdk.util.ServerUtil;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FusionPlayerModel extends BaseObservable implements LanguageManager.LanguageManagerListener{
    private static final String TAG = "FusionPlayerModel";

    /**
     * Delay in milliseconds before the non-Wi-Fi tip clears itself; delayHideControlBar uses the
     * same 3000 as a literal.
     */
    public static final int HIDE_INTERVAL = 3000;
    /**
     * Static, so the count of non-Wi-Fi tips shown is shared by every model in the process and is
     * compared with the configured limit in setNonWIFI.
     */
    private static int mMobileNetShowCount = 0;
    @Bindable
    private int mBackgroundColor;
    @Bindable
    private int mFontColor;
    @Bindable
    private String mColorThemeIndex;
    @Bindable
    private boolean mCountDownEnable;
    @Bindable
    private boolean mMobileBackImageEnable;
    @Bindable
    private boolean mReservationEnable;
    @Bindable
    private long mStartTime;
    @Bindable
    private long curLineId;
    @Bindable
    private String mVid = "";
    @Bindable
    private String mName;
    @Bindable
    private int mVirtualPeopleCount;
    @Bindable
    private String mEndPrompt = "直播已结束";
    @Bindable
    private String mPreviewPrompt;
    @Bindable
    private boolean mPreviewPromptEnable;
    @Bindable
    private String mMobileBackImage;
    @Bindable
    private String mPeopleCountUnit = "";
    @Bindable
    private String mCoverImageUrl;
    @Bindable
    private boolean mPeopleCountEnable;
    @Bindable
    private PlayStatus mStatus;
    @Bindable
    private boolean mIsPlaying;
    @Bindable
    private boolean mPlayOrPauseVideoBtnShow;
    @Bindable
    private boolean mLandScape;
    @Bindable
    private boolean isPortraitMode;
    @Bindable
    private boolean mCoverImageShow;
    @Bindable
    private boolean mIsInSingleContainer;
    /**
     * Cleared and refilled in place rather than replaced, so bound views keep the same list
     * instance; curReplayIndex points into it.
     */
    @Bindable
    private List<Replay> replayList = new CopyOnWriteArrayList<>();
    @Bindable
    private String mWatermarkImageUrl;
    @Bindable
    private boolean portraitVideo;
    @Bindable
    private String mWatermarkText;
    private boolean isHiding;

    /**
     * Last non-empty stream list from setData. An empty list in later data leaves it unchanged, so
     * LIVE keeps the last known lines.
     */
    private List<PullStreamUrl> remotePullStreams;

    @Bindable
    private String mForceShowText = "预告";
    @Bindable
    private String mEndText = "结束";

    /**
     * Starts at -1, which matches none of the three playable constants, so the first
     * setPlayableStatus call always notifies.
     */
    @Bindable
    private int mPlayableStatus = -1;
    @Bindable
    private String mNonWIFIToastText = "当前处于非Wi-Fi网络，播放将消耗流量";
    @Bindable
    private String mNetErrorTipText = "当前网络不可用，请检查网络连接后重试";
    @Bindable
    private String mNetErrorBtnText = "重 试";
    @Bindable
    private String mRePlayText = "重播";

    @Bindable
    public boolean mControlBarVisible;
    @Bindable
    private boolean mBuffering;
    @Bindable
    private boolean mPlayPageWatermarkEnable;

    @Bindable
    private String mCurrentTime;
    @Bindable
    private String mDuration;
    @Bindable
    private boolean mNetworkError;
    @Bindable
    private boolean mVideoEnd;
    @Bindable
    private int mProgress;

    @Bindable
    private boolean mNonWIFI;

    @Bindable
    private boolean seekbarEnable;

    @Bindable
    private int mCurLanguageIdx;

    @Bindable
    private LanguageManager.LANGUAGE mLanguage;

    /**
     * Underscore-joined unit labels; onLanguageChanged rebuilds this from six localized parts in
     * the same order.
     */
    @Bindable
    private String mCountDownTimeUnits = "倒计时_天_时_分_秒";

    private EventBus mEventBus;

    private PlayConfig playConfig;
    @Bindable
    private boolean inFloating;
    private long activityId;
    /**
     * Kept so that setHiding and onLanguageChanged can rerun room setup without new server data.
     */
    private ActivityResponse response; //房间信息
    /**
     * Read only by canAutoPlay; its setter does not notify binding.
     */
    private boolean isInBackground;
    private final FusionPlayer mPlayer;
    /**
     * Set when a VOD URL request fails, so requestVodUrl will request the same vid again instead
     * of treating it as already loaded.
     */
    private boolean mRequestVodUrlFailed;

    /**
     * The no-argument Handler is tied to the looper of the thread that constructs the model, so
     * posted hide tasks run on that thread.
     */
    public final Handler mHandler = new Handler();

    @Bindable
    private boolean vodAutoSeekTipVisible;

    @Bindable
    private String vodAutoSeekTipText;

    @Bindable
    private float vodAutoSeekTipTextSize = 11;

    @Bindable
    private List<PullStreamUrl> pullStreamUrlList = new CopyOnWriteArrayList<>();

    /**
     * Pipe-split per-language variants of the name and preview prompt, kept so a language switch
     * can pick another part without new data.
     */
    private String[] mNames;
    private String[] mPreviewPrompts;

    /**
     * The one hide task posted and removed by delayHideControlBar and cancelHideControlBar, so at
     * most one is pending at a time.
     */
    public final Runnable mHideControlBarRunnable = () -> this.setControlBarVisible(false);

    /**
     * Position in replayList of the replay currently selected; it is reset to 0 when the list is
     * cleared.
     */
    private int curReplayIndex;

    /**
     * Values for mPlayableStatus: nothing loaded, a VOD URL is ready, or a live stream is ready.
     */
    public static final int NONE_PLAYABLE = 0;

    public static final int VOD_PLAYABLE = 1;

    public static final int LIVE_PLAYABLE = 2;

    @Bindable
    private String mReplayTipText = "点击重新播放";

    /**
     * 直播间是否已销毁
     */
    private boolean isReleased;
    /**
     * Until this is true, isControlBarVisible reports false and setData keeps the inner player
     * view visible.
     */
    private boolean mPlayerInit;

    public boolean isPlayerInit() {
        return mPlayerInit;
    }

    public void setPlayerInit(boolean playerInit) {
        this.mPlayerInit = playerInit;
    }

    /**
     * value equals the server status code. setData picks the constant with values()[code - 1], so
     * the declaration order must match the codes; code 3 gives index 2, which is PLAYBACK.
     */
    public enum PlayStatus {
        LIVE(1), FORE_SHOW(2), PLAYBACK(3), END(4);
        public final int value;

        PlayStatus(int status) {
            this.value = status;
        }
    }

    /**
     * Builds the seek-bar listener around this model and the player, and copies the current
     * CustomSettings into a PlayConfig that later setPlayConfig calls may replace.
     */
    public FusionPlayerModel(FusionPlayer player) {
        mPlayer = player;
        mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user move the shown time; the listener treats progress as a
                // percentage. With a duration of 200000 ms and progress 25, the ratio is 0.25, the
                // position is 50000 ms, and formatElapsedTime(50) shows 00:50.
                if (fromUser) {
                    setProgress(progress);
                    float ratio = (float) progress / 100;
                    int currentPlaybackTime = (int) (mPlayer.getDuration() * ratio);
                    setCurrentTime(DateUtils.formatElapsedTime(currentPlaybackTime / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Flags the player as being dragged and cancels the pending hide, so the bar stays
                // up for the whole drag.
                mPlayer.setIsSeekBarTouched(true);
                cancelHideControlBar();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPlayer.setIsSeekBarTouched(false);
                // Works in double so the product of duration and progress is not bounded by int
                // range. A duration of 90000 ms at progress 40 seeks to 36000 ms.
                double d1 = mPlayer.getDuration(), d2 = seekBar.getProgress();
                double d = d1 * d2 / 100;
                mPlayer.seekTo((int) d, new SeekCompletionListener() {
                    @Override
                    public void onCompletion(boolean b) {
                        // After the seek completes, the shown time comes from the player's actual
                        // position rather than from the requested target.
                        setCurrentTime(DateUtils.formatElapsedTime(mPlayer.getCurrentPlaybackTime() / 1000));
                    }
                });

                // Restarts the hide timer once the drag ends; the timer is posted only while
                // playing.
                delayHideControlBar();
            }
        };

        CustomSettings settings = CustomSettings.Holder.mSettings;
        // Snapshot of the autoplay, loop, non-Wi-Fi tip and background flags, read later by
        // selectLive, initLiveRoomStatus, needAutoPlay and videoAutoPlay.
        playConfig = new PlayConfig(settings.isShowNonWiFiToast(),
                settings.isLiveAutoPlay(), settings.isForceShowAutoPlay(),
                settings.isForceShowLoop(), settings.isPlayBackAutoPlay(), settings.isPlayBackLoop(),
                settings.isPauseBackGround());
    }

    public static String getTAG() {
        return TAG;
    }

    public boolean isNonWIFI() {
        return mNonWIFI;
    }

    /**
     * Shows or clears the non-Wi-Fi tip. A shown tip replaces the buffering and network-error
     * overlays and clears itself after HIDE_INTERVAL.
     */
    public void setNonWIFI(boolean nonWIFI) {
        //自定义配置 不提示非wifi toast && 现在是非wifi
        if (!playConfig.isShowNonWifiTip && nonWIFI) {
            mNonWIFI = false;
            notifyPropertyChanged(BR.nonWIFI);
            return;
        }

        CustomSettings settings = CustomSettings.Holder.mSettings;
        // A negative limit means unlimited. Otherwise true calls count up, and once the count
        // reaches the limit further true calls return unchanged. With a limit of 2, the first two
        // tips show and the third request is ignored.
        if (settings.getLandNonWifiToastCount() >= 0) {
            if (mMobileNetShowCount >= settings.getLandNonWifiToastCount() && nonWIFI) {
                return;
            } else {
                if (nonWIFI) {
                    mMobileNetShowCount++;
                }
            }
        }

        // The tip takes over from the buffering spinner and the network error view, so both are
        // cleared before it is shown.
        if (nonWIFI && isBuffering()) {
            setBuffering(false);
        }
        if (isNetworkError() && nonWIFI) {
            setNetworkError(false);
        }
        mNonWIFI = nonWIFI;
        notifyPropertyChanged(BR.nonWIFI);
        // While the tip shows, the play button is hidden if paused. The delayed task clears the
        // tip and brings the button back unless the room is live. That task calls with false,
        // which neither counts nor posts again.
        if (nonWIFI) {
            if (!mIsPlaying) {
                setPlayOrPauseVideoBtnShow(false);
            }
            mHandler.postDelayed(() -> {
                setNonWIFI(false);
                if (!mIsPlaying && mStatus != PlayStatus.LIVE) {
                    setPlayOrPauseVideoBtnShow(true);
                }
            }, HIDE_INTERVAL);
        }
    }

    public boolean isBuffering() {
        return mBuffering;
    }

    /**
     * A true value is refused unless the model is playing and has no network error; false is
     * always accepted. Binding is notified only on an actual change.
     */
    public void setBuffering(boolean isBuffering) {
        if (isBuffering) {
            if (!mIsPlaying) {
                Log.d(TAG, "can't set buffering when not playing");
                return;
            }
            if (isNetworkError()) {
                Log.d(TAG, "can't set buffering when net error");
                return;
            }
        }
        Log.d(TAG, "buffering = " + isBuffering);
        if (mBuffering != isBuffering) {
            mBuffering = isBuffering;
            notifyPropertyChanged(BR.buffering);
        }
    }

    /**
     * Applies a room response: it maps the status, resets the player on a status change, copies
     * the display fields, and then loads content unless the player is hidden.
     */
    public void setData(ActivityResponse response) {
        ActivityResult result = response.getResult();
        Basic basic = result.getBasic();
        // Server codes 1 to 4 become indexes 0 to 3. Any other code, for example 0 giving -1, is
        // rejected before anything is stored.
        int index = basic.getStatus() - 1;

        if (index < 0 || index > 3) {
            Log.d(TAG, "setData, Status abnormal");
            return;
        }
        this.response = response;
        activityId = result.getActivityId();
        // Only a non-empty stream list replaces the stored one; see remotePullStreams.
        if (!ServerUtil.isCollectionEmpty(result.getPullStreamUrl())) {
            remotePullStreams = result.getPullStreamUrl();
        }

        PlayStatus status = PlayStatus.values()[index];

        // On a status change the player is stopped and the lists are cleared before the new status
        // loads its content, so nothing from the old status carries over.
        boolean statusChanged = setStatus(status);

        if (statusChanged) {
            recoverPlayerState();
        }


        setName(basic.getName());

        setMobileBackImageEnable(parseBoolean(basic.getIsMobileBackImageEnable()));
        setMobileBackImage(basic.getMobileBackImage());
        setPeopleCountEnable(parseBoolean(basic.getIsPeopleCountEnable()));
        setWatermarkImageUrl(basic.getWatermarkImageUrl());

        // A custom page color of 0 counts as unset, so the server's color is used, or black if the
        // server sends none.
        int defaultBgColor = parseColor(basic.getMobileBackgroundColor(), Color.BLACK);
        int backgroundColor = CustomSettings.Holder.mSettings.getPageBackGroundColor() == 0 ?
                defaultBgColor : CustomSettings.Holder.mSettings.getPageBackGroundColor();
        setBackgroundColor(backgroundColor);

        setFontColor(parseColor(basic.getFontColor(), Color.WHITE));
        setColorThemeIndex(basic.getColorThemeIndex());
        setVirtualPeopleCount(result.getVirtualPeopleCount());
        setPlayPageWatermarkEnable(parseBoolean(basic.getIsPlayPageWatermarkEnable()));

        // While hidden, content loading is skipped; setHiding(false) later runs it with
        // statusChanged true.
        if (!isHiding) {
            initLiveRoomStatus(statusChanged, result);
        }
        // Keeps the inner player view visible until the player reports that it is initialized.
        if (!isPlayerInit()) {
            mPlayer.getBinding().innerPlayerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止播放、恢复初始状态
     */
    public void recoverPlayerState() {
        if (FloatManager.sIsFloating) {
            FloatManager.createInstance(mPlayer.getContext()).onClickExit();
        }
        setVid("");
        setCoverImageUrl("");
        mPlayer.stopPlaying();

        setPlayableStatus(NONE_PLAYABLE);
        setIsPlaying(false);
        setNetworkError(false);
        setVideoEnd(false);

        // 清空当前replay和拉流地址列表数据
        clearReplayAndStream();

        // 预告和回放时重置进度显示
        if (mStatus == PlayStatus.FORE_SHOW || mStatus == PlayStatus.PLAYBACK) {
            setCurrentTime(DateUtils.formatElapsedTime(mPlayer.getCurrentPlaybackTime() / 1000));
            setProgress(0);
        }
    }

    /**
     * Acts only on a change. Hiding resets the player and makes its view invisible; showing reruns
     * room setup from the stored response, so setData must have run before the player is shown
     * again.
     */
    public void setHiding(boolean isHiding) {
        if (this.isHiding != isHiding) {
            this.isHiding = isHiding;
            if (isHiding) {
                recoverPlayerState();
                mPlayer.getPlayerView().setVisibility(View.INVISIBLE);
            } else {
                initLiveRoomStatus(true, response.getResult());
                mPlayer.getPlayerView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 根据status初始化直播间的状态，进入各个房间
     */
    private void initLiveRoomStatus(boolean statusChanged, ActivityResult result) {
        // Once release has been called, no content is loaded for any status.
        if (isReleased()) {
            return;
        }

        final Basic basic = result.getBasic();
        switch (mStatus) {
            case FORE_SHOW:
                mPlayer.setLooping(playConfig.isForeShowLoop);
                String previewVideoUrl = basic.getPreviewVideoUrl();
                // If the status is unchanged, a video was loaded, and the preview URL is now
                // empty, the cover is first cleared. Setting it again a few lines later then
                // always counts as a change and notifies binding.
                if (!statusChanged && !StringUtils.isEmpty(getVid())
                        && StringUtils.isEmpty(previewVideoUrl)) {
                    setCoverImageUrl("");
                }
                // An empty preview URL goes through requestVodUrl too, which clears the vid, shows
                // the cover and removes the player's VOD model.
                requestVodUrl(result.getActivityId(), previewVideoUrl);
                setCoverImageUrl(basic.getCoverImageUrl());
                setPreviewPromptEnable(parseBoolean(basic.getIsPreviewPromptEnable()));
                setPreviewPrompt(basic.getPreviewPrompt());
                // The server gives the live time in seconds, so it is scaled to milliseconds; 3600
                // becomes 3600000.
                long liveStartTime = basic.getLiveTime() * 1000L;
                setStartTime(liveStartTime);
                // The countdown shows only when it is enabled and the start time is still in the
                // future at the moment of this call.
                setCountDownEnable(parseBoolean(basic.getIsCountdownEnable())
                        && System.currentTimeMillis() < liveStartTime);
                setReservationEnable(parseBoolean(basic.getIsReservationEnable()));
                break;
            case PLAYBACK:
                mPlayer.setLooping(playConfig.isPlayBackLoop);
                // Selects the current or first replay and starts its URL request; see
                // setReplayList.
                setReplayList(basic.getReplays());
                break;
            case LIVE:
                setCoverImageUrl(basic.getCoverImageUrl());
                // Uses the stored remote list, which survives later responses whose list is empty.
                setPullStreamUrlList(remotePullStreams);
                break;
            case END:
                // The player is torn down only on the switch into END. In landscape, the same
                // full-screen event as the button is posted. Later END responses only refresh the
                // cover.
                if (statusChanged) {
                    setPlayableStatus(NONE_PLAYABLE);
                    mPlayer.stopPlaying();
                    mPlayer.setIsEnd(true);
                    setIsPlaying(false);
                    setControlBarVisible(false);
                    setPlayOrPauseVideoBtnShow(false);
                    Log.d(TAG, "setData: " + mPlayer.getCurrentOrientation());
                    if (mPlayer.getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                        this.onClickFullScreen(null);
                    }
                }
                setCoverImageShow(true);
                setCoverImageUrl(basic.getCoverImageUrl());
                break;
        }
    }

    /**
     * 清空当前的replay和拉流地址列表数据，并通知observer
     */
    private void clearReplayAndStream() {
        // Each list is cleared and notified only if it has items. Its index or line id is reset
        // with it, so a later selection does not match an old position.
        if (!replayList.isEmpty()) {
            replayList.clear();
            curReplayIndex = 0;
            notifyPropertyChanged(BR.replayList);
        }

        if (!pullStreamUrlList.isEmpty()) {
            pullStreamUrlList.clear();
            curLineId = 0;
            notifyPropertyChanged(BR.pullStreamUrlList);
        }
    }

    private void setPullStreamUrlList(List<PullStreamUrl> pullStreamUrlList) {
        if (ServerUtil.isCollectionEmpty(pullStreamUrlList)) {
            return;
        }

        if (this.pullStreamUrlList.equals(pullStreamUrlList)) {
            return;
        }

        this.pullStreamUrlList.clear();
        this.pullStreamUrlList.addAll(pullStreamUrlList);
        notifyPropertyChanged(BR.pullStreamUrlList);

        PullStreamUrl selected = findByLineId(curLineId);
        if (selected == null) {
            selected = pullStreamUrlList.get(0);
        }
        selectLive(selected.getLineId());
    }

    /**
     * Ignores the current id and any id missing from pullStreamUrlList. Otherwise it rebuilds the
     * live player before handing it the URL. Playback starts only if canAutoPlay passes and live
     * autoplay is configured; otherwise the play button and cover show.
     */
    public void selectLive(long id) {
        if (curLineId == id) {
            return;
        }

        PullStreamUrl liveUrl = findByLineId(id);
        if (liveUrl == null) {
            return;
        }

        mPlayer.stopPlaying();
        mPlayer.setUpLivePlayer();
        curLineId = id;
        notifyPropertyChanged(BR.curLineId);

        mPlayer.setPullStreamUrl(liveUrl);
        if (canAutoPlay() && playConfig.isLiveAutoPlay) {
            setPlayOrPauseVideoBtnShow(false);
            setIsPlaying(true);
            mPlayer.play();
        } else {
            setPlayOrPauseVideoBtnShow(true);
            setCoverImageShow(true);
        }
    }

    /**
     * Expects at least one replay, since it reads either the entry matching the current vid or
     * entry 0. When the current vid is still in the list, selectReplay returns early and that
     * replay keeps playing. After a reset the vid is empty, so index 0 is chosen.
     */
    private void setReplayList(List<Replay> replayList) {
        if (this.replayList.equals(replayList)) {
            return;
        }

        this.replayList.clear();
        this.replayList.addAll(replayList);
        notifyPropertyChanged(BR.replayList);

        curReplayIndex = Math.max(findIndexByVid(mVid), 0);
        selectReplay(this.replayList.get(curReplayIndex).getVid());
    }

    /**
     * An unchanged or unknown vid is ignored. Otherwise it stops playback, moves curReplayIndex,
     * and starts the asynchronous URL request, which sets mVid before it returns.
     */
    public void selectReplay(String vid) {
        if (StringUtils.equals(vid, mVid)) {
            return;
        }

        int index = findIndexByVid(vid);
        if (index < 0) {
            return;
        }

        mPlayer.stopPlaying();
        setIsPlaying(false);
        curReplayIndex = index;

        Replay replay = replayList.get(index);
        requestVodUrl(activityId, replay.getVid());
        setCoverImageUrl(replay.getCoverImage());
    }

    /**
     * Returns the first index whose vid equals the argument, or -1 for no match or an empty list.
     */
    private int findIndexByVid(String vid) {
        if (ServerUtil.isCollectionEmpty(replayList)) {
            return -1;
        }

        int position = -1;
        for (int i = 0; i < replayList.size(); ++i) {
            Replay replay = replayList.get(i);
            if (StringUtils.equals(replay.getVid(), vid)) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Linear search of the current lines; returns the first match or null.
     */
    private PullStreamUrl findByLineId(long lineId) {
        for (PullStreamUrl liveUrl : pullStreamUrlList) {
            if (liveUrl.getLineId() == lineId) {
                return liveUrl;
            }
        }

        return null;
    }

    /**
     * Toggles the playing flag first and then acts on its new value. Playing clears any non-Wi-Fi
     * tip, hides the button and schedules the bar to hide. Pausing shows the button and keeps the
     * bar up with no timer.
     */
    public void playOrPauseVideo(View view) {
        setIsPlaying(!mIsPlaying);
        if (mIsPlaying) {
            if (isNonWIFI()) {
                setNonWIFI(false);
            }
            setPlayOrPauseVideoBtnShow(false);
            mPlayer.play();
            delayHideControlBar();
        } else {
            mPlayer.pause();
            setPlayOrPauseVideoBtnShow(true);
            cancelHideControlBar();
            setControlBarVisible(true);
        }
    }

    /**
     * After showReplayView the playing flag is false, so the toggle here starts playback; the
     * USER_REPLAY event is posted afterwards.
     */
    public void onClickReplay(View view) {
        playOrPauseVideo(null);
        setVideoEnd(false);
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.USER_REPLAY, null));
        }
    }

    /**
     * A tap does nothing when ended, in a preview with no video, during a network or non-Wi-Fi
     * overlay, or on a portrait live video in portrait mode. Otherwise, while playing, the first
     * tap shows the bar and a second tap pauses; while paused, a tap plays.
     */
    public void onClickPlayerView(View view) {
        if (mStatus == PlayStatus.END) {
            return;
        }

        if (mStatus == PlayStatus.FORE_SHOW && TextUtils.isEmpty(mVid)) {
            return;
        }

        if (isNetworkError() || isNonWIFI()) {
            // 对于网络引起的错误，点击播放器不应该有任何事件发生
            return;
        }

        if (isPortraitVideo() && isPortraitMode() && mStatus == PlayStatus.LIVE && !mLandScape) {
            return;
        }

        if (mIsPlaying) {
            if (!mControlBarVisible) {
                setControlBarVisible(true);
            } else {
                playOrPauseVideo(null);
            }
        } else {
            playOrPauseVideo(null);
        }
        // After a tap that paused, this only cancels the hide timer, because delayHideControlBar
        // posts only while playing.
        delayHideControlBar();
    }

    public void onClickFullScreen(View view) {
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.FULL_SCREEN, null));
        }
    }

    /**
     * Removing before posting keeps a single pending hide, so each call restarts the full 3000 ms.
     */
    public void delayHideControlBar() {
        mHandler.removeCallbacks(mHideControlBarRunnable);
        if (mIsPlaying) {
            mHandler.postDelayed(mHideControlBarRunnable, 3000);
        }
    }

    /**
     * Does nothing if the bar is already visible, so a running hide timer is not restarted.
     */
    public void displayAndDelayHideControlBar() {
        if (!mControlBarVisible) {
            setControlBarVisible(true);
            delayHideControlBar();
        }
    }

    public void cancelHideControlBar() {
        mHandler.removeCallbacks(mHideControlBarRunnable);
    }

    /**
     * With zero or one replay, the replay view is shown unless the engine loops. With several, the
     * next replay is selected, wrapping around: with 3 replays at index 2, the index becomes 3 and
     * then 0.
     */
    public void onVideoPlayEnd() {
        TTVideoEngine engine = mPlayer.getTTVideoEngine();
        if (ServerUtil.isCollectionEmpty(replayList) || replayList.size() == 1) {
            if (!engine.isLooping()) {
                showReplayView();
            }
        } else {
            curReplayIndex += 1;
            if (curReplayIndex >= replayList.size()) {
                curReplayIndex = 0;
            }

            selectReplay(replayList.get(curReplayIndex).getVid());
        }
    }

    /**
     * Puts the player into the end-of-video state: the replay overlay shows, the bar, button and
     * spinner are hidden, and the playing flag is cleared.
     */
    public void showReplayView() {
        setVideoEnd(true);
        setIsPlaying(false);
        setControlBarVisible(false);
        setBuffering(false);
        setPlayOrPauseVideoBtnShow(false);
    }

    /**
     * The order matters: the error is cleared and playing is set before setBuffering(true), which
     * refuses a true value during a network error or while not playing.
     */
    public void onClickReconnect(View view) {
        setNetworkError(false);
        setIsPlaying(true);
        setBuffering(true);
        if (!mPlayer.isVideo()) {
            mPlayer.refreshLive();
        } else {
            mPlayer.play();
        }
    }

    /**
     * setBuffering(true) here takes effect only if the model's playing flag is still set.
     */
    public void onClickRefresh(View view) {
        mPlayer.pausePlaying();
        setBuffering(true);
        mPlayer.refreshLive();
    }

    public PlayStatus getStatus() {
        return mStatus;
    }

    public boolean isLive() {
        return PlayStatus.LIVE == mStatus;
    }

    public boolean isPlayBack() {
        return PlayStatus.PLAYBACK == mStatus;
    }

    public boolean isForeShow() {
        return PlayStatus.FORE_SHOW == mStatus;
    }

    public boolean isVod() {
        return isPlayBack() || isForeShow();
    }

    /**
     * 是否根据预设需要自动播放
     */
    public boolean needAutoPlay() {
        // Each status has its own autoplay flag in PlayConfig; END never autoplays.
        return (isLive() && playConfig.isLiveAutoPlay)
                || (isPlayBack() && playConfig.isPlayBackAutoPlay)
                || (isForeShow() && playConfig.isForeShowAutoPlay);
    }

    /**
     * Returns whether the status changed. The player hears of the change before binding is
     * notified; setData uses the result to decide whether to reset.
     */
    public boolean setStatus(PlayStatus status) {
        if (!status.equals(mStatus)) {
            mStatus = status;
            Log.d(TAG, "setStatus " + status);
            mPlayer.onStatusChange(status);
            notifyPropertyChanged(BR.status);
            return true;
        }
        return false;
    }

    public String getCoverImageUrl() {
        return mCoverImageUrl;
    }

    /**
     * Notifies only on a change; an empty string is the cleared state used by recoverPlayerState.
     */
    public void setCoverImageUrl(String url) {
        if (!url.equals(mCoverImageUrl)) {
            mCoverImageUrl = url;
            notifyPropertyChanged(BR.coverImageUrl);
        }
    }

    public String getMobileBackImage() {
        return mMobileBackImage;
    }

    public void setMobileBackImage(String mobileBackImage) {
        // The image is stored only while the feature is enabled, which is why setData sets the
        // enable flag before the image.
        if (mMobileBackImageEnable && !mobileBackImage.equals(mMobileBackImage)) {
            mMobileBackImage = mobileBackImage;
            notifyPropertyChanged(BR.mobileBackImage);
        }
    }

    public long getCurLineId() {
        return curLineId;
    }

    public String getVid() {
        return mVid;
    }

    public void setVid(String vid) {
        if (StringUtils.equals(mVid, vid)) {
            return;
        }
        mVid = vid;
        notifyPropertyChanged(BR.vid);
    }

    /**
     * An empty vid shows the cover and clears the end state. A request is made only for a new vid
     * or after a failure. The vid is stored before the call, so the callbacks can detect when they
     * have been superseded.
     */
    public void requestVodUrl(long activityId, String vid) {
        if (StringUtils.isEmpty(vid)) {
            setCoverImageShow(true);
            setVideoEnd(false);
        }
        if (!mVid.equals(vid) || mRequestVodUrlFailed) {
            setPlayableStatus(NONE_PLAYABLE);
            setVid(vid);
            if (!TextUtils.isEmpty(vid)) {
                mPlayer.getPlayerView().getServiceApi().requestVodUrl(activityId, vid, new ServiceApi.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "requestVodUrl success");
                        // A success is dropped if the model was released, the status is no longer
                        // preview or playback, or another vid was selected while the request was
                        // pending.
                        if (!isReleased && isVod() && StringUtils.equals(vid, mVid)) {
                            try {
                                JSONObject data = new JSONObject(result);
                                JSONObject resultJSON = data.optJSONObject("Result");
                                // A response without a Result object, or one VodUrlModel cannot
                                // build from, is dropped quietly: no error is shown and the
                                // failure flag is unchanged.
                                if (resultJSON == null) {
                                    return;
                                }
                                VodUrlModel vodUrlModel = VodUrlModel.buildFromJson(resultJSON);
                                if (vodUrlModel == null) {
                                    return;
                                }
                                // The video player is set up and paused before it receives the URL
                                // model and the speed is reset. It is then marked VOD_PLAYABLE
                                // with the play button showing, so it stays paused unless autoplay
                                // applies.
                                mPlayer.setUpVideoPlayer();
                                vodUrlModel.setVid(mVid);
                                mRequestVodUrlFailed = false;
                                setNetworkError(false);
                                mPlayer.pause();
                                mPlayer.setVodUrlModel(vodUrlModel);
                                mPlayer.getSettingSpeedModel().resetSpeed();
                                setPlayableStatus(VOD_PLAYABLE);
                                setIsPlaying(false);
                                setPlayOrPauseVideoBtnShow(true);
                                if (!canAutoPlay()) {
                                    return;
                                }
                                videoAutoPlay();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Unreadable JSON counts as a failure, so the error view appears
                                // and the same vid can be requested again.
                                mRequestVodUrlFailed = true;
                                setNetworkError(true);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        Log.d(TAG, "requestVodUrl fail");
                        // A failure for a replay the user has already left is dropped.
                        if (!StringUtils.equals(vid, mVid)) {
                            return;
                        }
                        // Marks the failure so a retry through requestVodUrl with the same vid is
                        // not skipped as already loaded.
                        mRequestVodUrlFailed = true;
                        setNetworkError(true);
                    }
                });

            } else {
                mPlayer.setVodUrlModel(null);
            }
        }
    }

    /**
     * Autoplay needs the app in the foreground, the process-wide forbid flag off, and the player
     * view attached to a window.
     */
    private boolean canAutoPlay() {
        return !(isInBackground || AbstractRoomServer.forbidAutoPlay)
                && mPlayer.getPlayerView().isAttachedToWindow();
    }

    public boolean isPeopleCountEnable() {
        return mPeopleCountEnable;
    }

    public void setPeopleCountEnable(boolean peopleCountEnable) {
        if (mPeopleCountEnable != peopleCountEnable) {
            mPeopleCountEnable = peopleCountEnable;
            notifyPropertyChanged(BR.peopleCountEnable);
        }
    }

    public String getName() {
        return mName;
    }

    /**
     * The name holds pipe-separated language variants. With "Talk|Vortrag" and language index 1 it
     * shows "Vortrag"; an index past the end falls back to part 0. A custom name from settings, if
     * set, replaces the server's name. mName keeps only the chosen part, so the same full string
     * from later data passes the change check again.
     */
    public void setName(String name) {
        if (!name.equals(mName)) {
            mName = name;
            String customName = CustomSettings.Holder.mSettings.getCustomLiveName();
            if (customName == null) {
                mNames = name.split("\\|");
                mName = mNames[mCurLanguageIdx < mNames.length ? mCurLanguageIdx : 0];
                notifyPropertyChanged(BR.name);
            } else {
                mNames = customName.split("\\|");
                if (customName.split("\\|").length > 1) {
                    // A multi-part custom name is indexed by the settings' own index for the
                    // current language, or part 0 before any language is set; a single-part custom
                    // name is used whole.
                    customName = mNames[mLanguage != null ? CustomSettings.Holder.mSettings.getCurLanguageIdx(mLanguage.value) : 0];
                }
                mName = customName;
                notifyPropertyChanged(BR.name);
            }
        }
    }

    public String getWatermarkImageUrl() {
        return mWatermarkImageUrl;
    }

    public void setWatermarkImageUrl(String watermarkImageUrl) {
        if (!watermarkImageUrl.equals(mWatermarkImageUrl)) {
            mWatermarkImageUrl = watermarkImageUrl;
            notifyPropertyChanged(BR.watermarkImageUrl);
        }
    }

    public boolean isIsPlaying() {
        return mIsPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        if (mIsPlaying != isPlaying) {
            mIsPlaying = isPlaying;
            notifyPropertyChanged(BR.isPlaying);
        }
    }

    public boolean isPreviewPromptEnable() {
        return mPreviewPromptEnable;
    }

    public String getPreviewPrompt() {
        return mPreviewPrompt;
    }

    /**
     * The parts are always stored, even while disabled, so onLanguageChanged can pick from them
     * later. The prompt is published only while enabled, which is why setup enables it before
     * calling this.
     */
    public void setPreviewPrompt(String previewPrompt) {
        mPreviewPrompts = previewPrompt.split("\\|");
        String temp = mPreviewPrompts[mCurLanguageIdx < mPreviewPrompts.length ? mCurLanguageIdx : 0];
        if (mPreviewPromptEnable && !temp.equals(mPreviewPrompt)) {
            mPreviewPrompt = temp;
            notifyPropertyChanged(BR.previewPrompt);
        }
    }

    public boolean isMobileBackImageEnable() {
        return mMobileBackImageEnable;
    }

    public void setMobileBackImageEnable(boolean mobileBackImageEnable) {
        if (mMobileBackImageEnable != mobileBackImageEnable) {
            mMobileBackImageEnable = mobileBackImageEnable;
            notifyPropertyChanged(BR.mobileBackImageEnable);
        }
    }


    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        if (backgroundColor != mBackgroundColor) {
            mBackgroundColor = backgroundColor;
            notifyPropertyChanged(BR.backgroundColor);
        }
    }

    public int getFontColor() {
        return mFontColor;
    }

    public void setFontColor(int fontColor) {
        if (fontColor != mFontColor) {
            mFontColor = fontColor;
            notifyPropertyChanged(BR.fontColor);
        }
    }

    public String getColorThemeIndex() {
        return mColorThemeIndex;
    }

    public void setColorThemeIndex(String colorThemeIndex) {
        if (!colorThemeIndex.equals(mColorThemeIndex)) {
            mColorThemeIndex = colorThemeIndex;
            notifyPropertyChanged(BR.colorThemeIndex);
        }
    }

    public void setPreviewPromptEnable(boolean previewPromptEnable) {
        if (mPreviewPromptEnable != previewPromptEnable) {
            mPreviewPromptEnable = previewPromptEnable;
            notifyPropertyChanged(BR.previewPromptEnable);
        }
    }

    public String getCountDownTimeUnits() {
        return mCountDownTimeUnits;
    }

    public void setCountDownTimeUnits(String countDownTimeUnits) {
        mCountDownTimeUnits = countDownTimeUnits;
        notifyPropertyChanged(BR.countDownTimeUnits);
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        if (mStartTime == startTime) {
            return;
        }
        mStartTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }

    public boolean isCountDownEnable() {
        return mCountDownEnable;
    }

    public void setCountDownEnable(boolean countDownEnable) {
        if (mCountDownEnable == countDownEnable) {
            return;
        }
        mCountDownEnable = countDownEnable;
        notifyPropertyChanged(BR.countDownEnable);
    }

    public boolean isReservationEnable() {
        return mReservationEnable;
    }

    public void setReservationEnable(boolean isReservationEnable) {
        if (mReservationEnable == isReservationEnable) {
            return;
        }
        mReservationEnable = isReservationEnable;
        notifyPropertyChanged(BR.reservationEnable);
    }

    public int getVirtualPeopleCount() {
        return mVirtualPeopleCount;
    }

    public void setVirtualPeopleCount(int virtualPeopleCount) {
        mVirtualPeopleCount = virtualPeopleCount;
        notifyPropertyChanged(BR.virtualPeopleCount);
    }

    public String getPeopleCountUnit() {
        return mPeopleCountUnit;
    }

    public void setPeopleCountUnit(String peopleCountUnit) {
        if (!peopleCountUnit.equals(mPeopleCountUnit)) {
            mPeopleCountUnit = peopleCountUnit;
            notifyPropertyChanged(BR.peopleCountUnit);
        }
    }

    public boolean isPlayOrPauseVideoBtnShow() {
        return mPlayOrPauseVideoBtnShow;
    }

    /**
     * Showing the button is refused during a network error, and showing it clears the buffering
     * spinner.
     */
    public void setPlayOrPauseVideoBtnShow(boolean playOrPauseVideoBtnShow) {
        if (isNetworkError() && playOrPauseVideoBtnShow) {
            return;
        }
        if (mPlayOrPauseVideoBtnShow != playOrPauseVideoBtnShow) {
            if (playOrPauseVideoBtnShow) {
                setBuffering(false);
            }
            mPlayOrPauseVideoBtnShow = playOrPauseVideoBtnShow;
            notifyPropertyChanged(BR.playOrPauseVideoBtnShow);
        }
    }

    public boolean isCoverImageShow() {
        return mCoverImageShow;
    }

    public void setCoverImageShow(boolean coverImageShow) {
        if (mCoverImageShow != coverImageShow) {
            mCoverImageShow = coverImageShow;
            notifyPropertyChanged(BR.coverImageShow);
        }
    }

    public List<PullStreamUrl> getPullStreamUrlList() {
        return pullStreamUrlList;
    }

    public List<PullStreamUrl> getRemotePullStreams() {
        return remotePullStreams;
    }

    public List<Replay> getReplayList() {
        return replayList;
    }

    public int getCurReplayIndex() {
        return curReplayIndex;
    }

    /**
     * Server flags use 1 for on; any other value reads as off.
     */
    private boolean parseBoolean(int value) {
        return value == 1;
    }

    private int parseColor(String colorString, int def) {
        if (TextUtils.isEmpty(colorString)) {
            return def;
        }
        // Color.parseColor returns an ARGB int, and subtracting 16777216 (0x01000000) lowers the
        // alpha byte by one. For "#FFFFFF" the parsed 0xFFFFFFFF becomes 0xFEFFFFFF. A string that
        // Color.parseColor cannot read gives the default, as an empty one does.
        try {
            return Color.parseColor(colorString) - 16777216;
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    /**
     * Reports false until the player is initialized, whatever the stored flag holds.
     */
    public boolean isControlBarVisible() {
        if (!mPlayerInit)
            return false;
        return mControlBarVisible;
    }

    public void setControlBarVisible(boolean controlBarVisible) {
        if (controlBarVisible != mControlBarVisible) {
            mControlBarVisible = controlBarVisible;
            notifyPropertyChanged(BR.controlBarVisible);
        }
    }

    public boolean isSeekbarEnable() {
        return seekbarEnable;
    }

    public void setSeekbarEnable(boolean seekbarEnable) {
        this.seekbarEnable = seekbarEnable;
        notifyPropertyChanged(BR.seekbarEnable);
    }

    public boolean isLandScape() {
        return mLandScape;
    }

    public void setLandScape(boolean landScape) {
        mLandScape = landScape;
        notifyPropertyChanged(BR.landScape);
    }

    public boolean isPortraitMode() {
        return isPortraitMode;
    }

    public void setPortraitMode(boolean portraitMode) {
        isPortraitMode = portraitMode;
        notifyPropertyChanged(BR.isPortraitMode);
    }

    public boolean isInFloating() {
        return inFloating;
    }

    public void setInFloating(boolean inFloating) {
        this.inFloating = inFloating;
        notifyPropertyChanged(BR.inFloating);
    }

    public boolean isPortraitVideo() {
        return portraitVideo;
    }

    public void setPortraitVideo(boolean portraitVideo) {
        this.portraitVideo = portraitVideo;
        notifyPropertyChanged(BR.portraitVideo);
    }

    public boolean isInBackground() {
        return isInBackground;
    }

    public void setInBackground(boolean isInBackground) {
        this.isInBackground = isInBackground;
    }

    public String getCurrentTime() {
        return mCurrentTime;
    }

    public void setCurrentTime(String currentTime) {
        mCurrentTime = currentTime;
        notifyPropertyChanged(BR.currentTime);
    }

    public String getDuration() {
        return mDuration;
    }

    /**
     * Converts the player's millisecond duration to whole seconds for display, so 125000 ms shows
     * 02:05; binding is notified only when that text changes.
     */
    public void setDuration() {
        String formattedDuration = DateUtils.formatElapsedTime(mPlayer.getDuration() / 1000);
        if (!formattedDuration.equals(mDuration)) {
            mDuration = formattedDuration;
            notifyPropertyChanged(BR.duration);
        }
    }

    /**
     * Assigned in the constructor; bound views fetch it through getSeekBarListener.
     */
    @Bindable
    private SeekBar.OnSeekBarChangeListener mSeekBarListener;

    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return mSeekBarListener;
    }

    public boolean isNetworkError() {
        return mNetworkError;
    }

    /**
     * Always notifies, even when unchanged. On true the flag is stored first, so the
     * setPlayOrPauseVideoBtnShow and setBuffering calls below see the error; the bar, button,
     * playing flag and spinner are all cleared.
     */
    public void setNetworkError(boolean networkError) {
        mNetworkError = networkError;
        if (networkError) {
            setControlBarVisible(false);
            setPlayOrPauseVideoBtnShow(false);
            setIsPlaying(false);
            setBuffering(false);
        }
        notifyPropertyChanged(BR.networkError);
    }

    public boolean isVideoEnd() {
        return mVideoEnd;
    }

    public void setVideoEnd(boolean videoEnd) {
        mVideoEnd = videoEnd;
        notifyPropertyChanged(BR.videoEnd);
    }

    public int getPlayableStatus() {
        return mPlayableStatus;
    }

    /**
     * Notifies only on a change; requestVodUrl sets NONE_PLAYABLE before each request and
     * VOD_PLAYABLE on success.
     */
    public void setPlayableStatus(int playableStatus) {
        if (mPlayableStatus == playableStatus) {
            return;
        }
        mPlayableStatus = playableStatus;

        notifyPropertyChanged(BR.playableStatus);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        notifyPropertyChanged(BR.progress);
    }

    public String getForceShowText() {
        return mForceShowText;
    }

    public void setForceShowText(String forceShowText) {
        mForceShowText = forceShowText;
        notifyPropertyChanged(BR.forceShowText);
    }

    public String getEndText() {
        return mEndText;
    }

    public void setEndText(String endText) {
        mEndText = endText;
        notifyPropertyChanged(BR.endText);
    }

    public String getNonWIFIToastText() {
        return mNonWIFIToastText;
    }

    public void setNonWIFIToastText(String nonWIFIToastText) {
        mNonWIFIToastText = nonWIFIToastText;
        notifyPropertyChanged(BR.nonWIFIToastText);
    }

    public String getNetErrorTipText() {
        return mNetErrorTipText;
    }

    public void setNetErrorTipText(String netErrorTipText) {
        mNetErrorTipText = netErrorTipText;
        notifyPropertyChanged(BR.netErrorTipText);
    }

    public String getNetErrorBtnText() {
        return mNetErrorBtnText;
    }

    public void setNetErrorBtnText(String netErrorBtnText) {
        mNetErrorBtnText = netErrorBtnText;
        notifyPropertyChanged(BR.netErrorBtnText);
    }

    public String getRePlayText() {
        return mRePlayText;
    }

    public void setRePlayText(String rePlayText) {
        mRePlayText = rePlayText;
        notifyPropertyChanged(BR.rePlayText);
    }

    public int getCurLanguageIdx() {
        return mCurLanguageIdx;
    }

    public void setCurLanguageIdx(int curLanguageIdx) {
        mCurLanguageIdx = curLanguageIdx;
        notifyPropertyChanged(BR.curLanguageIdx);
    }

    public LanguageManager.LANGUAGE getLanguage() {
        return mLanguage;
    }

    public void setLanguage(LanguageManager.LANGUAGE language) {
        mLanguage = language;
        notifyPropertyChanged(BR.language);
    }

    public String getEndPrompt() {
        return mEndPrompt;
    }

    public void setEndPrompt(String endPrompts) {
        mEndPrompt = endPrompts;
        notifyPropertyChanged(BR.endPrompt);
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public PlayConfig getPlayConfig() {
        return playConfig;
    }

    public void setPlayConfig(PlayConfig playConfig) {
        this.playConfig = playConfig;
    }

    public ActivityResponse getRoomData() {
        return response;
    }

    /**
     * 按预设自动播放预告或回放视频
     */
    private void videoAutoPlay() {
        // The two checks are independent, but only one status holds at a time, so play is called
        // at most once.
        if (getStatus() == FusionPlayerModel.PlayStatus.FORE_SHOW
                && playConfig.isForeShowAutoPlay) {
            setPlayOrPauseVideoBtnShow(false);
            setIsPlaying(true);
            mPlayer.play();
        }
        if (getStatus() == FusionPlayerModel.PlayStatus.PLAYBACK
                && playConfig.isPlayBackAutoPlay) {
            setPlayOrPauseVideoBtnShow(false);
            setIsPlaying(true);
            mPlayer.play();
        }
    }

    public String getReplayTipText() {
        return mReplayTipText;
    }

    public void setReplayTipText(String replayTipText) {
        mReplayTipText = replayTipText;
        notifyPropertyChanged(BR.replayTipText);
    }

    public boolean isVodAutoSeekTipVisible() {
        return vodAutoSeekTipVisible;
    }

    public void setVodAutoSeekTipVisible(boolean vodAutoSeekTipVisible) {
        this.vodAutoSeekTipVisible = vodAutoSeekTipVisible;
        notifyPropertyChanged(BR.vodAutoSeekTipVisible);
    }

    public String getVodAutoSeekTipText() {
        return vodAutoSeekTipText;
    }

    public void setVodAutoSeekTipText(String vodAutoSeekTipText) {
        this.vodAutoSeekTipText = vodAutoSeekTipText;
        notifyPropertyChanged(BR.vodAutoSeekTipText);
    }

    public float getVodAutoSeekTipTextSize() {
        return vodAutoSeekTipTextSize;
    }

    public void setVodAutoSeekTipTextSize(float vodAutoSeekTipTextSize) {
        this.vodAutoSeekTipTextSize = vodAutoSeekTipTextSize;
        notifyPropertyChanged(BR.vodAutoSeekTipTextSize);
    }

    public boolean isReleased() {
        return isReleased;
    }

    /**
     * Sets only the flag, which initLiveRoomStatus and the VOD success callback check before they
     * touch the player.
     */
    public void release() {
        isReleased = true;
    }

    public boolean isPlayPageWatermarkEnable() {
        return mPlayPageWatermarkEnable;
    }

    /**
     * Notifies binding on a change, and posts the change event only when an event bus has been
     * set.
     */
    public void setPlayPageWatermarkEnable(boolean playPageWatermarkEnable) {
        if (mPlayPageWatermarkEnable != playPageWatermarkEnable) {
            mPlayPageWatermarkEnable = playPageWatermarkEnable;
            notifyPropertyChanged(BR.playPageWatermarkEnable);
            if (mEventBus == null) {
                return;
            }
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.PLAY_PAGE_WATERMARK_ENABLE_CHANGED, null));
        }
    }

    public String getWatermarkText() {
        return mWatermarkText;
    }

    public void setWatermarkText(String watermarkText) {
        mWatermarkText = watermarkText;
        notifyPropertyChanged(BR.watermarkText);
    }

    public boolean isInSingleContainer() {
        return mIsInSingleContainer;
    }

    public void setInSingleContainer(boolean inSingleContainer) {
        mIsInSingleContainer = inSingleContainer;
        notifyPropertyChanged(BR.isInSingleContainer);
    }

    /**
     * Loads every fixed text from the given properties by key, and stores the language and its
     * index. It then reselects the name and preview prompt parts for that index and, if room data
     * exists, reruns setData.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIndex, Properties language_CN) {
        setForceShowText(language_CN.getProperty("fore_show"));
        setEndText(language_CN.getProperty("end"));
        setNetErrorBtnText(language_CN.getProperty("net_error_btn_text"));
        setNetErrorTipText(language_CN.getProperty("net_error_text"));
        setNonWIFIToastText(language_CN.getProperty("non_wifi_toast_text"));
        setRePlayText(language_CN.getProperty("replay"));
        setEndPrompt(language_CN.getProperty("live_end_tip"));
        setReplayTipText(language_CN.getProperty("click_replay"));
        setPeopleCountUnit(language_CN.getProperty("w"));
        // Six localized parts joined with underscores, the same shape as the default value of
        // mCountDownTimeUnits.
        setCountDownTimeUnits(TextUtils.join("_", new String[]{
                language_CN.getProperty("countdown"),
                language_CN.getProperty("live_start_countdown"),
                language_CN.getProperty("day"),
                language_CN.getProperty("hour"),
                language_CN.getProperty("minute"),
                language_CN.getProperty("second")
        }));

        setLanguage(language);
        setCurLanguageIdx(languageIndex);

        // Unlike setPreviewPrompt, this writes the prompt for the new index without checking the
        // enable flag.
        if (mPreviewPrompts != null) {
            mPreviewPrompt = mPreviewPrompts[mCurLanguageIdx < mPreviewPrompts.length ? mCurLanguageIdx : 0];
            notifyPropertyChanged(BR.previewPrompt);
        }
        if (mNames != null) {
            mName = mNames[mCurLanguageIdx < mNames.length ? mCurLanguageIdx : 0];
            notifyPropertyChanged(BR.name);
        }

        // 已有房间数据时，切换语言后重新走一次setData
        if (response != null)
            setData(response);
    }

    /**
     * Playback behavior flags, with public mutable fields; the constructor fills them from
     * CustomSettings, and setPlayConfig may replace the whole object.
     */
    public static class PlayConfig {
        public boolean isShowNonWifiTip;
        public boolean isLiveAutoPlay;
        public boolean isForeShowAutoPlay;
        public boolean isForeShowLoop;
        public boolean isPlayBackAutoPlay;
        public boolean isPlayBackLoop;
        public boolean isPauseBackground;

        public PlayConfig(boolean isShowNonWifiTip, boolean isLiveAutoPlay, boolean isForeShowAutoPlay, boolean isForeShowLoop, boolean isPlayBackAutoPlay, boolean isPlayBackLoop, boolean isPauseBackground) {
            this.isShowNonWifiTip = isShowNonWifiTip;
            this.isLiveAutoPlay = isLiveAutoPlay;
            this.isForeShowAutoPlay = isForeShowAutoPlay;
            this.isForeShowLoop = isForeShowLoop;
            this.isPlayBackAutoPlay = isPlayBackAutoPlay;
            this.isPlayBackLoop = isPlayBackLoop;
            this.isPauseBackground = isPauseBackground;
        }
    }
}
