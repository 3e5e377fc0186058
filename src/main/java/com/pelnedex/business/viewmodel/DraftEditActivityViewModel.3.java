package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.BaseChildClipOp;
import com.pelnedex.business.bean.operator.edit.BaseMainClipOp;
import com.pelnedex.business.bean.operator.select.SelectChildClipOp;
import com.pelnedex.business.bean.operator.select.SelectMainClipOp;
import com.sdk.business.R;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.TrackViewDataHelper;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import java.util.HashMap;
import java.util.List;

/**
 * Tracks which main clip and child clip is selected, and the current child-track display mode. Ops
 * are posted to the views and editor engine calls are made based on that selection.
 */
public class DraftEditActivityViewModel extends VideoEditBaseViewModel {

    EditorEngine editorEngine;
    Activity mActivity;

    private MeicamVideoClip mCurrSelectPipClip;
    private MeicamVideoFx mCurrPropertyPipVideoFx;
    private MeicamTimeline mMeicamTimeline;

    //show ui model
    private String mShowingMode = "default";
    private MeicamVideoClip mSelectMainVideoClip = null;
    private MeicamTimelineVideoFxClip mCurrSelectedEffect = null;
    private MeicamTimelineVideoFilterAndAdjustClip mCurrentSelectedFilterAndAdjustClip = null;
    private MeicamStickerClip mCurrSelectedSticker = null;
    private MeicamCaptionClip mCurrSelectedCaption = null;
    private MeicamCompoundCaptionClip mCurrSelectCompoundCaption = null;

    private MeicamAudioClip mCurrSelectedAudioClip = null;
    private BaseClipUIBean mAudioRecordUIBean = null;

    private BaseClipUIBean mSelectChildClipUIBean = null;

    private HashMap<Integer, List<BaseClipUIBean>> mAudioTrackListHashMap = new HashMap<>();

    private void selectChildClipByBean(SelectChildClipOp op) {
        // Reads the tapped child bean from param 111 of action 0. It stays the selected child bean
        // until a delete or a clear resets it.
        BaseClipUIBean selectChild = (BaseClipUIBean) op.getParam(0, 111);
        mSelectChildClipUIBean = selectChild;
        Log.i("DraftEditActivityVM", "selectChildClipByBean: trackIndex " + selectChild.getTrackIndex() + " type " + selectChild.getType());
        switch (selectChild.getType()) {
            case "video":
            case "image":
                // A child UI track index N maps to engine video track N + 1. deleteChildClip uses
                // the same offset, so change both together.
                mCurrSelectPipClip = editorEngine.getVideoClip(selectChild.getTrackIndex() + 1, selectChild.getInPoint());
                //直接选择画中画片段，在节目预览界面跳转到画中画片段的头部
                seekToSelectClip(mCurrSelectPipClip.getInPoint(), mCurrSelectPipClip.getOutPoint(), false, false);
                break;
            case "timelineVideoFx":
                mCurrSelectedEffect = editorEngine.getTimelineVideoFxClip(selectChild.getTrackIndex(), selectChild.getInPoint());
                break;
            case "sticker":
                ClipInfo info1 = editorEngine.getCaptionStickerData(selectChild.getTrackIndex(), selectChild.getInPoint());
                if (info1 instanceof MeicamStickerClip) {
                    mCurrSelectedSticker = (MeicamStickerClip) info1;
                }
                break;
            case "filter":
            case "adjust":
                mCurrentSelectedFilterAndAdjustClip = editorEngine.getTimelineVideoFilterAndAdjustClip(selectChild.getTrackIndex(), selectChild.getClipIndexInTrack());
                break;
            case "caption":
                ClipInfo info = editorEngine.getCaptionStickerData(selectChild.getTrackIndex(), selectChild.getInPoint());
                if (info instanceof MeicamCaptionClip) {
                    mCurrSelectedCaption = (MeicamCaptionClip) info;
                }
                break;
            case "compound_caption":
                ClipInfo info2 = editorEngine.getCaptionStickerData(selectChild.getTrackIndex(), selectChild.getInPoint());
                if (info2 instanceof MeicamCompoundCaptionClip) {
                    mCurrSelectCompoundCaption = (MeicamCompoundCaptionClip) info2;
                }
                break;
            case "audio":
            case "sound_effect":
                mCurrSelectedAudioClip = editorEngine.getAudioClip(selectChild.getTrackIndex(), selectChild.getClipIndexInTrack());
                break;
            default:
        }
    }


