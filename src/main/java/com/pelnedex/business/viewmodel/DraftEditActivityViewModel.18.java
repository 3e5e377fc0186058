package com.pelnedex.business.viewmodel;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.alibaba.idst.nui.NativeNui;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.bean.showview.AudioSv;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.view.LineView;
import com.pelnedex.business.widget.backup.OperateManager;
import com.hwangjr.rxbus.RxBus;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.EngineCallbackManager;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamAudioClip;
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip;
import com.sdk.meishesdk.bean.MeicamStickerClip;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFilterAndAdjustClip;
import com.sdk.meishesdk.bean.MeicamTimelineVideoFxClip;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseFunctionClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;
import com.sdk.meishesdk.bean.UIBean.CaptionStickerUIBean;
import com.sdk.meishesdk.bean.UIBean.PipClipUIBean;
import com.sdk.meishesdk.bean.UIBean.TimelineAdjustProxy;
import com.sdk.meishesdk.bean.UIBean.TimelineFilterProxy;
import com.sdk.meishesdk.bean.UIBean.VideoFxClipUIBean;
import com.sdk.meishesdk.observer.EngineCallbackObserver;
import com.sdk.meishesdk.utils.ColorUtil;
import java.util.ArrayList;
import java.util.List;

public class DraftEditActivityViewModel extends VideoEditBaseViewModel {
    private MeicamTimeline mMeicamTimeline;
    private NvsStreamingContext mStreamingContext;
    private MeicamVideoClip mSelectMainVideoClip = null;
    private MeicamStickerClip mCurrSelectedSticker = null;
    private MeicamCompoundCaptionClip mCurrSelectCompoundCaption = null;
    EditorEngine editorEngine;
    private EngineCallbackObserver mPlaybackCallbackObserver;
    NativeNui nui_instance = new NativeNui();
    private OperateManager mOperateManager;
    private MeicamAudioClip mCurrSelectedAudioClip = null;

    private void getCompoundCaptionInfo(Rq rq) {
        // Stays -1 when the request carries no parameter 111, and is then passed on unchanged to
        // the item lookups below.
        int index = -1;
        if (rq.isContainParam(111)) {
            index = (int) rq.getParam(111);
        }
        switch (rq.getActionType()) {
            case 1:
                if (mMeicamTimeline == null) {
                    rq.setResult(null);
                    return;
                }
                // With a timeline but no selected caption, no result is set at all. This differs
                // from the null result set when there is no timeline.
                if (mCurrSelectCompoundCaption != null) {

                    List<PointF> pointFList = mCurrSelectCompoundCaption.getCompoundBoundingVertices(2);
                    rq.setResult(pointFList);

                }
                break;
            case 3:
                if (mMeicamTimeline == null) {
                    // An empty list rather than null when there is no timeline, so callers can
                    // iterate the result without a null check.
                    rq.setResult(new ArrayList<LineView.LineClipInfo>());
                    return;
                }
                List<ClipInfo<?>> clipInfos3 = editorEngine.getAllCompoundCaptions();
                List<LineView.LineClipInfo> lineClipInfos3 = new ArrayList<>();
                for (ClipInfo<?> clipInfo : clipInfos3) {
                    LineView.LineClipInfo lineClipInfo = new LineView.LineClipInfo();
                    lineClipInfo.setInPoint(clipInfo.getInPoint());
                    lineClipInfo.setOutPoint(clipInfo.getOutPoint());
                    lineClipInfos3.add(lineClipInfo);
                }
                rq.setResult(lineClipInfos3);
                break;

            case 4:
                // With no selected caption, the request returns without setting any result.
                if (mCurrSelectCompoundCaption == null) {
                    return;
                }
                // Reading an item also moves the caption's selected item to that index, so these
                // queries change the selection as a side effect.
                mCurrSelectCompoundCaption.setItemSelectedIndex(index);
                String captionText = mCurrSelectCompoundCaption.getText(index);
                rq.setResult(captionText);
                break;
            case 5:
                if (mCurrSelectCompoundCaption == null) {
                    return;
                }
                mCurrSelectCompoundCaption.setItemSelectedIndex(index);
                float[] textColors = mCurrSelectCompoundCaption.getCaptionItem(index).getTextColor();
                NvsColor color = ColorUtil.colorFloatToNvsColor(textColors);
                rq.setResult(color);

                break;
            case 6:
                if (mCurrSelectCompoundCaption == null) {
                    return;
                }
                mCurrSelectCompoundCaption.setItemSelectedIndex(index);
                String font = mCurrSelectCompoundCaption.getCaptionItem(index).getFont();
                rq.setResult(font);

                break;
            case 7:
                List<List<PointF>> childPointList = new ArrayList<>();
                if (mCurrSelectCompoundCaption != null) {
                    for (int i = 0; i < mCurrSelectCompoundCaption.getCaptionItemCount(); i++) {
                        List<PointF> subList = mCurrSelectCompoundCaption.getCaptionBoundingVertices(i, 0);
                        // Only items with at least four vertices are kept. The result is an empty
                        // list, never null, when no caption is selected.
                        if (subList != null && subList.size() >= 4) {
                            childPointList.add(subList);
                        }
                    }
                }
                rq.setResult(childPointList);

                break;
            case 8:
                // Null when nothing is selected, otherwise the caption's in and out points.
                Pair<Long, Long> points = null;
                if (mCurrSelectCompoundCaption != null) {
                    points = new Pair<Long, Long>(mCurrSelectCompoundCaption.getInPoint(), mCurrSelectCompoundCaption.getOutPoint());
                }
                rq.setResult(points);

                break;
            case 9:
                int count = 0;
                if (mCurrSelectCompoundCaption != null) {
                    count = mCurrSelectCompoundCaption.getCaptionItemCount();
                }
                rq.setResult(count);

                break;
        }
    }

