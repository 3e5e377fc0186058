package com.pelnedex.business.viewmodel;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.operator.edit.AnimationOp;
import com.pelnedex.business.bean.operator.edit.AudioOp;
import com.pelnedex.business.bean.operator.edit.BaseChildClipOp;
import com.pelnedex.business.bean.operator.edit.CaptionOp;
import com.pelnedex.business.bean.operator.edit.CompoundCaptionOp;
import com.pelnedex.business.bean.operator.edit.EffectOp;
import com.pelnedex.business.bean.operator.edit.FilterOp;
import com.pelnedex.business.bean.operator.edit.SpeedOp;
import com.pelnedex.business.bean.operator.edit.StickerOp;
import com.pelnedex.business.bean.operator.edit.TransitionOp;
import com.pelnedex.business.bean.operator.seek.SeekOp;
import com.pelnedex.business.bean.operator.select.SelectChildClipOp;
import com.pelnedex.business.bean.operator.select.SelectMainClipOp;
import com.pelnedex.business.bean.require.AdjustRq;
import com.pelnedex.business.bean.require.AnimatorRq;
import com.pelnedex.business.bean.require.AudioRq;
import com.pelnedex.business.bean.require.CanvasBackgroundRq;
import com.pelnedex.business.bean.require.CaptionRq;
import com.pelnedex.business.bean.require.CompoundCaptionRq;
import com.pelnedex.business.bean.require.EffectRq;
import com.pelnedex.business.bean.require.FilterRq;
import com.pelnedex.business.bean.require.KeyFrameRq;
import com.pelnedex.business.bean.require.MaskRq;
import com.pelnedex.business.bean.require.PipRq;
import com.pelnedex.business.bean.require.RatioRq;
import com.pelnedex.business.bean.require.RqParam;
import com.pelnedex.business.bean.require.StickerRq;
import com.pelnedex.business.bean.require.TransitionRq;
import com.pelnedex.business.bean.showview.AdjustSv;
import com.pelnedex.business.bean.showview.AnimatorSv;
import com.pelnedex.business.bean.showview.AudioSv;
import com.pelnedex.business.bean.showview.CanvasBackgroundSv;
import com.pelnedex.business.bean.showview.CaptionSv;
import com.pelnedex.business.bean.showview.CompoundCaptionSv;
import com.pelnedex.business.bean.showview.EffectSv;
import com.pelnedex.business.bean.showview.FilterSv;
import com.pelnedex.business.bean.showview.KeyFrameSv;
import com.pelnedex.business.bean.showview.MaskSv;
import com.pelnedex.business.bean.showview.PipSv;
import com.pelnedex.business.bean.showview.RatioSv;
import com.pelnedex.business.bean.showview.SpeedRq;
import com.pelnedex.business.bean.showview.SpeedSv;
import com.pelnedex.business.bean.showview.StickerSv;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.bean.showview.TransitionSv;
import com.meicam.sdk.NvsColor;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.interf.IBaseInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

/**
 * Turns show-view events (Sv) into values posted on the LiveData fields below, filling them from
 * getRq queries and from assetTypeListHashMap. LiveData.setValue must run on the main thread, so
 * handleSv and the handlers it calls must be invoked there.
 */
public class MediaFunctionLayoutViewModel extends BaseViewModel {

