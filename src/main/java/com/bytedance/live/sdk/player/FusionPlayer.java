/*
 * Plays either recorded video or a live stream in one PlayerView by wrapping two backends: a VOD
 * engine (mTTVideoEngine) and a live player (mLivePlayer), both inherited along with the mIsVideo
 * flag that routes play, pause, resolution and surface calls to one of them. Each backend is built
 * lazily by setUpVideoPlayer or setUpLivePlayer and released and nulled by stopPlaying. For video,
 * setVodUrlModel sets a direct-URL source for one resolution and may resume from a position saved
 * in preferences per activity and vid. For live, setPullStreamUrl builds an ordered
 * resolution-to-composer map and loads its first entry. A handler runnable polls once per second
 * to push time and progress, detect stalls and save the resume position, and engine and live
 * events are forwarded to a FusionPlayerObserver whose first listener drives the bound UI models.
 */
package com.bytedance.live.sdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.JSONUtil;
import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.Auther;
import com.bytedance.live.sdk.databinding.TvuPlayerLayoutBinding;
import com.bytedance.live.sdk.liveplayer.LiveListener;
import com.bytedance.live.sdk.player.listener.FusionPlayerListener;
import com.bytedance.live.sdk.player.listener.FusionPlayerObserver;
import com.bytedance.live.sdk.player.logic.ByteLiveHttpClient;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.RTCHelper;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.model.LanguageModel;
import com.bytedance.live.sdk.player.model.PlayUIModel;
import com.bytedance.live.sdk.player.model.SettingResolutionModel;
import com.bytedance.live.sdk.player.model.SettingSpeedModel;
import com.bytedance.live.sdk.player.model.VodUrlModel;
import com.bytedance.live.sdk.player.model.VodVideoInfoModel;
import com.bytedance.live.sdk.player.model.vo.SharedVideoState;
import com.bytedance.live.sdk.player.model.vo.generate.MainV2;
import com.bytedance.live.sdk.player.model.vo.generate.PullStreamUrl;
import com.bytedance.live.sdk.player.model.vo.generate.Url;
import com.bytedance.live.sdk.player.view.PlayerView;
import com.bytedance.live.sdk.player.view.RoundTextView;
import com.bytedance.live.sdk.util.MDLUtil;
import com.bytedance.live.sdk.util.PrefUtil;
import com.bytedance.live.sdk.util.ServerUtil;
import com.google.gson.reflect.TypeToken;
import com.prirovio.live.player.LivePlayerBuilder;
import com.prirovio.live.player.been.TTLiveURLComponent;
import com.prirovio.live.player.been.TTLiveURLComposer;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineSimpleCallback;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.ss.videoarch.liveplayer.ILiveListener;
import com.ss.videoarch.liveplayer.medialoader.MediaLoaderWrapper;
import com.ss.videoarch.liveplayer.model.LiveURL;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 直播播放器
 *
 */
public class FusionPlayer extends BasePlayer implements LanguageManager.LanguageManagerListener {

    // 静音
    private boolean isMute;


    /**
     * Ordered map from resolution label to URL composer, rebuilt by setPullStreamUrl. Its first
     * key is always "auto", and iteration order is the order the labels are offered. It stays null
     * until setPullStreamUrl has run.
     */
    private LinkedHashMap<String, TTLiveURLComposer> mResolutionsMap;
    private static final String TAG = "FusionPlayer";

    // 0 = flv, 1 = lls
    public static final int LIVE_MODE_NORMAL = 0;
    /**
     * Values returned by getCurLiveMode; LLS is reported only when the path of the live player's
     * current URL ends in ".sdp".
     */
    public static final int LIVE_MODE_LLS = 1;

    public final PlayerView mPlayerView;
    private final Context mContext;

    /**
     * Kept so isLLSEnable can read the stream-level LLS flag while each MainV2 entry is resolved.
     */
    private PullStreamUrl pullStreamUrl;

    /**
     * Set while the user drags the seek bar; the progress runnable skips all updates while it is
     * true, so the bar is not moved under the finger.
     */
    private boolean mIsSeekBarTouched;

    private VodUrlModel mVodUrlModel;
    /**
     * Label of the VOD resolution in use; set first from bestVideoResolution and then by
     * setVideoResolution.
     */
    private String mCurVodResolution;
    /**
     * Label of the live resolution in use, a key of mResolutionsMap; refreshLive and
     * checkIsSwitchingBackUrl look it up there.
     */
    private String mCurLiveResolution;
    /**
     * Joined with the vid to form the resume-position key in getContinuePlaybackCacheKey.
     */
    public long mActivityId;

    private final TvuPlayerLayoutBinding mBinding;
    private final FusionPlayerModel mPlayerModel;
    private PlayUIModel playUIModel;
    /**
     * Built once in the constructor and handed to every live player made by setUpLivePlayer, so
     * live events reach playerObserver across rebuilds.
     */
    private final ILiveListener mLiveListener;
    /**
     * Fan-out of player events; the constructor registers selfPlayListener on it, and every VOD
     * callback and progress tick goes through it.
     */
    private FusionPlayerObserver playerObserver;
    private SettingSpeedModel mSpeedModel;
    private EventBus mEventBus;

    private FusionPlayerListener selfPlayListener;