    protected void handleSelectMainClipOp(SelectMainClipOp op) {
        MeicamVideoClip videoClip = null;
        boolean isSelect = (boolean) op.getParam(0, 110);
        Log.i("DraftEditActivityVM", "handleSelectMainClipOp: isSelect:" + isSelect);

        // Stays 0 when the op comes from neither known view tag, so the clip at the timeline start
        // is looked up.
        long timeStamp = 0;

        if (isSelect) {
            if (op.isContainParam(0, 112)) {
                int clipIndex = (int) op.getParam(0, 112);
                videoClip = getMainClipByClipIndex(clipIndex);
            } else {
                if (op.fromViewTag.equals("op_media_timeline_track_layout")) {
                    if (op.isContainParam(0, 111)) {
                        timeStamp = (long) op.getParam(0, 111);
                    } else {
                        timeStamp = editorEngine.getCurrentTimelinePosition();
                    }
                } else if (op.fromViewTag.equals("op_media_function_layout")) {
                    timeStamp = editorEngine.getCurrentTimelinePosition();
                }

                //获取当前正在被选中的clip
                videoClip = getMainClipByTimeStamp(timeStamp);

            }
            // If no clip is found, nothing is posted and playback and position are left untouched.
            if (videoClip == null) {
                return;
            }
            // For a holder clip, the op is re-posted as an unselect (110 = false). The stored main
            // selection is left unchanged and no seek happens.
            if (videoClip.getVideoType().equals("holder")) {
                // 占位片段不能被选中
                op.addParam(0, new OpParam(110, false));
                postOp(op);
                return;
            }

            // This must be computed before mSelectMainVideoClip is overwritten below. It tells
            // receivers whether the same clip index was already selected.
            op.addParam(0, new OpParam(114, mSelectMainVideoClip != null && mSelectMainVideoClip.getIndex() == videoClip.getIndex()));

            mSelectMainVideoClip = videoClip;

            op.addParam(0, new OpParam(115, transMainCLipToUIBean(videoClip)));
        } else {
            // Passing true clears every child selection and also the main selection, while keeping
            // the current display mode.
            setClipEditMode(mShowingMode, true);
        }

        // The op is posted before pausing and seeking. When isSelect is true, videoClip is
        // non-null here because the null and holder cases returned above.
        postOp(op);

        setVideoPlay(false);
        int changeDirection = 0;

        if (op.isContainParam(0, 116)) {
            changeDirection = (int) op.getParam(0, 116);
        }

        if (isSelect) {
            seekToSelectClip(videoClip.getInPoint(), videoClip.getOutPoint(), false, false, changeDirection);
        } else {
            updateCurrentTimelinePosition();
        }
    }


    /**
     * Selects the clip and seeks to it.
     */
    private void updateMainVideoCLipAndSelect(MeicamVideoClip videoClip, boolean refreshWhole) {
        updateMainVideoCLipAndSelect(videoClip, refreshWhole, true, true);
    }

    /**
     * Returns with nothing posted when videoClip is null. With isSelect false, the clip is held as
     * selected only while the op is built and posted, and the main selection is null afterwards.
     */
    private void updateMainVideoCLipAndSelect(MeicamVideoClip videoClip, boolean refreshWhole, boolean isSelect, boolean isNeedToSeek) {
        if (videoClip == null) {
            return;
        }
        BaseMainClipOp timelineTrackOp = new BaseMainClipOp("activity", "all_child_layout");

        setThumbnailSequenceDescsOperator(timelineTrackOp);
        mSelectMainVideoClip = videoClip;
        SelectMainClipOp selectMainClipOp = new SelectMainClipOp("activity", "all_child_layout");

        selectMainClipOp.addParam(0, new OpParam(110, isSelect),
                new OpParam(113, refreshWhole),
                new OpParam(114, mSelectMainVideoClip != null && mSelectMainVideoClip.getIndex() == videoClip.getIndex()),
                new OpParam(115, transMainCLipToUIBean(videoClip))
        );

        selectMainClipOp.setToViewTag("all_child_layout");
        postOp(selectMainClipOp);
        if (isNeedToSeek) {
            seekToSelectClip(videoClip.getInPoint(), videoClip.getOutPoint(), false, false);
        }
        requestTransitionTrackView();
        if (!isSelect) {
            mSelectMainVideoClip = null;
        }
    }

