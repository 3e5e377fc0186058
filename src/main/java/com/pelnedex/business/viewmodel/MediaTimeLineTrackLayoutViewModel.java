/*
 * Acts as the bridge between a timeline track layout and the rest of the editor: it builds
 * numbered operation messages (Op) and view messages (Sv), sends them over RxBus, and turns the
 * ones it receives into updates on its public LiveData fields for views to observe. Synchronous
 * queries go through getRq, which hands a request object to the callback set by setRequestCallback
 * and returns null until one is set. State shared between the senders and the handlers is the
 * selected main clip index, the last click time inside a clip, the cached pixel span and file
 * duration of each main clip, and the thumbnail, padding and duration values pushed in by action
 * 12 of BaseMainClipOp. getAllMainClipPositionRq must run before getClipPositionByIndex is used,
 * and setClipTimeStamp before any op that sends mClickTimeStamp.
 */
package com.pelnedex.business.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.pelnedex.business.bean.function.TransitionData;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.backup.BackupOp;
import com.pelnedex.business.bean.operator.edit.AnimationOp;
import com.pelnedex.business.bean.operator.edit.AudioOp;
import com.pelnedex.business.bean.operator.edit.BaseChildClipOp;
import com.pelnedex.business.bean.operator.edit.BaseMainClipOp;
import com.pelnedex.business.bean.operator.edit.CoverOp;
import com.pelnedex.business.bean.operator.edit.TransitionOp;
import com.pelnedex.business.bean.operator.seek.SeekOp;
import com.pelnedex.business.bean.operator.select.SelectChildClipOp;
import com.pelnedex.business.bean.operator.select.SelectMainClipOp;
import com.pelnedex.business.bean.operator.status.PlayStatusOp;
import com.pelnedex.business.bean.require.AnimatorRq;
import com.pelnedex.business.bean.require.AudioRq;
import com.pelnedex.business.bean.require.BaseMainTrackRq;
import com.pelnedex.business.bean.require.CaptionRq;
import com.pelnedex.business.bean.require.CompoundCaptionRq;
import com.pelnedex.business.bean.require.KeyFrameRq;
import com.pelnedex.business.bean.require.PipRq;
import com.pelnedex.business.bean.require.PlayStatusRq;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.bean.require.StickerRq;
import com.pelnedex.business.bean.showview.AnimatorSv;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.bean.showview.SvParam;
import com.pelnedex.business.bean.showview.TransitionSv;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.pelnedex.business.view.LineView;
import com.hwangjr.rxbus.RxBus;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamTransition;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;

public class MediaTimeLineTrackLayoutViewModel extends BaseViewModel {

    private static final String TAG = "MediaTimeLineTrackLayout";

    // 多个接入方需要判断时间线刷新,所以创建出入mutableLiveData,通过data改变来监听
    public MutableLiveData<Boolean> updateMainClipLiveData = new MutableLiveData<>();
    /**
     * handleSeekOp posts here only for seeks whose sender tag is not this layout's own, so a seek
     * started from this layout never comes back through this field.
     */
    public MutableLiveData<Pair<Long, Integer>> videoSeekPositionLiveData = new MutableLiveData<>();  // 时间线上时间戳改变的livedata监听 fromFlag 0 播放器拖动  1 时间线拖动
    /**
     * Holds the selected main clip bean; unSelectMainClip sets it to null.
     */
    public MutableLiveData<BaseVideoClipUIBean> selectMainClipLiveData = new MutableLiveData<>();
    /**
     * Carries the clip index taken from key 111 of action 4 of a BaseMainClipOp.
     */
    public MutableLiveData<Integer> showDragViewLiveData = new MutableLiveData<>();
    /**
     * handleAnimatorOp always sends true as first, while setAnimatorSv sends the flag from the Sv
     * and asks the callback for the second.
     */
    public MutableLiveData<Pair<Boolean, Boolean>> updateModifyViewLiveData = new MutableLiveData<>();  // pair first 显示编辑view  second 是否是画中画操作
    /**
     * Filled from key 116 of TransitionOp action 5, except when the op came from the "activity"
     * tag.
     */
    public MutableLiveData<ArrayList<Pair<MeicamTransition, BaseInfo>>> showTransitionTrackViewLiveData = new MutableLiveData<>();
    /**
     * Gets (index, info) from TransitionOp action 1 and null from action 3; if both actions are
     * present null is the final value.
     */
    public MutableLiveData<Pair<Integer, IBaseInfo>> updateTransitionLiveData = new MutableLiveData<>();
    /**
     * Set to false when a main clip is selected or the drag view is shown, and to true whenever
     * the main selection is cleared.
     */
    public MutableLiveData<Boolean> showTransitionViewLiveData = new MutableLiveData<>();

