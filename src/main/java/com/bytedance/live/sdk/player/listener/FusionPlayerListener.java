/*
 * Turns events from the live player and the video engine into state on a FusionPlayerModel and
 * calls on FusionPlayer, reporting errors through Logger. One Handler, bound to the constructing
 * thread's looper, drives a delayed-loading runnable: postDelayLoading arms it so buffering shows
 * only if DELAY_TIME passes before removeDelayLoading cancels it, which the prepared, render-start
 * and playing-state callbacks do. Error callbacks set a network-error flag and send an
 * "sdk_player_error" event tagged with mActivityId, which setActivityId must set first or 0 is
 * reported. The same Handler later hides the auto-seek tip.
 */
package com.bytedance.live.sdk.player.listener;

import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.live.common.utils.ToastUtil;
import com.bytedance.live.sdk.log.Logger;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.FusionPlayer;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.FusionPlayerModel;
import com.bytedance.live.sdk.player.net.NetUtil;
import com.ss.videoarch.liveplayer.log.LiveError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放器监听实现类
 */
public class FusionPlayerListener implements IFusionPlayerListener {

    public static final String TAG = "FusionPlayerListener";

    /**
     * Milliseconds to wait before showing the loading state.
     */
    public static final int DELAY_TIME = 1000;
    private final FusionPlayer mFusionPlayer;
    private final FusionPlayerModel mFusionPlayerModel;
    /**
     * The no-argument Handler uses the creating thread's Looper, so this listener must be built on
     * a thread that has one; every posted runnable runs there.
     */
    public final Handler mHandler = new Handler();
    /**
     * Runs only if not cancelled within DELAY_TIME; it marks buffering and, for live playback with
     * no network connection, also flags a network error.
     */
    public final Runnable mDelayLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != mFusionPlayerModel) {
                Log.d(TAG, "postDelayLoading timeout");
                mFusionPlayerModel.setBuffering(true);
                if (mFusionPlayer.isLive()) {
                    if (!NetUtil.isConnected(mFusionPlayer.getContext())) {
                        mFusionPlayerModel.setNetworkError(true);
                    }
                }
            }
        }
    };
    /**
     * Sent with every error event; left at 0 until setActivityId is called.
     */
    public long mActivityId;

    public FusionPlayerListener(FusionPlayer fusionPlayer, FusionPlayerModel fusionPlayerModel) {
        mFusionPlayer = fusionPlayer;
        mFusionPlayerModel = fusionPlayerModel;
    }

    public void postDelayLoading() {
        // Removing first keeps one pending runnable, so repeated calls restart the 1000 ms window
        // instead of stacking.
        mHandler.removeCallbacks(mDelayLoadingRunnable);
        mHandler.postDelayed(mDelayLoadingRunnable, DELAY_TIME);
        Log.d(TAG, "postDelayLoading");
    }

    public void removeDelayLoading() {
        Log.d(TAG, "removeDelayLoading");
        mHandler.removeCallbacks(mDelayLoadingRunnable);
        // Also clears buffering in case the runnable already fired.
        mFusionPlayerModel.setBuffering(false);
    }


    @Override
    public void onLivePrepared() {
        Log.d(TAG, "onLivePrepared");
        removeDelayLoading();
        mFusionPlayerModel.setCoverImageShow(false);
        mFusionPlayer.setSurfaceVisibility(View.VISIBLE);
        mFusionPlayerModel.displayAndDelayHideControlBar();
        mFusionPlayer.getSettingResolutionModel().refreshCurResolution();
    }

    @Override
    public void onLiveError(final LiveError error) {
        Log.d(TAG, "onLiveError: " + error);
        // During a switch to a backup URL the error is hidden from the user, but the event below
        // is still reported.
        if (!mFusionPlayer.checkIsSwitchingBackUrl()) {
            mFusionPlayerModel.setNetworkError(true);
        }
        JSONObject extMap = new JSONObject();
        try {
            extMap.put("activity_id", mActivityId);
            // Code 2 marks live-player errors; video-engine errors below use 3.
            extMap.put("error_code", 2);
            extMap.put("sub_code", error.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if a put failed, carrying whichever keys were added before the exception.
        Logger.onEvent("sdk_player_error", extMap);
    }

    @Override
    public void onLiveFirstFrame(final boolean isFirstFrame) {
        Log.d(TAG, "onLiveFirstFrame: " + isFirstFrame);
        // The first frame counts as recovery, clearing both error and buffering state.
        mFusionPlayerModel.setNetworkError(false);
        mFusionPlayerModel.setBuffering(false);
        mFusionPlayerModel.setIsPlaying(true);
        mFusionPlayerModel.setPlayOrPauseVideoBtnShow(false);
    }

    @Override
    public void onLiveStallStart() {
        Log.d(TAG, "onLiveStallStart");
        mFusionPlayerModel.setBuffering(true);
    }

    @Override
    public void onLiveStallEnd() {
        Log.d(TAG, "onLiveStallEnd");
        mFusionPlayerModel.setBuffering(false);
    }

    @Override
    public void onLiveCompletion() {
        Log.d(TAG, "onLiveCompletion");
        // Live completion is treated as an error only when the device is offline; otherwise it is
        // ignored.
        if (!NetUtil.isConnected(mFusionPlayer.getContext())) {
            mFusionPlayerModel.setNetworkError(true);
        }
    }

    @Override
    public void onLiveSizeChanged(final int width, final int height) {
        Log.d(TAG, "onLiveSizeChanged: " + width + " - " + height);
    }

    @Override
    public void onLiveSeiUpdate(final String sei) {
        Log.d(TAG, "onLiveSeiUpdate: " + sei);
    }

    @Override
    public void onLiveStateResponse(final int state) {
        Log.d(TAG, "onLiveStateResponse: " + state);
    }

    @Override
    public void onVideoError(final com.ss.ttvideoengine.utils.Error error) {
        Log.d(TAG, "onVideoError: " + error);
        // 忽略获取视频信息阶段的错误
        if (error.domain.equals("kTTVideoErrorDomainFetchingInfo")) return;

        // Code -9990 is still reported below but does not raise the error flag.
        if (error.code != -9990) {
            mFusionPlayerModel.setNetworkError(true);
        }
        JSONObject extMap = new JSONObject();
        try {
            extMap.put("activity_id", mActivityId);
            extMap.put("error_code", 3);
            extMap.put("sub_code", error.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.onEvent("sdk_player_error", extMap);
    }

    @Override
    public void onVideoPrepare() {
        Log.d(TAG, "onVideoPrepare!");
    }

    @Override
    public void onVideoPrepared() {
        Log.d(TAG, "onVideoPrepared!");
        mFusionPlayer.setSurfaceVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoRenderStart() {
        Log.d(TAG, "onVideoRenderStart!");
        //隐藏loading和封面图
        mFusionPlayerModel.setNetworkError(false);
        mFusionPlayerModel.setBuffering(false);
        mFusionPlayerModel.setCoverImageShow(false);
        mFusionPlayerModel.setPlayOrPauseVideoBtnShow(false);
        mFusionPlayerModel.setIsPlaying(true);
        mFusionPlayer.setSurfaceVisibility(View.VISIBLE);

        // formatElapsedTime takes seconds, so milliseconds are divided by 1000: 83500 ms gives 83
        // s, shown as "01:23".
        mFusionPlayerModel.setCurrentTime(DateUtils.formatElapsedTime(mFusionPlayer.getCurrentPlaybackTime() / 1000));
        // Multiplying before dividing keeps integer precision: 30000 ms of 120000 ms gives 3000000
        // / 120000 = 25 percent.
        mFusionPlayerModel.setProgress(mFusionPlayer.getCurrentPlaybackTime() * 100 / mFusionPlayer.getDuration());
        mFusionPlayerModel.setDuration();
        mFusionPlayerModel.displayAndDelayHideControlBar();
        removeDelayLoading();
        mFusionPlayer.getSettingResolutionModel().refreshCurResolution();
        mFusionPlayer.checkVodAutoSeekTime();
    }

    @Override
    public void onVideoCompletion() {
        Log.d(TAG, "onVideoCompletion!");
        mFusionPlayerModel.onVideoPlayEnd();
    }

    @Override
    public void onVideoStreamChanged(final int type) {
        Log.d(TAG, "onVideoStreamChanged: " + type);
    }

    @Override
    public void onVideoLoadStateChanged(final int loadState) {
        Log.d(TAG, "onVideoLoadStateChanged: " + loadState);
        // State 1 clears error and buffering, 2 shows buffering, 3 flags an error and reports it
        // with sub_code 3; other values are only logged.
        switch (loadState) {
            case 1:
                mFusionPlayerModel.setNetworkError(false);
                mFusionPlayerModel.setBuffering(false);
                break;
            case 2:
                mFusionPlayerModel.setBuffering(true);
                break;
            case 3:
                mFusionPlayerModel.setNetworkError(true);

                JSONObject extMap = new JSONObject();
                try {
                    extMap.put("activity_id", mActivityId);
                    extMap.put("error_code", 3);
                    extMap.put("sub_code", loadState);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.onEvent("sdk_player_error", extMap);
        }
    }

    @Override
    public void onVideoBufferingUpdate(final int percent) {

    }

    @Override
    public void onVideoSizeChanged(final int width, final int height) {
        Log.d(TAG, "onVideoSizeChanged: " + width + " " + height);
    }

    @Override
    public void onVideoStateChanged(final int playbackState) {
        Log.d(TAG, "onVideoStateChanged: " + playbackState);
        // Only playback state 1 cancels the pending loading indicator; other states are only
        // logged.
        if (playbackState == 1) {
            removeDelayLoading();
        }
    }

    @Override
    public void onVideoBufferStart(final int reason, final int afterFirstFrame, final int action) {
        Log.d(TAG, "onVideoBufferStart: " + reason + " afterFirstFrame " + afterFirstFrame + " action " + action);
        mFusionPlayerModel.setBuffering(true);
    }

    @Override
    public void onVideoBufferEnd(final int code) {
        Log.d(TAG, "onVideoBufferEnd " + code);
        mFusionPlayerModel.setBuffering(false);
    }

    @Override
    public void onVideoStatusException(final int status) {
        Log.d(TAG, "onVideoStatusException: " + status);
        // Fallback text for any status other than 1000, 1002 and 2001.
        String msg = "播放异常";
        switch (status) {
            case 1000:
                msg = "转码中，视频暂时无法播放";
                break;
            case 1002:
                msg = "视频已删除，无法播放";
                break;
            case 2001:
                msg = "未授权，禁止访问";
                break;
        }
        ToastUtil.displayToast(msg);
    }

    @Override
    public void onVideoUpdateCurrentTime(final int currentPlaybackTIme) {
        // Same millisecond-to-second conversion as at render start.
        mFusionPlayerModel.setCurrentTime(DateUtils.formatElapsedTime(currentPlaybackTIme / 1000));
    }

    @Override
    public void onVideoUpdateProgress(final int progress) {
        mFusionPlayerModel.setProgress(progress);
    }

    @Override
    public void onVodAutoSeekByHistory(final int seekTime) {
        CustomSettings mSettings = CustomSettings.Holder.mSettings;
        if (!mSettings.isVodAutoSeekTipTextVisible()) { // 设置不展示
            return;
        }
        // 非中文
        if (LanguageManager.LANGUAGE.ZH_HANS != LanguageManager.mCurrentLanguage) {
            return;
        }
        mFusionPlayerModel.setVodAutoSeekTipTextSize(mSettings.getVodAutoSeekTipTextSize());
        mFusionPlayerModel.setVodAutoSeekTipText("已为您定位至 " + DateUtils.formatElapsedTime(seekTime / 1000));
        mFusionPlayerModel.setVodAutoSeekTipVisible(true);

        // Hides the tip 2000 ms later on the shared Handler.
        mHandler.postDelayed(() -> mFusionPlayerModel.setVodAutoSeekTipVisible(false), 2000);
    }

    /**
     * Should be called before playback errors occur so events carry the right activity id.
     */
    public void setActivityId(final long activityId) {
        this.mActivityId = activityId;
    }
}