    /**
     * Order matters here: the layout is bound before the models are set on the binding, and
     * setUpPlayer runs after mContext is assigned. Neither backend is created yet; the first play
     * or data setter creates one.
     */
    public FusionPlayer(Context context, PlayerView playerView) {
        mBinding = DataBindingUtil.bind(playerView);
        mPlayerView = playerView;
        mPlayerModel = new FusionPlayerModel(this);
        mPlayerModel.setPortraitMode(playerView.isPortraitMode());
        playUIModel = new PlayUIModel(mPlayerModel);
        playerView.setOnClickListener(v -> mPlayerModel.onClickPlayerView(v));
        selfPlayListener = new FusionPlayerListener(this, mPlayerModel);
        playerObserver = new FusionPlayerObserver();
        playerObserver.addListener(selfPlayListener);
        mBinding.setPlayerModel(mPlayerModel);
        mBinding.setPlayUIModel(playUIModel);
        mSpeedModel = new SettingSpeedModel(this);
        mBinding.setSpeedModel(mSpeedModel);
        mBinding.setResolutionModel(new SettingResolutionModel(this));
        mBinding.setCustomSettings(CustomSettings.Holder.mSettings);

        // From here the runnable reposts itself every second until release removes it, even while
        // nothing is playing; it does nothing but repost unless a video is in playback state 1.
        mRefreshProgressHandler.postDelayed(mRefreshProgressRunnable, 1000);
        mContext = context;
        mLiveListener = new LiveListener(context, playerObserver);
        setUpPlayer();
        Auther.preapre(context);
    }

    /**
     * Applies custom loading and retry-button styles, then installs textureListener so whichever
     * backend is active gets the surface once it exists. A background color of 0 is treated as
     * unset and leaves the default.
     */
    private void setUpPlayer() {
        ImageView loadingImg = mBinding.loadingProgressBar;
        Drawable loadingDrawable = CustomSettings.Holder.mSettings.getLoadingDrawable();
        if (loadingDrawable != null) {
            loadingImg.setImageDrawable(loadingDrawable);
        }
        mPlayerView.animateLoading();
        RoundTextView rtv = mBinding.tvuNetworkChange.networkChangeBtn;
        int btnBackGround = CustomSettings.Holder.mSettings.getRetryBtnBackgroundColor();
        float btnRadius = CustomSettings.Holder.mSettings.getLandscapeRetryBtnCornerRadius();
        if (btnBackGround != 0) {
            rtv.setBackGroundColor(btnBackGround);
        }
        rtv.setRadius(btnRadius);
        // Both progress bars start disabled; seeking becomes possible only after the engine
        // reports prepared.
        mBinding.bottomBar.progressBar.setEnabled(false);
        mBinding.simpleBottomBar.simpleProgressBar.setEnabled(false);
        TextureView textureView = mPlayerView.getTextureView();
        textureView.setSurfaceTextureListener(textureListener);
    }

    /**
     * Stored so an engine created later by setUpVideoPlayer picks up the last looping choice; it
     * defaults to looping.
     */
    private boolean isLooping = true;

    /**
     * Holds the last requested speed so a newly created engine receives it in setUpVideoPlayer.
     */
    private final PlaybackParams mVideoParam = new PlaybackParams();

    /**
     * Switches to video mode. A valid model creates the engine, sets the source at the best
     * resolution, attaches the surface and refreshes the resolution UI. A null or invalid model
     * stops both backends and shows the cover with the play button hidden.
     */
    public void setVodUrlModel(VodUrlModel vodUrlModel) {
        setIsVideo(true);
        if (vodUrlModel != null && vodUrlModel.isValid()) {
            setUpVideoPlayer();
            // On a page with several players, a position saved in SharedVideoState carries over
            // when the same vid comes back: vid "a" saved at 42000 ms and set again starts at
            // 42000 ms.
            if (!mPlayerModel.isInSingleContainer()) {
                SharedVideoState.VideoProgress progress = SharedVideoState.singleVideoProgress;
                if (progress.isUsable() && StringUtils.equals(progress.getVid(), vodUrlModel.getVid())) {
                    // 当前播放器播放的视频刚好是保存过进度的视频，要指定进度
                    mTTVideoEngine.setStartTime(progress.getCurTimeInMills());
                }
                // Cleared whether or not it matched, so the saved position cannot be applied to a
                // later, different video.
                progress.update(null, 0); // 为了避免后面还用到已清除的进度值，这里清除下
            }
            mVodUrlModel = vodUrlModel;
            mCurVodResolution = mVodUrlModel.bestVideoResolution();
            setVodStrategySource(mVodUrlModel, mCurVodResolution);
            TextureView textureView = mPlayerView.getTextureView();
            // If the surface already exists, onSurfaceTextureAvailable will not fire again, so the
            // surface must be attached here.
            if (textureView.isAvailable()) {
                mTTVideoEngine.setSurface(new Surface(textureView.getSurfaceTexture()));
            }
            getSettingResolutionModel().updateResolutionInfo();

            // Resumes from the stored position only when the replay list has zero or one entry,
            // and this start time overrides the shared-progress one set above. vodAutoSeekTime is
            // kept so checkVodAutoSeekTime can report the jump once.
            if (CustomSettings.Holder.mSettings.isVodAutoContinuePlayback() && (ServerUtil.isCollectionEmpty(mPlayerModel.getReplayList()) || mPlayerModel.getReplayList().size() == 1)) {
                int playbackTime = getContinuePlaybackTime();
                mTTVideoEngine.setStartTime(playbackTime);
                vodAutoSeekTime = playbackTime;
            }
        } else {
            stopPlaying();
            mPlayerModel.setCoverImageShow(true);
            mPlayerModel.setPlayOrPauseVideoBtnShow(false);
        }
    }