    private Context context;
    // 倍速相关
    public MutableLiveData<Triple<Double, Boolean, Boolean>> showNormalSpeedSelectViewLiveData = new MutableLiveData<>();
    // 曲线变速-选择命令
    public MutableLiveData<String> showCurveSpeedSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<BaseInfo, BaseClipUIBean>> showCurveSpeedEditLiveData = new MutableLiveData<>();
    // 画布-颜色选择
    public MutableLiveData<String> showCanvasBackgroundColorSelectViewLiveData = new MutableLiveData<>();
    // 画布-样式选择（模糊、模板）
    public MutableLiveData<String> showCanvasBackgroundStyleSelectViewLiveData = new MutableLiveData<>();
    // 画布-模糊调节
    public MutableLiveData<Float> showCanvasBackgroundBLurLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<List<IBaseInfo>, Map<Integer, Object>>> showAdjustSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> setRatioDataLiveData = new MutableLiveData<>();
    public MutableLiveData<Triple<Map<String, Object>, AssetTypeBean, Triple<String, Boolean, Float>>> showFilterSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Integer, Float>> showPipMixModeSelectViewLiveData = new MutableLiveData<>();
    // 关键帧-选择曲线
    public MutableLiveData<Pair<MeicamKeyFrame, MeicamKeyFrame>> showKeyFrameCurveSelectViewLiveData = new MutableLiveData<>();
    // 关键帧-编辑曲线
    public MutableLiveData<Pair<MeicamKeyFrame, MeicamKeyFrame>> showKeyFrameCurveEditViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<AssetTypeBean, Triple<BaseClipUIBean, Boolean, Pair<Long, Long>>>> showAnimationDataLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<AssetTypeBean, Triple<Integer, String, Long>>> showTransitionSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<AssetTypeBean, String>> showEffectSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<AssetTypeBean> showStickerSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showCaptionEditViewLiveData = new MutableLiveData<>();
    public MutableLiveData<AssetTypeBean> showCompoundCaptionSelectViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> showMaskSelectViewLiveData = new MutableLiveData<>();
    // 花字编辑
    public MutableLiveData<Pair<Integer, Triple<String, NvsColor, String>>> showCompoundCaptionEditViewLiveData = new MutableLiveData<>();
    // 音频-音量调节
    public MutableLiveData<Float> showChangeVolumeViewLiveData = new MutableLiveData<>();
    // 调节透明度（1：画中画，2：贴纸）
    public MutableLiveData<Pair<Float,Integer>> showOpacityViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<Long, Long>> showAudioTransitionViewLiveData = new MutableLiveData<>();
    // 音频-变调
    public MutableLiveData<String> showAudioChangeToneViewLiveData = new MutableLiveData<>();
    // 音频-变声
    public MutableLiveData<String> showSoundEffectViewLiveData = new MutableLiveData<>();
    /**
     * Asset type lookup by integer key; the handlers read keys 2, 4, 5, 16, 36 and 103. get
     * returns null for a key with no entry, and that null is posted to observers unchanged.
     */
    private HashMap<Integer, AssetTypeBean> assetTypeListHashMap = new HashMap<>();

    // 字幕背景圆角半径
    public float getCaptionBackgroundCornerRq() {
        // Casting the Object from getRq to a primitive unboxes it, so a null result throws
        // NullPointerException and a result of another type throws ClassCastException. The same
        // holds for the float and boolean getters below.
        return (float) getRq(new CaptionRq(14));
    }

    // 字幕背景透明度
    public float getCaptionBackgroundOpacityRq() {
        return (float) getRq(new CaptionRq(15));
    }

    // 字幕描边宽度
    public float getCaptionOutLineWidthRq() {
        return (float) getRq(new CaptionRq(16));
    }

    // 字幕描边透明度
    public float getCaptionOutLineOpacityRq() {
        return (float) getRq(new CaptionRq(17));
    }

    // 字幕描边颜色
    public String getCaptionOutlineColorRq() {
        return (String) getRq(new CaptionRq(18));
    }

    // 字幕透明度
    public float getCaptionOpacityRq() {
        return (float) getRq(new CaptionRq(19));
    }

    // 字幕加粗
    public boolean isCaptionBoldRq() {
        return (boolean) getRq(new CaptionRq(23));
    }

    // 字幕斜体
    public boolean isCaptionItalicRq() {
        return (boolean) getRq(new CaptionRq(21));
    }

    // 字幕阴影
    public boolean isCaptionShadowRq() {
        return (boolean) getRq(new CaptionRq(20));
    }

    // 字幕字体
    public String getCaptionFontRq() {
        return (String) getRq(new CaptionRq(22));
    }

    // 获取字幕富字体
    public String getCaptionRichWordRq() {
        return (String) getRq(new CaptionRq(32));
    }

    // 获取动画-入场
    public String getCaptionAnimatorInRq() {
        return (String) getRq(new CaptionRq(34));
    }

    // 获取动画-出场
    public String getCaptionAnimatorOutRq() {
        return (String) getRq(new CaptionRq(35));
    }

    // 获取动画-组合
    public String getCaptionAnimatorCombineRq() {
        return (String) getRq(new CaptionRq(33));
    }

    // 获取字幕动画时长
    public Pair<Triple<Long, Long, Long>, Long> getCaptionAnimatorDurationRq() {
        // The generic cast is unchecked at runtime; a mismatched element type only fails later,
        // where an element is read as Long.
        return (Pair<Triple<Long, Long, Long>, Long>) getRq(new CaptionRq(36));
    }