    /**
     * First is the track type string from key 110; second is the map and long passed under key 115
     * of BaseChildClipOp action 0.
     */
    public MutableLiveData<Pair<String, Pair<HashMap<Integer, List<BaseClipUIBean>>, Long>>> showChildTrackLive = new MutableLiveData<>();
    /**
     * Three shapes occur: (true, true, clip) only when a child clip is selected, (true, false,
     * null) when child selection is cleared, and (false, false, null) for the "default" track
     * type.
     */
    public MutableLiveData<Triple<Boolean, Boolean, BaseClipUIBean>> selectChildClipLiveData = new MutableLiveData<>();   // third baseUiClip
    public MutableLiveData<Boolean> showAudioClickLiveData = new MutableLiveData<>();   // 展示音频

    /**
     * Despite the name it carries the engine's all-clips-muted flag, set by getMainCLipVolumeRq.
     */
    public MutableLiveData<Boolean> getVoiceVolumeLiveData = new MutableLiveData<>();
    /**
     * Gets (moveTime, clip) from AudioOp action 4 and null from action 6.
     */
    public MutableLiveData<Pair<Long, BaseClipUIBean>> changeChildAudioClipLiveData = new MutableLiveData<>();

    /**
     * Gets (muted, volume) from keys 120 and 118 of AudioOp action 31.
     */
    public MutableLiveData<Pair<Boolean, Float>> globalVolumeController = new MutableLiveData<>();


    /**
     * (true, "") for the "default" track type and (false, trackType) for any other.
     */
    public MutableLiveData<Pair<Boolean, String>> showLineViewCLipLiveData = new MutableLiveData<>();
    /**
     * Cover results arrive either as a bitmap here or as a path in the next field; if a CoverOp
     * holds both, only the bitmap is posted.
     */
    public MutableLiveData<Bitmap> setBitmapToCoverLiveData = new MutableLiveData<>();
    public MutableLiveData<String> setCoverPathToCoverLiveData = new MutableLiveData<>();

    /**
     * Refreshed from the callback on every SeekOp, before the seek action is checked.
     */
    public MutableLiveData<MeicamKeyFrame> updateKeyFrameLiveData = new MutableLiveData<>();

    /**
     * Always receives the same "refresh" string, so observers react to the set itself rather than
     * to its content.
     */
    public MutableLiveData<String> refreshAdapterLiveData = new MutableLiveData<>();

    /**
     * Only source of data for getRq; stays null until setRequestCallback is called.
     */
    private IMediaLayoutCallback mCallback;

    /**
     * setThumbnailSequenceDescs swaps the reference, and the getter returns this same list, so
     * callers share one instance.
     */
    private ArrayList<ThumbnailSequenceDescBean> mMainThumbnailSequenceDescs = new ArrayList<>();  // 主轨道缩略图列表
    /**
     * Each pair is the start and end of a main clip in pixels; rebuilt as a whole by
     * getAllMainClipPositionRq.
     */
    private List<Pair<Integer, Integer>> mMainClipPositionList = new ArrayList<>();  // 主轨道的位置列表
    /**
     * Cache filled lazily by getMainClipFileDurationByIndex; index i matches clip i of the main
     * track.
     */
    private List<Long> mMainClipFileInfoDurationList = new ArrayList<>();  // 主轨道文件时长

    private int mSequenceLeftPadding = 0;  // 左边填充
    private int mSequenceRightPadding = 0;  // 右边填充

    private long mTimelineDuration = 0; // 时间线总时长
    /**
     * -1 means no main clip is selected; it is also sent as-is by setChangeMainClipTimelineOp.
     */
    private int mSelectMainClipIndex = -1;
    /**
     * Time offset inside the clicked clip, set by setClipTimeStamp and read by the drag-view and
     * select-by-time ops.
     */
    private long mClickTimeStamp = 0;

    public MediaTimeLineTrackLayoutViewModel(Application application) {
        super(application);

        // Seeds the field with true so that an observer attached later gets a first value at once,
        // as LiveData hands its latest value to new active observers.
        updateMainClipLiveData.setValue(true);
    }


    /*Request begin*/

    public List<BaseVideoClipUIBean> getMainVideoClipBeanList() {
        // Cast is unchecked; the result is null when no callback is set.
        return (List<BaseVideoClipUIBean>) getRq(new BaseMainTrackRq(7));
    }

    public List<Pair<String, String>> getMainSpeedCurveList() {
        return (List<Pair<String, String>>) getRq(new BaseMainTrackRq(8));
    }

    public int getSequenceLeftPadding() {
        return mSequenceLeftPadding;
    }

    public int getSequenceRightPadding() {
        return mSequenceRightPadding;
    }

