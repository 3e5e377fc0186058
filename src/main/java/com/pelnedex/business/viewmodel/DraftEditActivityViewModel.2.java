package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.seek.SeekOp;
import com.pelnedex.business.bean.operator.select.SelectChildClipOp;
import com.pelnedex.business.bean.operator.status.PlayStatusOp;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.AppUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.EngineCallbackManager;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.observer.EngineCallbackObserver;
import java.util.List;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {

    private MeicamTimeline mMeicamTimeline;
    private String mShowingMode = "default";
    EditorEngine editorEngine;
    private EngineCallbackObserver mPlaybackCallbackObserver;
    private MeicamVideoClip mSelectMainVideoClip = null;
    private NvsLiveWindowExt mLiveWindow;
    private MeicamVideoClip mCurrSelectPipClip;
    private MeicamStickerClip mCurrSelectedSticker = null;
    private MeicamCaptionClip mCurrSelectedCaption = null;//文字字幕
    private MeicamCompoundCaptionClip mCurrSelectCompoundCaption = null;//花字
    private MeicamAudioClip mCurrSelectedAudioClip = null;
    private BaseClipUIBean mSelectChildClipUIBean = null;
    private boolean isOnlyPlaySelectClip = false;
    Activity mActivity;
    private NvsStreamingContext mStreamingContext;

    /**
     * 预览截图
     */
    public Bitmap grabImageFromTimelineForPreview(long stamp) {
        // Preview frames are grabbed with a 1/3 rational. The save variant passes null instead.
        return mMeicamTimeline.grabImageFromTimeline(mStreamingContext, stamp, new NvsRational(1, 3));
    }

    /**
     * 保存用截图
     */
    public Bitmap grabImageFromTimelineForSave(long stamp) {
        return mMeicamTimeline.grabImageFromTimeline(mStreamingContext, stamp, null);
    }

    public void initPlayCallback() {
        // Drops any previously registered observer first, so calling this again does not leave two
        // observers receiving the same callbacks.
        EngineCallbackManager.get().unregisterCallbackObserver(mPlaybackCallbackObserver);
        mPlaybackCallbackObserver = new EngineCallbackObserver() {

            @Override
            public boolean isActive() {
                // Reports the observer as active only while the activity is in the foreground.
                boolean isActive = AppUtils.isForeground(mActivity);
                Log.i("DraftEditActivityVM", "initPlayCallback isActive: " + isActive);
                return isActive;
            }

            @Override
            public void onPlaybackStopped(NvsTimeline timeline) {
                super.onPlaybackStopped(timeline);
                Log.i("DraftEditActivityVM", "initPlayCallback onPlaybackStopped: ");

            }

            @Override
            public void onPlaybackEOF(NvsTimeline timeline) {
                super.onPlaybackEOF(timeline);
                // Reaching the end is broadcast as stopped, so child views reset their play
                // controls.
                setPlayStatusOperatorToChildView(false);
                Log.i("DraftEditActivityVM", "initPlayCallback onPlaybackEOF: ");
            }

            @Override
            public void onPlaybackTimelinePosition(NvsTimeline timeline, long stamp) {
                super.onPlaybackTimelinePosition(timeline, stamp);
                normalPlayProgress(stamp);
                // During playback, the main-clip selection is dropped once the playhead leaves the
                // clip.
                cancelMainVideoCLipByTimeStamp(stamp);
            }

            @Override
            public void onStreamingEngineStateChanged(int state) {
                super.onStreamingEngineStateChanged(state);
                Log.i("DraftEditActivityVM", "initPlayCallback onStreamingEngineStateChanged: " + state);
                // Any engine state other than playback is broadcast as not playing.
                setPlayStatusOperatorToChildView(NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK == state);
            }

            @Override
            public void onSeekingTimelinePosition(NvsTimeline timeline, long stamp) {
                super.onSeekingTimelinePosition(timeline, stamp);
                Log.i("DraftEditActivityVM", "initPlayCallback onSeekingTimelinePosition: " + stamp);
                cancelMainVideoCLipByTimeStamp(stamp);
            }

        };
        Log.i("DraftEditActivityVM", "initPlayCallback: ");
        EngineCallbackManager.get().setStreamContext();
        EngineCallbackManager.get().registerCallbackObserver(mPlaybackCallbackObserver);
    }

    public void setVideoPlay(boolean isPlaying) {
        if (isPlaying) {
            if (!editorEngine.isPlaying()) {
                Log.i("DraftEditActivityVM", "setVideoPlay: mSelectMainVideoClip:" + mSelectMainVideoClip);
                Log.i("DraftEditActivityVM", "setVideoPlay: isOnlyPlaySelectClip:" + isOnlyPlaySelectClip);
                long startPoint;
                long endPoint;
                if (mSelectMainVideoClip != null) {
                    // Only-selected mode plays just the selected clip's range. Otherwise playback
                    // runs from the playhead to the timeline end.
                    if (isOnlyPlaySelectClip) {
                        startPoint = mSelectMainVideoClip.getInPoint();
                        endPoint = mSelectMainVideoClip.getOutPoint();
                    } else {
                        startPoint = editorEngine.getCurrentTimelinePosition();
                        // Within 100000 µs (0.1 s) of the end, playback restarts from 0 instead of
                        // starting a run that would hit EOF at once. For example, with a duration
                        // of 5,000,000 any position from 4,900,000 to 5,000,000 starts at 0.
                        if (startPoint <= mMeicamTimeline.getDuration() && startPoint >= mMeicamTimeline.getDuration() - 100000L) {
                            startPoint = 0;
                        }
                        endPoint = mMeicamTimeline.getDuration();
                    }
                } else if (mSelectChildClipUIBean != null) {
                    if (isOnlyPlaySelectClip) {
                        startPoint = mSelectChildClipUIBean.getInPoint();
                        endPoint = mSelectChildClipUIBean.getOutPoint();
                    } else {
                        startPoint = editorEngine.getCurrentTimelinePosition();
                        if (startPoint <= mMeicamTimeline.getDuration() && startPoint >= mMeicamTimeline.getDuration() - 100000L) {
                            startPoint = 0;
                        }
                        endPoint = mMeicamTimeline.getDuration();
                    }
                } else {
                    startPoint = editorEngine.getCurrentTimelinePosition();
                    Log.i("DraftEditActivityVM", "setVideoPlay: inPoint before:" + startPoint);
                    if (startPoint <= mMeicamTimeline.getDuration() && startPoint >= mMeicamTimeline.getDuration() - 100000L) {
                        startPoint = 0;
                    }
                    endPoint = mMeicamTimeline.getDuration();
                    Log.i("DraftEditActivityVM", "setVideoPlay: inPoint:" + startPoint);
                    Log.i("DraftEditActivityVM", "setVideoPlay: outPoint:" + endPoint);
                }
                editorEngine.playVideo(startPoint, endPoint);
            }
        } else {
            // stop() is called only when the engine is actually playing.
            if (editorEngine.isPlaying()) {
                mStreamingContext.stop();
            }
            // When the activity is not in the foreground, the stopped status is posted here
            // directly.
            if (!mPlaybackCallbackObserver.isActive()) {
                setPlayStatusOperatorToChildView(false);
            }
        }
    }

    private void setPlayStatusOperatorToChildView(boolean isPlaying) {
        PlayStatusOp playStatusOp = new PlayStatusOp("activity", "all_child_layout");
        playStatusOp.addParam(0, new OpParam(110, isPlaying));
        postOp(playStatusOp);
    }

    /**
     * 播放进度刷新，通知子界面时钟线
     */
    public void normalPlayProgress(long stamp) {
        SeekOp op = new SeekOp("activity", "all_child_layout");
        op.addParam(1, new OpParam(110, stamp));
        if (mSelectMainVideoClip != null) {
            // This is the position inside the main clip. The source position is mapped through any
            // speed curve, then the trim is removed. A source position of 3,500,000 with trimIn
            // 1,000,000 gives 2,500,000. Negative results mean the stamp lies before the clip, so
            // no clip-local parameter is added.
            long oneVideStamp = mSelectMainVideoClip.getClipPosByTimelinePosCurvesVariableSpeed(stamp) - mSelectMainVideoClip.getTrimIn();
            if (oneVideStamp >= 0) {
                op.addParam(1, new OpParam(111, oneVideStamp));
            }
        }
        updateKeyFrameObject(stamp);
        postOp(op);
    }

    //监测当前点，然后检测主帧时间戳，然后判定当前时间点是否超过了主帧范围，超过了，则取消主帧选中状态
    private void cancelMainVideoCLipByTimeStamp(long stamp) {
        Log.i("DraftEditActivityVM", "normalPlayProgress cancelMainVideoCLipByTimeStamp: mSelectMainVideoClip:" + mSelectMainVideoClip);
        // The 10-unit margin on both sides lets stamps that land at the clip's exact edges keep
        // the selection.
        if (mSelectMainVideoClip != null && (stamp < mSelectMainVideoClip.getInPoint() - 10 || stamp > mSelectMainVideoClip.getOutPoint() + 10)) {
            setClipEditMode(mShowingMode, true);
        }
    }

    private void handleSeekOp(Op op) {
        Log.i("DraftEditActivityVM", "handleSeekOp: ");
        long timeStamp = -1;
        // Action 2 carries no stamp. It re-reads the engine's current position and broadcasts
        // that.
        if (op.isContainAction(2)) {
            updateCurrentTimelinePosition();
            normalPlayProgress(editorEngine.getCurrentTimelinePosition());
        } else if (op.isContainAction(0)) {
            if (op.isContainParam(0, 110)) {
                timeStamp = (long) op.getParam(0, 110);
                Log.i("DraftEditActivityVM", "handleSeekOp: totalTimeStamp:" + timeStamp);
                if (timeStamp > mMeicamTimeline.getDuration()) {
                    // Only stamps beyond the duration are pulled back, and they land 10000 before
                    // the end. With a duration of 5,000,000, a stamp of 5,200,000 becomes
                    // 4,990,000. A stamp equal to the duration is passed through.
                    timeStamp = mMeicamTimeline.getDuration() - 1000 * 10;
                    Log.i("DraftEditActivityVM", "handleSeekOp: totalTimeStamp after1:" + timeStamp);
                }
                seekTimeline(timeStamp);
                if (mSelectMainVideoClip != null) {
                    long oneVideStamp = mSelectMainVideoClip.getClipPosByTimelinePosCurvesVariableSpeed(timeStamp) - mSelectMainVideoClip.getTrimIn();
                    if (oneVideStamp >= 0) {
                        op.addParam(0, new OpParam(111, oneVideStamp));
                    }
                }
            } else if (op.isContainParam(0, 111)) {
                long mPosPix = (long) op.getParam(0, 111);
                // Returns without posting the op when no main clip is selected.
                if (mSelectMainVideoClip == null) return;
                if (TextUtils.isEmpty(mSelectMainVideoClip.getClipVariableSpeedCurvesString())) {
                    // With no speed curve, the offset is added straight to the clip's timeline
                    // inPoint.
                    timeStamp = mPosPix + mSelectMainVideoClip.getInPoint();
                } else {
                    // With a speed curve, the offset is taken in source time from trimIn and
                    // mapped back to a timeline position.
                    timeStamp = mSelectMainVideoClip.getTimelinePosByClipPosCurvesVariableSpeed(mSelectMainVideoClip.getTrimIn() + mPosPix);
                }
                if (timeStamp >= mSelectMainVideoClip.getOutPoint()) {
                    // Keeps the seek strictly inside the clip. With the ±10 tolerance in
                    // cancelMainVideoCLipByTimeStamp, this stops a seek to the clip's end from
                    // deselecting the clip.
                    timeStamp = mSelectMainVideoClip.getOutPoint() - 1;
                }
                seekTimeline(timeStamp);
                op.addParam(0, new OpParam(110, timeStamp));
            }
            // timeStamp stays -1 when action 0 carries neither parameter. The keyframe update is
            // then skipped, but the op is still posted.
            if (timeStamp >= 0) {
                updateKeyFrameObject(timeStamp);
            }
            postOp(op);
        }
    }

    private void seekToSelectClip(long inPoint, long outPoint, boolean startPlay, boolean needToOneVideoStartPosition) {
        seekToSelectClip(inPoint, outPoint, startPlay, needToOneVideoStartPosition, 0);
    }

    /**
     * 点击选中片段后，选中显示片段
     */
    private void seekToSelectClip(long inPoint, long outPoint, boolean startPlay, boolean needToOneVideoStartPosition, int direction) {
        Log.i("DraftEditActivityVM", "seekToSelectClip: inPoint " + inPoint + " outPoint " + outPoint);
        long currentTimeStamp = 0;
        if (direction == 1) {
            currentTimeStamp = inPoint;
        } else if (direction == 2) {
            currentTimeStamp = outPoint;
        } else {
            currentTimeStamp = caculateSelectClipTimeStamp(inPoint, outPoint, needToOneVideoStartPosition);
        }
        seekTimeline(currentTimeStamp);
        if (currentTimeStamp >= 0) {
            SeekOp seekOp = new SeekOp("activity", "all_child_layout");
            seekOp.addParam(0, new OpParam(110, currentTimeStamp));
            postOp(seekOp);
            setVideoPlay(startPlay);
        }
        Log.i("DraftEditActivityVM", "seekToMainClip: getcurrent timestamp:" + currentTimeStamp);
    }

    /**
     * Returns -1 when the current position is already inside [inPoint, outPoint). The caller then
     * posts no seek op and leaves playback unchanged. A position at or past outPoint maps to
     * outPoint - 1, so it stays inside the clip.
     */
    private long caculateSelectClipTimeStamp(long inPoint, long outPoint, boolean needToOneVideoStartPosition) {
        long currentTimeStamp = -1;
        long nowTime = editorEngine.getCurrentTimelinePosition();
        if (nowTime >= outPoint) {
            currentTimeStamp = outPoint - 1;
        } else if (nowTime < inPoint) {
            currentTimeStamp = inPoint;
        }
        // This overrides the range checks above, so the clip's start is always used.
        if (needToOneVideoStartPosition) currentTimeStamp = inPoint;
        return currentTimeStamp;
    }

    public void seekTimeline(long currentTimeStamp, int seekShowMode) {
        int seekMode = 0;
        if (EditorEngine.getInstance().isUseFaceShape()) {
            seekMode |= 16;
        }
        if (seekShowMode > 0) {
            seekMode |= seekShowMode;//sdk 当seek模式为直接定位到最终图像，而不是给出分步seek的预览图像
        }
        editorEngine.seekTimeline(currentTimeStamp, 0);
    }

    public void seekTimeline(long currentTimeStamp) {
        seekTimeline(currentTimeStamp, 6);
    }

    protected void updateCurrentTimelinePosition() {
        Log.i("DraftEditActivityVM", "updateCurrentTimeline: ");
        if (mStreamingContext.getStreamingEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {//播放时不重复seek
            seekTimeline(editorEngine.getCurrentTimelinePosition(), 4);
        }
    }

    protected void handleSelectChildClipOp() {
        SelectChildClipOp operator = new SelectChildClipOp("activity", "all_child_layout");
        operator.addParam(0, new OpParam(110, true));
        handleSelectChildClipOp(operator);
    }

    protected void handleSelectChildClipOp(boolean needGoToCameraOperator) {
        SelectChildClipOp operator = new SelectChildClipOp("activity", "all_child_layout");
        operator.addParam(0, new OpParam(110, true));
        operator.addParam(0, new OpParam(115, needGoToCameraOperator));
        handleSelectChildClipOp(operator);
    }

    protected void handleSelectChildClipOp(SelectChildClipOp operator) {
        boolean isSelected = (boolean) operator.getParam(0, 110);
        int direction = 0;
        if (operator.isContainParam(0, 115)) {
            // If 115 is true, the seek goes to the clip's inPoint (1). If it is false, the seek
            // goes to the outPoint (2). If 115 is absent, direction stays 0 and the position is
            // computed from the current playhead.
            direction = (boolean) operator.getParam(0, 115) ? 1 : 2;//根据不同的方向，定位到不同的位置
        }
        Log.i("DraftEditActivityVM", "handleSelectChildClipOp: direction params " + direction);
        if (isSelected) {
            if (operator.isContainParam(0, 111)) {
                selectChildClipByBean(operator);
            } else if (operator.isContainParam(0, 113) && operator.isContainParam(0, 112)) {
                // true means nothing was hit or there is no timeline. The op is then dropped
                // unposted and nothing is selected.
                if (selectClipByClickScreen(operator)) {
                    return;
                }
            } else {
                // With no selection source given, the op is re-posted with the existing child
                // selection so listeners refresh their parameters.
                if (mSelectChildClipUIBean != null) {//刷新参数
                    setClipEditMode(mSelectChildClipUIBean.getType(), false);
                    operator.addParam(0, new OpParam(111, mSelectChildClipUIBean));
                }
            }
            // A child-clip selection replaces any main-clip selection. Progress and seek handling
            // then stop reporting clip-local positions.
            mSelectMainVideoClip = null;
            if (mSelectChildClipUIBean != null) {
                seekToSelectClip(mSelectChildClipUIBean.getInPoint(), mSelectChildClipUIBean.getOutPoint(), false, false, direction);
            }
        } else {
            if (mSelectChildClipUIBean != null) {
                setClipEditMode(mSelectChildClipUIBean.getType(), true);
            }
        }
        postOp(operator);
    }

    private boolean selectClipByClickScreen(SelectChildClipOp operator) {//点击preview界面，根据点击的播放界面位置，来进行对应的操作
        if (mMeicamTimeline == null) return true;
        Pair<PointF, MediaFrameLayoutViewModel.IGetViewData> pair = (Pair<PointF, MediaFrameLayoutViewModel.IGetViewData>) operator.getParam(0, 113);
        String showingMode = (String) operator.getParam(0, 112);
        PointF initSelectScreenPosition = pair.first;
        MediaFrameLayoutViewModel.IGetViewData iGetViewData = pair.second;
        BaseClipUIBean mSelectData = null;
        float zIndex = -1;
        long timeStamp = editorEngine.getCurrentTimelinePosition();
        if (showingMode.equals("video") || showingMode.equals("image")) {
            List<ClipInfo<?>> list = editorEngine.findAllVideoClipByTimelinePosition(timeStamp);
            for (ClipInfo<?> clipInfo : list) {
                List<PointF> data = null;
                float zIndex1 = -1;
                if (clipInfo instanceof MeicamVideoClip) {
                    data = ((MeicamVideoClip) clipInfo).getBoundingRectangleVertices(mLiveWindow);
                    zIndex1 = ((MeicamVideoClip) clipInfo).getTrackIndex();
                }
                boolean isChoiceClip = false;
                if (iGetViewData != null) {
                    isChoiceClip = iGetViewData.insideOperationBox(data, (int) initSelectScreenPosition.x, (int) initSelectScreenPosition.y);
                }
                // Among the hit clips, the highest z wins. Video uses the track index and the
                // other types use their z value. The strict > means that on equal z, the first
                // clip in the list is kept.
                if (isChoiceClip && zIndex1 > zIndex) {
                    zIndex = zIndex1;
                    Log.i("DraftEditActivityVM", "selectClipByClickScreen: zvalue:" + zIndex1);
                    mSelectData = tranChildClipToUIBean(clipInfo);
                    if (clipInfo instanceof MeicamVideoClip) {
                        // Track 0 is the main track. Only clips on other tracks are recorded as
                        // the picture-in-picture selection.
                        if (clipInfo.getTrackIndex() != 0) {
                            mCurrSelectPipClip = (MeicamVideoClip) clipInfo;
                        }
                    }
                }
            }
        } else {
            // Both coordinates are shifted by 50 before the hit test.
            int touchSpace = 50;//扩大点击范围，方便选中
            List<ClipInfo<?>> list = editorEngine.findAllCaptionStickByTimelinePosition(timeStamp);
            for (ClipInfo<?> clipInfo : list) {
                List<PointF> data = null;
                float zIndex1 = -1;
                if (clipInfo instanceof MeicamStickerClip) {
                    data = ((MeicamStickerClip) clipInfo).getBoundingRectangleVertices();
                    zIndex1 = ((MeicamStickerClip) clipInfo).getZValue();
                } else if (clipInfo instanceof MeicamCompoundCaptionClip) {
                    data = ((MeicamCompoundCaptionClip) clipInfo).getCompoundBoundingVertices(2);
                    zIndex1 = ((MeicamCompoundCaptionClip) clipInfo).getZValue();
                } else if (clipInfo instanceof MeicamCaptionClip) {
                    data = ((MeicamCaptionClip) clipInfo).getBoundingRectangleVertices();
                    zIndex1 = ((MeicamCaptionClip) clipInfo).getZValue();
                }
                boolean isChoiceClip = false;
                if (iGetViewData != null) {
                    isChoiceClip = iGetViewData.insideOperationBox(data, (int) initSelectScreenPosition.x + touchSpace, (int) initSelectScreenPosition.y + touchSpace);
                }
                if (isChoiceClip && zIndex1 > zIndex) {
                    zIndex = zIndex1;
                    mSelectData = tranChildClipToUIBean(clipInfo);
                    if (clipInfo instanceof MeicamStickerClip) {
                        mCurrSelectedSticker = (MeicamStickerClip) clipInfo;
                    } else if (clipInfo instanceof MeicamCompoundCaptionClip) {
                        mCurrSelectCompoundCaption = (MeicamCompoundCaptionClip) clipInfo;
                    } else if (clipInfo instanceof MeicamCaptionClip) {
                        mCurrSelectedCaption = (MeicamCaptionClip) clipInfo;
                    } else if (clipInfo instanceof MeicamAudioClip) {
                        mCurrSelectedAudioClip = (MeicamAudioClip) clipInfo;
                    }
                }
            }
        }
        // The selection fields are changed only when something was hit. A miss leaves the previous
        // selection in place.
        if (mSelectData == null) return true;
        mSelectChildClipUIBean = mSelectData;
        operator.addParam(0, new OpParam(111, mSelectData));
        return false;
    }


}