    /**
     * Returns the live labels in map order, "auto" first, and null in video mode.
     */
    public String[] getLiveResolutions() {
        // 如果视频播放，则不切换LiveResolution
        if (!mIsVideo) {
            Set<String> set = mResolutionsMap.keySet();
            String[] resolutions = new String[set.size()];
            return set.toArray(resolutions);
        }
        return null;
    }

    /**
     * Shows the loading indicator after a delay and creates the active backend if needed. For
     * live, stop before play restarts the stream from its current edge, and mute is reapplied
     * because setUpLivePlayer does not set it. Audio focus is requested in both modes.
     */
    public void play() {
        Log.d(TAG, "play()");
        selfPlayListener.postDelayLoading();
        if (mIsVideo) {
            if (mTTVideoEngine == null) {
                setUpVideoPlayer();
            }
            mTTVideoEngine.play();
        } else {
            if (mLivePlayer == null) {
                setUpLivePlayer();
            }
            mLivePlayer.stop();
            mLivePlayer.play();
            mLivePlayer.setMute(isMute);
        }
        mPlayerView.requestAudioFocus();
    }


    /**
     * Each backend is null-checked, so pausing before setup does nothing but cancel the pending
     * loading indicator.
     */
    public void pause() {
        Log.d(TAG, "pause()");
        if (mIsVideo) {
            if (mTTVideoEngine != null) {
                mTTVideoEngine.pause();
            }
        } else {
            if (mLivePlayer != null) {
                mLivePlayer.pause();
            }
        }
        selfPlayListener.removeDelayLoading();
    }

    /**
     * Releases and nulls both backends, so the next play or setup builds fresh ones. If either
     * existed, the PlayerView is asked to change its texture view with textureListener handed
     * over; otherwise the current view is only hidden. The seek bar is disabled until a new
     * prepare.
     */
    public void stopPlaying() {
        Log.d(TAG, "stopPlaying()");
        boolean needChangeTextureView = false;
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.release();
            mLivePlayer = null;
            needChangeTextureView = true;
            Log.d(TAG, "mLivePlayer release");
        }
        if (mTTVideoEngine != null) {
            mTTVideoEngine.stop();
            mTTVideoEngine.release();
            mTTVideoEngine = null;
            needChangeTextureView = true;
            Log.d(TAG, "mTTVideoEngine release");
        }
        if (mPlayerView != null) {
            selfPlayListener.removeDelayLoading();
            mPlayerModel.setSeekbarEnable(false);
            if (needChangeTextureView) {
                mPlayerView.changeTextureView(textureListener);
            } else {
                mPlayerView.getTextureView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike pause, the live player is stopped rather than paused, so resuming needs play, which
     * restarts the stream; neither backend is released or nulled.
     */
    public void pausePlaying() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
        }
        if (mTTVideoEngine != null) {
            mTTVideoEngine.pause();
        }
    }

    /**
     * Final teardown: it releases both backends without nulling them, destroys the texture view
     * and stops the progress runnable, so this instance is not meant to play again.
     */
    public void release() {
        Log.d(TAG, "release()");
        MediaLoaderWrapper.getDataLoader().setLogService(null);
        if (mTTVideoEngine != null) {
            mTTVideoEngine.release();
        }
        if (mLivePlayer != null) {
            mLivePlayer.release();
        }
        mPlayerView.getTextureView().destroy();
        mRefreshProgressHandler.removeCallbacks(mRefreshProgressRunnable);
    }

    /**
     * setUpLivePlayer returns early when a live player exists, so this only rebuilds after
     * stopPlaying. Stream info for the current resolution is then reapplied and play started, with
     * mute restored.
     */
    public void refreshLive() {
        Log.d(TAG, "refreshLive()");
        if (!mIsVideo) {
            selfPlayListener.postDelayLoading();
            setUpLivePlayer();
            setStreamInfo(mResolutionsMap.get(mCurLiveResolution).getStreamInfo());
            mLivePlayer.play();
            mLivePlayer.setMute(isMute);
        }
    }

    /**
     * In video mode only playback state 1 counts as playing; a missing engine counts as not
     * playing.
     */
    public boolean isPlaying() {
        if (mIsVideo) {
            return (mTTVideoEngine != null && 1 == mTTVideoEngine.getPlaybackState());
        } else {
            return mLivePlayer != null && mLivePlayer.isPlaying();
        }
    }


    /**
     * The string read with option 57 is parsed as a URL, and a path such as "/app/s.sdp" gives
     * LIVE_MODE_LLS while "/app/s.flv" or an empty value gives LIVE_MODE_NORMAL.
     */
    public int getCurLiveMode() {
        if (mLivePlayer == null) {
            return LIVE_MODE_NORMAL;
        }
        String curUrl = mLivePlayer.getStringOption(57, "");
        if (StringUtils.isEmpty(curUrl)) {
            return LIVE_MODE_NORMAL;
        }
        Uri uri = Uri.parse(curUrl);
        String path = uri.getPath();
        if (!StringUtils.isEmpty(path) && path.endsWith(".sdp")) {
            return LIVE_MODE_LLS;
        } else {
            return LIVE_MODE_NORMAL;
        }
    }

    /**
     * -1 without an engine; the progress runnable treats values below 0 as no position.
     */
    public int getCurrentPlaybackTime() {
        return mTTVideoEngine != null ? mTTVideoEngine.getCurrentPlaybackTime() : -1;
    }

    /**
     * Live streams report a duration of 0, which keeps the progress runnable from computing a
     * percentage.
     */
    public int getDuration() {
        return mIsVideo ? mTTVideoEngine.getDuration() : 0;
    }

