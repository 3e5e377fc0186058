package com.pelnedex.business.viewmodel;

import android.app.Activity;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.AnimationOp;
import com.pelnedex.business.bean.operator.edit.CompoundCaptionOp;
import com.pelnedex.business.bean.operator.edit.EffectOp;
import com.pelnedex.business.bean.operator.edit.FilterOp;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.widget.draft.DraftManager;
import com.meicam.sdk.NvsColor;
import com.sdk.business.R;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.AnimationData;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionItem;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxTrack;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.sdk.meishesdk.utils.ColorUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * Edit-screen view model for drafts. It turns ops from the UI into engine calls on the current
 * timeline and re-applies the animations, effects and filters that a loaded draft still has
 * pending.
 */
public class DraftEditActivityViewModel extends VideoEditBaseViewModel {

    Activity mActivity;
    EditorEngine editorEngine;

    private MeicamTimeline mMeicamTimeline;
    //当前选择的主轨道item
    private MeicamVideoClip mSelectMainVideoClip = null;
    //当前选择的画中画视频
    private MeicamVideoClip mCurrSelectPipClip;
    //当前选择的特效
    private MeicamTimelineVideoFxClip mCurrSelectedEffect = null;
    //当前选择的复合字幕
    private MeicamCompoundCaptionClip mCurrSelectCompoundCaption = null;
    /**
     * UI bean of the selected child clip, rebuilt whenever a compound caption or timeline effect
     * becomes selected.
     */
    private BaseClipUIBean mSelectChildClipUIBean = null;
    /**
     * 复合字幕空间编辑触摸后会回调这里
     * @param compoundCaptionOp
     */
    protected void handleCompoundCaptionOp(CompoundCaptionOp compoundCaptionOp) {
        String msg="";
        // Style runs before the null check because setCompoundCaptionStyle may create the caption
        // and make it the current selection. Every later action needs a selected caption.
        if (compoundCaptionOp.isContainAction(4)) {
            //设置复合字幕样式
            setCompoundCaptionStyle(compoundCaptionOp);
            msg="设置复合字幕样式";
        }
        // Reaching this as null means nothing is selected or the style add failed. The op then
        // ends without a child clip refresh or a saved step.
        if (mCurrSelectCompoundCaption == null) {
            return;
        }

        if (compoundCaptionOp.isContainAction(3)) {
            setCompoundCaptionColor(compoundCaptionOp);
            msg="设置复合字幕颜色";
        }

        if (compoundCaptionOp.isContainAction(2)) {
            setCompoundCaptionText(compoundCaptionOp);
            msg="设置复合字幕文本";
        }
        if (compoundCaptionOp.isContainAction(1)) {
            setCompoundCaptionFont(compoundCaptionOp);
            msg="设置复合字幕字体";
        }
        // Move and rotate/scale return early. They never refresh the child clip or save a step,
        // and any revert (action 0) in the same op is skipped.
        if (compoundCaptionOp.isContainAction(6)) {
            setCompoundCaptionTranslation(compoundCaptionOp);
            return;
        }
        if (compoundCaptionOp.isContainAction(7)) {
            setCompoundCaptionRotationAndScale(compoundCaptionOp);
            return;
        }
        if (compoundCaptionOp.isContainAction(0)) {
            setCompoundCaptionRevertEdit(compoundCaptionOp);
            msg="还原复合字幕默认设置";
        }
        handleSelectChildClipOp();
        // msg holds the label of the last matching action among 3, 2, 1 and 0. It stays empty if
        // none of them matched.
        saveOperation(msg);

    }
    /**
     * 设置复合字幕的缩放旋转样式
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionRotationAndScale(CompoundCaptionOp compoundCaptionOp) {
        // These casts unbox Float params, so a missing param fails here with a
        // NullPointerException.
        float scale = (float) compoundCaptionOp.getParam(7, 117);
        float rotation = (float) compoundCaptionOp.getParam(7, 118);
        PointF anchorPoint = (PointF) compoundCaptionOp.getParam(7, 119);
        // Scale is applied before rotation, and both use the same anchor point.
        if (mCurrSelectCompoundCaption != null) {
            mCurrSelectCompoundCaption.scaleCaption(scale, anchorPoint);
            // The rotation param is an absolute angle, so the caption turns by the difference. For
            // example, a target of 30 with a current rotation of 10 turns it by 20.
            rotation = rotation - mCurrSelectCompoundCaption.getRotation();
            mCurrSelectCompoundCaption.rotateCaption(rotation, anchorPoint);
        }
    }
    /**
     * 设置复合字幕的移动样式
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionTranslation(CompoundCaptionOp compoundCaptionOp) {
        PointF offset = (PointF) compoundCaptionOp.getParam(6, 120);
        PointF anchorPoint = (PointF) compoundCaptionOp.getParam(6, 119);
        if (mCurrSelectCompoundCaption != null) {
            mCurrSelectCompoundCaption.translateCaption(offset, anchorPoint);
        }
    }
    /**
     * 设置复合字幕的还原样式
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionRevertEdit(CompoundCaptionOp compoundCaptionOp) {
        // There is no null check here; the caller returns earlier when nothing is selected.
        MeicamCompoundCaptionClip compoundCaption = mCurrSelectCompoundCaption;
        int captionIndex = (int) compoundCaptionOp.getParam(0, 110);
        String textStr = (String) compoundCaptionOp.getParam(0, 111);
        NvsColor color = (NvsColor) compoundCaptionOp.getParam(0, 112);
        String fontFamily = (String) compoundCaptionOp.getParam(0, 113);
        compoundCaption.setText(captionIndex, textStr);
        compoundCaption.setTextColor(captionIndex, color);
        compoundCaption.setFontFamily(captionIndex, fontFamily);

        EditorEngine.getInstance().seekTimeline(0);
    }
    /**
     * 设置复合字幕的字体
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionFont(CompoundCaptionOp compoundCaptionOp) {
        MeicamCompoundCaptionClip compoundCaption = mCurrSelectCompoundCaption;
        List<MeicamCompoundCaptionItem> compoundCaptionItems = compoundCaption.getCompoundCaptionItems();
        int captionIndex = (int) compoundCaptionOp.getParam(1, 110);

        String fontFamily = (String) compoundCaptionOp.getParam(1, 113);
        // get throws IndexOutOfBoundsException when captionIndex is outside the item list.
        MeicamCompoundCaptionItem compoundCaptionItem = compoundCaptionItems.get(captionIndex);
        String font = editorEngine.setCompoundCaptionFont(compoundCaption, captionIndex, fontFamily);
        // The item stores the font the engine returns, not the requested family.
        compoundCaptionItem.setFont(font);

        editorEngine.seekTimeline(0);
    }
    /**
     * 设置复合字幕的文字
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionText(CompoundCaptionOp compoundCaptionOp) {
        MeicamCompoundCaptionClip compoundCaption = mCurrSelectCompoundCaption;
        List<MeicamCompoundCaptionItem> compoundCaptionItems = compoundCaption.getCompoundCaptionItems();
        int captionIndex = (int) compoundCaptionOp.getParam(2, 110);
        String textStr = (String) compoundCaptionOp.getParam(2, 111);

        MeicamCompoundCaptionItem compoundCaptionItem = compoundCaptionItems.get(captionIndex);
        // Both the clip and its item get the text, keeping the item list in step with the clip.
        compoundCaption.setText(captionIndex, textStr);
        compoundCaptionItem.setText(textStr);

        editorEngine.seekTimeline(0);

    }

    /**
     * 设置复合字幕的颜色
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionColor(CompoundCaptionOp compoundCaptionOp) {
        MeicamCompoundCaptionClip compoundCaption = mCurrSelectCompoundCaption;
        List<MeicamCompoundCaptionItem> compoundCaptionItems = compoundCaption.getCompoundCaptionItems();
        int captionIndex = (int) compoundCaptionOp.getParam(3, 110);
        NvsColor color = (NvsColor) compoundCaptionOp.getParam(3, 112);
        MeicamCompoundCaptionItem compoundCaptionItem = compoundCaptionItems.get(captionIndex);
        compoundCaption.setTextColor(captionIndex, color);
        // The item keeps the color as an array converted by ColorUtil. The preview refreshes at
        // the current position rather than seeking to 0.
        compoundCaptionItem.setTextColor(ColorUtil.getColorArray(color));
        updateCurrentTimelinePosition();
    }

    /**
     * 设置复合字幕的样式
     * @param compoundCaptionOp
     */
    private void setCompoundCaptionStyle(CompoundCaptionOp compoundCaptionOp) {
        String id = (String) compoundCaptionOp.getParam(4, 114);
        String path = (String) compoundCaptionOp.getParam(4, 116);

        //添加复合字幕
        MeicamCompoundCaptionClip compoundCaptionClip = editorEngine.addCompoundCaption(mCurrSelectCompoundCaption, id, path);
        // A null result still overwrites the selection. A failed add therefore leaves no caption
        // selected, and handleCompoundCaptionOp stops at its null check.
        mCurrSelectCompoundCaption = compoundCaptionClip;

        if (compoundCaptionClip != null) {
            OpParam opParam = new OpParam(115, mCurrSelectCompoundCaption);
            // The new clip is attached as param 115 of action 5, and the op is posted back so
            // listeners receive the created clip.
            compoundCaptionOp.addParam(5, opParam);
            postOp(compoundCaptionOp);

            // The UI bean is built while the mode is "caption". The mode ends as
            // "compound_caption".
            setClipEditMode("caption", false);
            mSelectChildClipUIBean = tranChildClipToUIBean(mCurrSelectCompoundCaption);
            setClipEditMode("compound_caption", false);
            if (dealTimelineDurationChanged()) {
                updateMainClipOp();
            }
        }

    }