    // 处理show view 事件
    public void handleSv(Sv sv) {
        // Only the first matching instanceof branch runs, and unmatched Sv types are silently
        // ignored.
        if (sv instanceof AdjustSv) {
            handleAdjustSv(sv);
        } else if (sv instanceof AnimatorSv) {
            handleAnimationSv(sv);
        } else if (sv instanceof AudioSv) {
            handleAudioSv(sv);
        } else if (sv instanceof CanvasBackgroundSv) {
            handleCanvasBackgroundSv(sv);
        } else if (sv instanceof CaptionSv) {
            handleCaptionSv(sv);
        } else if (sv instanceof CompoundCaptionSv) {
            handleCompoundCaptionSv(sv);
        } else if (sv instanceof EffectSv) {
            handleEffectSv(sv);
        } else if (sv instanceof FilterSv) {
            handleFilterSv(sv);
        } else if (sv instanceof RatioSv) {
            handleRatioSv(sv);
        } else if (sv instanceof StickerSv) {
            handleStickerSv(sv);
        } else if (sv instanceof TransitionSv) {
            handleTransitionSv(sv);
        } else if (sv instanceof MaskSv) {
            handleMaskSv(sv);
        } else if (sv instanceof SpeedSv) {
            handleSpeedSv(sv);
        } else if (sv instanceof PipSv) {
            handlePipSv(sv);
        } else if (sv instanceof KeyFrameSv) {
            handleKeyFrameSv(sv);
        }
    }