    public void setSequenceLeftPadding(int sequenceLeftPadding) {
        this.mSequenceLeftPadding = sequenceLeftPadding;
    }

    public void setSequenceRightPadding(int sequenceRightPadding) {
        this.mSequenceRightPadding = sequenceRightPadding;
    }

    /**
     * Returns the held list itself, not a copy, so edits by the caller change this view model's
     * state.
     */
    public ArrayList<ThumbnailSequenceDescBean> getThumbnailSequenceDescs() {
        return mMainThumbnailSequenceDescs;
    }

    public void setThumbnailSequenceDescs(ArrayList<ThumbnailSequenceDescBean> mThumbnailSequenceDescs) {
        this.mMainThumbnailSequenceDescs = mThumbnailSequenceDescs;
    }

    public long getTimelineDuration() {
        return mTimelineDuration;
    }

    public void setTimelineDuration(long timelineDuration) {
        this.mTimelineDuration = timelineDuration;
    }

    public Pair<Integer, Integer> getClipPositionByIndex(int index) {
        // Throws IndexOutOfBoundsException when index is outside the list, including when
        // getAllMainClipPositionRq has not yet filled it.
        return mMainClipPositionList.get(index);
    }

    public int getSelectVideoClipIndex() {
        return mSelectMainClipIndex;
    }

    public void setClipTimeStamp(float cx, int x) {
        // The click x minus the clip's left x gives pixels inside the clip; e.g. cx 250.7 and x
        // 100 truncate to 150 pixels, which are then turned into a duration at the current scale.
        mClickTimeStamp = PixelPerMicrosecondUtil.lengthToDuration((int) (cx - x));
    }

    public long getClipTimeStamp() {
        return mClickTimeStamp;
    }

    public int getMinClipShownWidth() {
        // Width in pixels of the fixed duration 300000 at the current scale, so the minimum width
        // changes with zoom.
        int minClipWidth = PixelPerMicrosecondUtil.durationToLength(300000L);
        return minClipWidth;
    }

    public List<Pair<Integer, Integer>> getClipPosition() {
        // Returns the live list, which the next getAllMainClipPositionRq clears and refills in
        // place.
        return mMainClipPositionList;
    }

    public void setThumbnailSequenceScrollChanged(int newDX, int oldDX) {
        Pair<Integer, Integer> scrollPair = new Pair<>(newDX, oldDX);
        // Seeks only when the callback reports playback stopped; the new scroll offset in pixels
        // is mapped to a timeline time and sent as a seek.
        boolean isPlaying = (boolean) getRq(new PlayStatusRq(0));
        if (!isPlaying) {
            long tmpTimeStamp = PixelPerMicrosecondUtil.lengthToDuration(newDX);
            seekMainClipOp(tmpTimeStamp);
        }

    }

    public void seekMainClipOp(long xValue) {
        // Sends action 0 with the time under key 110, the same key and action handleSeekOp reads
        // for action 0.
        SeekOp seekOp = new SeekOp("op_media_timeline_track_layout", "activity");
        seekOp.addParam(0, new OpParam(110, xValue));
        postOp(seekOp);
    }