    private void handleBaseChildClipOp(Op op) {
        // The first matching action wins, so an op carrying several actions runs only the earliest
        // one in this order.
        if (op.isContainAction(0)) {
            // The op must carry param 117 under action 0, because setClipEditMode unboxes it
            // without a check.
            setClipEditMode((BaseChildClipOp) op, null);
        } else if (op.isContainAction(1)) {
            copyChildClip();
        } else if (op.isContainAction(2)) {
            deleteChildClip((BaseChildClipOp) op);
        } else if (op.isContainAction(4)) {
            updateSelectChildTrack((BaseChildClipOp) op);
        } else if (op.isContainAction(5)) {
            divideChildClip();
        } else if (op.isContainAction(6)) {
            mirrorChildClip();
        } else if (op.isContainAction(3)) {
            boolean isReplaceSuccess = replaceChildClip();
            if (isReplaceSuccess) {
                return;
            }
        } else if (op.isContainAction(7)) {
            setVideoPlay(false);
            moveChildClip((BaseChildClipOp) op);

            updateCurrentTimelinePosition();
            // The position is refreshed before the snapshot is saved, so the saved state includes
            // the move.
            saveOperation("子轨道移动片段");
        } else if (op.isContainAction(9)) {
            setVideoPlay(false);
            exchangeChildClip((BaseChildClipOp) op);
            updateCurrentTimelinePosition();
            saveOperation("子轨道交换片段");
        } else if (op.isContainAction(8)) {
            rotateChildClip();
            saveOperation("子轨道片段旋转画面");
        } else if (op.isContainAction(10)) {
            batchUpdateChildClips((BaseChildClipOp) op);
        }
    }


    protected void copyChildClip() {
        // Stays "default" when the selected type matches no branch, or when no picture-in-picture
        // clip is selected.
        String showType = "default";
        setVideoPlay(false);
        if (mSelectChildClipUIBean.getType().equals("timelineVideoFx")) {
            int res = editorEngine.copyEffect(mCurrSelectedEffect);
            // The engine returns 4 when the effect copy fails for lack of space. The user is told,
            // but the mode and selection steps below still run.
            if (res == 4) {
                ToastUtils.showShort(R.string.unusable_space);
            }
            showType = "timelineVideoFx";
        } else if (mSelectChildClipUIBean.getType().equals("sticker")) {
            ClipInfo clipInfo = editorEngine.copyCaptionStick(mCurrSelectedSticker);
            updateSelectBean(clipInfo);
            showType = "sticker";
        } else if (mSelectChildClipUIBean.getType().equals("caption")) {
            ClipInfo clipInfo = editorEngine.copyCaptionStick(mCurrSelectedCaption);
            updateSelectBean(clipInfo);
            showType = "caption";
        } else if (mSelectChildClipUIBean.getType().equals("compound_caption")) {
            ClipInfo clipInfo = editorEngine.copyCaptionStick(mCurrSelectCompoundCaption);
            updateSelectBean(clipInfo);
            showType = "compound_caption";
        } else if (mSelectChildClipUIBean.getType().equals("video") || mSelectChildClipUIBean.getType().equals("image")) {
            if (mCurrSelectPipClip != null) {
                // 用户选择中的子轨道片段为画中画才进行复制
                MeicamVideoClip clip = editorEngine.copyVideoClip(mCurrSelectPipClip, mCurrSelectPipClip.getTrackIndex());
                if (clip != null) {
                    // The copy carries over the source clip's material tag bean.
                    clip.setExtraMaterialTagBean(mCurrSelectPipClip.getExtraMaterialTagBean());
                }
                showType = "video";
            }
        } else if (mSelectChildClipUIBean.getType().equals("audio")) {
            editorEngine.audioEditCopyClip(mActivity, mCurrSelectedAudioClip);
            showType = "audio";
        }

        // Copying can lengthen the timeline. The main track is rebuilt only when the duration
        // actually changed.
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        // false keeps the selection, so handleSelectChildClipOp selects the copy that
        // updateSelectBean pointed the bean at.
        setClipEditMode(showType, false);
        handleSelectChildClipOp();
        saveOperation("复制子轨道片段");
    }

