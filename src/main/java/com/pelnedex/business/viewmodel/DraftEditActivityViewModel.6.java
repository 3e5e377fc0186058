package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.MaterialSelectActivity;
import com.pelnedex.business.bean.function.KeyFrameCurveInfo;
import com.pelnedex.business.bean.material.KeyFrameCurveBaseInfo;
import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.BaseMainClipOp;
import com.pelnedex.business.bean.operator.edit.CanvasBackgroundOp;
import com.pelnedex.business.bean.operator.edit.SpeedOp;
import com.pelnedex.business.widget.draft.DraftManager;
import com.sdk.business.R;
import com.sdk.common.ResourceUtils;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.AppManager;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.CurveSpeed;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.interf.IBaseInfo;
import java.util.List;

import kotlin.Triple;

/**
 * This view model applies edit operations to the main track, picture-in-picture and audio clips of
 * the timeline. It keeps captions, the selection and the undo history in step with each change.
 */
public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    private String mShowingMode = "default";
    private MeicamVideoClip mSelectMainVideoClip = null;
    private MeicamVideoClip mCurrSelectPipClip;
    private MeicamTimeline mMeicamTimeline;
    private MeicamAudioClip mCurrSelectedAudioClip = null;
    EditorEngine editorEngine;
    Activity mActivity;

    private void deleteMainClip(boolean isDeleteAICaption) {
        if (mSelectMainVideoClip == null) {
            return;
        }
        // In and out points and the timeline duration are read before deleteClip, because the
        // delete shifts later clips and shortens the timeline. The caption cleanup needs the old
        // values.
        long inPoint = mSelectMainVideoClip.getInPoint();
        long outPoint = mSelectMainVideoClip.getOutPoint();
        long preDuration = mMeicamTimeline.getDuration();
        int deleteResult = editorEngine.deleteClip(mSelectMainVideoClip, 0, false, false);
        // A result of 1 is treated as a successful delete. A result of 4 means the main track
        // would be left with no clip.
        if (deleteResult == 1) {
            if (isDeleteAICaption) {
                //删除当当前位置的字幕信息，后面的位置前移
                editorEngine.deleteAICaptions(inPoint, outPoint, preDuration);
            }
            int videoClipCount = mMeicamTimeline.getVideoTrack(0).getClipCount();
            int index = mSelectMainVideoClip.getIndex();
            // After the delete, the index can equal the clip count only when the last clip was
            // removed, so selection falls back one place. For example, with three clips and index
            // 2 deleted, the count becomes 2 and clip 1 is selected.
            int newIndex = index == videoClipCount ? index - 1 : index;
            MeicamVideoClip newVideoClip = getMainClipByClipIndex(newIndex);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            // A holder clip is selected with its highlight kept.
            if (newIndex >= 0 && getMainClipByClipIndex(newIndex).getVideoType().equals("holder")) {//占位图，进行高亮不deselect SpanView
                updateMainVideoCLipAndSelect(newVideoClip, true, false, true);
            } else {
                updateMainVideoCLipAndSelect(newVideoClip, true);
            }
            setClipEditMode(mShowingMode, false);
        } else if (deleteResult == 4) {
            ToastUtils.showShort("删除失败，主轨道至少保留一个片段");
        }
    }

    private void copyMainClip() {
        long preDuration = mMeicamTimeline.getDuration();
        MeicamVideoClip curClip = getMainVideoClipByTimeStamp();
        //只复制该图片、视频。
        MeicamVideoClip meicamVideoClip = editorEngine.copyVideoClip(curClip, 0);
        if (meicamVideoClip != null && curClip != null) {
            meicamVideoClip.setExtraMaterialTagBean(curClip.getExtraMaterialTagBean());
        }
        long newInPoint = meicamVideoClip.getInPoint();
        long newOutPoint = meicamVideoClip.getOutPoint();
        //移动时间轴上的字幕
        editorEngine.moveAICaptions(newInPoint, preDuration, newOutPoint - newInPoint);
        //复制片段的同时，复制字幕
        editorEngine.copyAICaptions(curClip.getInPoint(), curClip.getOutPoint(), (curClip.getOutPoint()-curClip.getInPoint()));
        if (dealTimelineDurationChanged()) {
            updateMainClipOp();
        }
        // The original clip stays selected, not the new copy.
        updateMainVideoCLipAndSelect(curClip, false);
        setClipEditMode(mShowingMode, false);
    }

    private void divideMainClip() {
        long timeStamp = editorEngine.getCurrentTimelinePosition();
        MeicamVideoClip curMeicamVideoClip = getMainClipByTimeStamp(timeStamp);
        if (curMeicamVideoClip == null) {
            ToastUtils.showShort(R.string.current_position_not_allow_cut);
            return;
        }
        int divideClip = editorEngine.divideClip(curMeicamVideoClip, 0);
        // A result of 4 means the clip cannot be cut at the current position.
        if (divideClip == 4) {
            ToastUtils.showShort(R.string.current_position_not_allow_cut);
        } else {
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            //定位到第二段
            updateMainVideoCLipAndSelect(getMainClipByClipIndex(curMeicamVideoClip.getIndex() + 1), true);
        }
    }

    protected void moveMainClip(BaseMainClipOp op) {
        // Action 5 carries the source index under 112 and the target index under 113.
        int from = (int) op.getParam(5, 112);
        int to = (int) op.getParam(5, 113);
        moveMainClip(from, to);
        updateCurrentTimelinePosition();
    }


    private void freezeMainClip() {
        MeicamVideoClip meicamVideoClip = getMainVideoClipByTimeStamp();
        boolean isNeedSplit = true;
        long preDuration = mMeicamTimeline.getDuration();
        long timeStamp = editorEngine.getCurrentTimelinePosition();
        // 靠近片段首尾时不分割
        if (timeStamp <= meicamVideoClip.getInPoint() + 100000 || timeStamp >= meicamVideoClip.getOutPoint() - 100000) {
            isNeedSplit = false;
        }
        String currentDraftDir = DraftManager.getInstance().getCurrentDraftDir();
        // If the draft directory has no "/draft/" segment, replace leaves it unchanged and the
        // frame is saved in the draft directory itself.
        String saveFreezePath = currentDraftDir.replace("/draft/", "/VideoFreeze/");
        MeicamVideoClip addVideoClip = editorEngine.freezeFrameClip(saveFreezePath, timeStamp, meicamVideoClip, 0, isNeedSplit);
        if (addVideoClip == null) {
            ToastUtils.showShort(R.string.current_position_not_allow_freeze);
        } else {
            long newInPoint = addVideoClip.getInPoint();
            long newOutPoint = addVideoClip.getOutPoint();
            //移动时间轴上的字幕
            editorEngine.moveAICaptions(newInPoint, preDuration, newOutPoint - newInPoint);

            // The new still frame starts with no key frames, even if the source clip had some.
            addVideoClip.removeAllKeyFrame();
            setClipEditMode(mShowingMode, false);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            updateMainVideoCLipAndSelect(addVideoClip, true);
        }
    }

    private void mirrorMainClip() {
        MeicamVideoClip meicamVideoClip = getMainVideoClipByTimeStamp();
        editorEngine.changeMirror(meicamVideoClip);
    }

    private void rotateMainClip() {
        // -1 is passed when no key frame is selected.
        long keyFrameTimeStamp = -1;
        if (mSelectMainVideoClip != null) {
            MeicamKeyFrame keyFrame = mSelectMainVideoClip.getSelectKeyFrame();
            if (keyFrame != null) {
                keyFrameTimeStamp = keyFrame.getAtTime();
            }
        }
        editorEngine.changeRotation(mSelectMainVideoClip, keyFrameTimeStamp);
        updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
    }

    private void revertMainClip() {
        MeicamVideoClip meicamVideoClip = getMainVideoClipByTimeStamp();
        // A clip that is already converted is toggled directly. Otherwise a file conversion is
        // started behind a progress view.
        if (meicamVideoClip.isConvertSuccess()) {
            editorEngine.setVideoConvert(meicamVideoClip);
            updateMainVideoCLipAndSelect(meicamVideoClip, false);
        } else {
            showOperatorProgressView(mActivity.getResources().getString(R.string.reverting));
            converFile(meicamVideoClip);
        }
    }

    private void handleKeyFrameOp(Op op) {
        if (op.isContainAction(0)) {
            long timestamp = editorEngine.getCurrentTimelinePosition();
            ClipInfo chooseClipInfo = getClipForKeyFrame();

            Log.i("DraftEditActivityVM", "handleKeyFrameOp : ");
            // Param 110 is true for adding a key frame and false for removing the selected one.
            // Audio clips cannot take key frames.
            if (op.isContainParam(0, 110)) {
                boolean isAdd = (boolean) op.getParam(0, 110);
                if (isAdd) {
                    if (mCurrSelectedAudioClip != null) {
                        ToastUtils.showShort("音频不支持设置关键帧");
                        return;
                    }

                    MeicamKeyFrame meicamKeyFrame = editorEngine.addClipKeyFrame(chooseClipInfo, timestamp);
                    if (meicamKeyFrame == null) { //关键帧添加失败
                        ToastUtils.showLong("添加关键帧失败");
                        return;
                    }
                    saveOperation("添加关键帧");
                } else {

                    // Removal only happens when a key frame is selected, but the operation is
                    // saved either way.
                    if (chooseClipInfo != null && chooseClipInfo.getSelectKeyFrame() != null) {
                        chooseClipInfo.removeKeyFrame(chooseClipInfo.getSelectKeyFrame().getAtTime());
                    }
                    saveOperation("删除关键帧");
                }
            }
            // When the key frame belongs to the main clip, the main selection is refreshed.
            // Otherwise the child clip view is rebuilt.
            if (chooseClipInfo == mSelectMainVideoClip) {
                updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
            } else {
                setClipEditMode(mShowingMode, false);
                handleSelectChildClipOp();
            }

            updateTimeLine();
            postOp(op);
            normalPlayProgress(timestamp);
        } else if (op.isContainAction(1) && op.isContainParam(1, 111)) {
            ClipInfo chooseClip = getClipForKeyFrame();
            // Param 111 carries the key frame pair, the curve material and the track index. The
            // material is only used when it is a KeyFrameCurveBaseInfo.
            Triple<Pair<MeicamKeyFrame, MeicamKeyFrame>, IBaseInfo, Integer> preCurve = (Triple<Pair<MeicamKeyFrame, MeicamKeyFrame>, IBaseInfo, Integer>) op.getParam(1, 111);
            Pair<MeicamKeyFrame, MeicamKeyFrame> framePair = preCurve.getFirst();
            IBaseInfo baseInfo = preCurve.getSecond();
            int trackIndex = preCurve.getThird();
            if (baseInfo != null) {
                KeyFrameCurveBaseInfo keyFrameCurveBaseInfo = (KeyFrameCurveBaseInfo) baseInfo;
                KeyFrameCurveInfo keyFrameCurveInfo = keyFrameCurveBaseInfo.getKeyFrameCurveInfo();
                editorEngine.addKeyFrameCurve(chooseClip, framePair, keyFrameCurveInfo.getFrontControlPointF(), keyFrameCurveInfo.getBackControlPointF(), trackIndex);
                //重新移动一次时间线，使曲线生效
                long keyFrameStartTime = chooseClip.getInPoint() + framePair.first.getAtTime();
                long keyFrameEndTime = chooseClip.getInPoint() + framePair.second.getAtTime();
                editorEngine.playVideoRollBack(keyFrameStartTime, keyFrameEndTime);
            }
        }
    }

    private void handleSpeedOp(Op op) {
        // Both actions can be present, and normal speed is then applied before curve speed.
        if (op.isContainAction(3)) {
            setCLipNormalSpeed((SpeedOp) op);
        }
        if (op.isContainAction(4)) {
            setClipCurveSpeed((SpeedOp) op);
        }
    }

    private void setCLipNormalSpeed(SpeedOp op) {
        boolean isNeedSaveOperation = false;
        String saveOperationContent = "";
        float newSpeed = (float) op.getParam(3, 110);
        boolean isChangeVoice = (boolean) op.getParam(3, 111);
        MeicamVideoClip changeSpeedVideoCLip = null;
        // The main track clip takes precedence over the picture-in-picture clip. The audio clip is
        // used only when no video clip is selected.
        if (mSelectMainVideoClip != null) {
            changeSpeedVideoCLip = mSelectMainVideoClip;
        } else {
            changeSpeedVideoCLip = mCurrSelectPipClip;
        }
        long preInPoint = 0;
        long preOutPoint = 0;
        long preDuration = 0;
        if (changeSpeedVideoCLip != null) {
            // An operation is recorded only when the keep-pitch setting actually changes.
            if (changeSpeedVideoCLip.isKeepAudioPitch() != isChangeVoice) {
                isNeedSaveOperation = true;
                saveOperationContent = "设置变速变调";
            }
            // Only main track clips have captions removed and shifted. Picture-in-picture clips do
            // not affect caption timing.
            if (changeSpeedVideoCLip == mSelectMainVideoClip) {
                preInPoint = changeSpeedVideoCLip.getInPoint();
                preOutPoint = changeSpeedVideoCLip.getOutPoint();
                preDuration = mMeicamTimeline.getVideoTrack(0).getDuration();
                if (editorEngine.isExistedAICaptions(mSelectMainVideoClip.getInPoint(), mSelectMainVideoClip.getOutPoint())) {
                    ToastUtils.showLong("改变速度时，需要重新识别该片段字幕");
                }
                //删除当当前位置的字幕信息，后面的位置前移
                editorEngine.deleteAICaptions(preInPoint, preOutPoint, -1);
            }
            editorEngine.changeNormalSpeed(changeSpeedVideoCLip.getTrackIndex(), changeSpeedVideoCLip, newSpeed, isChangeVoice);
            if (changeSpeedVideoCLip == mSelectMainVideoClip) {
                //移动时间轴上的字幕
                long newOutPoint = changeSpeedVideoCLip.getOutPoint();
                // Captions after the old out point move by the change in length. For example, a
                // 0–4s clip at 2x ends at 2s, so later captions move back by 2s.
                editorEngine.moveAICaptions(preOutPoint, preDuration, newOutPoint - preOutPoint);
            }
            setClipEditMode(mShowingMode, false);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }

            if (changeSpeedVideoCLip == mSelectMainVideoClip) {
                updateMainVideoCLipAndSelect(changeSpeedVideoCLip, true);
            }
            if (isNeedSaveOperation) {
                saveOperation("设置正常变速");
            }
        } else if (mCurrSelectedAudioClip != null) {
            if (mCurrSelectedAudioClip.isKeepAudioPitch() != isChangeVoice) {
                isNeedSaveOperation = true;
                saveOperationContent = "设置变速变调";
            }
            editorEngine.audioEditChangeClipSpeed(mCurrSelectedAudioClip, newSpeed, isChangeVoice);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
            setClipEditMode("audio", false);
        }
        if (isNeedSaveOperation) {
            saveOperation(saveOperationContent);
        }
    }

    public void setClipCurveSpeed(SpeedOp op) {
        SpeedCurveEditInfo speedCurveEditInfo = (SpeedCurveEditInfo) op.getParam(4, 113);
        if (speedCurveEditInfo == null) {
            return;
        }
        MeicamVideoClip curveSpeedClip = null;
        if (mSelectMainVideoClip != null) {
            curveSpeedClip = mSelectMainVideoClip;
        } else {
            curveSpeedClip = mCurrSelectPipClip;
        }
        if (curveSpeedClip == null) {
            return;
        }
        // This is the clip's trimmed source length before speed is applied. It is recorded before
        // the curve changes so the picture-in-picture check below has a fixed reference.
        curveSpeedClip.setOrgDuration(curveSpeedClip.getTrimOut() - curveSpeedClip.getTrimIn());
        String translateName = "";
        List<CurveSpeed> curveSpeeds = curveSpeedClip.getCurveSpeedList();
        String originalName = speedCurveEditInfo.getSpeedOriginal();
        // For the "original" preset, translateName stays empty. For any other preset, the clip's
        // curve list first gains an entry for the preset, then the translated name is looked up.
        if (!mActivity.getString(R.string.original).equals(speedCurveEditInfo.getName())) {
            CurveSpeed curveSpeed = getCurveSpeedInfo(originalName);
            if (curveSpeed == null) {
                curveSpeeds.add(new CurveSpeed(originalName, originalName));
            }

            for (CurveSpeed speed : curveSpeeds) {
                if (speed.getSpeedOriginal().equals(originalName)) {
                    translateName = speed.getSpeed();
                    break;
                }
            }
        }

        long preInPoint = 0;
        long preOutPoint = 0;
        long preDuration = 0;
        if (curveSpeedClip == mSelectMainVideoClip) {
            preInPoint = curveSpeedClip.getInPoint();
            preOutPoint = curveSpeedClip.getOutPoint();
            preDuration = mMeicamTimeline.getVideoTrack(0).getDuration();
            if (editorEngine.isExistedAICaptions(mSelectMainVideoClip.getInPoint(), mSelectMainVideoClip.getOutPoint())) {
                ToastUtils.showLong("改变速度时，需要重新识别该片段字幕");
            }
            //删除当当前位置的字幕信息，后面的位置前移
            editorEngine.deleteAICaptions(preInPoint, preOutPoint, -1);
        }
        // The current curve is kept so it can be restored if the new one makes the clip too long.
        String preCurveSpeed = curveSpeedClip.getCurveSpeed();
        editorEngine.changeCurveSpeed(curveSpeedClip.getTrackIndex(), curveSpeedClip, translateName, speedCurveEditInfo.getName());
        if (curveSpeedClip == mSelectMainVideoClip) {
            //移动时间轴上的字幕
            long newOutPoint = curveSpeedClip.getOutPoint();
            editorEngine.moveAICaptions(preOutPoint, preDuration, newOutPoint - preOutPoint);
            setClipEditMode(mShowingMode, false);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }

            //设置预览区画面
            updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
        } else {
            updateViewByPipClip(curveSpeedClip);
        }
        // The seek adds 5 so that the position lands inside the clip, not on its boundary.
        seekToSelectClip(curveSpeedClip.getInPoint() + 5, curveSpeedClip.getOutPoint(), true, true);
        if (curveSpeedClip == mCurrSelectPipClip) {
            long curDuration = curveSpeedClip.getOutPoint() - curveSpeedClip.getInPoint();
            Log.i("DraftEditActivityVM", "setClipCurveSpeed: duration:" + curDuration);
            Log.i("DraftEditActivityVM", "setClipCurveSpeed: selectVideoClip.getOrgDuration():" + curveSpeedClip.getOrgDuration());
            //根据时长来判断是否允许续接
            if (curDuration > curveSpeedClip.getOrgDuration()) {
                //时长超出原始时长，不允许续接，恢复之前的曲线变速
                editorEngine.changeCurveSpeed(curveSpeedClip.getTrackIndex(), curveSpeedClip, preCurveSpeed, speedCurveEditInfo.getName());
                op.addParam(4, new OpParam(116, preCurveSpeed));
                postOp(op);
                updateViewByPipClip(curveSpeedClip);
            } else {
                //允许续接
                op.addParam(4, new OpParam(115, curDuration));
                postOp(op);
            }

        }
    }

    /**
     * The lookup uses the same clip choice as the speed setters. It returns null when no clip is
     * selected or no entry matches.
     */
    private CurveSpeed getCurveSpeedInfo(String originalName) {
        MeicamVideoClip curveSpeedClip = null;
        if (mSelectMainVideoClip != null) {
            curveSpeedClip = mSelectMainVideoClip;
        } else {
            curveSpeedClip = mCurrSelectPipClip;
        }
        if (curveSpeedClip == null) {
            return null;
        }
        List<CurveSpeed> curveSpeeds = curveSpeedClip.getCurveSpeedList();
        for (CurveSpeed speed : curveSpeeds) {
            if (speed.getSpeedOriginal().equals(originalName)) {
                return speed;
            }
        }
        return null;
    }

    private void handleCanvasBackgroundOp(Op op) {
        // Only the first matching action is applied, in the order style, blur, color.
        if (op.isContainAction(5)) {
            setBackgroundStyle((CanvasBackgroundOp) op);
            saveOperation("设置背景样式");
        } else if (op.isContainAction(4)) {
            setBackgroundBlur((CanvasBackgroundOp) op);
            saveOperation("设置背景模糊");
        } else if (op.isContainAction(3)) {
            setBackgroundColor((CanvasBackgroundOp) op);
            saveOperation("设置背景颜色");
        }
    }

    protected void setBackgroundBlur(CanvasBackgroundOp op) {
        boolean isApplyAll = (boolean) op.getParam(4, 113);
        float value = (float) op.getParam(4, 111);
        setCanvasBackgroundBlur(value, isApplyAll);
    }

    protected void setBackgroundStyle(CanvasBackgroundOp op) {
        boolean isApplyAll = (boolean) op.getParam(5, 113);
        String packagePath = (String) op.getParam(5, 114);
        String coverPath = (String) op.getParam(5, 115);
        setCanvasBackgroundStyle(packagePath, coverPath, isApplyAll);
    }

    protected void setBackgroundColor(CanvasBackgroundOp op) {
        boolean isApplyAll = (boolean) op.getParam(3, 113);
        String color = (String) op.getParam(3, 110);
        setCanvasBackgroundColor(color, isApplyAll);
    }

    public void setCanvasBackgroundStyle(String packagePath, String coverPath, boolean isApplyAll) {
        if (isApplyAll) {
            editorEngine.applyAllImageBackground(packagePath, 1);
            ToastUtils.showShort(mActivity.getString(R.string.has_been_apply_to_all));
        } else {
            MeicamVideoClip videoClip = getMainVideoClipByTimeStamp();
            // An empty package together with the add-resource cover opens the material picker with
            // request code 7. An empty package with any other cover removes the background, so
            // coverPath must not be null here.
            if (TextUtils.isEmpty(packagePath)) {
                if (coverPath.equals(ResourceUtils.getMipmapToUri(R.mipmap.ic_canvas_add_resource))) {
                    Bundle b = new Bundle();
                    b.putInt("media.type", 2);
                    b.putInt("from_page", 2);
                    b.putInt("selected.type", 1);
                    AppManager.getInstance().jumpActivityForResult(mActivity, MaterialSelectActivity.class, b, 7);
                } else {
                    editorEngine.deleteBackground(videoClip, true);
                }
            } else {
                // Type 1 marks a style background here, as in the apply-all call. The blur setter
                // passes type 2.
                editorEngine.updateBlurAndColorBackground(videoClip, packagePath, 1);
            }
        }
    }

    private void setCanvasBackgroundBlur(float value, boolean isApplyAll) {
        if (isApplyAll) {
            // The blur strength is passed as text, so 0.5f becomes "0.5".
            editorEngine.applyAllBlurBackground(String.valueOf(value), 2);
            ToastUtils.showShort(mActivity.getResources().getString(R.string.has_been_apply_to_all));
        } else {
            MeicamVideoClip videoClip = getMainVideoClipByTimeStamp();
            editorEngine.updateBlurAndColorBackground(videoClip, String.valueOf(value), 2);
        }
    }

}