    public void setAddMainClipOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_timeline_track_layout", "activity");
        // Action 0 carries no parameters; the action number alone is the request.
        op.addParam(0);
        postOp(op);
    }

    public void setMoveMainCLipOp(int fromClipIndex, int targetClipIndex) {
        BaseMainClipOp op = new BaseMainClipOp("op_media_timeline_track_layout", "activity");
        // Both indices go under action 5, source under key 112 and target under key 113.
        op.addParam(5, new OpParam(112, fromClipIndex));
        op.addParam(5, new OpParam(113, targetClipIndex));
        postOp(op);
    }

    public void setUpdateMainClipDataOp(boolean needRest, int fromIndex, int toIndex) {
        BaseMainClipOp op = new BaseMainClipOp("op_media_timeline_track_layout", "activity");
        op.addParam(12, new OpParam(116, needRest));
        Log.i(TAG, "setUpdateMainClipDataOp: from:" + fromIndex + " to:" + toIndex);
        // Equal indices add no 125 or 126 keys, so receivers see only the reset flag; e.g. from 3
        // to 3 sends key 116 alone.
        if (fromIndex != toIndex) {
            op.addParam(12, new OpParam(125, fromIndex));
            op.addParam(12, new OpParam(126, toIndex));
        }
        postOp(op);
    }

    public void setChangeMainClipTimelineOp(boolean isInPoint, long timelineTime) {
        BaseMainClipOp op = new BaseMainClipOp("op_media_timeline_track_layout", "activity");
        op.addParam(3,
                new OpParam(114, isInPoint),
                new OpParam(115, timelineTime),
                new OpParam(111, mSelectMainClipIndex));
        postOp(op);
    }

    public void setShowDragVideoClipViewOp() {
        BaseMainClipOp op = new BaseMainClipOp("op_media_timeline_track_layout", "activity");
        // Relies on setClipTimeStamp having run for the current click; otherwise the previous
        // click's time, or 0, is sent.
        op.addParam(4, new OpParam(110, mClickTimeStamp));
        postOp(op);
    }

    public void setCloseMainCLipVolumeOp(boolean isMuted) {
        BaseMainClipOp op = new BaseMainClipOp("op_media_timeline_track_layout", "activity");
        // Action 14 with the mute flag under key 124.
        op.addParam(14, new OpParam(124, isMuted));
        postOp(op);
    }

    public void setRefreshChildTrackOp(BaseClipUIBean baseUIClip, boolean isRefresh) {
        BaseChildClipOp op = new BaseChildClipOp("op_media_timeline_track_layout", "activity");
        // Single clip under key 112 plus the refresh flag under key 119, action 4.
        op.addParam(4, new OpParam(112, baseUIClip),
                new OpParam(119, isRefresh));
        postOp(op);
    }

    public void setBatchRefreshChildTrackOp(List<BaseClipUIBean> allChildTrackList, boolean isRefresh) {
        BaseChildClipOp op = new BaseChildClipOp("op_media_timeline_track_layout", "activity");
        // Batch form of the previous op: the whole list goes under key 122 of action 10 with the
        // same refresh flag key.
        op.addParam(10, new OpParam(122, allChildTrackList),
                new OpParam(119, isRefresh));
        postOp(op);
    }

    //移动子轨道
    public void setMoveChildClipOp(BaseClipUIBean baseUIClip, int toTrack, long timelineValue) {
        // Action 7: clip under 112, target track under 113, timeline value under 114.
        BaseChildClipOp op = new BaseChildClipOp("op_media_timeline_track_layout", "activity");
        op.addParam(7, new OpParam(112, baseUIClip),
                new OpParam(113, toTrack),
                new OpParam(114, timelineValue));
        postOp(op);
    }

    public void setExchangeChildClipOp(BaseClipUIBean dragUIClip, BaseClipUIBean exchangeUIClip, long dragClipTV, long exchangeClipTV) {
        Log.i(TAG, "setExchangeChildClipOp: ");
        BaseChildClipOp op = new BaseChildClipOp("op_media_timeline_track_layout", "activity");
        // Key 122 here holds the exchanged clip's time, while in action 10 it holds a list; the
        // action number separates the two uses.
        op.addParam(9, new OpParam(120, dragUIClip),
                new OpParam(121, exchangeUIClip),
                new OpParam(114, dragClipTV),
                new OpParam(122, exchangeClipTV));
        postOp(op);
    }

    public void setShowAddAudioMenuOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_timeline_track_layout", "activity");
        // Key 117 set to true is read by handleBaseChildClipOp as the clear-selection flag when a
        // child op with action 0 comes back.
        op.addParam(0, new OpParam(110, "audio"), new OpParam(117, true));
        postOp(op);
    }

    public void showPipTrackOp() {
        BaseChildClipOp op = new BaseChildClipOp("op_media_timeline_track_layout", "activity");
        // Same shape as the audio menu op, with track type "video" instead.
        op.addParam(0, new OpParam(110, "video"), new OpParam(117, true));
        postOp(op);
    }

    public void setMainClipSelectRequestByClickTimeStampOp() {
        // Selects by the time stored at the last click rather than by index, so setClipTimeStamp
        // must run first.
        long timePosition = mClickTimeStamp;
        SelectMainClipOp selectMainClipOp = new SelectMainClipOp("op_media_timeline_track_layout", "activity");
        selectMainClipOp.addParam(0, new OpParam(110, true));
        selectMainClipOp.addParam(0, new OpParam(111, timePosition));
        postOp(selectMainClipOp);
    }

    public void setMainClipUnSelectOp() {
        SelectMainClipOp selectMainClipOp = new SelectMainClipOp("op_media_timeline_track_layout", "activity");
        // Only the false flag under key 110 is sent; handleSelectMainClipOp treats that as
        // clearing the selection.
        selectMainClipOp.addParam(0, new OpParam(110, false));
        postOp(selectMainClipOp);
    }

    private void unSelectMainClip() {

        // Resetting the index to -1 lets the next selection of the same clip pass the index check
        // in handleSelectMainClipOp.
        selectMainClipLiveData.setValue(null);
        mSelectMainClipIndex = -1;
    }

    public void setMainClipSelectRequestByClipIndexOp(int clipIndex, boolean isNeedUpdate, int action) {
        SelectMainClipOp selectMainClipOp = new SelectMainClipOp("op_media_timeline_track_layout", "activity");
        selectMainClipOp.addParam(0, new OpParam(110, true));
        // Key 113 is the flag handleSelectMainClipOp reads to force a re-post even when the index
        // is unchanged.
        selectMainClipOp.addParam(0, new OpParam(112, clipIndex));
        selectMainClipOp.addParam(0, new OpParam(113, isNeedUpdate));
        selectMainClipOp.addParam(0, new OpParam(116, action));
        postOp(selectMainClipOp);
    }

    public void selectChildClipOp(BaseClipUIBean baseUIClip, boolean fromChild) {
        SelectChildClipOp op = new SelectChildClipOp("op_media_timeline_track_layout", "activity");
        op.addParam(0,
                new OpParam(110, true),
                new OpParam(114, fromChild),
                new OpParam(111, baseUIClip));
        postOp(op);
    }

    public void setUnSelectChildClipOp() {
        SelectChildClipOp op = new SelectChildClipOp("op_media_timeline_track_layout", "activity");
        // Sends only the false flag, which handleSelectChildClipOp treats as clearing both child
        // and main selection.
        op.addParam(0, new OpParam(110, false));
        postOp(op);
    }

    public void openCoverOp() {
        CoverOp op = new CoverOp("op_media_timeline_track_layout", "activity");
        // Action 1 with no parameters; setCoverRequestOp below differs only in using action 0.
        op.addParam(1);
        postOp(op);
    }

    public void setCoverRequestOp(){
        CoverOp op = new CoverOp("op_media_timeline_track_layout","activity");
        op.addParam(0);
        postOp(op);
    }

    public void setShowTransitionSelectOp(int transitionIndex, TransitionData data) {
        TransitionSv sv = new TransitionSv("sv_media_function_layout");
        // Posts the transition index and the uuid of the data, then pauses playback; data must not
        // be null, as getUuid is called on it.
        sv.addParam(0, new SvParam<>(110, transitionIndex), new SvParam<>(111, data.getUuid()));
        postSv(sv);
        setVideoPauseOp(true);
    }

    public void setVideoPauseOp(boolean isPause) {
        PlayStatusOp playStatusOp = new PlayStatusOp("op_media_timeline_track_layout", "activity");
        // The flag is inverted: pausing sends false under key 110 and resuming sends true.
        playStatusOp.addParam(0, new OpParam(110, !isPause));
        postOp(playStatusOp);

    }

    public long getMainClipFileDurationByIndex(int clipIndexInTrack, boolean needUpdate) {
        // Refills the cache when it is empty or when the caller forces it, then reads the index;
        // e.g. with three cached durations and needUpdate false, index 1 is returned without a
        // request.
        if (mMainClipFileInfoDurationList.size() == 0 || needUpdate) {
            mMainClipFileInfoDurationList.clear();
            getAllClipFileDurationRq();
        }
        return mMainClipFileInfoDurationList.get(clipIndexInTrack);
    }

    public void getAllClipFileDurationRq() {
        // Replaces the list reference with whatever the callback returns, which becomes the cache
        // used above.
        mMainClipFileInfoDurationList = (List<Long>) getRq(new BaseMainTrackRq(2));
    }

    public void getAllMainClipPositionRq() {
        // Does nothing without a callback, and a null answer keeps the previous positions.
        if (mCallback != null) {
            ArrayList<Pair<Long, Long>> mTimePositionList = (ArrayList<Pair<Long, Long>>) getRq(new BaseMainTrackRq(1));
            if (mTimePositionList == null) {
                return;
            }
            mMainClipPositionList.clear();
            for (Pair<Long, Long> postionPair : mTimePositionList) {
                // Each pair of times is mapped to pixels at the current scale, so the list must be
                // rebuilt after the scale changes.
                int startPosition = PixelPerMicrosecondUtil.durationToLength(postionPair.first);
                int endPosition = PixelPerMicrosecondUtil.durationToLength(postionPair.second);
                mMainClipPositionList.add(new Pair<>(startPosition, endPosition));
            }
        }
    }

    public long getTimelineCurrentPositionRq() {
        return (long) getRq(new PlayStatusRq(1));
    }

    public void getMainCLipVolumeRq() {
        // Reads the mute state straight from the engine singleton instead of through getRq.
        boolean isMute = EditorEngine.getInstance().allClipMute();
        getVoiceVolumeLiveData.setValue(isMute);
    }

    public int getAudioSizeRq() {
        // Unboxes the callback's answer to int.
        return (int) getRq(new AudioRq(1));
    }

    public List<LineView.LineClipInfo> getCaptionInfoForLineRq() {
        return (List<LineView.LineClipInfo>) getRq(new CaptionRq(3));
    }

    public List<LineView.LineClipInfo> getStickerInfoForLineRq() {
        return (List<LineView.LineClipInfo>) getRq(new StickerRq(3));
    }

    public List<LineView.LineClipInfo> getCompoundCaptionInfoForLineRq() {
        return (List<LineView.LineClipInfo>) getRq(new CompoundCaptionRq(3));
    }

    public List<LineView.LineClipInfo> getPipClipInfoForLineRq() {
        return (List<LineView.LineClipInfo>) getRq(new PipRq(0));
    }

    public List<BaseClipUIBean> getAudioInfo() {
        return (List<BaseClipUIBean>) getRq(new AudioRq(0));
    }

    public Pair<Long, Long> getPipAnimatorTrim() {
        // Returns the pair from AnimatorRq(1) unchanged.
        return (Pair<Long, Long>) getRq(new AnimatorRq(1));
    }

    /*Request end*/


    /*Operator begin*/

    public void handleOp(Op op) {
        // The first matching type in this order handles the op, and an op matching none of them is
        // ignored.
        if (op instanceof SeekOp) {
            handleSeekOp(op);
        } else if (op instanceof SelectMainClipOp) {
            handleSelectMainClipOp(op);
        } else if (op instanceof SelectChildClipOp) {
            handleSelectChildClipOp(op);
        } else if (op instanceof TransitionOp) {
            handleTransitionOp(op);
        } else if (op instanceof BaseMainClipOp) {
            handleBaseMainClipOp(op);
        } else if (op instanceof AnimationOp) {
            handleAnimatorOp(op);
        } else if (op instanceof AudioOp) {
            handleAudioOp(op);
        } else if (op instanceof BaseChildClipOp) {
            handleBaseChildClipOp(op);
        } else if (op instanceof CoverOp) {
            handleCoverOp(op);
        }
    }

    private void handleCoverOp(Op op) {
        // Checks key 110 first, so the path under key 111 is used only when no bitmap is present.
        if (op.isContainParam(0, 110)){
            Bitmap bitmap = (Bitmap)op.getParam(0,110);
            setBitmapToCoverLiveData.setValue(bitmap);
        }else if (op.isContainParam(0,111)){
            String coverPath = (String)op.getParam(0,111);
            setCoverPathToCoverLiveData.setValue(coverPath);
        }
    }

    private void handleAudioOp(Op op) {
        // Actions are checked in the order 4, 6, 31 and only the first match runs; key 116 is read
        // without a check, so the pair may hold a null clip.
        if (op.isContainAction(4) && op.isContainParam(4, 115)) {
            long moveTime = (long) op.getParam(4, 115);
            BaseClipUIBean clipUIBean = (BaseClipUIBean) op.getParam(4, 116);
            Pair<Long, BaseClipUIBean> pair = new Pair<>(moveTime, clipUIBean);
            changeChildAudioClipLiveData.setValue(pair);
        } else if (op.isContainAction(6)) {
            changeChildAudioClipLiveData.setValue(null);
        } else if (op.isContainAction(31)) {
            boolean isMuted = (boolean) op.getParam(31, 120);
            float volume = (float) op.getParam(31, 118);
            globalVolumeController.setValue(new Pair<>(isMuted, volume));
        }
    }

    private void handleAnimatorOp(Op op) {
        // The first flag is always true here; the pip flag stays false unless action 2 is present
        // with key 117.
        boolean showModifyView = true;
        boolean isPipAction = false;
        if (op.isContainAction(2)) {
            isPipAction = (boolean) op.getParam(2, 117);
        }
        updateModifyViewLiveData.setValue(new Pair<>(showModifyView, isPipAction));
    }

    private void handleBaseChildClipOp(Op op) {
        if (op.isContainAction(0)) {
            String trackType = (String) op.getParam(0, 110); // trackType
            // Only the literal "default" counts as the plain track; any other type shows child
            // tracks and hides the audio entry.
            if (!trackType.equals("default")) {
                // Child track data is posted only when key 115 is present; the selection and
                // visibility updates below run in either case.
                if (op.isContainParam(0, 115)) {
                    Pair<HashMap<Integer, List<BaseClipUIBean>>, Long> pair = (Pair<HashMap<Integer, List<BaseClipUIBean>>, Long>) op.getParam(0, 115);
                    Pair<String, Pair<HashMap<Integer, List<BaseClipUIBean>>, Long>> newPair = new Pair<>(trackType, pair);
                    showChildTrackLive.setValue(newPair);

                }
                selectChildClipLiveData.setValue(new Triple<>(true, false, null));
                showAudioClickLiveData.setValue(false);
                showLineViewCLipLiveData.setValue(new Pair<>(false, trackType));
            } else {
                selectChildClipLiveData.setValue(new Triple<>(false, false, null));
                showAudioClickLiveData.setValue(true);
                showLineViewCLipLiveData.setValue(new Pair<>(true, ""));

            }

            // With the clear flag set, the main selection is also dropped and the transition view
            // shown; a non-default track gets its child selection cleared a second time.
            if (op.isContainParam(0, 117)) {
                boolean isCleanSelect = (boolean) op.getParam(0, 117);
                if (isCleanSelect) {
                    if (!trackType.equals("default")) {
                        selectChildClipLiveData.setValue(new Triple<>(true, false, null));
                    }
                    unSelectMainClip();
                    showTransitionViewLiveData.setValue(true);

                }
            }


        }
    }

    private void handleBaseMainClipOp(Op op) {
        // Action 4 returns at once, so an op that also holds action 14 does not refresh the
        // adapter.
        if (op.isContainAction(4)) {
            int selectClipIndex = (int) op.getParam(4, 111);
            showDragViewLiveData.setValue(selectClipIndex);
            showTransitionViewLiveData.setValue(false);
            return;
        } else if (op.isContainAction(12)) {
            // Each value in action 12 is optional, and a missing key leaves the stored value
            // unchanged.
            if (op.isContainParam(12, 117)) {
                ArrayList<ThumbnailSequenceDescBean> thumbnailSequenceDescs = (ArrayList<ThumbnailSequenceDescBean>) op.getParam(12, 117);
                setThumbnailSequenceDescs(thumbnailSequenceDescs);
            }
            if (op.isContainParam(12, 121)) {
                int leftPadding = (int) op.getParam(12, 121);
                setSequenceLeftPadding(leftPadding);
            }
            if (op.isContainParam(12, 122)) {
                int rightPadding = (int) op.getParam(12, 122);

                setSequenceRightPadding(rightPadding);
            }
            if (op.isContainParam(12, 119)) {
                long duration = (long) op.getParam(12, 119);
                setTimelineDuration(duration);
            }
            boolean isUpdateTrim = false;
            if (op.isContainParam(12, 120)) {
                isUpdateTrim = (boolean) op.getParam(12, 120);
            }
            // Posts the inverse of the trim flag: true when the key is missing or false, false
            // when key 120 is true.
            updateMainClipLiveData.setValue(!isUpdateTrim);
        }if (op.isContainAction(14)){
            refreshAdapterLiveData.setValue("refresh");
        }
    }

    private void handleTransitionOp(Op op) {
        // The three actions are tested separately, so one op may trigger several of them.
        if (op.isContainAction(1)) {
            int index = (int) op.getParam(1, 110);
            IBaseInfo baseInfo = (IBaseInfo) op.getParam(1, 112);
            Pair<Integer, IBaseInfo> pair = new Pair<>(index, baseInfo);
            updateTransitionLiveData.setValue(pair);
        }
        if (op.isContainAction(3)) {
            updateTransitionLiveData.setValue(null);
        }
        if (op.isContainAction(5)) {
            // Transition lists sent from the "activity" tag are ignored here.
            if (op.fromViewTag.equals("activity")) {
                return;
            }
            ArrayList<Pair<MeicamTransition, BaseInfo>> transitionBaseInfo = (ArrayList<Pair<MeicamTransition, BaseInfo>>) op.getParam(5, 116);
            showTransitionTrackViewLiveData.setValue(transitionBaseInfo);

        }

    }

    private void handleSelectChildClipOp(Op op) {
        // Key 110 is required; a false value clears the child selection, the main selection, and
        // shows the transition view.
        boolean isSelect = (boolean) op.getParam(0, 110);
        if (!isSelect) {
            selectChildClipLiveData.setValue(new Triple<>(true, false, null));
            unSelectMainClip();
            showTransitionViewLiveData.setValue(true);
        } else if (op.isContainParam(0, 111)) {
            boolean isNeedToUpdateChildClip = true;
            // Key 114 marks a return from a child view; when it is true the clip is not posted
            // again, but the main selection is still cleared.
            if (op.isContainParam(0, 114)) {
                boolean isBack = (boolean) op.getParam(0, 114);
                isNeedToUpdateChildClip = !isBack;
            }
            if (isNeedToUpdateChildClip) {
                BaseClipUIBean videoClipBean = (BaseClipUIBean) op.getParam(0, 111);
                selectChildClipLiveData.setValue(new Triple<>(true, true, videoClipBean));
            }
            unSelectMainClip();
            showTransitionViewLiveData.setValue(true);

        }
    }

    private void handleSelectMainClipOp(Op op) {
        // Key 110 is required; a select op without a clip under key 115 changes nothing.
        boolean isSelect = (boolean) op.getParam(0, 110);
        if (isSelect) {
            if (op.isContainParam(0, 115)) {
                BaseVideoClipUIBean videoClipBean = (BaseVideoClipUIBean) op.getParam(0, 115);

                boolean isNeedToUpdateSpanView = false;
                if (op.isContainParam(0, 113)) {
                    isNeedToUpdateSpanView = (boolean) op.getParam(0, 113);
                }

                showTransitionViewLiveData.setValue(false);
                // Posts only when forced or when the index changes; e.g. with clip 2 selected, a
                // second select of clip 2 without key 113 only hides the transition view.
                if (isNeedToUpdateSpanView || mSelectMainClipIndex != videoClipBean.getClipIndexInTrack()) {
                    mSelectMainClipIndex = videoClipBean.getClipIndexInTrack();
                    selectChildClipLiveData.setValue(new Triple<>(true, false, null));
                    selectMainClipLiveData.setValue(videoClipBean);
                }
            }

        } else {
            unSelectMainClip();
            showTransitionViewLiveData.setValue(true);
        }
    }

    private void updateKeyFrameLiveData(){
        // Asks the callback for KeyFrameRq(4) and posts the answer, null included.
        MeicamKeyFrame meicamKeyFrame = (MeicamKeyFrame) getRq(new KeyFrameRq(4));
        updateKeyFrameLiveData.setValue(meicamKeyFrame);
    }

    private void handleSeekOp(Op op) {

        // Runs for every seek, including ones this layout sent itself, before the sender check
        // below.
        updateKeyFrameLiveData();

        // Action 1 posts with flag 1 and action 0 with flag 0; both skip ops sent from this
        // layout's own tag.
        if (op.isContainAction(1)) {
            if (op.fromViewTag.equals("op_media_timeline_track_layout")) {
                return;
            }
            if (op.isContainParam(1, 110)) {
                long timeStamp = (long) op.getParam(1, 110);
                videoSeekPositionLiveData.setValue(new Pair<>(timeStamp, 1));

            }
        } else if (op.isContainAction(0)) {
            if (op.fromViewTag.equals("op_media_timeline_track_layout")) {
                return;
            }
            long timeStamp = (long) op.getParam(0, 110);
            videoSeekPositionLiveData.setValue(new Pair<>(timeStamp, 0));
        }

    }

    /*Operator end*/

    public void saveOperation(String videoProjectPathStr) {
        // Sends the project path under key 111 of action 0 of a BackupOp.
        BackupOp op = new BackupOp("op_media_function_layout", "activity");
        op.addParam(0, new OpParam(111, videoProjectPathStr));
        postOp(op);
    }

    /*Sv begin*/
    public void handleSv(Sv sv) {
        // Only AnimatorSv is handled; other Sv types are ignored.
        if (sv instanceof AnimatorSv) {
            setAnimatorSv(sv);
        }
    }

    private void setAnimatorSv(Sv sv) {
        boolean showModifyView = false;
        // The flag is read from key 111 only when action 1 holds it, and defaults to false.
        if (sv.isContainParam(1, 111)) {
            showModifyView = (boolean) sv.getParam(111);
        }
        // Whether the animator belongs to a pip clip comes from the callback, not from the Sv.
        boolean isPipAnimator = (boolean) getRq(new PipRq(2));
        Log.i(TAG, "handleSv: isPip:" + isPipAnimator);
        updateModifyViewLiveData.setValue(new Pair<>(showModifyView, isPipAnimator));
        // The transition view is hidden only for a non-pip animator with the modify view shown.
        if (!isPipAnimator && showModifyView) {
            showTransitionViewLiveData.setValue(false);
        }

    }

    /*Sv end*/

    public <T> T getRq(Rq rq) {
        // Unchecked generic return: the caller's target type decides the cast, and null comes back
        // when no callback is set.
        if (mCallback != null) {
            return mCallback.getRq(rq);
        } else {
            return null;
        }
    }

    public void postOp(Op op) {
        // Posts on RxBus under the op's toViewTag, so only subscribers registered for that tag
        // receive it.
        RxBus.get().post(op.toViewTag, op);
    }

    public void postSv(Sv sv) {
        for (String toViewTag : sv.toViewTags) {
            // A target equal to this layout's Sv tag is handled in place by handleSv rather than
            // posted on the bus.
            if (toViewTag.equals("sv_media_timeline_track_layout")) {
                handleSv(sv);
                continue;
            }
            RxBus.get().post(toViewTag, sv);
        }
    }

    public void setRequestCallback(IMediaLayoutCallback callback) {
        // Replacing or clearing the callback affects every later getRq, including the ones made
        // inside op handlers.
        mCallback = callback;
    }
}