    /**
     * Repoints the selected UI bean at the copied clip's track, in point, out point and object.
     */
    private void updateSelectBean(ClipInfo<?> clipInfo) {
        mSelectChildClipUIBean.setTrackIndex(clipInfo.getTrackIndex());
        mSelectChildClipUIBean.setInPoint(clipInfo.getInPoint());
        mSelectChildClipUIBean.setOutPoint(clipInfo.getOutPoint());
        mSelectChildClipUIBean.setObject(clipInfo);
    }

    protected void deleteChildClip(BaseChildClipOp op) {
        // Used as the display mode when the bean's type matches no branch.
        String showType = "caption";

        if (mSelectChildClipUIBean != null) {
            // The type is added before the bean may be nulled below, so receivers of action 2
            // still learn what was deleted.
            op.addParam(2, new OpParam(110, mSelectChildClipUIBean.getType()));
            if ("timelineVideoFx".equals(mSelectChildClipUIBean.getType())) {
                editorEngine.deleteEffect(mCurrSelectedEffect);
                mCurrSelectedEffect = null;
                mSelectChildClipUIBean = null;
                showType = "timelineVideoFx";
            } else if ("sticker".equals(mSelectChildClipUIBean.getType())) {
                // The clip's track index is set from the UI bean before the engine removes it.
                mCurrSelectedSticker.setTrackIndex(mSelectChildClipUIBean.getTrackIndex());
                editorEngine.removeCaptionStickClip(mCurrSelectedSticker);
                mCurrSelectedSticker = null;
                mSelectChildClipUIBean = null;
                showType = "sticker";
            } else if ("caption".equals(mSelectChildClipUIBean.getType())) {
                mCurrSelectedCaption.setTrackIndex(mSelectChildClipUIBean.getTrackIndex());
                editorEngine.removeCaption(mCurrSelectedCaption);
                mCurrSelectedCaption = null;
                mSelectChildClipUIBean = null;
                showType = "caption";
            } else if ("compound_caption".equals(mSelectChildClipUIBean.getType())) {
                mCurrSelectCompoundCaption.setTrackIndex(mSelectChildClipUIBean.getTrackIndex());
                editorEngine.removeCaptionStickClip(mCurrSelectCompoundCaption);
                mCurrSelectCompoundCaption = null;
                mSelectChildClipUIBean = null;
                showType = "compound_caption";
            } else if ("video".equals(mSelectChildClipUIBean.getType()) || "image".equals(mSelectChildClipUIBean.getType())) {
                // Same +1 offset from UI track to engine video track as in selectChildClipByBean.
                int trackIndex = mSelectChildClipUIBean.getTrackIndex() + 1;
                editorEngine.deleteClip(mCurrSelectPipClip, trackIndex, true, true);
                showType = "video";
            } else if ("audio".equals(mSelectChildClipUIBean.getType())) {
                editorEngine.audioEditDeleteClip(mCurrSelectedAudioClip);
                showType = "audio";
            } else if ("filter".equals(mSelectChildClipUIBean.getType())) {
                deleteFilter();
                showType = "filter";
            } else if ("adjust".equals(mSelectChildClipUIBean.getType())) {
                deleteFilter();
                showType = "adjust";
            }

            postOp(op);

            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            setClipEditMode(showType, true);
            updateCurrentTimelinePosition();
        }
        // The snapshot is saved even when no child was selected.
        saveOperation("删除子轨道片段");
    }


    protected void rotateChildClip() {
        if (mCurrSelectPipClip != null) {
            editorEngine.changeRotation(mCurrSelectPipClip, -1L);
        }
        setClipEditMode(mShowingMode, false);
    }


    //================state choose==========
    private void setClipEditMode(String clipType, boolean needCrearSelectData) {
        setClipEditMode(clipType, null, needCrearSelectData);
    }

    /**
     * Always sets param 117, which the private overload requires.
     */
    public void setClipEditMode(String clipType, HashMap<Integer, List<BaseClipUIBean>> list, boolean needCrearSelectData) {
        Log.i("DraftEditActivityVM", "setClipEditMode: cancelSelect:" + needCrearSelectData);
        BaseChildClipOp op = new BaseChildClipOp("activity", "all_child_layout");
        op.addParam(0, new OpParam(110, clipType));
        op.addParam(0, new OpParam(117, needCrearSelectData));
        setClipEditMode(op, list);
    }