    /**
     * -1 without an engine, which never equals 1, so the progress runnable then stays idle.
     */
    public int getVideoState() {
        return mTTVideoEngine != null ? mTTVideoEngine.getPlaybackState() : -1;
    }

    public int getVideoLoadState() {
        return mTTVideoEngine.getLoadState();
    }

    /**
     * Ignored without an engine; the listener is then never called.
     */
    public void seekTo(int msec, SeekCompletionListener listener) {
        Log.d(TAG, "seekTo " + msec);
        if (mTTVideoEngine != null) {
            mTTVideoEngine.seekTo(msec, listener);
        }
    }

    public void setIsSeekBarTouched(boolean touched) {
        mIsSeekBarTouched = touched;
    }

    public boolean getIsSeekBarTouched() {
        return mIsSeekBarTouched;
    }


    public TvuPlayerLayoutBinding getBinding() {
        return mBinding;
    }

    /**
     * Reports the auto-resume jump to observers at most once per setup, since the value is reset
     * after reporting and setUpVideoPlayer also zeroes it.
     */
    public void checkVodAutoSeekTime() {
        if (vodAutoSeekTime > 0) {
            if (playerObserver != null) {
                playerObserver.onVodAutoSeekByHistory(vodAutoSeekTime);
            }
            vodAutoSeekTime = 0; // 不需要保存了，直接清除
        }
    }


    /**
     * mVideoParam keeps the speed for engines created later, while the current engine gets its own
     * fresh PlaybackParams.
     */
    public void setVideoSpeed(float speed) {
        mVideoParam.setSpeed(speed);
        if (mTTVideoEngine != null) {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(speed);
            mTTVideoEngine.setPlaybackParams(params);
        }
    }

    /**
     * Returns early in live mode, with no VOD model, an unknown resolution or no engine. The start
     * position is the engine's current time if prepared, else the saved resume time if enabled,
     * else 0. At 65000 ms, switching from "720p" to "1080p" plays the new source from 65000 ms.
     */
    public void setVideoResolution(String resolution) {
        if (!mIsVideo || mVodUrlModel == null) {
            return;
        }
        VodVideoInfoModel infoModel = mVodUrlModel.videoInfoModelWithVideoResolution(resolution);
        if (infoModel == null || mTTVideoEngine == null) {
            return;
        }
        int currentPlaybackTime = 0;
        if (mTTVideoEngine.isPrepared()) {
            currentPlaybackTime = mTTVideoEngine.getCurrentPlaybackTime();
        } else {
            if (CustomSettings.Holder.mSettings.isVodAutoContinuePlayback()) {
                currentPlaybackTime = getContinuePlaybackTime();
            }
        }
        mCurVodResolution = resolution;
        setVodStrategySource(mVodUrlModel, resolution);
        mTTVideoEngine.setStartTime(currentPlaybackTime);
        getPlayerModel().setIsPlaying(true);
        mTTVideoEngine.play();
    }

    /**
     * Null in live mode or before setVodUrlModel has stored a model.
     */
    public String[] getVideoResolutions() {
        if (mIsVideo && mVodUrlModel != null) {
            String[] a = new String[0];
            return mVodUrlModel.getSupportedVideoResolutions().toArray(a);
        }
        return null;
    }

    public String getCurVideoResolution() {
        return mCurVodResolution;
    }

    /**
     * These three methods dispatch on mIsVideo to the VOD or live variant, so callers need not
     * know the mode.
     */
    public String getCurrentResolution() {
        if (mIsVideo) {
            return getCurVideoResolution();
        } else {
            return getCurLiveResolution();
        }
    }

    public String[] getResolutions() {
        if (mIsVideo) {
            return getVideoResolutions();
        } else {
            return getLiveResolutions();
        }
    }

    public void setResolution(String resolution) {
        if (mIsVideo) {
            setVideoResolution(resolution);
        } else {
            setCurLiveResolution(resolution);
        }
    }

    /**
     * Every status except LIVE counts as video.
     */
    public void onStatusChange(FusionPlayerModel.PlayStatus newStatus) {
        mIsVideo = newStatus != FusionPlayerModel.PlayStatus.LIVE;
    }

    /**
     * Idempotent: an existing engine is kept. The media data loader is set up before the engine is
     * built, and the stored callback, speed, looping and mute are applied so settings made before
     * creation take effect.
     */
    public void setUpVideoPlayer() {
        if (mTTVideoEngine != null) {
            return;
        }
        Log.d(TAG, "setUpVideoPlayer");
        TTVideoEngineLog.turnOn(1, 1);
        MDLUtil.initMDL(mContext); // 设置Media DataLoader
        mTTVideoEngine = new TTVideoEngine(mContext, 0);
        vodAutoSeekTime = 0;
        mTTVideoEngine.setIntOption(160, 1);
        mTTVideoEngine.setIntOption(21, 1);
        mTTVideoEngine.setVideoEngineSimpleCallback(mVideoSimpleCallback);
        mTTVideoEngine.setPlaybackParams(mVideoParam);
        mTTVideoEngine.setLooping(isLooping);
        mTTVideoEngine.setIsMute(isMute);
    }

    /**
     * Idempotent like setUpVideoPlayer. No surface is attached here; playFirstResolution or
     * textureListener does that. setPullStreamUrl needs this to have run first, since resolveURL
     * and setStreamInfo call the live player.
     */
    public void setUpLivePlayer() {
        if (mLivePlayer != null) {
            return;
        }
        Log.d(TAG, "setUpLivePlayer");
        mLivePlayer = LivePlayerBuilder.newBuilder(mContext.getApplicationContext()).setRetryTimeout(3).setNetworkClient(new ByteLiveHttpClient()).setListener(mLiveListener).build();
        mLivePlayer.setIntOption(4, 1);
    }


