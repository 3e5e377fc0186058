package com.pelnedex.business.viewmodel;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.constant.FunctionControlConstants;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.TrackViewDataHelper;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MaskParam;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamAudioFx;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.bean.MeicamFxParam;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamTransition;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.bean.NvMaskModel;
import com.sdk.meishesdk.bean.Transform;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.constant.NvsConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {

    private MeicamVideoClip mSelectMainVideoClip = null;
    private MeicamVideoClip mCurrSelectPipClip;
    private MeicamTimelineVideoFxClip mCurrSelectedEffect = null;
    private MeicamTimelineVideoFilterAndAdjustClip mCurrentSelectedFilterAndAdjustClip = null;
    //选中贴纸
    private MeicamStickerClip mCurrSelectedSticker = null;
    private MeicamCaptionClip mCurrSelectedCaption = null;
    private MeicamAudioClip mCurrSelectedAudioClip = null;
    private MeicamTimeline mMeicamTimeline;
    private HashMap<Integer, List<BaseClipUIBean>> mAudioTrackListHashMap = new HashMap<>();

    EditorEngine editorEngine;

    /**
     * Answers action type 0 only. The source order is the PiP clip (only when param 110 is true),
     * then the main clip, then the timeline filter/adjust clip. The result is (description,
     * show-apply, intensity), and it falls back to ("", false, 0) when nothing is selected.
     */
    private void getFilterInfo(Rq rq) {
        if (rq.getActionType() == 0) {
            boolean isShowApply = false;
            boolean is_pip = (boolean) rq.getParam(110);
            String desc = "";
            float intensityValue = 0;
            if (is_pip && mCurrSelectPipClip != null) {
                MeicamVideoFx filter_fx = mCurrSelectPipClip.getVideoFxByType("clipFilter");
                if (filter_fx != null) {
                    desc = filter_fx.getDesc();
                    intensityValue = filter_fx.getIntensity();
                }
                // Show-apply is true for clip filters even when the clip has no "clipFilter" fx.
                // The timeline branch leaves it false.
                isShowApply = true;
            } else if (mSelectMainVideoClip != null) {
                MeicamVideoFx filter_fx = mSelectMainVideoClip.getVideoFxByType("clipFilter");
                if (filter_fx != null) {
                    desc = filter_fx.getDesc();
                    intensityValue = filter_fx.getIntensity();
                }
                isShowApply = true;
            } else if (mCurrentSelectedFilterAndAdjustClip != null) {
                // This overwrites mCurrSelectedEffect as a side effect, and getEffectInfo later
                // reads that field.
                mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx("timelineFilter");
                if (mCurrSelectedEffect != null) {
                    desc = mCurrSelectedEffect.getDesc();
                    intensityValue = mCurrSelectedEffect.getIntensity();
                }
            }

            Triple<String, Boolean, Float> result = new Triple<>(desc, isShowApply, intensityValue);
            rq.setResult(result);
        }

    }

    public float getFilterIntensity(MeicamVideoClip selectedClip) {
        return 0;
    }

    /**
     * With a main clip selected but no "clipFix" fx, no result is set at all. Without a main clip,
     * the result comes from mCurrSelectedEffect, which getFilterInfo or getAdjustInfo may have
     * replaced.
     */
    private void getEffectInfo(Rq rq) {
        if (rq.getActionType() == 0) {
            if (mSelectMainVideoClip != null) {
                MeicamVideoFx videoFx = mSelectMainVideoClip.getVideoFxByType("clipFix");
                if (videoFx != null) {
                    rq.setResult(videoFx.getDesc());
                }
            } else {
                if (mCurrSelectedEffect != null) {
                    rq.setResult(mCurrSelectedEffect.getDesc());
                } else {
                    rq.setResult("");
                }
            }
        }
    }

    /**
     * Action types: 5 asks whether any key frame exists, 1 asks for the frame pair around the
     * playhead, 2 asks whether such a pair exists, 0 is true when no key frame is selected, and 4
     * asks for the selected key frame.
     */
    private void getKeyFrameInfo(Rq rq) {
        ClipInfo clipInfo = this.getClipForKeyFrame();
        long currentPosition = editorEngine.getCurrentTimelinePosition();
        switch (rq.getActionType()) {

            case 5:
                if (clipInfo == null) {
                    rq.setResult(false);
                } else {
                    rq.setResult(clipInfo.getKeyFrameCount() > 0);
                }

                break;
            case 1:
                if (clipInfo != null) {
                    // Key frames are looked up by time relative to the clip start. For example,
                    // playhead 5000000 with in point 2000000 gives 3000000.
                    long relativeTime = currentPosition - clipInfo.getInPoint();
                    Pair<MeicamKeyFrame, MeicamKeyFrame> framePair = clipInfo.getFramePair(relativeTime);
                    if (framePair != null) {
                        rq.setResult(framePair);
                    } else {
                        rq.setResult(null);
                    }
                } else {
                    rq.setResult(null);
                }
                break;

            case 2: {
                if (clipInfo != null) {
                    long relativeTime = currentPosition - clipInfo.getInPoint();
                    Pair<MeicamKeyFrame, MeicamKeyFrame> framePair = clipInfo.getFramePair(relativeTime);
                    if (framePair != null) {
                        rq.setResult(true);
                    } else {
                        rq.setResult(false);
                    }
                } else {
                    rq.setResult(false);
                }
            }
            break;
            // True also when no clip is selected, so "no selection" and "no selected key frame"
            // look the same to the caller.
            case 0: {
                if (clipInfo != null) {
                    MeicamKeyFrame selectKeyFrame = clipInfo.getSelectKeyFrame();
                    if (selectKeyFrame == null) {
                        rq.setResult(true);
                    } else {
                        rq.setResult(false);
                    }
                } else {
                    rq.setResult(true);
                }

            }
            break;

            case 4:
                // No result is set when nothing is selected.
                if (clipInfo != null) {
                    rq.setResult(clipInfo.getSelectKeyFrame());
                }
                break;
        }
    }

    /**
     * The order is main clip, PiP clip, sticker, then caption. This returns null when none of them
     * is selected.
     */
    public ClipInfo getClipForKeyFrame(){
        if(mSelectMainVideoClip != null){
            Log.i("DraftEditActivityVM", "getClipForKeyFrame: mSelectMainVideoClip");
            return mSelectMainVideoClip;
        } else if(mCurrSelectPipClip != null){
            Log.i("DraftEditActivityVM", "getClipForKeyFrame: mCurrSelectPipClip");
            return mCurrSelectPipClip;
        } else if(mCurrSelectedSticker != null){
            return mCurrSelectedSticker;
        } else {
            return mCurrSelectedCaption;
        }
    }

    /**
     * Action types: 0 is normal speed, 1 is the curve speed name, and 2 is the UI bean for curve
     * editing.
     */
    private void getSpeedInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0:
                getNormalSpeedValue(rq);
                break;
            case 1:
                getCurveSpeedValue(rq);
                break;
            case 2:{
                getCurveSpeedEditClip(rq);
            }
            break;
        }
    }

    private void getCurveSpeedEditClip(Rq rq) {
        MeicamVideoClip clipToEdit = mSelectMainVideoClip != null ? mSelectMainVideoClip : mCurrSelectPipClip;
        if(clipToEdit == null){
            rq.setResult(null);
        }

        BaseClipUIBean clipUIBean = null;

        // The identity check against mSelectMainVideoClip decides which UI bean converter is used.
        if(clipToEdit == mSelectMainVideoClip){
            clipUIBean = transMainCLipToUIBean(clipToEdit);
        } else{
            clipUIBean = tranChildClipToUIBean(clipToEdit);
        }

            rq.setResult(clipUIBean);
    }

    private void getCurveSpeedValue(Rq rq) {
        // The main clip wins over the PiP clip. An empty string stands for "no curve speed", and
        // nothing is set when no clip is selected.
        MeicamVideoClip clipToEdit = mSelectMainVideoClip != null ? mSelectMainVideoClip : mCurrSelectPipClip;
        if(clipToEdit != null){
            String originCurveSpeedName = "";
            if(!TextUtils.isEmpty(clipToEdit.getCurveSpeedName())){
                originCurveSpeedName = clipToEdit.getCurveSpeedName();
            }
            rq.setResult(originCurveSpeedName);
        }
    }

    /**
     * The defaults are speed 1 and no pitch keeping. Unlike the other lookups here, the audio clip
     * is checked before the PiP clip. canNotSlow is true only for a PiP clip.
     */
    private void getNormalSpeedValue(Rq rq) {
        double speed = 1;
        boolean keepAudioPitch = false;
        boolean canNotSlow = false;
        if (mSelectMainVideoClip != null) {
            speed = mSelectMainVideoClip.getSpeed();
            keepAudioPitch = mSelectMainVideoClip.isKeepAudioPitch();
        } else if (mCurrSelectedAudioClip != null) {
            speed = mCurrSelectedAudioClip.getSpeed();
            keepAudioPitch = mCurrSelectedAudioClip.isKeepAudioPitch();
        } else if (mCurrSelectPipClip != null) {
            speed = mCurrSelectPipClip.getSpeed();
            keepAudioPitch = mCurrSelectPipClip.isKeepAudioPitch();
            canNotSlow = true;
        }
        Triple<Double, Boolean, Boolean> result = new Triple<>(speed, keepAudioPitch, canNotSlow);
        rq.setResult(result);
    }

    /**
     * The clip under the current timestamp decides the canvas. Action types: 0 is color, 1 is blur
     * radius, and 2 is image path.
     */
    private void getCanvasBackgroundInfo(Rq rq) {
        MeicamVideoClip clip = getMainVideoClipByTimeStamp();

        switch (rq.getActionType()) {
            case 0:
                String colorValue = getCanvasColor(clip);
                rq.setResult(colorValue);
                break;
            case 1: {
                float blurValue = getCanvasBlur(clip);
                rq.setResult(blurValue);
            }
            break;

            case 2: {
                String imagePath = getCanvasStyle(clip);
                rq.setResult(imagePath);
            }
            break;
        }
    }

    /**
     * Returns "" unless the background mode is "Color Solid". The stored color value is cast to
     * String.
     */
    public String getCanvasColor(MeicamVideoClip clip) {
        String color = "";
        MeicamVideoFx propertyVideoFx = clip.findPropertyVideoFx();
        if (propertyVideoFx != null) {
            Map<String, MeicamFxParam<?>> paramsMap = propertyVideoFx.getMeicamFxParam();
            if (paramsMap != null) {
                MeicamFxParam fxParam = paramsMap.get("Background Mode");
                if (fxParam != null) {
                    Object curFilterMode = fxParam.getValue();
                    //获取当前填充模式
                    if ("Color Solid".equals(curFilterMode)) {
                        fxParam = paramsMap.get("Background Color");
                        if (fxParam != null) {
                            color = (String) fxParam.getValue();
                        }
                    }
                }
            }
        }
        return color;
    }

    /**
     * Returns null at any missing step, and whenever the mode is not "Image File".
     */
    public String getCanvasStyle(MeicamVideoClip clip) {
        if (clip == null) {
            return null;
        }
        MeicamVideoFx propertyVideoFx = clip.findPropertyVideoFx();
        if (propertyVideoFx == null) {
            return null;
        }

        Map<String, MeicamFxParam<?>> paramsMap = propertyVideoFx.getMeicamFxParam();
        if (paramsMap == null) {
            return null;
        }
        MeicamFxParam fxParam = paramsMap.get("Background Mode");
        if (fxParam == null) {
            return null;
        }

        Object curFilterMode = fxParam.getValue();
        //获取当前填充模式
        if ("Image File".equals(curFilterMode)) {
            fxParam = paramsMap.get("Background Image");
            if (fxParam != null) {
                return (String) fxParam.getValue();
            }
        }
        return null;
    }

    public float getCanvasBlur(MeicamVideoClip clip) {
        // -1 means "not in Blur mode or no radius stored".
        float blurRadius = -1.0f;

        if (clip != null) {
            MeicamVideoFx propertyVideoFx = clip.findPropertyVideoFx();
            if (propertyVideoFx != null) {
                //获取当前特效的参数map
                Map<String, MeicamFxParam<?>> paramsMap = propertyVideoFx.getMeicamFxParam();
                if (paramsMap != null) {
                    MeicamFxParam fxParam = paramsMap.get("Background Mode");
                    if (fxParam != null) {
                        Object curFilterMode = fxParam.getValue();
                        //获取当前填充模式
                        if ("Blur".equals(curFilterMode)) {
                            fxParam = paramsMap.get("Background Blur Radius");
                            if (fxParam != null) {
                                Object value = fxParam.getValue();
                                // The radius may be stored as a Float or as another type. Other
                                // types go through toString, so "12.5" becomes 12.5f. Non-numeric
                                // text makes Float.parseFloat throw NumberFormatException.
                                if (value instanceof Float) {
                                    blurRadius = (float) value;
                                } else {
                                    blurRadius = Float.parseFloat(value.toString());
                                }

                            }
                        }
                    }
                }
            }
        }
        return blurRadius;
    }

    private void getAudioInfo(Rq rq) {

        switch (rq.getActionType()) {
            // This refreshes the cached audio track map and answers with its number of tracks.
            case 1:
                if(mMeicamTimeline == null){
                    rq.setResult(0);
                } else {
                    HashMap<Integer, List<BaseClipUIBean>> trackData = TrackViewDataHelper.getInstance().getTrackData("audio");
                    mAudioTrackListHashMap = trackData;
                    if(trackData != null && trackData.size() > 0){
                        Log.i("DraftEditActivityVM", "getAudioInfo: size:" + mAudioTrackListHashMap.size());
                        rq.setResult(mAudioTrackListHashMap.size());
                    } else{
                        rq.setResult(0);
                    }
                }
                break;
            // This flattens the map cached by action 1, so it reflects the tracks as of the last
            // action 1 call. Track order follows HashMap iteration, which is not guaranteed to be
            // by track index.
            case 0: {
                if(mMeicamTimeline == null){
                    rq.setResult(new ArrayList<BaseClipUIBean>());
                } else {
                    ArrayList<BaseClipUIBean> clipUIBeans = new ArrayList<>();
                    for(Integer key : mAudioTrackListHashMap.keySet()){
                        clipUIBeans.addAll(mAudioTrackListHashMap.get(key));
                    }

                    rq.setResult(clipUIBeans);
                }
            }
            break;
            case 2:
                // The main clip wins over the audio clip. A muted main clip reports volume 0, and
                // nothing selected also gives 0.
                float volume = 0;
                if (mSelectMainVideoClip != null) {
                    if (mSelectMainVideoClip == null) {
                        ToastUtils.showShort("当前无选中片段");
                        return;
                    }
                    if (!mSelectMainVideoClip.isMute()) {
                        volume = (float) mSelectMainVideoClip.getVolume();
                    }
                } else if (mCurrSelectedAudioClip != null) {
                    MeicamAudioClip selectCLip = mCurrSelectedAudioClip;
                    volume = (float) selectCLip.getVolume();
                }
                rq.setResult(volume);
                break;

            case 4: {

                // Answers (fade-in, fade-out) durations. No result is set without a selected audio
                // clip.
                if (mCurrSelectedAudioClip != null) {
                    long fadeInValue = mCurrSelectedAudioClip.getFadeInDuration();
                    long fadeOutValue = mCurrSelectedAudioClip.getFadeOutDuration();
                    rq.setResult(new Pair<>(fadeInValue, fadeOutValue));
                }
            }
            break;


            case 3: {
                if (mCurrSelectedAudioClip != null) {
                    String desc = "";
                    // Only the first audio fx is described. An empty or missing list gives "".
                    List<MeicamAudioFx> audioFxList = mCurrSelectedAudioClip.getAudioFxList();
                    if (audioFxList != null && audioFxList.size() != 0) {
                        MeicamAudioFx audioFx = audioFxList.get(0);
                        if (audioFx != null) {
                            desc = audioFx.getDesc();
                        }
                    }

                    rq.setResult(desc);
                }
            }
            break;
        }

    }

    /**
     * The main clip wins over the PiP clip here, the reverse of getMaskInfo. Without any selected
     * clip, no result is set.
     */
    private void getAnimatorInfo(Rq rq) {
        MeicamVideoClip videoClip = null;
        if (mSelectMainVideoClip == null) {
            if (mCurrSelectPipClip != null) {
                videoClip = mCurrSelectPipClip;
            }
        } else {
            videoClip = mSelectMainVideoClip;
        }

        if (videoClip == null) {
            return;
        }

        MeicamVideoFx propertyVideoFx = videoClip.findPropertyVideoFx();
        // In and out points stay 0 unless the property fx carries an animation package id.
        long animationInPoint = 0;
        long animationOutPoint = 0;
        if (propertyVideoFx != null) {
            String animatorPackageId = EditorEngine.getInstance().getAnimationId(propertyVideoFx);
            if (!TextUtils.isEmpty(animatorPackageId)) {
                animationInPoint = videoClip.getAnimationInPoint();
                animationOutPoint = videoClip.getAnimationOutPoint();
            }
        }

        switch (rq.getActionType()) {
            case 1: {
                rq.setResult(new Pair<>(animationInPoint, animationOutPoint));
            }
            break;
            case 0: {

                // The UI bean spans the whole clip, from its in point to its out point.
                BaseClipUIBean clipUIBean = tranChildClipToUIBean(propertyVideoFx, videoClip.getInPoint(), videoClip.getOutPoint());
                rq.setResult(clipUIBean);
            }
            break;
        }
    }

    private void getMaskInfo(Rq rq) {
        // The PiP clip wins over the main clip here, the reverse of getAnimatorInfo.
        MeicamVideoClip videoClip = null;

        if (mCurrSelectPipClip != null) {
            videoClip = mCurrSelectPipClip;
        } else if (mSelectMainVideoClip != null) {
            videoClip = mSelectMainVideoClip;
        }

        if (videoClip == null) {
            return;
        }

        NvMaskModel maskModel = videoClip.maskModel;
        Transform nvsTransform = editorEngine.getNvsTransform(videoClip);

        int trackIndex = videoClip.getTrackIndex();
        int clipIndex = videoClip.getIndex();
        int videoWidth = videoClip.getOriginalWidth();
        int videoHeight = videoClip.getOriginalHeight();

        switch (rq.getActionType()) {
            case 0: {
                int type = maskModel.maskType;
                rq.setResult(type);
            }
            break;
            case 1: {
                // This bundles the mask with the clip's track index, clip index, transform and
                // original size.
                MaskParam param = new MaskParam();
                param.setMaskModel(maskModel);
                param.setTrackIndex(trackIndex);
                param.setClipIndex(clipIndex);
                param.setTransform(nvsTransform);
                param.setVideoWidth(videoWidth);
                param.setVideoHeight(videoHeight);
                rq.setResult(param);
            }
            break;
        }
    }

    private void getTransitionInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0: {
                // Param 110 is a clip index on the main track. A negative index answers 0L.
                int index = (int) rq.getParam(110);
                if (index < 0) {
                    rq.setResult(0L);
                    return;
                }
                // Only video track 0 is searched. If it is absent, no result is set.
                MeicamVideoTrack videoTrack = mMeicamTimeline.getVideoTrack(0);
                if (videoTrack == null) {
                    return;
                }
                // The transition is looked up at index - 1. For example, index 3 reads the
                // transition stored under clip index 2. A missing transition gives duration 0.
                MeicamTransition transition = videoTrack.getTransitionByVideoClipIndex(index - 1);
                long result = 0;
                if (transition != null) {
                    result = transition.getDuration();
                }
                rq.setResult(result);
            }
        }
    }

    private void getAdjustInfo(Rq rq) {
        switch (rq.getActionType()) {
            case 0: {
                // Param 110 selects the PiP clip and param 111 names the adjust parameter.
                boolean is_pip = (boolean) rq.getParam(110);
                String curPosFxName = (String) rq.getParam(111);

                Float curValue = null;
                if (is_pip) {
                    MeicamVideoFx adjustVideoFx = mCurrSelectPipClip.getAdjustVideoFx(EditorEngine.getFxNameByAdjustName(curPosFxName));
                    // -2.0F is the fallback when the parameter is absent. The call below replaces
                    // values it considers invalid with that parameter's default.
                    curValue = adjustVideoFx.getFloatVal(curPosFxName, -2.0F);
                } else if (mSelectMainVideoClip != null) {
                    MeicamVideoFx adjustVideoFx = mSelectMainVideoClip.getAdjustVideoFx(EditorEngine.getFxNameByAdjustName(curPosFxName));
                    curValue = adjustVideoFx.getFloatVal(curPosFxName, -2.0F);
                } else if (mCurrentSelectedFilterAndAdjustClip != null) {
                    // This overwrites mCurrSelectedEffect as a side effect, and getEffectInfo
                    // later reads that field.
                    mCurrSelectedEffect = mCurrentSelectedFilterAndAdjustClip.getAdjustTimelineFx(EditorEngine.getFxNameByAdjustName(curPosFxName));
                    if (mCurrSelectedEffect != null) {
                        curValue = mCurrSelectedEffect.getFloatVal(curPosFxName);
                    }
                }
                // Also covers the case where no branch ran and curValue is still null.
                curValue = NvsConstants.getAdjustDefaultValueIfNotValid(curPosFxName, curValue);
                rq.setResult(curValue);
            }
            break;
            case 1: {
                boolean is_pip = (boolean) rq.getParam(110);
                String curPosFxName = (String) rq.getParam(111);

                // The flag chooses where the original value comes from: the built-in default, or
                // the value saved when the template was applied.
                if (!FunctionControlConstants.ALLOW_REVERT_ADJUST_VALUE_FROM_TEMPLATE_ORIGIN) {
                    //使用默认值
                    getOrginAdjustValueByDefault(rq, curPosFxName);
                } else {
                    //使用模板应用后保存下来的调整值
                    getOriginAdjustValueBySave(rq, is_pip, curPosFxName);
                }
            }
            break;
        }
    }

}