    /**
     * Collects one download callback per clip with a pending animation UUID and posts them as
     * param 118 of action 4. The op is posted even when the list is empty. Nothing happens while
     * no timeline is loaded.
     */
    public void preUpdateAnimatorList() {
        if(mMeicamTimeline!=null){
            List<Pair<String,IDownloadBaseInfoCallback>> animatorHandleList = new ArrayList<>();
            for (MeicamVideoTrack videoTrack :
                    mMeicamTimeline.getVideoTrackList()) {
                for (MeicamVideoClip clip:
                       videoTrack.getVideoClipList() ) {
                    String preAnimationUuid = clip.getPreAnimationUUid();
                    // The in and out points are captured now. On success they are cast to long,
                    // dropping any fraction.
                    double preAnimationInPoint = clip.getPreAnimationInPoint();
                    double preAnimationOutPoint = clip.getPreAnimationOutPoint();
                    if (!TextUtils.isEmpty(preAnimationUuid)) {
                        IDownloadBaseInfoCallback callback = new IDownloadBaseInfoCallback() {
                            @Override
                            public void onSuccess(IBaseInfo iBaseInfo) {
                                AnimationData animationData = new AnimationData();
                                animationData.setAssetsType(iBaseInfo.getType());
                                animationData.setUUID(preAnimationUuid);
                                animationData.setInPoint((long) preAnimationInPoint);
                                animationData.setOutPoint((long) (preAnimationOutPoint));
                                Log.i("DraftEditActivityVM", " preUpdateAnimatorList onSuccess: "+preAnimationUuid + " inPoint:" + preAnimationInPoint
                                        + " finalPreAnimationUuid:" + preAnimationOutPoint);
                                editorEngine.addAnimation(animationData, clip, iBaseInfo.getType(),false);
                                setClipEditMode("default", false);
                                // Clearing the pending animation after adding it keeps a later
                                // pass from adding it again.
                                clip.removePreAnimation();

                            }

                            @Override
                            public void onProgress(int progress) {
                                // Progress or failure turns draft saving off. No callback here
                                // turns it back on.
                                DraftManager.getInstance().setEnableSaveDraft(false);
                            }

                            @Override
                            public void onFail(IBaseInfo iBaseInfo) {
                                Log.i("DraftEditActivityVM", "onFail: qqqq animator:");
                                DraftManager.getInstance().setEnableSaveDraft(false);
                            }

                            @Override
                            public void onReDownload(IBaseInfo iBaseInfo) {

                            }
                        };
                        animatorHandleList.add(new Pair<>(preAnimationUuid, callback));

                    }
                }
            }
            Log.i("DraftEditActivityVM", " preUpdateAnimatorList: animatorHandleList size:" + animatorHandleList.size());
            AnimationOp animationOp = new AnimationOp("activity", "op_media_function_layout");
            OpParam opParam = new OpParam(118, animatorHandleList);
            animationOp.addParam(4, opParam);
            postOp(animationOp);

        }

    }
    /**
     * 动画按钮点击后回调这里
     * @param animationOp
     */
    protected void handleAnimationOp(AnimationOp animationOp) {
        if (animationOp.isContainAction(2)) {
            // The main-track clip wins over the picture-in-picture clip when both are set.
            MeicamVideoClip selectedClip = mSelectMainVideoClip != null ? mSelectMainVideoClip :  mCurrSelectPipClip;
            if (selectedClip == null) {
                return;
            }
            AnimationData data = (AnimationData) animationOp.getParam(2, 116);
            String uuid = "";
            if (data != null) {
                uuid = data.getUUID();
            }
            // A null data or an empty UUID means no animation, so the clip's animation is removed
            // instead.
            if (!TextUtils.isEmpty(uuid)) {
                editorEngine.addAnimation(data, selectedClip, data.getAssetsType(),true);
            } else {
                editorEngine.removeAnimation(selectedClip);
                editorEngine.seekTimeline();
            }

            postOp(animationOp);
        } else if (animationOp.isContainAction(3)) {
            AnimationData data = (AnimationData) animationOp.getParam(3, 116);
            if (data == null) {
                return;
            }
            // Registers the animation with the engine without touching any clip.
            editorEngine.registAnimation(mActivity, data);

        }

    }
    /**
     * 特效按钮点击后回调这里
     * @param effectOp
     */
    protected void handleEffectOp(EffectOp effectOp) {
        if (effectOp.isContainAction(1)) {
            MeicamTimelineVideoFxClip selectedEffect = mCurrSelectedEffect;
            IBaseInfo effectInfo = (IBaseInfo) effectOp.getParam(1, 111);
            // The cast unboxes a Boolean, so param 113 must be present whenever action 1 is.
            boolean edittedInChild = (boolean) effectOp.getParam(1, 113);
            // A null effect means cancel. It removes the main clip's fx when edited in the child
            // view, otherwise it deletes the current timeline effect.
            if (effectInfo == null) {
                if (edittedInChild && mSelectMainVideoClip != null) {
                    Log.i("DraftEditActivityVM", "handleEffectOp: cancel clip fx");
                    editorEngine.removeClipFx(mSelectMainVideoClip);
                } else {
                    Log.i("DraftEditActivityVM", "handleEffectOp: cancel timeline fx");
                    editorEngine.deleteEffect(mCurrSelectedEffect);
                    setClipEditMode("timelineVideoFx", true);

                }
            } else {
                if (edittedInChild) {
                    if (mSelectMainVideoClip != null) {
                        addEffectForClip(mSelectMainVideoClip, effectInfo);
                        editorEngine.playVideo(mSelectMainVideoClip.getInPoint(), mSelectMainVideoClip.getOutPoint());
                    }
                } else {
                    // Passing the current effect lets the engine apply onto it. A null result ends
                    // here without saving a step.
                    MeicamTimelineVideoFxClip appliedEffect = editorEngine.applyEffect(effectInfo, selectedEffect);
                    if (appliedEffect == null) {
                        return;
                    }
                    editorEngine.playVideo(appliedEffect.getInPoint(), appliedEffect.getOutPoint());
                    setClipEditMode("timelineVideoFx", false);
                    // A changed timeline length needs new thumbnails.
                    if (dealTimelineDurationChanged()) {
                        getThumbnailSequence();
                    }
                    // The applied effect becomes the selection, and the child clip UI is rebuilt
                    // from it.
                    mCurrSelectedEffect = appliedEffect;
                    mSelectChildClipUIBean = tranChildClipToUIBean(mCurrSelectedEffect);
                    handleSelectChildClipOp();
                }
            }
        }
        // This runs for every effect op that reaches here, whichever actions it carries.
        String msg = "设置特效";
        saveOperation(msg);
    }
    /**
     * 视频按钮点击的特效，加到视频的fx上
     * @param clip
     * @param effectInfo
     */
    private void addEffectForClip(MeicamVideoClip clip, IBaseInfo effectInfo) {
        // The tag must be an EffectBean. The effect mode picks "builtin" or "package" as the fx
        // type.
        EffectBean effectBean = ((EffectBean) effectInfo.getTag());
        String filterType = effectInfo.getEffectMode()==BaseInfo.EFFECT_MODE_BUILTIN? "builtin" : "package";
        clip.appendClipFx(filterType,"clipFix",effectBean.getEffect_uuid());
    }