    /**
     * Builds a one-item direct-URL source for the given resolution, with a cache key tied to that
     * resolution, so each resolution is cached apart. Without an engine the source is built and
     * dropped.
     */
    private void setVodStrategySource(VodUrlModel vodUrlModel, String resolution) {
        String url = vodUrlModel.videoUrlWithVideoResolution(resolution);
        String key = vodUrlModel.videoKeyWithVideoResolution(resolution);
        StrategySource directUrlSource = new DirectUrlSource.Builder().setVid(vodUrlModel.getVid()).addItem(new DirectUrlSource.UrlItem.Builder().setUrl(url).setCacheKey(key).build()).build();
        if (mTTVideoEngine != null) {
            mTTVideoEngine.setStrategySource(directUrlSource);
        }
    }


    private LiveURL[] toLiveUrls(JSONObject urls, JSONObject backUpUrls, String sdkParams) {
        LiveURL[] liveURLS = new LiveURL[3];
        liveURLS[0] = new LiveURL("http:" + urls.optString("FlvUrl"), backUpUrls != null ? "http:" + backUpUrls.optString("FlvUrl") : null, sdkParams);
        liveURLS[1] = new LiveURL("http:" + urls.optString("HlsUrl"), backUpUrls != null ? "http:" + backUpUrls.optString("HlsUrl") : null, sdkParams);
        liveURLS[2] = new LiveURL("http:" + urls.optString("RtmpUrl"), backUpUrls != null ? "http:" + backUpUrls.optString("RtmpUrl") : null, sdkParams);
        return liveURLS;
    }

    public String getCurLiveResolution() {
        return mCurLiveResolution;
    }

    /**
     * Unknown labels are ignored. Otherwise the new stream info is set and play called on the
     * existing live player, which must already exist.
     */
    public void setCurLiveResolution(String curLiveResolution) {
        TTLiveURLComposer urlComposer = mResolutionsMap.get(curLiveResolution);
        if (urlComposer == null) {
            return;
        }
        mCurLiveResolution = curLiveResolution;
        setStreamInfo(urlComposer.getStreamInfo());
        Log.d(TAG, "setCurLiveResolution " + mCurLiveResolution);
        getPlayerModel().setIsPlaying(true);
        mLivePlayer.play();
    }


    /**
     * Indexes MainV2 entries by size, where a duplicate size keeps the last. The allowed list
     * drops "auto" and puts the default size first. Trace: allowed "auto,ld,sd,hd", default "hd"
     * and mains {ld, hd} give [hd, ld, sd, hd], then shown [hd, ld, hd], then the map {auto: hd,
     * ld: ld, hd: hd}.
     */
    public void setPullStreamUrl(PullStreamUrl pullStreamUrl) {
        setIsLive(true);
        this.pullStreamUrl = pullStreamUrl;
        List<MainV2> mainV2List = pullStreamUrl.getMainV2();
        Map<String, MainV2> sizeUrlMap = new HashMap<>();
        for (MainV2 mainV2 : mainV2List) {
            sizeUrlMap.put(mainV2.getSize(), mainV2);
        }
        Set<String> keySet = sizeUrlMap.keySet();
        List<String> showSizeList = new ArrayList<>();
        String allowedSizeStr = pullStreamUrl.getAllowedSizeV2();
        String[] allowSize = allowedSizeStr.split(",");

        List<String> allowSizeList = new ArrayList<>(Arrays.asList(allowSize));
        String mainDefaultSize = pullStreamUrl.getMainDefaultSizeV2();
        // List.remove(Object) drops only the first "auto"; the default size is then inserted at
        // the front even if it is already listed.
        allowSizeList.remove("auto");
        allowSizeList.add(0, mainDefaultSize);
        for (String as : allowSizeList) {
            if (keySet.contains(as)) {
                showSizeList.add(as);
            }
        }

        // When no allowed size matches, one size is taken in HashMap key order, so which one is
        // not defined.
        if (showSizeList.isEmpty() && !keySet.isEmpty()) {
            showSizeList.add(new ArrayList<>(keySet).get(0));
        }
        // Replaced before the empty check, so labels from an earlier stream are cleared even when
        // the new one yields none.
        mResolutionsMap = new LinkedHashMap<>();
        if (showSizeList.isEmpty()) {
            return;
        }
        for (int i = 0; i < showSizeList.size(); i++) {
            String size = showSizeList.get(i);
            MainV2 mainV2 = sizeUrlMap.get(size);
            if (mainV2 == null) {
                continue;
            }
            // The first size found is stored under "auto"; the later sizes keep their own labels,
            // and a repeat of a label overwrites its entry without changing its position.
            if (mResolutionsMap.size() == 0) {
                mResolutionsMap.put("auto", resolveURL(mainV2));
            } else {
                mResolutionsMap.put(size, resolveURL(mainV2));
            }
        }
        playFirstResolution();

    }