    private void getStickerInfo(Rq rq) {

        switch (rq.getActionType()) {

            case 1:
                if (mMeicamTimeline == null) {
                    rq.setResult(null);
                    return;
                }
                if (mCurrSelectedSticker != null) {
                    List<PointF> boundingRectangleVertices = mCurrSelectedSticker.getBoundingRectangleVertices();
                    rq.setResult(boundingRectangleVertices);
                }
                break;
            case 3:
                if (mMeicamTimeline == null) {
                    rq.setResult(new ArrayList<LineView.LineClipInfo>());
                    return;
                }
                List<ClipInfo<?>> clipInfos2 = editorEngine.getAllStickers();
                List<LineView.LineClipInfo> lineClipInfos2 = new ArrayList<>();
                for (ClipInfo<?> clipInfo : clipInfos2) {
                    LineView.LineClipInfo lineClipInfo = new LineView.LineClipInfo();
                    lineClipInfo.setInPoint(clipInfo.getInPoint());
                    lineClipInfo.setOutPoint(clipInfo.getOutPoint());
                    lineClipInfos2.add(lineClipInfo);
                }
                rq.setResult(lineClipInfos2);
                break;
            case 5:
                // Both this case and case 9 report the left channel volume. Each falls back to 0
                // when no sticker is selected.
                float volume = 0f;
                if (mCurrSelectedSticker != null) {
                    volume = mCurrSelectedSticker.getLeftVolume();
                }
                rq.setResult(volume);

                break;
            case 6:
                boolean horizontalFlip = false;
                if (mCurrSelectedSticker != null) {
                    horizontalFlip = mCurrSelectedSticker.isHorizontalFlip();
                }
                rq.setResult(horizontalFlip);

                break;
            case 7:
                Pair<Long, Long> inoutMap = null;
                if (mCurrSelectedSticker != null) {
                    inoutMap = new Pair<Long, Long>(mCurrSelectedSticker.getInPoint(), mCurrSelectedSticker.getOutPoint());
                }
                rq.setResult(inoutMap);

                break;
            case 8:
                boolean hasAudio = false;
                if (mCurrSelectedSticker != null) {
                    hasAudio = mCurrSelectedSticker.isHasAudio();
                }
                rq.setResult(hasAudio);

                break;
            case 9:
                float leftVolume = 0f;
                if (mCurrSelectedSticker != null) {
                    leftVolume = mCurrSelectedSticker.getLeftVolume();
                }
                rq.setResult(leftVolume);

                break;
            case 10:
                // Falls back to 0 and shows a toast when no sticker is selected. A result is still
                // set.
                float opacity = 0f;
                if (mCurrSelectedSticker != null) {
                    opacity = mCurrSelectedSticker.getOpacity();
                } else {
                    ToastUtils.showShort("当前无选中片段");
                }
                rq.setResult(opacity);

                break;


        }
    }