    /**
     * Gathers pending timeline effects per fx track, then pending per-clip effects, into one list
     * keyed by effect description. The list is posted as param 112 of action 2.
     */
    public void preUpdateEffectList() {
        if(mMeicamTimeline!=null){
            List<Pair<String,IDownloadBaseInfoCallback>> effectHandleList = new ArrayList<>();
            for (MeicamTimelineVideoFxTrack videoFxTrack :
                    mMeicamTimeline.getTimelineVideoFxTracks()) {
                // Each Triple holds the description, the in point and the duration.
                for (Triple<String, Long, Long> preEffectClips : videoFxTrack.getPreEffectClips()) {
                    Log.i("DraftEditActivityVM", "preUpdateEffectList: preEffectClips.getFirst():"+preEffectClips.getFirst());
                    effectHandleList.add(new Pair<>(preEffectClips.getFirst(), new IDownloadBaseInfoCallback() {
                        @Override
                        public void onSuccess(IBaseInfo iBaseInfo) {
                            String effectDesc = preEffectClips.getFirst();
                            long effectInPoint = preEffectClips.getSecond();
                            long duration = preEffectClips.getThird();
                            Log.i("DraftEditActivityVM", "preUpdateEffectList applyEffect onSuccess: "+effectDesc + " inPoint:" + effectInPoint
                                    + " duration:" + duration);
                            editorEngine.applyEffect(iBaseInfo, videoFxTrack, effectDesc, effectInPoint, duration);
                            setClipEditMode("default", false);
                            // The entry is removed by description after applying, so it is not
                            // replayed.
                            videoFxTrack.removePreEffectClips(effectDesc);

                        }

                        @Override
                        public void onProgress(int progress) {
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onFail(IBaseInfo iBaseInfo) {
                            Log.i("DraftEditActivityVM", "onFail: qqqq effect:");
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onReDownload(IBaseInfo iBaseInfo) {

                        }
                    }));
                }
            }
            for (MeicamVideoTrack videoTrack :
                    mMeicamTimeline.getVideoTrackList()) {
                for (MeicamVideoClip clip:
                        videoTrack.getVideoClipList() ) {
                    String preEffectDesc = clip.getPreEffectDesc();
                    if (!TextUtils.isEmpty(preEffectDesc)) {
                        effectHandleList.add(new Pair<>(preEffectDesc, new IDownloadBaseInfoCallback() {
                            @Override
                            public void onSuccess(IBaseInfo iBaseInfo) {
                                boolean isBuildIn = iBaseInfo.getEffectMode() == BaseInfo.EFFECT_MODE_BUILTIN;
                                Log.i("DraftEditActivityVM", " applyClipFilter onSuccess: " + iBaseInfo.getName());
                                addEffectForClip(clip, iBaseInfo);
                                clip.removePreEffectDesc();
                            }

                            @Override
                            public void onProgress(int progress) {
                                DraftManager.getInstance().setEnableSaveDraft(false);
                            }

                            @Override
                            public void onFail(IBaseInfo iBaseInfo) {
                                DraftManager.getInstance().setEnableSaveDraft(false);
                            }

                            @Override
                            public void onReDownload(IBaseInfo iBaseInfo) {

                            }
                        }));
                    }
                }
            }
            Log.i("DraftEditActivityVM", " preUpdateEffectList: effectHandleList size:" + effectHandleList.size());
            EffectOp effectOp = new EffectOp("activity", "op_media_function_layout");
            OpParam opParam = new OpParam(112, effectHandleList);
            effectOp.addParam(2, opParam);
            postOp(effectOp);

        }

    }

    /**
     * Gathers track filters keyed by description with (track index, clip index, intensity), then
     * per-clip filters. The list is posted as param 116 of action 4.
     */
    public void preUpdateFilterList() {
        if(mMeicamTimeline!=null){
            List<Pair<String,IDownloadBaseInfoCallback>> filterHandleList = new ArrayList<>();
            for (MeicamTimelineVideoFxTrack videoFxTrack :
                    mMeicamTimeline.getFilterAndAdjustTimelineTracks()) {
                for (Pair<String,Triple<Integer,Integer,Float>> preEffectClips : videoFxTrack.getPreFilterClips()) {
                    Log.i("DraftEditActivityVM", "preUpdateEffectList: preEffectClips:");
                    filterHandleList.add(new Pair<>(preEffectClips.first, new IDownloadBaseInfoCallback() {
                        @Override
                        public void onSuccess(IBaseInfo iBaseInfo) {
                            String effectDesc = preEffectClips.first;
                            // Without indices, the entry stays pending and the timeline is not
                            // refreshed.
                            if (preEffectClips.second == null) {
                                return;
                            }
                            int trackIndex = preEffectClips.second.getFirst();
                            int clipIndex = preEffectClips.second.getSecond();
                            float intensity = preEffectClips.second.getThird();
                            boolean isBuildIn = iBaseInfo.getEffectMode() == BaseInfo.EFFECT_MODE_BUILTIN;
                            String filterType = isBuildIn ? "builtin" : "package";
                            // The indices are resolved when the download finishes, so they address
                            // whatever clip sits at that position then. A missing clip skips the
                            // replace but still clears the pending entry.
                            MeicamTimelineVideoFilterAndAdjustClip oldClip = editorEngine.getTimelineVideoFilterAndAdjustClip(trackIndex, clipIndex);
                            if (oldClip != null) {
                                MeicamTimelineVideoFilterAndAdjustClip newClip = editorEngine.replaceFilterAndAdjustTimelineFx(oldClip, filterType,
                                        "timelineFilter", effectDesc);
                                newClip.setDisplayText(iBaseInfo.getName());
                                MeicamTimelineVideoFxClip timelineFxClip = newClip.getAdjustTimelineFx("timelineFilter");
                                if (timelineFxClip != null) {
                                    // Intensity is restored only on the "timelineFilter" fx of the
                                    // replaced clip.
                                    timelineFxClip.setIntensity(intensity);
                                }
                            }

                            setClipEditMode("default", false);
                            videoFxTrack.removePreFilterClips(effectDesc);
                            updateTimeLine();

                        }

                        @Override
                        public void onProgress(int progress) {
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onFail(IBaseInfo iBaseInfo) {
                            Log.i("DraftEditActivityVM", "onFail: qqqq effect:");
                            DraftManager.getInstance().setEnableSaveDraft(false);
                        }

                        @Override
                        public void onReDownload(IBaseInfo iBaseInfo) {

                        }
                    }));
                }
            }
            for (MeicamVideoTrack videoTrack :
                    mMeicamTimeline.getVideoTrackList()) {
                for (MeicamVideoClip clip:
                        videoTrack.getVideoClipList() ) {
                    String preEffectDesc = clip.getPreFilterDesc();
                    Log.i("DraftEditActivityVM", "preUpdateFilterList: now："+preEffectDesc);
                    if (!TextUtils.isEmpty(preEffectDesc)) {
                        filterHandleList.add(new Pair<>(preEffectDesc, new IDownloadBaseInfoCallback() {
                            @Override
                            public void onSuccess(IBaseInfo iBaseInfo) {
                                editorEngine.applyClipFilter(iBaseInfo, clip);
                                clip.removePreFilterDesc();
                            }

                            // Per-clip filter callbacks leave draft saving as it is, unlike the
                            // other pending callbacks.
                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onFail(IBaseInfo iBaseInfo) {

                            }

                            @Override
                            public void onReDownload(IBaseInfo iBaseInfo) {

                            }
                        }));
                    }
                }
            }


            FilterOp filterOp = new FilterOp("activity", "op_media_function_layout");
            OpParam opParam = new OpParam(116, filterHandleList);
            filterOp.addParam(4, opParam);
            postOp(filterOp);

        }

    }
    /**
     * 滤镜按钮点击后回调这里
     * @param filterOp
     */
    protected void handleFilterOp(FilterOp filterOp) {
        // The actions are independent, so one op may set the item, set the intensity and apply to
        // all in turn. Only apply-all saves a step here.
        if (filterOp.isContainAction(1)) {
            setFilterItem(filterOp);
        }
        if (filterOp.isContainAction(2)) {
            setFilterIntensity(filterOp);
        }
        if (filterOp.isContainAction(3)) {
            setFilterApplyAll();
            saveOperation("滤镜应用到全部");
        }
    }
    /**
     * 滤镜应用到全部，将这个滤镜给每个视频应用一下
     */
    private void setFilterApplyAll() {
        // Without a selected main clip, the clip at the current time is used. If there is none,
        // nothing is applied and no toast shows.
        MeicamVideoClip clip = mSelectMainVideoClip==null?getMainVideoClipByTimeStamp():mSelectMainVideoClip;
        if(clip!=null){
            editorEngine.applyAllFilter(clip);
            ToastUtils.showShort(mActivity.getString(R.string.has_been_apply_to_all));

        }
    }


}