    /**
     * 设置第一个清晰度的流信息
     */
    private void playFirstResolution() {
        // Loads the first map entry, the "auto" one, as the stream and label and attaches the
        // surface if it already exists; it does not start playback. Callers must ensure the map is
        // non-empty.
        Map.Entry<String, TTLiveURLComposer> entry = mResolutionsMap.entrySet().iterator().next();
        if (entry.getValue() == null) {
            return;
        }
        TTLiveURLComposer urlComposer = entry.getValue();
        setStreamInfo(urlComposer.getStreamInfo());
        mCurLiveResolution = entry.getKey();
        TextureView textureView = mPlayerView.getTextureView();
        if (textureView.isAvailable()) {
            mLivePlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
        }

        mPlayerModel.setPlayableStatus(2);

        getSettingResolutionModel().updateResolutionInfo();
    }


    /**
     * Sets MaxRetryCount to -1 and the two RTC timeouts to 500 and 800 under
     * data.origin.main.sdk_params.LLSConfig. If any step of that path is missing or the JSON does
     * not parse, the exception is caught and the original string is passed on unchanged.
     */
    private void setStreamInfo(String streamInfo) {
        JSONObject StreamInfoObj;
        try {
            StreamInfoObj = new JSONObject(streamInfo);
            JSONObject LLSConfigObj = StreamInfoObj.optJSONObject("data").optJSONObject("origin").optJSONObject("main")
                    .optJSONObject("sdk_params").optJSONObject("LLSConfig");
            LLSConfigObj.put("MaxRetryCount", -1);
            JSONObject RtcProfileParameterObj = LLSConfigObj.optJSONObject("RtcProfileParameter");
            RtcProfileParameterObj.put("rtsplay_http_timeout", 500);
            RtcProfileParameterObj.put("firstframe_timeout", 800);
            streamInfo = StreamInfoObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLivePlayer.setStreamInfo(streamInfo);
    }


    /**
     * Without backups: LLS main plus FLV backup when LLS is enabled, else FLV main alone. With
     * backups: optional LLS main, FLV main, then the first backup's FLV as backup. Every URL gets
     * an "http:" prefix.
     */
    private TTLiveURLComposer resolveURL(MainV2 main) {
        String codec = main.getVCodec();
        Url url = main.getUrl();
        List<Url> backupUrls = main.getBackupUrl();
        TTLiveURLComposer urlComposer = new TTLiveURLComposer();

        if (ServerUtil.isCollectionEmpty(backupUrls)) {  // LLS 結合 FLV
            if (isLLSEnable(url)) {
                urlComposer.addUrl("http:" + url.getLLSUrl(), codec, TTLiveURLComposer.MEDIA_SOURCE_TYPE_MAIN, TTLiveURLComposer.MEDIA_FORMAT_LLS);
                urlComposer.addUrl("http:" + url.getFlvUrl(), codec, TTLiveURLComposer.MEDIA_SOURCE_TYPE_BACKUP, TTLiveURLComposer.MEDIA_FORMAT_FLV);
            } else { // FLV
                urlComposer.addUrl("http:" + url.getFlvUrl(), codec, TTLiveURLComposer.MEDIA_SOURCE_TYPE_MAIN, TTLiveURLComposer.MEDIA_FORMAT_FLV);
            }
        } else {    // LLS 結合 FLV -> [1] 備援
            Url backupUrl = backupUrls.get(0);
            if (isLLSEnable(url)) {
                urlComposer.addUrl("http:" + url.getLLSUrl(), codec, TTLiveURLComposer.MEDIA_SOURCE_TYPE_MAIN, TTLiveURLComposer.MEDIA_FORMAT_LLS);
            }
            urlComposer.addUrl("http:" + url.getFlvUrl(), codec, TTLiveURLComposer.MEDIA_SOURCE_TYPE_MAIN, TTLiveURLComposer.MEDIA_FORMAT_FLV);
            urlComposer.addUrl("http:" + backupUrl.getFlvUrl(), codec, TTLiveURLComposer.MEDIA_SOURCE_TYPE_BACKUP, TTLiveURLComposer.MEDIA_FORMAT_FLV);
        }

        // Option 12 is set to 1000 only when the composer has more than one component, i.e. in
        // every case except FLV alone.
        List<TTLiveURLComponent> components = inflectGetComponents(urlComposer);
        if (!ServerUtil.isCollectionEmpty(components) && components.size() > 1) {
            mLivePlayer.setIntOption(12, 1000);
        }
        return urlComposer;
    }

    /**
     * LLS is used only when the RTC module is present, the stream's LLS flag is on and this entry
     * has an LLS URL.
     */
    private boolean isLLSEnable(Url url) {
        return RTCHelper.isRTCExist() && ServerUtil.is(pullStreamUrl.getIsLls()) && !StringUtils.isEmpty(url.getLLSUrl());
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    public FusionPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    public SettingSpeedModel getSettingSpeedModel() {
        return mBinding.getSpeedModel();
    }

    public SettingResolutionModel getSettingResolutionModel() {
        return mBinding.getResolutionModel();
    }

    public void setLanguageModel(LanguageModel languageModel) {
        mBinding.setLanguageModel(languageModel);
    }

    /**
     * -1 only when no context was given; otherwise the value comes from the current configuration.
     */
    public int getCurrentOrientation() {
        if (mContext != null) {
            return mContext.getResources().getConfiguration().orientation;
        } else {
            return -1;
        }
    }

    /**
     * Stored for engines created later and pushed to the current one if it exists.
     */
    public void setLooping(boolean looping) {
        isLooping = looping;
        if (mTTVideoEngine != null) {
            mTTVideoEngine.setLooping(looping);
        }

    }

    /**
     * Stored for later backends and pushed to whichever exist; play and refreshLive reapply it on
     * the live player.
     */
    public void setMute(boolean isMute) {
        this.isMute = isMute;
        if (mTTVideoEngine != null) {
            mTTVideoEngine.setIsMute(isMute);
        }
        if (mLivePlayer != null) {
            mLivePlayer.setMute(isMute);
        }
    }


    /**
     * Shares the same bus with the player and speed models.
     */
    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
        mPlayerModel.setEventBus(mEventBus);
        mSpeedModel.setEventBus(mEventBus);
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public Context getContext() {
        return mContext;
    }

    public void setActivityId(long activityId) {
        this.mActivityId = activityId;
        selfPlayListener.setActivityId(activityId);
    }

    public FusionPlayerObserver getPlayerListener() {
        return playerObserver;
    }

    public void setSurfaceVisibility(int visibility) {
        if (mPlayerView != null) {
            mPlayerView.getTextureView().setVisibility(visibility);
        }

    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE lang, int langIdx, Properties langValue) {
        mPlayerModel.onLanguageChanged(lang, langIdx, langValue);
    }


    /**
     * Key is activity id and vid joined by "_", e.g. 1001 and "v9" give "1001_v9"; mVodUrlModel
     * must be set.
     */
    private String getContinuePlaybackCacheKey() {
        return mActivityId + "_" + mVodUrlModel.getVid();
    }

    /**
     * An empty map when nothing is cached; otherwise the stored JSON is parsed with Gson into a
     * map of key to milliseconds.
     */
    private Map<String, Integer> loadContinuePlaybackActivities() {
        Map<String, Integer> map = new HashMap<>();
        String cacheValue = PrefUtil.getCacheValue(mContext, "key_continue_playback_activities");
        if (cacheValue == null) {
            return map;
        }
        Type type = new TypeToken<HashMap<String, Integer>>() {
        }.getType();
        map = (Map<String, Integer>) JSONUtil.parse(cacheValue, type);

        return map;
    }

    /**
     * The whole map is written back as one JSON string under a single preference key.
     */
    private void saveContinuePlaybackActivities(Map<String, Integer> map) {
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        PrefUtil.setCacheValue(mContext, "key_continue_playback_activities", json);
    }

    /**
     * Skips live mode, disabled auto-continue and negative times. Each call reads, updates and
     * rewrites the whole map, and the runnable calls it every second while a video plays; the map
     * gains one entry per activity and vid pair.
     */
    private void updateContinuePlaybackActivities(int currentPlaybackTime) {
        if (!mIsVideo) {
            return;
        }
        if (!CustomSettings.Holder.mSettings.isVodAutoContinuePlayback()) {
            return;
        }
        if (currentPlaybackTime < 0) {
            return;
        }
        String cacheKey = getContinuePlaybackCacheKey();
        Map<String, Integer> map = loadContinuePlaybackActivities();
        map.put(cacheKey, currentPlaybackTime);
        saveContinuePlaybackActivities(map);
    }

    /**
     * 0 when no position was saved for this activity and vid.
     */
    private int getContinuePlaybackTime() {
        String cacheKey = getContinuePlaybackCacheKey();
        Map<String, Integer> map = loadContinuePlaybackActivities();
        Integer integer = map.get(cacheKey);
        if (integer == null) {
            return 0;
        }
        return integer.intValue();
    }

    /**
     * True when the current URL equals the composer's main URL and a backup exists. With several
     * main components the last wins: for [LLS main, FLV main, FLV backup] mainUrl is the FLV main,
     * so playing LLS returns false.
     */
    public boolean checkIsSwitchingBackUrl() {
        if (mLivePlayer == null || mResolutionsMap == null) {
            return false;
        }
        String curUrl = mLivePlayer.getStringOption(57, "");
        TTLiveURLComposer urlComposer = mResolutionsMap.get(mCurLiveResolution);
        List<TTLiveURLComponent> components = inflectGetComponents(urlComposer);
        if (ServerUtil.isCollectionEmpty(components)) {
            return false;
        }
        String mainUrl = null, backUpUrl = null;
        for (TTLiveURLComponent component : components) {
            String sourceType = component.getMediaSourceType();
            if (StringUtils.equals(sourceType, TTLiveURLComposer.MEDIA_SOURCE_TYPE_MAIN)) {
                mainUrl = component.getURL();
            } else if (StringUtils.equals(sourceType, TTLiveURLComposer.MEDIA_SOURCE_TYPE_BACKUP)) {
                backUpUrl = component.getURL();
            }
        }
        if (!StringUtils.isEmpty(curUrl) && StringUtils.equals(curUrl, mainUrl) && !StringUtils.isEmpty(backUpUrl)) {
            return true;
        }
        return false;
    }

    // 通过反射读取 TTLiveURLComposer 内部的 urlComponents
    private List<TTLiveURLComponent> inflectGetComponents(TTLiveURLComposer urlComposer) {
        if (urlComposer == null) {
            return null;
        }
        Class<? extends TTLiveURLComposer> composerClass = urlComposer.getClass();
        List<TTLiveURLComponent> components;
        try {
            Field urlComponents = composerClass.getDeclaredField("urlComponents");
            urlComponents.setAccessible(true);
            components = (List<TTLiveURLComponent>) urlComponents.get(urlComposer);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return components;
    }

    // 播放进度连续未变化的次数超过该值时视为缓冲
    private final int MAX_SET_BUFFER_TIME = 3;

    /**
     * Count of consecutive ticks with an unchanged position; reset when the position moves.
     */
    private int playBackSetBufferTimes;
    private int lastPlayBackTime;
    /**
     * Resume position set by setVodUrlModel, reported and cleared by checkVodAutoSeekTime.
     */
    private int vodAutoSeekTime;
    /**
     * Bound to the looper of the thread that builds the player, where the runnable then runs.
     */
    private final Handler mRefreshProgressHandler = new Handler();

    /**
     * Trace: positions 5000 on four ticks after a change give counts 1, 2, 3, 4, so buffer start
     * fires on the fourth and again on each further still tick; the next changed position fires
     * buffer end and resets. Progress 30000 of 120000 ms gives 25.
     */
    private final Runnable mRefreshProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (getVideoState() == 1 && !getIsSeekBarTouched()) {
                int currentTime = getCurrentPlaybackTime();
                int duration = getDuration();
                if (currentTime > 0) {
                    if (lastPlayBackTime == currentTime) {
                        playBackSetBufferTimes++;
                        if (playBackSetBufferTimes > MAX_SET_BUFFER_TIME) {
                            Log.d(TAG, "lastPlayBackTime == currentTime");
                            playerObserver.onVideoBufferStart(1, 1, 2);
                        }
                    } else {
                        if (playBackSetBufferTimes > MAX_SET_BUFFER_TIME) {
                            Log.d(TAG, "lastPlayBackTime != currentTime");
                            playerObserver.onVideoBufferEnd(2);
                        }
                        playBackSetBufferTimes = 0;
                    }
                    lastPlayBackTime = currentTime;
                }
                // Skipped while load state is 2; a position of 0 still updates the UI, though
                // stall detection needs a positive one.
                if (currentTime >= 0 && duration > 0 && getVideoLoadState() != 2) {
                    double progress = currentTime / (double) duration * 100;
                    playerObserver.onVideoUpdateCurrentTime(currentTime);
                    playerObserver.onVideoUpdateProgress((int) progress);
                    if (mTTVideoEngine != null) {
                        updateContinuePlaybackActivities(currentTime);
                        // 单播放器，时间由媒体引擎SDK内部处理
                        if (!mPlayerModel.isInSingleContainer()) { // 同界面多播放器，手动管理好进度
                            SharedVideoState.liveRoomProgress.update(mTTVideoEngine.getVideoID(), currentTime);
                        }
                    }
                }
            }
            // 必须执行此段代码 才能刷新进度
            mRefreshProgressHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Forwards each engine event to playerObserver; the empty overrides drop those events.
     */
    private final VideoEngineSimpleCallback mVideoSimpleCallback = new VideoEngineSimpleCallback() {

        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
            if (playerObserver != null) {
                playerObserver.onVideoStateChanged(state);
            }
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
            if (playerObserver != null) {
                playerObserver.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            if (playerObserver != null) {
                playerObserver.onVideoBufferingUpdate(percent);
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int state) {
            if (playerObserver != null) {
                playerObserver.onVideoLoadStateChanged(state);
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {
            if (playerObserver != null) {
                playerObserver.onVideoStreamChanged(type);
            }
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
            // On completion the position is stored as 0, so the video opened again plays from its
            // start.
            if (CustomSettings.Holder.mSettings.isVodAutoContinuePlayback()) {
                updateContinuePlaybackActivities(0);
            }
            if (playerObserver != null) {
                playerObserver.onVideoCompletion();
            }
            playerObserver.onVideoUpdateProgress(0);
            playerObserver.onVideoUpdateCurrentTime(0);
        }

        @Override
        public void onError(com.ss.ttvideoengine.utils.Error error) {
            if (playerObserver != null) {
                playerObserver.onVideoError(error);
            }
        }

        @Override
        public void onSARChanged(int sarNum, int sarDen) {

        }

        @Override
        public void onVideoStatusException(int status) {
            if (playerObserver != null) {
                playerObserver.onVideoStatusException(status);
            }
        }

        // Seeking is enabled only once the engine is prepared, matching the disabled state set in
        // setUpPlayer and stopPlaying.
        @Override
        public void onPrepared(TTVideoEngine engine) {
            if (playerObserver != null) {
                playerObserver.onVideoPrepared();
            }
            mPlayerModel.setSeekbarEnable(true);
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            if (playerObserver != null) {
                playerObserver.onVideoRenderStart();
            }
        }

        @Override
        public void onPrepare(TTVideoEngine engine) {
            if (playerObserver != null) {
                playerObserver.onVideoPrepare();
            }
        }

        @Override
        public void onABRPredictBitrate(int mediaType, int bitrate) {

        }

        @Override
        public void onBufferEnd(int type) {
            if (playerObserver != null) {
                playerObserver.onVideoBufferEnd(type);
            }
        }

        @Override
        public void onBufferStart(int bufferStartReasonSeek, int total, int currentPos) {
            if (playerObserver != null) {
                playerObserver.onVideoBufferStart(bufferStartReasonSeek, total, currentPos);
            }
        }

        @Override
        public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String url) {

        }

        @Override
        public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {

        }
    };

    /**
     * Attaches the new surface to the backend chosen by mIsVideo; if that backend does not exist
     * yet, setVodUrlModel or playFirstResolution attaches it later from the then-available view.
     */
    private TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.d(TAG, "onSurfaceTextureAvailable");
            if (mIsVideo) {
                if (null != mTTVideoEngine) {
                    mTTVideoEngine.setSurface(mPlayerView.getTextureView().getSurface());
                }
            } else {
                if (mLivePlayer != null) {
                    mLivePlayer.setSurface(mPlayerView.getTextureView().getSurface());
                }
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Log.d(TAG, "onSurfaceTextureSizeChanged");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Log.d(TAG, "onSurfaceTextureDestroyed");
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };
}
