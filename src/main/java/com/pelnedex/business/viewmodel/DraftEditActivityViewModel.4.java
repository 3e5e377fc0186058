package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.BaseChildClipOp;
import com.pelnedex.business.bean.operator.edit.BaseMainClipOp;
import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.pelnedex.business.view.CaptionContentEditDialog;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ScreenUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.CommonData;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamAudioTrack;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;
import java.util.ArrayList;
import java.util.List;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {

    Activity mActivity;
    EditorEngine editorEngine;
    private MeicamTimeline mMeicamTimeline;

    private MeicamVideoClip mCurrSelectPipClip;

    private MeicamCaptionClip mCurrSelectedCaption = null;
    private MeicamAudioClip mCurrSelectedAudioClip = null;
    private BaseClipUIBean mSelectChildClipUIBean = null;

    /**
     * Applies a left- or right-edge trim to each child clip in the op. Group 10 carries the bean
     * list (key 122) and the edge flag (key 119).
     */
    protected void batchUpdateChildClips(BaseChildClipOp baseChildClipOp) {
        List<BaseClipUIBean> baseClipUIBeans = (List<BaseClipUIBean>) baseChildClipOp.getParam(10, 122);
        boolean isFromLeft = (Boolean) baseChildClipOp.getParam(10, 119);
        for (BaseClipUIBean baseClipUIBean : baseClipUIBeans) {
            int newTrackIndex = baseClipUIBean.getTrackIndex();
            Log.i("DraftEditActivityVM", "updateSelectChildTrack: trackIndex:" + newTrackIndex);
            String type = baseClipUIBean.getType();
            long trimIn = baseClipUIBean.getTrimIn();
            long trimOut = baseClipUIBean.getTrimOut();
            long newInPoint = baseClipUIBean.getInPoint();
            long newOutPoint = baseClipUIBean.getOutPoint();
            if (isFromLeft) {
                // A left trim takes both in and out points as given by the bean.
                newInPoint = baseClipUIBean.getInPoint();
            } else {
                // Right-edge trims re-derive the out point from the trimmed source length scaled
                // by speed. For example, in 1,000,000, trim 0..4,000,000 at speed 2.0 gives out
                // 3,000,000.
                newOutPoint = (long) (baseClipUIBean.getInPoint() + (baseClipUIBean.getTrimOut() - baseClipUIBean.getTrimIn()) / baseClipUIBean.getSpeed());
            }
            // A bean with no underlying clip returns from the whole method, so beans after it in
            // the list are not updated.
            if (baseClipUIBean.getObject() == null) return;
            // Old points are read from the clip object before updateChildClip moves it, because
            // the key frame offset below needs the pre-edit length.
            long oldInPoint = baseClipUIBean.getObject().getInPoint();
            long oldOutPoint = baseClipUIBean.getObject().getOutPoint();
            updateChildClip(baseClipUIBean.getObject(), newTrackIndex, type, oldInPoint, oldOutPoint, newInPoint, newOutPoint, trimIn, trimOut);
            //刷新关键帧
            long offset_change = (newOutPoint-newInPoint)-(oldOutPoint-oldInPoint);
            // The key frames are shifted by the length change, on the side that was trimmed.
            editorEngine.checkKeyFrame(baseClipUIBean.getObject(), offset_change, isFromLeft);
            // A child edit can lengthen the timeline, in which case the main clip view is
            // refreshed.
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            setClipEditMode(type, false);
        }
    }

    protected boolean replaceChildClip() {
        if (mSelectChildClipUIBean == null) {
            // Returns true only when nothing is selected. Any selected child clip returns false,
            // even for types with no replace action.
            return true;
        }
        if ("timelineVideoFx".equals(mSelectChildClipUIBean.getType())) {
            setVideoPlay(false);
            showEffectViewRequest();
        } else if ("image".equals(mSelectChildClipUIBean.getType()) || "video".equals(mSelectChildClipUIBean.getType())) {
            replaceClipByRouteToActivity(true);
        }
        return false;
    }

    protected void divideChildClip() {
        if (mSelectChildClipUIBean == null) {
            return;
        }
        if ("image".equals(mSelectChildClipUIBean.getType()) || "video".equals(mSelectChildClipUIBean.getType())) {
            if (mCurrSelectPipClip == null) {
                return;
            }
            // Video track index is the UI index plus one, matching updateChildClip.
            int trackIndex = mSelectChildClipUIBean.getTrackIndex() + 1;
            editorEngine.divideClip(mCurrSelectPipClip, trackIndex);
            updateViewByPipClip(mCurrSelectPipClip);
        } else if ("audio".equals(mSelectChildClipUIBean.getType())) {
            if (mCurrSelectedAudioClip == null) {
                return;
            }
            setVideoPlay(false);
            editorEngine.audioEditCutClip(mActivity, mCurrSelectedAudioClip);
            setClipEditMode("audio", false);
            int trackIndex = mSelectChildClipUIBean.getTrackIndex();
            // After the cut, the selection is rebuilt from the current audio clip's in point on
            // the same track.
            mSelectChildClipUIBean =
                    tranChildClipToUIBean(trackIndex, mCurrSelectedAudioClip.getInPoint(), mCurrSelectedAudioClip.getType());
            handleSelectChildClipOp();
        } else if ("caption".equals(mSelectChildClipUIBean.getType())) {
            // The dialog is created and shown on the UI thread, because this method may be called
            // from elsewhere.
            mActivity.runOnUiThread(() -> {
                CaptionContentEditDialog captionContentEditDialog = new CaptionContentEditDialog(mActivity);
                captionContentEditDialog.setContent(mSelectChildClipUIBean.getText());
                captionContentEditDialog.show();
                captionContentEditDialog.setListener(new CaptionContentEditDialog.ProgressDialogListener() {
                    @Override
                    public void onConfirm(String captionContent) {
                        // Both the full-width and the ASCII period act as split marks. Empty
                        // pieces are dropped, so "a。b.." yields ["a", "b"].
                        captionContent = captionContent.replace("。", ".");
                        String[] newCaptionContents = captionContent.split("\\.");
                        Log.i("DraftEditActivityVM", "onConfirm: newCaptionContents:" + newCaptionContents.length);
                        ArrayList<String> newCaptionContentList = new ArrayList<>();
                        for (int i = 0; i < newCaptionContents.length; i++) {
                            if (!TextUtils.isEmpty(newCaptionContents[i])) {
                                newCaptionContentList.add(newCaptionContents[i]);
                            }
                        }
                        captionContentEditDialog.dismiss();
                        // If every piece was empty, the caption is left unsplit and only a toast
                        // is shown.
                        if (newCaptionContentList.size() > 0) {
                            editorEngine.divideCaption(mCurrSelectedCaption, newCaptionContentList);
                            setClipEditMode("caption", false);
                            handleSelectChildClipOp();
                        } else {
                            ToastUtils.showLong("分割字符为空");
                        }
                    }

                    @Override
                    public void onCancel() {
                        captionContentEditDialog.dismiss();
                    }
                });
            });
        }
        // This runs as soon as the caption dialog is posted, before the user confirms or cancels.
        saveOperation("子轨道分割片段");
    }

    protected void mirrorChildClip() {
        if (mSelectChildClipUIBean == null) {
            return;
        }
        if ("video".equals(mSelectChildClipUIBean.getType()) || "image".equals(mSelectChildClipUIBean.getType())) {
            editorEngine.changeMirror(mCurrSelectPipClip);
        }
        saveOperation("子轨道片段镜像画面");
    }


    private void moveChildClip(BaseChildClipOp baseChildClipOp) {
        BaseClipUIBean baseClipUIBean = (BaseClipUIBean) baseChildClipOp.getParam(7, 112);
        int newTrackIndex = (Integer) baseChildClipOp.getParam(7, 113);
        long newInPoint = (Long) baseChildClipOp.getParam(7, 114);
        String type = baseClipUIBean.getType();
        // A move keeps the clip length. Only the in point and the track change.
        long newOutPoint = newInPoint + (baseClipUIBean.getOutPoint() - baseClipUIBean.getInPoint());
        updateChildClip(baseClipUIBean.getObject(), newTrackIndex, type, baseClipUIBean.getInPoint(), baseClipUIBean.getOutPoint(), newInPoint, newOutPoint
                , baseClipUIBean.getTrimIn(), baseClipUIBean.getTrimOut());
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        // Move and exchange pass true here, while trim passes false.
        setClipEditMode(type, true);
    }

    private void exchangeChildClip(BaseChildClipOp baseChildClipOp) {
        BaseClipUIBean draggedClipBean = (BaseClipUIBean) baseChildClipOp.getParam(9, 120);
        BaseClipUIBean exchangeClipBean = (BaseClipUIBean) baseChildClipOp.getParam(9, 121);
        long newDraggedInPoint = (Long) baseChildClipOp.getParam(9, 114);
        long newExchangeInPoint = (Long) baseChildClipOp.getParam(9, 122);
        String type = draggedClipBean.getType();
        long newExchangeOutPoint = newExchangeInPoint + (exchangeClipBean.getOutPoint() - exchangeClipBean.getInPoint());
        long newDraggedOutPoint = newDraggedInPoint + (draggedClipBean.getOutPoint() - draggedClipBean.getInPoint());
        // The two clips trade tracks. Each takes the other's track index, while their new in
        // points come from the op.
        int newExchangedTrackIndex = draggedClipBean.getTrackIndex();
        int newDraggedTrackIndex = exchangeClipBean.getTrackIndex();
        Log.i("DraftEditActivityVM", "exchangeChildClip: newExchangeInPoint:" + newExchangeInPoint);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newExchangeOutPoint:" + newExchangeOutPoint);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newDraggedInPoint:" + newDraggedInPoint);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newDraggedOutPoint:" + newDraggedOutPoint);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newExchangedTrackIndex:" + newExchangedTrackIndex);
        Log.i("DraftEditActivityVM", "exchangeChildClip: newDraggedTrackIndex:" + newDraggedTrackIndex);
        if (type.equals("image") || type.equals("video")) {
            newDraggedTrackIndex += 1;
            newExchangedTrackIndex += 1;
            // Both clips are removed before either is re-added, so neither insert lands on a slot
            // the other still occupies.
            MeicamVideoClip draggedVideoClip = removeVideoClip(draggedClipBean.getObject(), draggedClipBean.getInPoint());
            MeicamVideoClip exchangedVideoClip = removeVideoClip(exchangeClipBean.getObject(), exchangeClipBean.getInPoint());
            addVideoClip(newDraggedTrackIndex, newDraggedInPoint, draggedClipBean.getTrimIn(),
                    draggedClipBean.getTrimOut(), draggedVideoClip);
            addVideoClip(newExchangedTrackIndex, newExchangeInPoint, exchangeClipBean.getTrimIn(),
                    exchangeClipBean.getTrimOut(), exchangedVideoClip);
        } else if (type.equals("audio")) {
            MeicamAudioClip draggedAudioClip = removeAudioClip(draggedClipBean.getObject(),
                    draggedClipBean.getInPoint());
            MeicamAudioClip exchangedAudioClip =  removeAudioClip(exchangeClipBean.getObject(),
                    exchangeClipBean.getInPoint());
            addAudioClip(newDraggedTrackIndex, newDraggedInPoint, draggedClipBean.getTrimIn(),
                    draggedClipBean.getTrimOut(), draggedAudioClip);
            addAudioClip(newExchangedTrackIndex, newExchangeInPoint, exchangeClipBean.getTrimIn(),
                    exchangeClipBean.getTrimOut(), exchangedAudioClip);
        } else {
            updateChildClip(draggedClipBean.getObject(), newDraggedTrackIndex, type, draggedClipBean.getInPoint(),
                    draggedClipBean.getOutPoint(), newDraggedInPoint, newDraggedOutPoint, draggedClipBean.getTrimIn(),
                    draggedClipBean.getTrimOut());
            updateChildClip(exchangeClipBean.getObject(), newExchangedTrackIndex, type, exchangeClipBean.getInPoint(),
                    exchangeClipBean.getOutPoint(), newExchangeInPoint, newExchangeOutPoint, exchangeClipBean.getTrimIn(),
                    exchangeClipBean.getTrimOut());
        }
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        setClipEditMode(type, true);
        // Playback previews only the dragged clip's new range.
        editorEngine.playVideo(newDraggedInPoint, newDraggedOutPoint);
    }

    /**
     * Moves or retimes one child clip according to its type. Video, image and audio are removed
     * and re-added, while the other types are set in place or copied across tracks.
     */
    private void updateChildClip(ClipInfo oldClip, int newTrackIndex, String type, long oldInPoint, long oldOutPoint, long newInPoint, long newOutPoint
            , long trimIn, long trimOut) {
        if (oldClip == null) return;
        switch (type) {
            case "image":
            case "video":
                // For image and video, the UI child track index is one below the engine video
                // track index. Exchange and divide apply the same +1, but audio and the other
                // types do not.
                int  removeVideoClipTrackIndex =newTrackIndex+1;
                // Remove before add, so the clip object is detached from its old track before it
                // is inserted at the new position.
                MeicamVideoClip videoClip = removeVideoClip(oldClip, oldInPoint);
                addVideoClip(removeVideoClipTrackIndex, newInPoint, trimIn, trimOut, videoClip);
                break;
            case "audio":
                // Audio needs the timeline for track lookup, so nothing is moved without it.
                if (mMeicamTimeline == null) {
                    LogUtils.e("timeline is null");
                    return;
                }
                Log.i("DraftEditActivityVM", "updateChildClip: newTrackIndex:" + newTrackIndex);
                MeicamAudioClip newAudioInfo = removeAudioClip(oldClip, oldInPoint);
                if (newAudioInfo != null) {
                    addAudioClip(newTrackIndex, newInPoint, trimIn, trimOut,
                            newAudioInfo);
                }
                break;
            case "sticker":
            case "caption":
            case "compound_caption":
                // On the same track the clip is retimed in place. On another track it is copied
                // first and then the original is removed, so the source still exists while it is
                // copied.
                if (newTrackIndex == oldClip.getTrackIndex()) {
                    if (oldClip instanceof MeicamCaptionClip) {
                        ((MeicamCaptionClip) oldClip).setInPoint(newInPoint);
                        ((MeicamCaptionClip) oldClip).setOutPoint(newOutPoint);
                    } else if (oldClip instanceof MeicamStickerClip) {
                        ((MeicamStickerClip) oldClip).setInPoint(newInPoint);
                        ((MeicamStickerClip) oldClip).setOutPoint(newOutPoint);
                    } else if (oldClip instanceof MeicamCompoundCaptionClip) {
                        ((MeicamCompoundCaptionClip) oldClip).setInPoint(newInPoint);
                        ((MeicamCompoundCaptionClip) oldClip).setOutPoint(newOutPoint);
                    }
                } else {
                    editorEngine.copyCaptionStick(newTrackIndex, oldClip, newInPoint, newOutPoint);
                    editorEngine.removeCaptionStickClip(oldClip);
                }
                break;
            case "timelineVideoFx":
                Log.i("DraftEditActivityVM", "updateChildClip: newTrackIndex:" + newTrackIndex);
                if (newTrackIndex == oldClip.getTrackIndex()) {
                    if (oldClip instanceof MeicamTimelineVideoFxClip) {
                        ((MeicamTimelineVideoFxClip) oldClip).setInPoint(newInPoint);
                        ((MeicamTimelineVideoFxClip) oldClip).setOutPoint(newOutPoint);
                        ((MeicamTimelineVideoFxClip) oldClip).setTrackIndex(newTrackIndex);
                    }
                } else {
                    // Copy before delete, for the same reason as captions and stickers. The copy
                    // keeps the new length newOutPoint - newInPoint.
                    editorEngine.copyEffect(newTrackIndex, (MeicamTimelineVideoFxClip) oldClip, newInPoint, newOutPoint, newOutPoint - newInPoint, false);
                    editorEngine.deleteEffect((MeicamTimelineVideoFxClip) oldClip);
                }
                break;
            case "adjust":
            case "filter":
                if (newTrackIndex == oldClip.getTrackIndex()) {
                    if (oldClip instanceof MeicamTimelineVideoFilterAndAdjustClip) {
                        ((MeicamTimelineVideoFilterAndAdjustClip) oldClip).setInPoint(newInPoint);
                        ((MeicamTimelineVideoFilterAndAdjustClip) oldClip).setOutPoint(newOutPoint);
                        ((MeicamTimelineVideoFilterAndAdjustClip) oldClip).setTrackIndex(newTrackIndex);
                    }
                } else {
                    // A cross-track move of a filter or adjust clip is left entirely to the
                    // engine.
                    editorEngine.removeAndAddFilterAndAdjustClip((MeicamTimelineVideoFilterAndAdjustClip) oldClip, newTrackIndex);
                }
                break;
            default:
                break;
        }

    }
    //指定音频轨道和入点添加音频
    private void addAudioClip(int newTrackIndex, long newInPoint, long trimIn, long trimOut,
                              MeicamAudioClip newAudioClip) {
        // If the requested audio track does not exist, a new one is appended. Its index can then
        // differ from newTrackIndex.
        MeicamAudioTrack audioTrack = mMeicamTimeline.getAudioTrack(newTrackIndex);
        if (audioTrack == null) {
            audioTrack = mMeicamTimeline.appendAudioTrack();
        }
        if (audioTrack == null) {
            LogUtils.e("updateChildClip video -> newAudioClip is null!" + " trackindex = " + newTrackIndex
                    + "  trackCount= " + mMeicamTimeline.videoTrackCount());
            return;
        }
        Log.i("DraftEditActivityVM", "updateChildClip: newAudioInfo:" + newAudioClip);
        if (newAudioClip != null) {
            audioTrack.addAudioClip(newAudioClip, newInPoint, trimIn, trimOut);
        }
    }
    //删除音频
    private MeicamAudioClip removeAudioClip(ClipInfo oldClip, long oldInPoint) {
        MeicamAudioClip newAudioInfo = null;
        MeicamAudioTrack audioTrack = mMeicamTimeline.getAudioTrack(oldClip.getTrackIndex());
        // With no track, or an empty track, nothing is removed and null is returned, so callers
        // add nothing.
        if (audioTrack == null) return null;
        int clipCount = audioTrack.getClipCount();
        if (clipCount > 0) {
            // Clips are matched by in point only. Only the first match from the end is removed,
            // and the loop stops there.
            for (int index = clipCount - 1; index >= 0; index--) {
                MeicamAudioClip audioClip = audioTrack.getAudioClip(index);
                if (audioClip.getInPoint() == oldInPoint) {
                    newAudioInfo = audioClip;
                    audioTrack.removeAudioClip(index, true);
                    break;
                }
            }
        } else {
            return null;
        }
        return newAudioInfo;
    }

    private void addVideoClip(int newTrackIndex, long newInPoint, long trimIn, long trimOut,
                              MeicamVideoClip newVideoInfo) {
        if (newVideoInfo != null) {
            MeicamVideoTrack videoTrack = editorEngine.getVideoTrack(newTrackIndex);
            Log.i("DraftEditActivityVM", "updateChildClip: videoTrack:" + videoTrack);
            if (videoTrack == null) {
                // A missing target track is replaced by an appended one, as with audio.
                videoTrack = editorEngine.appendVideoTrack();
            }
            videoTrack.addVideoClip(newVideoInfo, newInPoint, trimIn, trimOut);
        }
    }

    private MeicamVideoClip removeVideoClip(ClipInfo oldClip, long oldInPoint) {
        MeicamVideoClip newVideoInfo = null;
        MeicamVideoTrack videoTrack = editorEngine.getVideoTrack(oldClip.getTrackIndex());
        MeicamVideoClip videoClip =
                editorEngine.getVideoClip(oldClip.getTrackIndex(), oldInPoint);
        Log.i("DraftEditActivityVM", "updateChildClip: videoClip:" + videoClip);
        // Nothing is removed when no clip starts exactly at oldInPoint. The caller then gets null
        // and addVideoClip skips the insert.
        if (videoClip != null) {
            newVideoInfo =  videoTrack.removeVideoClip(videoClip.getIndex(), true);
        }
        return newVideoInfo;
    }


    private void updateKeyFrameObject(long timeLinePosition) {
        ClipInfo clipForKeyFrame = getClipForKeyFrame();
        if (clipForKeyFrame == null) return;
        // Hit window is the key frame icon width turned into a duration, centred on each key
        // frame. For example, with offset 200,000, in point 1,000,000 and key 500,000, positions
        // 1,400,000..1,600,000 select it.
        long timeOffset = PixelPerMicrosecondUtil.lengthToDuration(CommonData.KEY_FRAME_ICON_WIDTH);
        // Cleared first so that a position outside every icon leaves no stale selection.
        clipForKeyFrame.setSelectKeyFrame(null);
        // Select the first key frame whose icon covers the given position
        for (Object key : clipForKeyFrame.getKeyFrameMap().keySet()) {
            // Key frame map keys are offsets from the clip in point, not timeline positions.
            long keyFrameTimeStamp = clipForKeyFrame.getInPoint() + (Long) key;
            Log.i("DraftEditActivityVM", " updateKeyFrameObject: timeStamp:" + timeLinePosition);
            Log.i("DraftEditActivityVM", " updateKeyFrameObject: keyFrameTime:" + keyFrameTimeStamp);
            Log.i("DraftEditActivityVM", " updateKeyFrameObject: timeOffset:" + timeOffset);
            if (keyFrameTimeStamp - timeOffset / 2L <= timeLinePosition && keyFrameTimeStamp + timeOffset / 2L >= timeLinePosition) {
                clipForKeyFrame.setSelectKeyFrame((MeicamKeyFrame) clipForKeyFrame.getKeyFrameMap().get(key));
                Log.i("DraftEditActivityVM", "updateKeyFrameObject: ok:" + keyFrameTimeStamp);
                break;
            }
        }
    }

    private void setThumbnailSequenceDescsOperator(BaseMainClipOp baseMainClipOp) {
        ArrayList<ThumbnailSequenceDescBean> thumbnailSequenceDescBeans = getThumbnailSequence();
        ArrayList<BaseVideoClipUIBean> broadClipUIBeans = getMainClipUIBeans();
        // Both offsets are half the screen width, and the duration is taken from the current
        // timeline at posting time.
        baseMainClipOp.addParam(12, new OpParam(117,
                        thumbnailSequenceDescBeans),
                new OpParam(118, broadClipUIBeans),
                new OpParam(121, ScreenUtils.getScreenWidth() / 2),
                new OpParam(122, ScreenUtils.getScreenWidth() / 2),
                new OpParam(119, editorEngine.getCurrentTimeline().getDuration()));
        postOp(baseMainClipOp);
    }
}