    private BaseVideoClipUIBean transMainCLipToUIBean(MeicamVideoClip mainVideoClip) {
        if (mainVideoClip == null) {
            return null;
        }
        BaseVideoClipUIBean baseVideoClipBean = new BaseVideoClipUIBean();
        baseVideoClipBean.setObject(mainVideoClip);
        baseVideoClipBean.setSpeed(mainVideoClip.getSpeed());
        // The curve speed fields and the original duration are copied only when a curve speed name
        // is present. Otherwise they keep the bean's defaults.
        if (!TextUtils.isEmpty(mainVideoClip.getCurveSpeedName())) {
            baseVideoClipBean.setCurveSpeedName(mainVideoClip.getCurveSpeedName());
            baseVideoClipBean.setCurveSpeed(mainVideoClip.getCurveSpeed());
            baseVideoClipBean.setCurveSpeedList(mainVideoClip.getCurveSpeedList());
            baseVideoClipBean.setOriginDuration(mainVideoClip.getOrgDuration());
        }
        baseVideoClipBean.setInPoint(mainVideoClip.getInPoint());
        baseVideoClipBean.setOutPoint(mainVideoClip.getOutPoint());
        baseVideoClipBean.setTrimIn(mainVideoClip.getTrimIn());
        baseVideoClipBean.setTrimOut(mainVideoClip.getTrimOut());
        String filePath = mainVideoClip.getFilePath();
        // The reversed file is shown only when reverse is on and a reverse path exists. Otherwise
        // the source file path is used.
        if (mainVideoClip.getVideoReverse() && !TextUtils.isEmpty(mainVideoClip.getReverseFilePath())) {
            filePath = mainVideoClip.getReverseFilePath();
        }
        baseVideoClipBean.setFilePath(filePath);
        // The main clip is always placed on track 0.
        baseVideoClipBean.setTrackIndex(0);
        baseVideoClipBean.setClipIndexInTrack(mainVideoClip.getIndex());
        baseVideoClipBean.setPropertyVideoFx(mainVideoClip.findPropertyVideoFx());
        baseVideoClipBean.setType(mainVideoClip.getVideoType());
        // The keyframe keys are copied into a new list, so later edits to the clip's keyframe map
        // do not change this bean.
        baseVideoClipBean.setKeyFramePoints(new ArrayList<>(mainVideoClip.getKeyFrameMap().keySet()));
        baseVideoClipBean.setAnimationInPoint(mainVideoClip.getAnimationInPoint());
        baseVideoClipBean.setAnimationOutPoint(mainVideoClip.getAnimationOutPoint());
        return baseVideoClipBean;
    }


    private BaseClipUIBean tranChildClipToUIBean(int index, long inPoint, String type) {
        BaseVideoClipUIBean baseVideoClipBean = new BaseVideoClipUIBean();
        baseVideoClipBean.setTrackIndex(index);
        baseVideoClipBean.setInPoint(inPoint);
        baseVideoClipBean.setType(type);
        return baseVideoClipBean;
    }

    private BaseClipUIBean tranChildClipToUIBean(MeicamVideoFx propertyVideoFx, long inPoint, long outPoint) {
        BaseClipUIBean baseClipUIBean = new BaseFunctionClipUIBean();
        baseClipUIBean.setPropertyVideoFx(propertyVideoFx);
        baseClipUIBean.setInPoint(inPoint);
        baseClipUIBean.setOutPoint(outPoint);
        return baseClipUIBean;
    }