    private void handleSpeedSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                // Unchecked generic cast; the Triple's element types are only checked when an
                // observer reads them.
                Triple<Double, Boolean, Boolean> param = (Triple<Double, Boolean, Boolean>) getRq(new SpeedRq(0));
                showNormalSpeedSelectViewLiveData.setValue(param);
                break;
            case 1:
                String curveSpeed = (String) getRq(new SpeedRq(1));
                showCurveSpeedSelectViewLiveData.setValue(curveSpeed);
                break;
            case 2:
                BaseClipUIBean baseClipUIBean = (BaseClipUIBean) getRq(new SpeedRq(2));
                // Parameter 110 of the event supplies the BaseInfo, while the clip comes from the
                // query, so the edit view gets both.
                BaseInfo changeBaseInfo = (BaseInfo) sv.getParam(110);
                Pair<BaseInfo, BaseClipUIBean> data = new Pair<>(changeBaseInfo, baseClipUIBean);
                showCurveSpeedEditLiveData.setValue(data);
                break;
            default:
                break;
        }
    }

    private void handlePipSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                Pair<Integer, Float> compositedMode = (Pair<Integer, Float>) getRq(new PipRq(5));
                showPipMixModeSelectViewLiveData.setValue(compositedMode);
                break;
            // 切换透明度
            case 13:
                // Unboxing: a null opacity throws here before anything is posted.
                float pipOpacity = (float) getRq(new PipRq(6));
                // The second value tags the source as picture-in-picture (1), as opposed to
                // sticker (2), because both share one opacity LiveData.
                showOpacityViewLiveData.setValue(new Pair<>(pipOpacity,1));
                break;
            default:
                break;
        }
    }

    private void handleKeyFrameSv(Sv sv) {
        // Queried before the switch, so the lookup runs even for action types that post nothing.
        Pair<MeicamKeyFrame, MeicamKeyFrame> param = (Pair<MeicamKeyFrame, MeicamKeyFrame>) getRq(new KeyFrameRq(1));
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                showKeyFrameCurveSelectViewLiveData.setValue(param);
                break;
            case 1:
                showKeyFrameCurveEditViewLiveData.setValue(param);
                break;
            default:
        }

    }

    private void handleMaskSv(Sv sv) {
        // The action type is not read; every MaskSv posts the same query result.
        int param = (Integer) getRq(new MaskRq(0));
        showMaskSelectViewLiveData.setValue(param);
    }


    private void handleTransitionSv(Sv sv) {
        // Both parameters are unboxed or cast directly; a missing parameter 110 throws
        // NullPointerException.
        int pos = (Integer) sv.getParam(110);
        String curPip = (String) sv.getParam(111);
        // The duration is looked up for the same position that is posted, so the view and the
        // query refer to one transition.
        long mDur = (Long) getRq(new TransitionRq(0, new RqParam(110, pos)));
        AssetTypeBean assetTypeBean = assetTypeListHashMap.get(5);
        Triple<Integer, String, Long> triple = new Triple<>(pos, curPip, mDur);
        Pair<AssetTypeBean, Triple<Integer, String, Long>> pair = new Pair<>(assetTypeBean, triple);
        showTransitionSelectViewLiveData.setValue(pair);
    }

    private void handleStickerSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState){
            case 13:
                // 切换透明度
                float stickerOpacity = (float) getRq(new StickerRq(10));
                // Tag 2 marks the sticker source on the shared opacity LiveData.
                showOpacityViewLiveData.setValue(new Pair<>(stickerOpacity,2));
                break;
            default:
                // Every action type other than 13, including unknown ones, opens the sticker
                // selection.
                AssetTypeBean assetTypeBean = assetTypeListHashMap.get(4);
                showStickerSelectViewLiveData.setValue(assetTypeBean);
                break;
        }

    }

    private void handleRatioSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                //比例
                int ratio = (int) getRq(new RatioRq(0));
                setRatioDataLiveData.setValue(ratio);
                break;
            default:
                break;
        }
    }

    // 获取滤镜弹窗需要的参数
    private void handleFilterSv(Sv sv) {
        int state = sv.getActionType();
        switch (state) {
            case 0:
                // isPip is both placed in the map and passed to the filter query, so the posted
                // map and the queried values agree.
                boolean isPip = (Boolean) sv.getParam(110);
                // 滤镜调整：true；滤镜新增：false
                boolean isEdit = (Boolean) sv.getParam(117);
                Map<String, Object> map = new HashMap<>();
                // Observers read these string keys, so renaming them breaks the receiving side.
                map.put("is_pip", isPip);
                map.put("is_edit", isEdit);

                AssetTypeBean assetTypeBean = assetTypeListHashMap.get(2); //滤镜

                Log.i("MediaTimeLineTrackVM", "handleFilterSv: assetTypeBean:" + assetTypeBean);
                Triple<String, Boolean, Float> triple = (Triple<String, Boolean, Float>) getRq(new FilterRq(0, new RqParam(110, isPip)));

                showFilterSelectViewLiveData.setValue(new Triple<>(map, assetTypeBean, triple));

                break;
            default:
        }
    }

    // 获取特效弹窗需要的参数
    private void handleEffectSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            case 0:
                AssetTypeBean assetTypeBean = assetTypeListHashMap.get(36);
                String curFXIn = (String) getRq(new EffectRq(0));
                showEffectSelectViewLiveData.setValue(new Pair<>(assetTypeBean, curFXIn));
                break;
            default:
        }
    }

    private void handleCompoundCaptionSv(Sv sv) {
        int actionState = sv.getActionType();
        switch (actionState) {
            // Action 10 opens selection and 11 opens editing; other action types post nothing.
            case 10:
                AssetTypeBean assetTypeBean = assetTypeListHashMap.get(16);
                showCompoundCaptionSelectViewLiveData.setValue(assetTypeBean);
                break;
            case 11:
                // 文字、花字素材信息
                int realPosition = (int) sv.getParam(111);
                // All three queries use the same realPosition, so text, color and font describe
                // one item.
                String captionText = (String) getRq(new CompoundCaptionRq(4, new RqParam(111, realPosition)));
                NvsColor captionTextColor = (NvsColor) getRq(new CompoundCaptionRq(5, new RqParam(111, realPosition)));
                String captionFontFamily = (String) getRq(new CompoundCaptionRq(6, new RqParam(111, realPosition)));
                Triple<String, NvsColor, String> captionCompound = new Triple<>(captionText, captionTextColor, captionFontFamily);
                showCompoundCaptionEditViewLiveData.setValue(new Pair<>(realPosition, captionCompound));
                break;
            default:
                break;
        }
    }

    // 字幕
    private void handleCaptionSv(Sv sv) {
        int action = sv.getActionType();
        switch (action) {
            case 22:
                boolean isCreate = (boolean) sv.getParam(130);
                // A new caption starts with empty text and skips the query; only editing an
                // existing one reads the current text.
                String captionText = "";
                if (!isCreate) {
                    captionText = (String) getRq(new CaptionRq(9));
                }
                showCaptionEditViewLiveData.setValue(captionText);
                break;
            default:
        }
    }

    private void handleCanvasBackgroundSv(Sv sv) {
        int actionType = sv.getActionType();
        switch (actionType) {
            case 0:
                //画布颜色选择
                String canvasBgColor = (String) getRq(new CanvasBackgroundRq(0));
                showCanvasBackgroundColorSelectViewLiveData.setValue(canvasBgColor);
                break;
            case 1:
                //画布模糊调节
                float value = (float) getRq(new CanvasBackgroundRq(1));
                showCanvasBackgroundBLurLiveData.setValue(value);
                break;

            case 2:
                //画布样式选择（模板、模糊）
                String canvasBgMode = (String) getRq(new CanvasBackgroundRq(2));
                showCanvasBackgroundStyleSelectViewLiveData.setValue(canvasBgMode);
                break;

            default:
                break;
        }
    }

    private void handleAudioSv(Sv sv) {
        float voiceVolume;

        String desc;


        switch (sv.getActionType()) {
            // 音频调节音量
            case 9:
                voiceVolume = (float) getRq(new AudioRq(2));
                showChangeVolumeViewLiveData.setValue(voiceVolume);
                break;
            // 音频变调
            case 11:
                desc = (String) getRq(new AudioRq(3));
                showAudioChangeToneViewLiveData.setValue(desc);
                break;
            case 12:
                Pair<Long, Long> transition =(Pair<Long, Long>) getRq(new AudioRq(4));
                showAudioTransitionViewLiveData.setValue(transition);
                break;
            case 13:
                // The posted string only triggers the view. LiveData.setValue notifies active
                // observers even when the value equals the previous one, so repeated events still
                // reach the view.
                showSoundEffectViewLiveData.setValue("show");

                break;
            default:
                break;
        }
    }
    // 动画
    private void handleAnimationSv(Sv sv) {
        // 获取当前片段信息
        BaseClipUIBean baseClipUIBean = (BaseClipUIBean) getRq(new AnimatorRq(0));
        // 获取是不是画中画数据
        boolean isPip = (Boolean) getRq(new PipRq(2));
        // 获取动画时间
        Pair<Long, Long> trimInOut = (Pair<Long, Long>) getRq(new AnimatorRq(1));
        // 获取动画 素材信息
        AssetTypeBean assetTypeBean = assetTypeListHashMap.get(103);

        // The action type is not read; every AnimatorSv runs all three queries and posts the
        // result.
        Triple<BaseClipUIBean, Boolean, Pair<Long, Long>> triple = new Triple<>(baseClipUIBean, isPip, trimInOut);
        Pair<AssetTypeBean, Triple<BaseClipUIBean, Boolean, Pair<Long, Long>>> pair = new Pair<>(assetTypeBean, triple);
        showAnimationDataLiveData.setValue(pair);
    }

    // 调节
    private void handleAdjustSv(Sv sv) {
        // Without this parameter nothing is posted, and the view for this event is not shown.
        if (sv.isContainParam(0, 110)) {
            boolean isPip = (boolean) sv.getParam(110);
            boolean isEdit = (boolean) sv.getParam(111);
            boolean isTimeLine = (boolean) sv.getParam(112);
            // The strengths are written into these list items in place before the list is posted.
            List<IBaseInfo> adjustList = getAdjustList(context);
            for (IBaseInfo info : adjustList) {
                String desc = info.getEffectId();
                // The query is keyed by effect id and isPip, so each item receives its own current
                // value.
                Float value = (Float) getRq(new AdjustRq(0, new RqParam(111, desc), new RqParam(110, isPip)));
                float adjustStrength = getAdjustStrength(value, desc);
                info.setEffectStrength(adjustStrength);
            }
            // Keys 110 to 112 mirror the parameter keys read from the event, so observers use the
            // same numbering.
            Map<Integer, Object> params = new HashMap<>();
            params.put(110, isPip);
            params.put(111, isEdit);
            params.put(112, isTimeLine);
            showAdjustSelectViewLiveData.setValue(new Pair<>(adjustList, params));

        }

    }

    public void handleOp(Op op) {
        // Only the first matching instanceof branch runs, so putting a broader Op type above a
        // narrower one would hide the narrower handler. Op types with no branch are ignored.
        if (op instanceof SeekOp) {
            handleSeekOp(op);
        } else if (op instanceof SelectMainClipOp) {
            handleSelectMainClipOp(op);
        } else if (op instanceof SelectChildClipOp) {
            handleSelectChildClipOp(op);
        } else if (op instanceof TransitionOp) {
            handleTransitionOp(op);
        } else if (op instanceof FilterOp) {
            handleFilterOp(op);
        } else if (op instanceof AudioOp) {
            handleAudioOp(op);
        } else if (op instanceof BaseChildClipOp) {
            handleBaseChildClipOp(op);
        } else if (op instanceof CaptionOp) {
            handleCaptionOp(op);
        } else if (op instanceof EffectOp) {
            handleEffectOp(op);
        } else if (op instanceof StickerOp) {
            handleStickerOp(op);
        } else if (op instanceof CompoundCaptionOp) {
            handleCompoundCaptionOp(op);
        } else if (op instanceof AnimationOp) {
            handleAnimationOp(op);
        } else if (op instanceof SpeedOp) {
            handleSpeedOp(op);
        }

    }

}
