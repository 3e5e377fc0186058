package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.graphics.PointF;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.FilterOp;
import com.pelnedex.business.bean.operator.edit.PipOp;
import com.pelnedex.business.bean.operator.edit.TransitionOp;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager;
import com.pelnedex.business.widget.draft.DraftManager;
import com.meicam.sdk.NvsLiveWindowExt;
import com.sdk.business.R;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamTransition;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.PipMixedModeInfo;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.local.LMeicamTransition;
import com.sdk.meishesdk.interf.IBaseInfo;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * View model for the draft edit screen. It turns filter, transition and picture-in-picture ops
 * into editor engine calls and posts result ops back to the views. The selection fields decide
 * which clip each op acts on.
 */
public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    Activity mActivity;
    private MeicamTimeline mMeicamTimeline;
    EditorEngine editorEngine;
    
    private MeicamVideoClip mCurrSelectPipClip;
    
    private MeicamVideoFx mCurrPropertyPipVideoFx;
    private MeicamVideoClip mSelectMainVideoClip = null;
    
    private MeicamTimelineVideoFxClip mCurrSelectedEffect = null;
    private MeicamTimelineVideoFilterAndAdjustClip mCurrentSelectedFilterAndAdjustClip = null;
    private BaseClipUIBean mSelectChildClipUIBean = null;

    private NvsLiveWindowExt mLiveWindow;
    

    /**
     * Sets filter intensity (action 2, key 113). The target is the picture-in-picture clip when
     * key 110 is true, then the selected main clip, then the selected timeline filter. Key 110
     * must be present, because unboxing a null Boolean throws.
     */
    private void setFilterIntensity(FilterOp op) {
        float intensity = (float) op.getParam(2, 113);
        Boolean isPip = (Boolean) op.getParam(2, 110);
        if (isPip) {
            editorEngine.changeClipFilter(mCurrSelectPipClip, intensity);
        } else if (mSelectMainVideoClip != null) {
            editorEngine.changeClipFilter(mSelectMainVideoClip, intensity);
        } else {
            if (mCurrentSelectedFilterAndAdjustClip != null) {
                mCurrSelectedEffect.setIntensity(intensity);
                mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx("timelineFilter");
            }
            updateTimeLine();
        }
    }

    /**
     * Applies the chosen filter (action 1). A null item, or one named like the "none" menu entry,
     * removes a filter instead. Only type 2 items are applied.
     */
    private void setFilterItem(FilterOp op) {
        IBaseInfo baseInfo = (IBaseInfo) op.getParam(1, 111);
        Boolean isPip = (boolean) op.getParam(1, 110);
        boolean isReplaceEdit = (boolean) op.getParam(1, 117);
        if (baseInfo != null && !baseInfo.getName().equals(mActivity.getString(R.string.top_menu_no))
        ) {
            if (baseInfo.getType() == 2){
                MeicamVideoClip videoClip = null;
                if (isPip) {
                    videoClip = mCurrSelectPipClip;
                } else if (mSelectMainVideoClip != null) {
                    videoClip = mSelectMainVideoClip;
                }

                MeicamVideoFx videoClipFxInfo = null;
                if (videoClip != null) {
                    videoClipFxInfo = editorEngine.applyClipFilter(baseInfo, videoClip);
                } else {
                    // Replaces the selected timeline filter when editing in place or when the
                    // selection is a timeline filter. Otherwise a new timeline filter is appended.
                    // The replace only happens if a selection exists.
                    if (isReplaceEdit || mCurrentSelectedFilterAndAdjustClip != null && mCurrentSelectedFilterAndAdjustClip.getType().equals("timelineFilter")){
                        EffectBean effectBean = (EffectBean) baseInfo.getTag();
                        boolean isBuildIn = baseInfo.getEffectMode() == BaseInfo.EFFECT_MODE_BUILTIN;
                        String type;
                        if (isBuildIn) {
                            type = "builtin";
                        } else {
                            type = "package";
                        }
                        String desc = effectBean.getEffect_uuid();
                        if (mCurrentSelectedFilterAndAdjustClip != null) {
                            // The effect is taken from the selected clip before that clip is
                            // replaced.
                            mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx("timelineFilter");
                            mCurrentSelectedFilterAndAdjustClip = editorEngine.replaceFilterAndAdjustTimelineFx(mCurrentSelectedFilterAndAdjustClip, type, "timelineFilter", desc);
                        }
                    } else {
                        mCurrentSelectedFilterAndAdjustClip = null;
                        mCurrentSelectedFilterAndAdjustClip= editorEngine.appendNewTimelineFilter(baseInfo);
                        if (mCurrentSelectedFilterAndAdjustClip != null) {
                            mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx("timelineFilter");
                        }
                    }
                }
                updateTimeLine();

                // Selection UI is refreshed only when both the timeline clip and its effect are
                // set.
                if (mCurrSelectedEffect != null && mCurrentSelectedFilterAndAdjustClip != null) {
                    mCurrentSelectedFilterAndAdjustClip.setDisplayText(baseInfo.getName());
                    mSelectChildClipUIBean = tranChildClipToUIBean(mCurrentSelectedFilterAndAdjustClip);

                    setClipEditMode("filter", false);
                    handleSelectChildClipOp();
                }

                saveOperation("\u8bbe\u7f6e\u6ee4\u955c");
                Log.i("DraftEditActivityVM", "setFilterItem: videoClipFxInfo:" + videoClipFxInfo);
                // The intensity reported back is the clip filter's, or else the timeline effect's,
                // or else 0. It is added under key 113 before the op is reposted.
                float intensity = 0.0f;
                if (videoClipFxInfo == null) {
                    if (mCurrSelectedEffect != null) {
                        intensity = mCurrSelectedEffect.getIntensity();
                    }
                } else {
                    intensity = videoClipFxInfo.getIntensity();
                }
                op.addParam(1, new OpParam(113, intensity));
                postOp(op);
            }

        } else {
            // Removal tries the selected main clip before the picture-in-picture flag, the reverse
            // of the apply order above.
            if (mSelectMainVideoClip != null) {
                editorEngine.removeClipFilter(mSelectMainVideoClip);
            } else {
                if (isPip) {
                    editorEngine.removeClipFilter(mCurrSelectPipClip);
                } else {
                    // A selected timeline filter is deleted and edit mode refreshed. Without a
                    // selection, the engine's timeline filter removal runs instead.
                    if (mCurrentSelectedFilterAndAdjustClip != null) {
                        deleteFilter();
                        updateTimeLine();
                        setClipEditMode("filter", true);
                    } else {
                        editorEngine.removeTimelineClipFilter();
                    }
                }
            }
        }
    }

    /**
     * The selection is cleared only when the engine reports the removal succeeded. After a failed
     * removal the same clip stays selected.
     */
    public void deleteFilter() {
        if (mCurrentSelectedFilterAndAdjustClip == null) {
            Log.w("DraftEditActivityVM", "deleteFilter: current clip is null");
            return;
        }

        boolean success = editorEngine.removeFilterAndAdjustTimelineFx(mCurrentSelectedFilterAndAdjustClip);
        if (success) {
            mCurrentSelectedFilterAndAdjustClip = null;
            mCurrSelectedEffect = null;
        }
    }

    /**
     * Pairs each pending transition on track 0 with a download callback. The list goes to the
     * function layout under action 6, key 117, and each transition is applied once its asset
     * arrives.
     */
    public void preUpdateTransitionList() {
        if (mMeicamTimeline == null) {
            return;
        }
        List<Pair<LMeicamTransition, IDownloadBaseInfoCallback>> transitionHandleList = new ArrayList<>();
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        if (videoTrack == null) {
            return;
        }
        ArrayList<LMeicamTransition> meicamTransitions = videoTrack.getPreLMeicamTransitions();
        for (LMeicamTransition meicamTransition : meicamTransitions) {
            transitionHandleList.add(new Pair<LMeicamTransition, IDownloadBaseInfoCallback>
                    (meicamTransition, new IDownloadBaseInfoCallback() {
                @Override
                public void onSuccess(IBaseInfo baseInfo) {
                    // Targets are one higher than the transition index; the handlers subtract 1 to
                    // get the clip index. A pending transition at index 0 gives target 1 and acts
                    // on clip 0.
                    int targetTransitionIndex = meicamTransition.getIndex() + 1;
                    EffectBean effectBean = null;
                    if (baseInfo != null) {
                        effectBean = (EffectBean) baseInfo.getTag();
                    }
                    editorEngine.applyTransition(effectBean, targetTransitionIndex, false);
                    TransitionOp op2 = new TransitionOp("activity", "op_media_timeline_track_layout");
                    op2.addParam(1,
                            new OpParam(110, targetTransitionIndex),
                            new OpParam(112, baseInfo)
                    );
                    postOp(op2);
                }

                @Override
                public void onProgress(int progress) {
                    // Draft saving is turned off on the first progress report or failure. These
                    // callbacks never turn it back on.
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }

                @Override
                public void onFail(IBaseInfo baseInfo) {
                    Log.i("DraftEditActivityVM", "onFail: qqqq transition:");
                    DraftManager.getInstance().setEnableSaveDraft(false);
                }

                @Override
                public void onReDownload(IBaseInfo baseInfo) {

                }
            })
            );

        }
        TransitionOp op2 = new TransitionOp("activity", "op_media_function_layout");
        op2.addParam(6,
                new OpParam(117, transitionHandleList)
        );
        postOp(op2);
    }

    /**
     * Actions 1, 2, 3 and 5 are tested separately, so one op can carry several of them, and they
     * run in that order.
     */
    protected void handleTransitionOp(TransitionOp op) {
        if (op.isContainAction(1)) {
            int targetTransitionIndex = (int) op.getParam(1, 110);
            IBaseInfo assetInfo = (IBaseInfo) op.getParam(1, 112);

            EffectBean effectBean = null;
            if (assetInfo != null) {
                effectBean = (EffectBean) assetInfo.getTag();
            }
            MeicamTransition transition = editorEngine.applyTransition(effectBean, targetTransitionIndex, true);
            // A null transition with a non-null effect means the apply failed, so flag 118 is
            // posted. A null effect removes the transition, and duration 0 is posted.
            if (transition == null && effectBean != null) {
                op.addParam(1,
                        new OpParam(118, true)
                );
            } else {
                long duration = transition == null ? 0 : transition.getDuration();
                op.addParam(1,
                        new OpParam(113, duration)
                );
            }
            postOp(op);
        }

        if (op.isContainAction(2)) {
            int targetTransitionIndex = (int) op.getParam(2, 110);
            long transitionDuration = (long) op.getParam(2, 113);

            MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
            if (videoTrack == null) {
                return;
            }
            // The target is 1-based: target 3 reads the transition stored on clip 2.
            MeicamTransition mMeicamTransition = videoTrack.getTransitionByVideoClipIndex(targetTransitionIndex - 1);
            if (mMeicamTransition != null) {
                Log.i("DraftEditActivityVM", "handleTransitionOp: duration:" + transitionDuration);
            }
            mMeicamTransition.setDuration(transitionDuration);
            editorEngine.playTransition(0, targetTransitionIndex - 1);
        }
        if (op.isContainAction(3)) {
            int targetTransitionIndex = (int) op.getParam(3, 110);
            MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
            MeicamTransition mMeicamTransition = videoTrack.getTransitionByVideoClipIndex(targetTransitionIndex - 1);
            boolean applySuccess = false;
            // Apply-to-all with no transition on that clip removes every transition on the track,
            // and this counts as success.
            if (mMeicamTransition == null) {
                videoTrack.removeAllTransition();
                applySuccess = true;
            } else {
                applySuccess = videoTrack.applyTransitionToAll(mMeicamTransition);
            }
            if (applySuccess) {
                ToastUtils.showShort(mActivity.getString(R.string.has_been_apply_to_all));
            } else {
                Log.w("DraftEditActivityVM", "handleTransitionOp: apply transition failed");
            }
            postOp(op);
        }
        if (op.isContainAction(5)) {
            showTransitionTrackView(op);
        }

    }
    /**
     * Posts an empty action 5 op. The reply carrying the transition items comes back through
     * handleTransitionOp.
     */
    public void requestTransitionTrackView() {
        TransitionOp op2 = new TransitionOp("activity", "all_child_layout");
        op2.addParam(5);
        postOp(op2);
    }

    public void updateTransitionTrackDataPosition() {//刷新转场检查模式下时间轴的集合数据位置
        MeicamVideoTrack meicamVideoTrack = mMeicamTimeline.getVideoTrack(0);
        int videoClipCount = meicamVideoTrack.getTransitionCount();
        int transitionIndex = -1;
        MeicamVideoClip clipInfo = meicamVideoTrack.getVideoClip(videoClipCount - 1);
        if (clipInfo instanceof MeicamVideoClip && clipInfo.getVideoType().equals("holder") ){
            transitionIndex = videoClipCount - 2;
        }
    }
    private void showTransitionTrackView(TransitionOp op) {
        // Only ops sent from the function layout are answered; any other sender is ignored.
        if (!op.fromViewTag.equals("op_media_function_layout")) {
            return;
        }
        MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
        if (videoTrack == null) {
            return;
        }
        int clipCount = videoTrack.getClipCount();
        List<MeicamTransition> videoTransitions = new ArrayList<>();
        // Exactly one entry per clip, null where a clip has no transition, so list position equals
        // clip index.
        for (int i = 0; i < clipCount; i++) {
            MeicamTransition videoTransition = videoTrack.getTransitionByVideoClipIndex(i);
            videoTransitions.add(videoTransition);
        }

        ArrayList<Pair<MeicamTransition, BaseInfo>> transitionBaseInfo = new ArrayList<>();
        BaseInfo temp;
        List<IBaseInfo> transitionItems = (List<IBaseInfo>) op.getParam(5, 115);
        for (MeicamTransition videoTransition : videoTransitions) {
            temp = null;
            if (videoTransition != null) {
                String desc = videoTransition.getDesc();
                // A transition is matched to an item by comparing its desc with the effect uuid.
                // When nothing matches, it is paired with null.
                for (IBaseInfo baseInfo : transitionItems) {
                    if (desc.equals(((EffectBean) baseInfo.getTag()).getEffect_uuid())) {
                        temp = (BaseInfo) baseInfo;
                        break;
                    }
                }
            }
            transitionBaseInfo.add(new Pair<MeicamTransition, BaseInfo>(videoTransition, temp));
        }
        op.addParam(5, new OpParam(116, transitionBaseInfo));
        postOp(op);
    }

    /**
     * Action 0 is checked on its own. Actions 1, 2, 3, 4 and 11 form an else-if chain, so only the
     * first one present in the op runs.
     */
    private void handlePipOp(PipOp op) {
        if (op.isContainAction(0)) {
            addPipClipByRouteToActivity();
        }
        if (op.isContainAction(1)) {
            float scale = (float) op.getParam(1, 110);
            float rotate = (float) op.getParam(1, 111);
            changePipTransformFxScaleAndRotate(scale, rotate);
        } else if (op.isContainAction(2)) {
            PointF lastPointF = (PointF) op.getParam(2, 112);
            PointF newPointF = (PointF) op.getParam(2, 113);
            changePipTransformFxPosition(lastPointF, newPointF);
        } else if (op.isContainAction(3)) {
            PipMixedModeInfo info = (PipMixedModeInfo) op.getParam(3, 114);
            Log.i("DraftEditActivityVM", "handlePipOp: info:" + info.getMixedMode());
            editorEngine.setBlendingMode(mCurrSelectPipClip, info.getMixedMode());
            saveOperation("\u8bbe\u7f6e\u6df7\u5408\u6a21\u5f0f");
        } else if (op.isContainAction(4)) {
            float opacity = (float) op.getParam(4, 115);
            editorEngine.changeOpacity(mCurrSelectPipClip, opacity);
        } else if (op.isContainAction(11)) {//操作后的数据变化
            Log.i("DraftEditActivityVM", "handlePipOp: change opacity");
            setPipOpacity(op);
        }
    }
    public void addPipClipByRouteToActivity() {
        int pipRequestCode = 1302;
        // If no material handler is registered, nothing opens and nothing is reported.
        if (AftTimelineFromNewDraftManager.INSTANCE.getIDeepChooseMaterialHandler() != null) {
            AftTimelineFromNewDraftManager.INSTANCE.getIDeepChooseMaterialHandler().jumpMaterialSelect(new WeakReference<>(mActivity), pipRequestCode, new HashMap<>());
        }
    }

    //画中画缩放与旋转
    public void changePipTransformFxScaleAndRotate(float scale, float rotate) {
        // Float.MAX_VALUE in the rotate value means no rotation, so it is treated as 0.
        if (rotate == Float.MAX_VALUE) {
            rotate = 0.0F;
        }
        if (mCurrSelectPipClip == null) {
            return;
        }
        // With keyframes, the edit goes to the selected keyframe. If none is selected, one is
        // added at the playhead relative to the clip in point and selected. A playhead at
        // 5,000,000 with in point 2,000,000 keys at 3,000,000.
        if (mCurrSelectPipClip.getKeyFrameCount() > 0) {
            MeicamKeyFrame keyFrame = mCurrSelectPipClip.getSelectKeyFrame();
            long timelinePosition;
            if (keyFrame != null) {
                timelinePosition = keyFrame.getAtTime();
            } else {
                timelinePosition = editorEngine.getCurrentTimelinePosition() - mCurrSelectPipClip.getInPoint();
                keyFrame = mCurrSelectPipClip.addKeyFrame(timelinePosition);
                mCurrSelectPipClip.setSelectKeyFrame(keyFrame);
            }
            float oldScale = (float) keyFrame.getFloatValue("Scale X", timelinePosition);
            float oldRotation = (float) keyFrame.getFloatValue("Rotation", timelinePosition);
            Log.i("DraftEditActivityVM", " changeMainTransformFxScaleAndRotate: oldScale :" + oldScale);
            Log.i("DraftEditActivityVM", " changeMainTransformFxScaleAndRotate: oldAngle:" + oldRotation);
            float finalScale = calculateFinalScale(scale, oldScale);
            float finalRotate = calculateFinalAngle(oldRotation, rotate);
            keyFrame.setFloatValAtTime("Scale X", finalScale, timelinePosition);
            // Scale X keeps its sign, and Scale Y always gets the absolute value. A negative X
            // scale therefore flips only horizontally.
            keyFrame.setFloatValAtTime("Scale Y", Math.abs(finalScale), timelinePosition);
            keyFrame.setFloatValAtTime("Rotation", finalRotate, timelinePosition);
        } else {
            mCurrPropertyPipVideoFx = mCurrSelectPipClip.findPropertyVideoFx();
            float oldScale = mCurrPropertyPipVideoFx.getFloatVal("Scale X");
            float oldRotation = mCurrPropertyPipVideoFx.getFloatVal("Rotation");
            // Without keyframes the gesture factor multiplies the current scale, clamped to
            // 0.1..10. A scale of 4 pinched by 3 gives 12, which is stored as 10.
            float finalScale = oldScale * scale;
            if (finalScale > 10.0F) {
                finalScale = 10F;
            }
            if (finalScale < 0.1F) {
                finalScale = 0.1F;
            }
            float finalRotate = calculateFinalAngle(oldRotation, rotate);
            mCurrPropertyPipVideoFx.setFloatVal("Scale X", finalScale);
            mCurrPropertyPipVideoFx.setFloatVal("Scale Y", finalScale);
            mCurrPropertyPipVideoFx.setFloatVal("Rotation", finalRotate);
        }
        updateCurrentTimelinePosition();
    }

    //画中画位移
    public void changePipTransformFxPosition(PointF lastPointF, PointF newPointF) {
        if (mCurrSelectPipClip == null) {
            LogUtils.e("没有选中画中画片段");
            return;
        }
        // The drag delta is in live window pixels. It is scaled by video height over window
        // height, so a 10 px drag on a 960 px high window over 1920 px video moves 20 units.
        float translationX = newPointF.x - lastPointF.x;
        float translationY = newPointF.y - lastPointF.y;
        // A zero move returns before a keyframe can be created at the playhead.
        if (translationX == 0 && translationY == 0) {
            return;
        }
        Log.i("DraftEditActivityVM", "changePipTransformFxPosition: translationX:" + translationX);
        Log.i("DraftEditActivityVM", "changePipTransformFxPosition: translationY:" + translationY);
        int screenHeight = (int) editorEngine.getLiveWindrowSize(mLiveWindow).y;
        float ratio = editorEngine.getVideoResolution().imageHeight * 1.0F / screenHeight;
        translationX = translationX * ratio;
        translationY = translationY * ratio;
        if (mCurrSelectPipClip.getKeyFrameCount() > 0) {
            MeicamKeyFrame keyFrame = mCurrSelectPipClip.getSelectKeyFrame();
            long timelinePosition;
            if (keyFrame != null) {
                timelinePosition = keyFrame.getAtTime();
            } else {
                timelinePosition = editorEngine.getCurrentTimelinePosition() - mCurrSelectPipClip.getInPoint();
                keyFrame = mCurrSelectPipClip.addKeyFrame(timelinePosition);
                mCurrSelectPipClip.setSelectKeyFrame(keyFrame);
            }
            float oldTranslationX = (float) keyFrame.getFloatValue("Trans X", timelinePosition);
            float oldTranslationY = (float) keyFrame.getFloatValue("Trans Y", timelinePosition);
            float[] finalTranslation = calculateFinalPosition(oldTranslationX, oldTranslationY, translationX, translationY);
            keyFrame.setFloatValAtTime("Trans X", finalTranslation[0], timelinePosition);
            keyFrame.setFloatValAtTime("Trans Y", finalTranslation[1], timelinePosition);
        } else {
            mCurrPropertyPipVideoFx = mCurrSelectPipClip.findPropertyVideoFx();
            float oldTranslationX = mCurrPropertyPipVideoFx.getFloatVal("Trans X");
            float oldTranslationY = mCurrPropertyPipVideoFx.getFloatVal("Trans Y");
            float[] finalTranslation = calculateFinalPosition(oldTranslationX, oldTranslationY, translationX, translationY);
            mCurrPropertyPipVideoFx.setFloatVal("Trans X", finalTranslation[0]);
            mCurrPropertyPipVideoFx.setFloatVal("Trans Y", finalTranslation[1]);
        }
        updateCurrentTimelinePosition();
    }

    private float calculateFinalAngle(float oldRotation, float rotate) {
        // Rotation builds up across gestures and wraps at 1080 degrees, three full turns. Java %
        // keeps the sign of the dividend: 1000 + 100 gives 20, and -1000 - 100 gives -20.
        float finalRotate = (oldRotation + rotate) % 1080F;
        return finalRotate;
    }
}
