package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.AdjustOp;
import com.pelnedex.business.bean.operator.edit.CaptionOp;
import com.sdk.business.R;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.TrackViewDataHelper;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;

/**
 * Applies adjust and caption operations to the clips currently held in the selection fields. Most
 * handlers act on those selections rather than on anything carried in the op.
 */
public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    Activity mActivity;
    private MeicamVideoClip mCurrSelectPipClip;

    EditorEngine editorEngine;
    private MeicamVideoClip mSelectMainVideoClip = null;

    private MeicamTimelineVideoFxClip mCurrSelectedEffect = null;
    private MeicamTimelineVideoFilterAndAdjustClip mCurrentSelectedFilterAndAdjustClip = null;
    private MeicamCaptionClip mCurrSelectedCaption = null;

    private BaseClipUIBean mSelectChildClipUIBean = null;
    private String aiCaptionToken = "";


    private void setCanvasBackgroundColor(String color, boolean applyAll) {
        // With applyAll, the color goes to every clip and a toast confirms it. Otherwise only the
        // main clip under the playhead changes.
        if (applyAll) {
            editorEngine.applyAllBlurBackground(color, 0);
            ToastUtils.showShort(mActivity.getResources().getString(R.string.has_been_apply_to_all));
        } else {
            MeicamVideoClip mMainVideoClip = getMainVideoClipByTimeStamp();
            editorEngine.updateBlurAndColorBackground(mMainVideoClip, color, 0);
        }
    }



    protected void handleAdjustOp(AdjustOp op) {
        // Each action is checked independently, so one op can update progress, apply to all and
        // set the adjust, in that order.
        if (op.isContainAction(2)) {
            Log.i("DraftEditActivityVM", "handleAdjustOp: adjust type ADJUST_PROGRESS");
            setAdjustProgress(op);
        }
        if (op.isContainAction(3)) {
            Log.i("DraftEditActivityVM", "handleAdjustOp: adjust type APPLY_ALL");
            setAdjustApplyAll();
        }
        if (op.isContainAction(4)) {
            setAdjust(op);
        }
    }

    private void setAdjust(AdjustOp op) {
        boolean mbPip = (boolean) op.getParam(4, 113);
        boolean isEdit = (boolean) op.getParam(4, 114);
        String name = (String) op.getParam(4, 111);
        boolean isClipAdjust = (boolean) op.getParam(4, 115);
        // Only timeline-level adjusts are handled here. Picture-in-picture and per-clip adjusts
        // leave everything unchanged.
        if (!mbPip && !isClipAdjust) {
            // A new timeline adjust is added when not editing and the current selection is not
            // already a timeline adjust. Otherwise the selected adjust is replaced in place.
            if (!isEdit && (mCurrentSelectedFilterAndAdjustClip == null || !"timelineAdjust".equals(mCurrentSelectedFilterAndAdjustClip.getType()))) {
                mCurrentSelectedFilterAndAdjustClip = null;

                mCurrentSelectedFilterAndAdjustClip = editorEngine.addFilterAndAdjustTimelineFx("builtin", "timelineAdjust", name);
                // Name number
                String disPlayName = AppUtils.getApp().getResources().getString(R.string.adjust_num) + TrackViewDataHelper.getInstance().getAdjustDrawText();
                mCurrentSelectedFilterAndAdjustClip.setDisplayText(disPlayName);
            } else {
                if (mCurrentSelectedFilterAndAdjustClip != null) {
                    mCurrentSelectedFilterAndAdjustClip = editorEngine.replaceFilterAndAdjustTimelineFx(mCurrentSelectedFilterAndAdjustClip, "builtin", "timelineAdjust", name);
                }
            }
            if (mCurrentSelectedFilterAndAdjustClip != null) {
                // The selected effect is re-pointed at the fx inside the new or replaced adjust
                // clip, so later progress changes reach it.
                mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx(EditorEngine.getFxNameByAdjustName(name));
                mSelectChildClipUIBean = tranChildClipToUIBean(mCurrentSelectedFilterAndAdjustClip);
                handleSelectChildClipOp();
                saveOperation("设置调节值");
            }
        }
    }

    private void setAdjustApplyAll() {
        MeicamVideoClip mTemp = null;
        // The selected PiP clip takes precedence as the source; without one, the main clip under
        // the playhead is used.
        if (mCurrSelectPipClip != null) {
            mTemp = mCurrSelectPipClip;
        } else {
            mTemp = getMainVideoClipByTimeStamp();
        }
        boolean mSuccess = editorEngine.applyClipAdjustToAll(mTemp);
        // The toast appears only on success, but the timeline position is refreshed either way.
        if (mSuccess) {
            ToastUtils.showShort(R.string.has_been_apply_to_all);
        }
        updateCurrentTimelinePosition();
    }

    private void setAdjustProgress(AdjustOp op) {
        boolean mbPip = (boolean) op.getParam(2, 113);
        String mAdjustName = (String) op.getParam(2, 111);
        int mIntensity = (int) op.getParam(2, 112);

        // On the main track, a selected main clip takes the value at the clip under the playhead.
        // Otherwise the value goes to the selected timeline adjust when there is one, or through
        // the overload without an effect.
        if (!mbPip) {//主视频轨道
            if (mSelectMainVideoClip != null) {
                MeicamVideoClip mTemp = getMainVideoClipByTimeStamp();
                editorEngine.setClipAdjustData(mTemp, mIntensity, mAdjustName);
            } else {
                if (mCurrentSelectedFilterAndAdjustClip != null && mCurrentSelectedFilterAndAdjustClip.getType().equals("timelineAdjust")) {
                    editorEngine.setTimelineAdjustData(mCurrSelectedEffect, mIntensity, mAdjustName);
                } else {
                    editorEngine.setTimelineAdjustData(mIntensity, mAdjustName);
                }
            }
        } else {
            // For picture-in-picture, the value goes to the selected PiP clip.
            editorEngine.setClipAdjustData(mCurrSelectPipClip, mIntensity, mAdjustName);
        }
    }

    protected void handleCaptionOp(CaptionOp op) {
        boolean isNeedToSaveOperation = false;
        String operatorTag = "";
        // Font registration is handled before all other caption actions in the same op.
        if (op.isContainAction(28)) {
            registCaptionFont(op);
        }
        if (op.isContainAction(0)) {
            setCaptionText(op);
        }
        if (op.isContainAction(25)) {
            initAiCaption();
        }
        if (op.isContainAction(26)) {
            // Without a token, the whole handler returns, so every later action in the same op is
            // skipped too.
            if (TextUtils.isEmpty(aiCaptionToken)) {
                ToastUtils.showLong("token未请求成功");
                return;
            }
            if (op.isContainParam(26, 132)) {
                // True removes every caption; false removes only AI-generated ones.
                boolean needCleanAll = (boolean) op.getParam(26, 132);
                if (needCleanAll) {
                    editorEngine.removeAllCaption();
                } else {
                    editorEngine.removeAllAICaption();
                }
                // Removing captions can shorten the timeline, and the main clip state is refreshed
                // only when the duration actually changed.
                if (dealTimelineDurationChanged()) {
                    updateMainClipOp();
                }
                updateCurrentTimelinePosition();
                setClipEditMode("caption", true);
                isNeedToSaveOperation = true;
                operatorTag = "删除所有字幕";
            }
            // Recognition starts whether or not a removal param was supplied.
            startAiCaption();
        }
        if (op.isContainAction(22)) {
            if (mCurrSelectedCaption != null) {
                editorEngine.applyToAllCaption(mCurrSelectedCaption);
            }
            setClipEditMode("caption", true);
            isNeedToSaveOperation = true;
            operatorTag = "同步样式所有字幕";
        }
        if (op.isContainAction(23)) {
            if (mCurrSelectedCaption != null) {
                editorEngine.applyToAllAiCaption(mCurrSelectedCaption);
            }
            setClipEditMode("caption", true);
            isNeedToSaveOperation = true;
            operatorTag = "同步样式所有AI字幕";
        }
        if (op.isContainAction(24)) {
            if (mCurrSelectedCaption != null) {
                editorEngine.applyPositionToAllCaption(mCurrSelectedCaption);
            }
            setClipEditMode("caption", true);
            isNeedToSaveOperation = true;
            operatorTag = "同步位置所有AI字幕";
        }
        // Actions from here on need a selected caption. Without one, only the "apply to all" and
        // AI caption results above are saved.
        if (mCurrSelectedCaption == null) {
            if (isNeedToSaveOperation) {
                saveOperation(operatorTag);
            }
            return;
        }
        if (op.isContainAction(8)) {
            setCaptionFont(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕字体";
        }
        if (op.isContainAction(17)) {
            setCaptionItalic(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕斜体";
        }
        if (op.isContainAction(16)) {
            setCaptionBold(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕粗体";
        }
        if (op.isContainAction(15)) {
            setCaptionShadow(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕阴影";
        }

        if (op.isContainAction(7)) {
            setCaptionColor(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕颜色";
        }

        // Opacity changes (18, 13, 9), outline width (14), corner radius (10) and animation
        // duration (27) do not set the save flag. They are recorded only when combined with an
        // action that does.
        if (op.isContainAction(18)) {
            setCaptionOpacity(op);
        }
        if (op.isContainAction(12)) {
            setOutlineColor(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕描边颜色";
        }
        if (op.isContainAction(13)) {
            setOutlineOpacity(op);
        }
        if (op.isContainAction(14)) {
            setOutlineWidth(op);
        }
        if (op.isContainAction(11)) {
            setBackgroundColor(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕背景";
        }
        if (op.isContainAction(9)) {
            setBackgroundOpacity(op);
        }
        if (op.isContainAction(10)) {
            setBackgroundCornor(op);
        }
        if (op.isContainAction(4)) {
            setCaptionWordSpace(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置文字边距";
        }
        if (op.isContainAction(5)) {
            setCaptionLineSpace(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置文字行距";

        }
        if (op.isContainAction(6)) {
            setCaptionLocal(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置文字位置";
        }
        if (op.isContainAction(19)) {
            setCaptionAligin(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置文字对齐方式";
        }
        // Rotate/scale (21) and move (20) return at once. They skip the UI refresh and
        // saveOperation, and they exclude action 3 in the same op.
        if (op.isContainAction(21)) {
            float rotation = (float) op.getParam(21, 135);
            float scaleX = (float) op.getParam(21, 134);
            PointF center = (PointF) op.getParam(21, 136);
            setCaptionRotationScale(rotation, scaleX, center);
            return;
        } else if (op.isContainAction(20)) {
            PointF pointF = (PointF) op.getParam(20, 133);
            setCaptionTransition(pointF);
            return;
        } else if (op.isContainAction(3)) {
            setCaptionEffect(op);
            isNeedToSaveOperation = true;
            operatorTag = "设置字幕特效";
            postOp(op);
        }
        if (op.isContainAction(27)) {
            setCaptionAnimationDuration(op);
        }
        mSelectChildClipUIBean = tranChildClipToUIBean(mCurrSelectedCaption);
        handleSelectChildClipOp();
        // After a new effect is applied, the caption's own time range plays so the result is
        // visible.
        if (op.isContainAction(3)) {
            editorEngine.playVideo(mCurrSelectedCaption.getInPoint(), mCurrSelectedCaption.getOutPoint());
        }
        // Only one history entry is saved per op. When several actions match, its tag is the last
        // one assigned above.
        if (isNeedToSaveOperation) {
            saveOperation(operatorTag);
        }
    }

    protected void setCaptionEffect(CaptionOp op) {
        if (mCurrSelectedCaption == null) {
            return;
        }
        Pair<String, Integer> paramAnimation = (Pair<String, Integer>) op.getParam(3, 113);
        String animationUUID = paramAnimation.first;
        int style = paramAnimation.second;
        long animationDuration = -1;
        boolean isSuccess = false;
        Log.i("DraftEditActivityVM", "setCaptionEffect: uuid:" + animationUUID + " assetType:" + style);
        // Intro (32) and outro (33) animations clear the combination animation, and a combination
        // (34) clears both intro and outro UUIDs. A caption therefore never carries both kinds at
        // once. An empty UUID removes the animation and sets its duration to 0; any other UUID
        // gets a 500 ms default.
        switch (style) {
            case 32://入场动画
                isSuccess = mCurrSelectedCaption.setMarchInAnimationUuid(animationUUID);
                if (TextUtils.isEmpty(animationUUID)) {
                    mCurrSelectedCaption.setMarchInAnimationDuration(0);
                } else {
                    mCurrSelectedCaption.setMarchInAnimationDuration(500);
                    mCurrSelectedCaption.setCombinationAnimationUuid("");
                    mCurrSelectedCaption.setCombinationAnimationDuration(0);
                    animationDuration = 500;
                }
                break;
            case 33://出场动画

                isSuccess = mCurrSelectedCaption.setMarchOutAnimationUuid(animationUUID);
                if (TextUtils.isEmpty(animationUUID)) {
                    mCurrSelectedCaption.setMarchOutAnimationDuration(0);
                } else {

                    mCurrSelectedCaption.setMarchOutAnimationDuration(500);
                    mCurrSelectedCaption.setCombinationAnimationUuid("");
                    mCurrSelectedCaption.setCombinationAnimationDuration(0);
                    animationDuration = 500;
                }
                break;
            case 30://花字
                if (mCurrSelectedCaption != null) {
                    mCurrSelectedCaption.setRichWordUuid(animationUUID);
                }
                break;
            case 34://组合动画
                isSuccess = mCurrSelectedCaption.setCombinationAnimationUuid(animationUUID);

                if (TextUtils.isEmpty(animationUUID)) {
                    mCurrSelectedCaption.setCombinationAnimationDuration(0);
                } else {
                    mCurrSelectedCaption.setCombinationAnimationDuration(500);
                    mCurrSelectedCaption.setMarchOutAnimationUuid("");
                    mCurrSelectedCaption.setMarchInAnimationUuid("");
                    animationDuration = 500;
                }
                break;
        }
        Log.i("DraftEditActivityVM", "setCaptionAnimationStyle: isSuccess:" + isSuccess + " duration:" + animationDuration);
        // The (style, duration) result is written back onto the op as param 137. The duration is
        // -1 when the animation was removed or the style is 30 or unrecognised.
        Pair<Integer, Long> pair = new Pair<>(style, animationDuration);
        op.addParam(3, new OpParam(137, pair));
    }

    private void setCaptionAnimationDuration(CaptionOp op) {
        if (mCurrSelectedCaption == null) {
            return;
        }
        Pair<Integer, Long> animationDuration = (Pair<Integer, Long>) op.getParam(27, 137);
        int urrSelectedStyle = animationDuration.first;
        long duration = animationDuration.second;
        // A duration only lands on an animation slot whose UUID is set, so changing the duration
        // of an animation that was never applied does nothing. The long duration is narrowed to
        // int.
        if (urrSelectedStyle == 34 && !TextUtils.isEmpty(mCurrSelectedCaption.getCombinationAnimationUuid())) {
            mCurrSelectedCaption.setCombinationAnimationDuration((int) duration);
        }
        if (urrSelectedStyle == 32 && !TextUtils.isEmpty(mCurrSelectedCaption.getMarchInAnimationUuid())) {
            mCurrSelectedCaption.setMarchInAnimationDuration((int) duration);
        }
        if (urrSelectedStyle == 33 && !TextUtils.isEmpty(mCurrSelectedCaption.getMarchOutAnimationUuid())) {
            mCurrSelectedCaption.setMarchOutAnimationDuration((int) duration);
        }

    }

    private void setCaptionTransition(PointF pointF) {
        if (mCurrSelectedCaption != null) {
            mCurrSelectedCaption.translateCaption(pointF);
            // Keyframe bookkeeping only runs when the caption already has keyframes. If none is
            // selected, one is created at the playhead in caption-relative time. For example,
            // playhead 3,000,000 with caption in-point 1,000,000 gives 2,000,000.
            if (mCurrSelectedCaption.getKeyFrameCount() > 0) {
                MeicamKeyFrame keyFrame = mCurrSelectedCaption.getSelectKeyFrame();
                long timelineInPoint = 0;
                if (keyFrame != null) {
                    timelineInPoint = keyFrame.getAtTime();
                } else {
                    long timeline = editorEngine.getCurrentTimelinePosition();
                    timelineInPoint = timeline - mCurrSelectedCaption.getInPoint();
                    keyFrame = mCurrSelectedCaption.addKeyFrame(timelineInPoint);
                    mCurrSelectedCaption.setSelectKeyFrame(keyFrame);
                }
                if (keyFrame != null) {
                    keyFrame.update(false);
                    mCurrSelectedCaption.updateBrothers(keyFrame);
                    mCurrSelectedCaption.updateKeyFrameControlPoints();
                }
            }
        }
    }

    private void setCaptionRotationScale(float rotation, float x, PointF center) {
        if (mCurrSelectedCaption != null) {
            mCurrSelectedCaption.setRotation(rotation);
            mCurrSelectedCaption.scaleCaption(x, center);
            // Same keyframe rule as for translation. The rotation and scale are written to the
            // selected keyframe, or to a new one created at the playhead relative to the caption
            // in-point.
            if (mCurrSelectedCaption.getKeyFrameCount() > 0) {
                MeicamKeyFrame keyFrame = mCurrSelectedCaption.getSelectKeyFrame();
                long timelineInPoint = 0;
                if (keyFrame != null) {
                    timelineInPoint = keyFrame.getAtTime();
                } else {
                    long timeline = editorEngine.getCurrentTimelinePosition();
                    timelineInPoint = timeline - mCurrSelectedCaption.getInPoint();
                    keyFrame = mCurrSelectedCaption.addKeyFrame(timelineInPoint);
                    mCurrSelectedCaption.setSelectKeyFrame(keyFrame);
                }
                if (keyFrame != null) {
                    keyFrame.update(false);
                    mCurrSelectedCaption.updateBrothers(keyFrame);
                    mCurrSelectedCaption.updateKeyFrameControlPoints();
                }
            }
        }
    }

    private void setCaptionStyle(CaptionOp op) {
    }

    private void setCaptionAligin(CaptionOp op) {

        int type = mCurrSelectedCaption.getTextAlignment();
        // Each call cycles the alignment 0 → 1 → 2 → 0. Any other value is left unchanged.
        if (type == 0) {
            mCurrSelectedCaption.setTextAlignment(1);
        } else if (type == 1) {
            mCurrSelectedCaption.setTextAlignment(2);

        } else if (type == 2) {
            mCurrSelectedCaption.setTextAlignment(0);

        }
        updateCurrentTimelinePosition();

    }

    private void setCaptionLocal(CaptionOp op) {
        int localPoint = (int) op.getParam(6, 116);
        editorEngine.handleCaptionPosition(mCurrSelectedCaption, localPoint, 0L);
    }

    private void setCaptionLineSpace(CaptionOp op) {
        float lineSpace = (float) op.getParam(5, 115);
        editorEngine.setCaptionLineSpace(mCurrSelectedCaption, lineSpace);

    }

    private void setCaptionWordSpace(CaptionOp op) {
        float wordSpace = (float) op.getParam(4, 114);
        editorEngine.setCaptionLetterSpace(mCurrSelectedCaption, wordSpace);

    }

    private void setBackgroundCornor(CaptionOp op) {
        int cornerRadius = (int) op.getParam(10, 120);
        editorEngine.handleCaptionColorConner(mCurrSelectedCaption, cornerRadius);
    }

    private void setBackgroundOpacity(CaptionOp op) {
        int backgroundOpacity = (int) op.getParam(9, 119);
        editorEngine.handleCaptionBackgroundOpacity(mCurrSelectedCaption, backgroundOpacity);

    }

    private void setBackgroundColor(CaptionOp op) {
        String color = (String) op.getParam(11, 121);
        // An empty color removes the caption background instead of setting one.
        if (TextUtils.isEmpty(color)) {
            editorEngine.removeCaptionBackgroundColor(mCurrSelectedCaption);
        } else {
            editorEngine.setCaptionBackgroundColor(mCurrSelectedCaption, color);
        }

    }

    private void setOutlineWidth(CaptionOp op) {
        int outlineWidth = (int) op.getParam(14, 125);
        editorEngine.handleCaptionOutlineWidth(mCurrSelectedCaption, outlineWidth);
    }

    private void setOutlineOpacity(CaptionOp op) {
        int outlineOpacity = (int) op.getParam(13, 124);
        editorEngine.handleCaptionOutLineOpacity(mCurrSelectedCaption, outlineOpacity);

    }

    private void setOutlineColor(CaptionOp op) {
        String outlineColor = (String) op.getParam(12, 123);
        // An empty color removes the outline instead of setting one.
        if (TextUtils.isEmpty(outlineColor)) {
            editorEngine.removeCaptionOutlineColor(mCurrSelectedCaption);
        } else {
            editorEngine.setCaptionOutLineColor(mCurrSelectedCaption, outlineColor);
        }

    }

    private void setCaptionOpacity(CaptionOp op) {
        int opacity = (int) op.getParam(18, 129);
        editorEngine.handleCaptionTextColor(mCurrSelectedCaption, opacity);


    }

    private void setCaptionColor(CaptionOp op) {

        String colorInfo = (String) op.getParam(7, 117);
        editorEngine.setCaptionTextColor(mCurrSelectedCaption, colorInfo);
    }

    private void setCaptionShadow(CaptionOp op) {
        boolean isShadow = (boolean) op.getParam(15, 126);
        editorEngine.handleCaptionShadow(mCurrSelectedCaption, isShadow);

    }

}