    private void clearAllSelectChildClipParam() {
        mSelectChildClipUIBean = null;
        mCurrSelectedEffect = null;
        mCurrSelectPipClip = null;
        mCurrSelectCompoundCaption = null;
        mCurrSelectedCaption = null;
        mCurrSelectedSticker = null;
        mCurrSelectedAudioClip = null;
        mCurrPropertyPipVideoFx = null;
        mAudioRecordUIBean = null;
        mCurrentSelectedFilterAndAdjustClip = null;
    }

    private void setClipEditMode(BaseChildClipOp op, HashMap<Integer, List<BaseClipUIBean>> list) {
        String clipType = "default";
        if (op.isContainParam(0, 110)) {
            clipType = (String) op.getParam(0, 110);
            mShowingMode = clipType;
        }

        // An unchecked unboxing, so every op reaching here must carry param 117.
        boolean needCleanSelect = (boolean) op.getParam(0, 117);


        if (needCleanSelect) {
            Log.i("DraftEditActivityVM", "setClipEditMode: isCleanSelect");
            clearAllSelectChildClipParam();
            mSelectMainVideoClip = null;
        }

        // When 110 was also present, mShowingMode was already updated to it above. So 118 only
        // changes the result when 110 is absent.
        if (op.isContainParam(0, 118)) {
            // 沿用当前的显示模式
            clipType = mShowingMode;
            op.addParam(0, new OpParam(110, clipType));
        }

        // With mode "default" and no list given, a null list is posted.
        if (list == null) {
            if (!clipType.equals("default")) {
                list = TrackViewDataHelper.getInstance().getTrackData(clipType);
            }
        }

        if (clipType.equals("audio") ||
                clipType.equals("sound_effect")) {
            // The audio track data is cached for audio modes, even when it is null.
            mAudioTrackListHashMap = list;
        }

        long duration = mMeicamTimeline.getDuration();

        // The timeline duration is sent with the track data so receivers can lay out against the
        // full length.
        op.addParam(0, new OpParam(115, new Pair(list, duration)));

        postOp(op);
    }


    //=============编辑子轨道片段===========

    protected void updateSelectChildTrack(BaseChildClipOp op) {
        // Param 119 is unboxed before the null check on newBean, so it must be present.
        BaseClipUIBean newBean = (BaseClipUIBean) op.getParam(4, 112);

        boolean leftLayout = (boolean) op.getParam(4, 119);
        if (newBean == null) {
            return;
        }

        // Despite its name, this holds the bean's track index and is passed on as the track.
        int type = newBean.getTrackIndex();
        Log.i("DraftEditActivityVM", "updateSelectChildTrack: trackIndex:" + type);

        String uiType = newBean.getType();
        long rawTrimIn = newBean.getTrimIn();
        long rawTrimOut = newBean.getTrimOut();

        long newInPoint = newBean.getInPoint();
        long newOutPoint = newBean.getOutPoint();


        if (leftLayout) {
            newInPoint = newBean.getInPoint();
        } else {
            // When the right edge is dragged, out = in + (trimOut - trimIn) / speed, truncated by
            // the cast. For example, in 1,000,000 with trim 0 to 4,000,000 at speed 2 gives out
            // 3,000,000.
            newOutPoint = (long) (newBean.getInPoint() + (newBean.getTrimOut() - newBean.getTrimIn()) / newBean.getSpeed());
            newBean.setOutPoint(newOutPoint);
        }

        if (newBean.getObject() == null) {
            return;
        }

        // The old points are read from the clip object before updateChildClip changes it.
        long oldInPoint = newBean.getObject().getInPoint();
        long oldOutPoint = newBean.getObject().getOutPoint();

        updateChildClip(newBean.getObject(), type, uiType, oldInPoint, oldOutPoint, newInPoint, newOutPoint, rawTrimIn, rawTrimOut);

        // This is the change in clip length. Old 1,000 to 3,000 and new 1,000 to 4,000 gives
        // 1,000. The key frames are adjusted by it, with the side chosen by leftLayout.
        long moveDelTa = newOutPoint - newInPoint - (oldOutPoint - oldInPoint);

        editorEngine.checkKeyFrame(newBean.getObject(), moveDelTa, leftLayout);
        mSelectChildClipUIBean = newBean;

        // Resizing can change the timeline length. The main track is rebuilt only when it did.
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        Log.i("DraftEditActivityVM", "updateSelectChildTrack: newInPoint " + newInPoint + " newOutPoint " + newOutPoint);
        setClipEditMode(uiType, false);
        handleSelectChildClipOp(leftLayout);
        saveOperation("修改子轨道片段长度");
    }


}