    private BaseClipUIBean tranChildClipToUIBean(ClipInfo clipInfo) {
        BaseClipUIBean baseClipUIBean;
        // The order of the instanceof checks decides the UI type. Anything not matched by the
        // first three branches is wrapped as a caption or sticker bean.
        if (clipInfo instanceof MeicamTimelineVideoFxClip) {
            baseClipUIBean = new VideoFxClipUIBean((MeicamTimelineVideoFxClip) clipInfo, clipInfo.getTrackIndex());
        } else if (clipInfo instanceof MeicamVideoClip) {
            // Picture-in-picture clips report their track index one lower than the clip's own
            // index, so the main track does not count in the UI numbering.
            baseClipUIBean = new PipClipUIBean((MeicamVideoClip) clipInfo, clipInfo.getTrackIndex() - 1);
        } else if (clipInfo instanceof MeicamTimelineVideoFilterAndAdjustClip) {
            // Only the exact type string "timelineFilter" yields a filter proxy. Any other type of
            // this class becomes an adjust proxy.
            if (clipInfo.getType().equals("timelineFilter")) {
                baseClipUIBean = new TimelineFilterProxy((MeicamTimelineVideoFilterAndAdjustClip) clipInfo, clipInfo.getTrackIndex());
            } else {
                baseClipUIBean = new TimelineAdjustProxy((MeicamTimelineVideoFilterAndAdjustClip) clipInfo, clipInfo.getTrackIndex());
            }
        } else {
            baseClipUIBean = new CaptionStickerUIBean(clipInfo, clipInfo.getTrackIndex());
        }
        return baseClipUIBean;
    }


    public void handleSv(Sv sv) {
        switch (sv.getActionType()) {
            case 1:
                cancelReverseConvert();
                break;
            case 0:
                if (mSelectMainVideoClip == null) {
                    mSelectMainVideoClip = getMainVideoClipByTimeStamp();
                }
                // When nothing is selected yet, the main clip under the current timestamp is
                // looked up before being selected.
                updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
                break;
            case 9:
                // The main clip at the timestamp is picked only when neither a main clip nor an
                // audio clip is selected. The audio panel message is posted in every case.
                if (mSelectMainVideoClip == null && mCurrSelectedAudioClip == null) {
                    mSelectMainVideoClip = getMainVideoClipByTimeStamp();
                    updateMainVideoCLipAndSelect(mSelectMainVideoClip, true);
                }
                AudioSv audioSv = new AudioSv("sv_media_function_layout");
                audioSv.addParam(9);
                postSv(audioSv);
                break;
        }
    }


    private void postSv(Sv sv) {
        // The same Sv object is posted once for each target tag.
        for (String toViewTag : sv.toViewTags) {
            RxBus.get().post(toViewTag, sv);
        }
    }

    public void postOp(Op op) {
        // Any tag already set on the op is overwritten, so every op goes to the same child layout
        // tag.
        op.setToViewTag("all_child_layout");
        RxBus.get().post(op.toViewTag, op);
    }

    public void destory(boolean isStopEditEngine) {
        Log.i("DraftEditActivityVM", "initPlayCallback: destory");
        // The playback observer is unregistered before the operate manager is destroyed and the
        // engine is stopped, so no callback arrives during teardown.
        EngineCallbackManager.get().unregisterCallbackObserver(mPlaybackCallbackObserver);
        Log.i("DraftEditActivityVM", "destory: ");
        mOperateManager.destroy();
        // The streaming context is stopped only when the caller asks for it. Otherwise the engine
        // keeps running after this view model is torn down.
        if (isStopEditEngine) {
            if (mStreamingContext != null) {
                mStreamingContext.stop();
            }
        }
        if (nui_instance != null) {
            nui_instance.release();
        }
    }

    /**
     * Callback for reporting progress during video export.
     */
    public interface IVideoCompileCallback {
        void onCompileStart();

        void onCompileProgress(int progress);

        void onCompileEnd(boolean result);
    }
}
