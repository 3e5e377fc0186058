package com.pelnedex.business.viewmodel;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import com.pelnedex.business.bean.operator.OpParam;
import com.pelnedex.business.bean.operator.edit.AdjustOp;
import com.pelnedex.business.bean.operator.edit.AnimationOp;
import com.pelnedex.business.bean.operator.edit.CanvasBackgroundOp;
import com.pelnedex.business.bean.operator.edit.CaptionOp;
import com.pelnedex.business.bean.operator.edit.CompoundCaptionOp;
import com.pelnedex.business.bean.operator.edit.EffectOp;
import com.pelnedex.business.bean.operator.edit.FilterOp;
import com.pelnedex.business.bean.operator.edit.MaskOp;
import com.pelnedex.business.bean.operator.edit.PipOp;
import com.pelnedex.business.bean.operator.edit.RatioOp;
import com.pelnedex.business.bean.operator.edit.SpeedOp;
import com.pelnedex.business.bean.showview.AdjustSv;
import com.pelnedex.business.bean.showview.AnimatorSv;
import com.pelnedex.business.bean.showview.CanvasBackgroundSv;
import com.pelnedex.business.bean.showview.CompoundCaptionSv;
import com.pelnedex.business.bean.showview.EffectSv;
import com.pelnedex.business.bean.showview.FilterSv;
import com.pelnedex.business.bean.showview.MaskSv;
import com.pelnedex.business.bean.showview.PipSv;
import com.pelnedex.business.bean.showview.RatioSv;
import com.pelnedex.business.bean.showview.SpeedSv;
import com.pelnedex.business.bean.showview.SvParam;
import com.meicam.sdk.NvsColor;
import com.sdk.common.viewmodel.BaseViewModel;
import com.sdk.meishesdk.bean.AnimationData;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.interf.IBaseInfo;
import java.util.List;

/**
 * Turns function-panel actions into ops and show-view requests. Ops go through postOp with the
 * function layout as source and "activity" as target. Show views go through postSv to the named
 * layouts. The number passed to addParam picks the action, and each OpParam or SvParam number keys
 * one value.
 */
public class MediaFunctionLayoutViewModel extends BaseViewModel {

    /**
     * Carries a view name for the observer to open. Only showEffectTrackOp sets it, and only for
     * clip effects.
     */
    public MutableLiveData<String> setFunctionViewLiveData = new MutableLiveData<>();
    // Whether the selected effect applies to the clip rather than the timeline
    private boolean isFxForClip = false;

    /**
     * 字幕：设置描边宽度
     */
    public void setCaptionOutLineWidthOp(int strokeWidth) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(14, new OpParam(125, strokeWidth));
        postOp(captionOp);
    }

    /**
     * 字幕：设置描边透明度
     */
    public void setCaptionOutLineOpacityOp(int strokeOpacity) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(13, new OpParam(124, strokeOpacity));
        postOp(captionOp);
    }

    /**
     * 字幕：清除描边
     */
    public void clearCaptionOutLineOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // Clearing reuses the outline colour key 12/123 with an empty string instead of using its
        // own key. Whatever handles colour must therefore keep accepting "".
        captionOp.addParam(12, new OpParam(123, ""));
        postOp(captionOp);
    }

    /**
     * 字幕：设置描边颜色
     */
    public void setCaptionOutLineColorOp(String outLineColor) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(12, new OpParam(123, outLineColor));
        postOp(captionOp);
    }

    /**
     * 字幕：设置背景颜色
     */
    public void setCaptionBackgroundColorOp(String bgColor) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(11, new OpParam(121, bgColor));
        postOp(captionOp);
    }

    /**
     * 字幕：设置背景圆角
     */
    public void setCaptionBackgroundCornerOp(int bgCorner) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(10, new OpParam(120, bgCorner));
        postOp(captionOp);
    }

    /**
     * 字幕：设置背景透明度
     */
    public void setCaptionBackgroundOpacityOp(int bgOpacity) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(9, new OpParam(119, bgOpacity));
        postOp(captionOp);
    }

    /**
     * 字幕：清除背景
     */
    public void clearCaptionBackgroundOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // Clears the background the same way, using the background colour key 11/121 with an empty
        // string.
        captionOp.addParam(11, new OpParam(121, ""));
        postOp(captionOp);
    }

    /**
     * 字幕：设置字幕位置
     */
    public void setCaptionLocalOp(int position) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(6, new OpParam(116, position));
        postOp(captionOp);
    }

    /**
     * 字幕：设置字幕行间距
     */
    public void setCaptionLineSpaceOp(float lineSpace) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(5, new OpParam(115, lineSpace));
        postOp(captionOp);
    }

    /**
     * 字幕：设置字间距
     */
    public void setCaptionWordSpaceOp(float spaceValue) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(4, new OpParam(114, spaceValue));
        postOp(captionOp);
    }

    /**
     * 字幕：设置样式
     */
    public void setCaptionEffectOp(String captionUuid, int captionStyleId) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // The uuid and style id travel together as one Pair under a single param, so the handler
        // must unpack both from it.
        captionOp.addParam(3, new OpParam(113, new Pair<>(captionUuid, captionStyleId)));
        postOp(captionOp);
    }

    public void setInitAICaptionOp() {
        Log.i("MediaTimeLineTrackVM", "setInitAICaptionOp: ");
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(25);
        postOp(captionOp);
    }

    public void setStartAICaptionOp(boolean isDelete) {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        // The isDelete flag is passed through unchanged under param 132.
        captionOp.addParam(26, new OpParam(132, isDelete));
        postOp(captionOp);
    }


    /**
     * 字幕：应用样式到所有字幕
     */
    public void setApplyStyleToAllCaptionOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(22);
        postOp(captionOp);
    }

    /**
     * This is a separate action (23) from setApplyStyleToAllCaptionOp (22), so AI captions and
     * normal captions are applied apart.
     */
    public void setApplyStyleToAllAiCaptionOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(23);
        postOp(captionOp);
    }

    /**
     * 字幕：应用字幕位置到所有字幕
     */
    public void setApplyLocalToAllCaptionOp() {
        CaptionOp captionOp = new CaptionOp("op_media_function_layout", "activity");
        captionOp.addParam(24);
        postOp(captionOp);
    }

    /**
     * 花字：显示花字样式页面
     */
    public void setCompoundCaptionSelectViewSv(boolean isCreate) {
        CompoundCaptionSv compoundCaptionSv = new CompoundCaptionSv("sv_media_function_layout");
        compoundCaptionSv.addParam(10, new SvParam<>(116, isCreate));
        postSv(compoundCaptionSv);
    }

    /**
     * 花字：设置样式
     */
    public void setCompoundCaptionItemOp(String itemUuid, String styleName) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        compoundCaptionOp.addParam(4, new OpParam(114, itemUuid), new OpParam(116, styleName));
        postOp(compoundCaptionOp);
    }

    /**
     * 花字 : 显示字幕轨道
     */
    public void showStickerCaptionTrackRequest() {
        Log.i("MediaTimeLineTrackVM", "fffff showStickerCaptionTrackRequest: ");
        // This switches to the same "caption" edit mode as normal captions. No compound-caption op
        // is posted.
        setClipEditModeOp("caption");
    }

    /**
     * 花字：设置文字颜色
     */
    public void setCompoundCaptionColorOp(int index, NvsColor colorValue) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        // Param 110 picks which text inside the compound caption is changed. The colour, text and
        // font setters all share that key.
        compoundCaptionOp.addParam(3, new OpParam(110, index), new OpParam(112, colorValue));
        postOp(compoundCaptionOp);
    }

    /**
     * 花字：设置文字内容
     */
    public void setCompoundCaptionTextOp(int index, String newText) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        compoundCaptionOp.addParam(2, new OpParam(110, index), new OpParam(111, newText));
        postOp(compoundCaptionOp);
    }

    /**
     * 花字：设置文字字体
     */
    public void setCompoundCaptionFontOp(int index, String fontPath) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        compoundCaptionOp.addParam(1, new OpParam(110, index), new OpParam(113, fontPath));
        postOp(compoundCaptionOp);
    }

    /**
     * 花字：还原文字样式
     */
    public void revertCompoundCaptionOp(int index, String text, NvsColor textColor, String textFont) {
        CompoundCaptionOp compoundCaptionOp = new CompoundCaptionOp("op_media_function_layout", "activity");
        // Reverting sends text, colour and font together in one op, so all three are restored in
        // one step.
        compoundCaptionOp.addParam(0, new OpParam(110, index),
                new OpParam(111, text), new OpParam(112, textColor)
                , new OpParam(113, textFont));
        postOp(compoundCaptionOp);
    }

    /**
     * 速度：普通速度调节 - 显示速度调节页面
     */
    public void showNormalSpeedSelectViewRequest() {
        SpeedSv speedSv = new SpeedSv("sv_media_function_layout");
        speedSv.addParam(0);
        postSv(speedSv);
        // Playback is paused after the page request is posted. The other show methods that call
        // setPlayStatusOp(false) do it in the same order.
        setPlayStatusOp(false);
    }

    /**
     * 速度：曲线速度调节 - 显示曲线速度选择框
     */
    public void setCurveSpeedSelectViewSv() {
        SpeedSv speedSv = new SpeedSv("sv_media_function_layout");
        speedSv.addParam(1);
        postSv(speedSv);
    }

    /**
     * 速度：显示曲线速度编辑页面
     */
    public void setCurveEditSpeedViewSv(IBaseInfo baseInfo) {
        SpeedSv speedSv = new SpeedSv("sv_media_function_layout");
        speedSv.addParam(2, new SvParam<>(110, baseInfo));
        postSv(speedSv);
    }

    /**
     * 获取选中速度曲线的位置
     */
    public int getCurveSpeedSelectPosition(List<IBaseInfo> curveList, String curveSpeedName) {
        // An empty name, or a name that matches nothing, both return 0, the same as a real match
        // on the first item. When names repeat, the first match wins. The list is not checked for
        // null.
        if (TextUtils.isEmpty(curveSpeedName)) return 0;
        int defaultPosition = 0;
        String curName;
        for (int i = 0; i < curveList.size(); i++) {
            IBaseInfo baseInfo = curveList.get(i);
            curName = baseInfo.getName();
            if (curveSpeedName.equals(curName)) {
                defaultPosition = i;
                break;
            }
        }
        return defaultPosition;
    }

    /**
     * 速度：普通速率
     */
    public void setNormalSpeedItemOp(float speed, boolean keepPitch) {
        SpeedOp speedOp = new SpeedOp("op_media_function_layout", "activity");
        speedOp.addParam(3, new OpParam(110, speed), new OpParam(111, keepPitch));
        postOp(speedOp);
    }

    /**
     * 曲线速率
     */
    public void setCurveSpeedItemOp(IBaseInfo baseInfo) {
        SpeedOp speedOp = new SpeedOp("op_media_function_layout", "activity");
        speedOp.addParam(4, new OpParam(113, baseInfo));
        postOp(speedOp);
    }

    /**
     * When not given, isEdit and isForEditPip default to false.
     */
    public void setShowAdjustSelectViewSv(boolean isPip) {
        setShowAdjustSelectViewSv(isPip, false);
    }

    public void setShowAdjustSelectViewSv(boolean isPip, boolean isEdit) {
        setShowAdjustSelectViewSv(isPip, isEdit, false);
    }

    /**
     * 调节：显示调节页面
     */
    public void setShowAdjustSelectViewSv(boolean isPip, boolean isEdit, boolean isForEditPip) {
        AdjustSv adjustSv = new AdjustSv("sv_media_function_layout");
        adjustSv.addParam(0, new SvParam<>(110, isPip), new SvParam<>(111, isEdit), new SvParam<>(112, isForEditPip));
        postSv(adjustSv);
        setPlayStatusOp(false);
    }

    /**
     * When not given, isEdit defaults to false. This uses action 2. setAdjustItemOp uses action 4
     * and also carries isForEditPip.
     */
    public void setAdjustOp(int adjustValue, String adjustType, boolean isPip) {
        setAdjustOp(adjustValue, adjustType, isPip, false);
    }

    /**
     * 调节 : 修改调节的值
     */
    public void setAdjustOp(int adjustValue, String adjustType, boolean isPip, boolean isEdit) {
        AdjustOp op = new AdjustOp("op_media_function_layout", "activity");
        op.addParam(2, new OpParam(113, isPip), new OpParam(111, adjustType)
                , new OpParam(112, adjustValue), new OpParam(114, isEdit));
        postOp(op);
    }

    /**
     * 调节：每一项的调节选项
     */
    public void setAdjustItemOp(int value, String name, boolean isPip, boolean isEdit, boolean isForEditPip) {
        AdjustOp op = new AdjustOp("op_media_function_layout", "activity");
        op.addParam(4, new OpParam(113, isPip), new OpParam(111, name), new OpParam(112, value)
                , new OpParam(114, isEdit), new OpParam(115, isForEditPip));
        postOp(op);
    }

    /**
     * 混合模式：显示透明度布局
     */
    public void setPipOpacityViewSv() {
        PipSv pipSv = new PipSv("sv_media_function_layout");
        pipSv.addParam(13);
        postSv(pipSv);
    }

    /**
     * 混合模式：修改透明度的值
     */
    public void setPipOpacityOp(float opacity) {
        PipOp pipOp = new PipOp("op_media_function_layout", "activity");
        pipOp.addParam(11, new OpParam(119, opacity));
        postOp(pipOp);
    }

    /**
     * 调节：应用所有调节
     */
    public void setApplyAdjustToAllOp() {
        AdjustOp op = new AdjustOp("op_media_function_layout", "activity");
        op.addParam(3, new OpParam(110, true));
        postOp(op);
    }

    /**
     * 画布：显示画布背景样式页面
     */
    public void showCanvasBackgroundStyleViewSv() {
        CanvasBackgroundSv canvasBackgroundSv = new CanvasBackgroundSv("sv_media_function_layout");
        canvasBackgroundSv.addParam(2);
        postSv(canvasBackgroundSv);
        setPlayStatusOp(false);
    }

    /**
     * 画布：显示画布背景模糊页面
     */
    public void showCanvasBackgroundBlurViewSv() {
        CanvasBackgroundSv canvasBackgroundSv = new CanvasBackgroundSv("sv_media_function_layout");
        canvasBackgroundSv.addParam(1);
        postSv(canvasBackgroundSv);
        setPlayStatusOp(false);
    }

    /**
     * 画布：显示画布颜色选择页面
     */
    public void setCanvasBackgroundColorSelectViewSv() {
        CanvasBackgroundSv canvasBackgroundSv = new CanvasBackgroundSv("sv_media_function_layout");
        canvasBackgroundSv.addParam(0);
        postSv(canvasBackgroundSv);
        setPlayStatusOp(false);
    }

    /**
     * 画布：模糊设置
     */
    public void setCanvasBackgroundBlurOp(IBaseInfo baseInfo, boolean isApplyAll) {
        CanvasBackgroundOp canvasBackgroundOp = new CanvasBackgroundOp("op_media_function_layout", "activity");
        // Only the effect strength is sent from baseInfo. Param 113 carries the apply-to-all flag
        // in all three canvas setters. A null baseInfo throws before anything is posted.
        canvasBackgroundOp.addParam(4,
                new OpParam(111, baseInfo.getEffectStrength()),
                new OpParam(113, isApplyAll));
        postOp(canvasBackgroundOp);
    }

    /**
     * 画布：颜色设置
     */
    public void setCanvasBackgroundColorOp(IBaseInfo baseInfo, boolean isApplyAll) {
        CanvasBackgroundOp canvasBackgroundOp = new CanvasBackgroundOp("op_media_function_layout", "activity");
        // Only the common info is sent as the colour.
        canvasBackgroundOp.addParam(3,
                new OpParam(110, baseInfo.getCommonInfo()),
                new OpParam(113, isApplyAll));
        postOp(canvasBackgroundOp);
    }

    /**
     * 画布：样式设置
     */
    public void setCanvasBackgroundStyleOp(IBaseInfo baseInfo, boolean isApplyAll) {
        CanvasBackgroundOp canvasBackgroundOp = new CanvasBackgroundOp("op_media_function_layout", "activity");
        // Both the asset path and the cover path are sent for a style.
        canvasBackgroundOp.addParam(5
                , new OpParam(114, baseInfo.getAssetPath())
                , new OpParam(115, baseInfo.getCoverPath())
                , new OpParam(113, isApplyAll));
        postOp(canvasBackgroundOp);
    }

    /**
     * 蒙版 : 显示蒙版页面
     */
    public void setShowMaskSelectViewSv() {
        // This request names both the function layout and the frame layout. The PiP mix-mode
        // request does the same.
        MaskSv maskSv = new MaskSv("sv_media_function_layout", "sv_media_frame_layout");
        maskSv.addParam(0);
        postSv(maskSv);
    }

    /**
     * 蒙版：隐藏蒙版设置UI
     */
    public void hideMaskEditViewOp() {
        MaskOp op = new MaskOp("op_media_function_layout", "activity");
        op.addParam(1, new OpParam(112, false));
        postOp(op);
    }

    /**
     * 蒙版：设置蒙版类型和反转
     */
    public void setMaskTypeAndReverseOp(MaskInfoData maskItem, boolean handleReserve) {
        MaskOp op = new MaskOp("op_media_function_layout", "activity");
        // On the reverse path maskItem is ignored, so it may be null there.
        if (!handleReserve) {
            //选择蒙版类型
            op.addParam(1, new OpParam(111, maskItem));
        } else {
            //反转
            op.addParam(3);
        }
        postOp(op);
    }

    /**
     * 比例：设置比例
     */
    public void setRatioOp(int ratioPosition) {
        RatioOp ratioOp = new RatioOp("op_media_function_layout", "activity");
        ratioOp.addParam(1, new OpParam(110, ratioPosition));
        postOp(ratioOp);
    }

    /**
     * 比例：显示框框
     */
    public void setShowRatioNavigationSv() {
        RatioSv ratioSv = new RatioSv("sv_media_function_layout");
        ratioSv.addParam(0);
        postSv(ratioSv);
    }

    /**
     * 滤镜：显示滤镜框框
     */
    public void showFilterSelectViewSv(boolean isPip) {
        showFilterSelectViewSv(isPip, false);
    }

    /**
     * 滤镜：显示滤镜框框
     */
    public void showFilterSelectViewSv(boolean isPip, boolean isEdit) {
        FilterSv filterSv = new FilterSv("sv_media_function_layout");
        filterSv.addParam(0, new SvParam<>(110, isPip), new SvParam<>(117, isEdit));
        postSv(filterSv);
    }

    /**
     * 滤镜：确定选中的滤镜
     */
    public void setFilterItemOp(IBaseInfo baseInfo, boolean isPip, boolean isEdit) {
        FilterOp filterOp = new FilterOp("op_media_function_layout", "activity");
        filterOp.addParam(1, new OpParam(111, baseInfo)
                , new OpParam(110, isPip)
                , new OpParam(117, isEdit));
        postOp(filterOp);
    }

    /**
     * 滤镜：滤镜强度调节
     */
    public void setFilterIntensityOp(float value, boolean isPip) {
        FilterOp filterOp = new FilterOp("op_media_function_layout", "activity");
        // Unlike selecting a filter, the intensity op carries no edit flag.
        filterOp.addParam(2, new OpParam(113, value)
                , new OpParam(110, isPip));
        postOp(filterOp);
    }

    /**
     * 滤镜：应用滤镜到全部
     */
    public void setApplyFilterToAllOp() {
        FilterOp filterOp = new FilterOp("op_media_function_layout", "activity");
        filterOp.addParam(3, new OpParam(114, true));
        postOp(filterOp);
    }

    /**
     * 显示动画轨道
     *
     * @param isOpenTrack 是否是打开动画编辑轨道，false的话，轨道不会编辑
     */
    public void setAnimatorTrackViewSv(boolean isOpenTrack) {
        // This is sent to the timeline track layout rather than the function layout, because it
        // opens the track and not a selection page.
        AnimatorSv animatorSv = new AnimatorSv("sv_media_timeline_track_layout");
        animatorSv.addParam(1, new SvParam<>(111, isOpenTrack));
        postSv(animatorSv);
    }

    /**
     * 显示动画选择页面
     */
    public void showAnimatorSelectViewSv() {
        AnimatorSv animatorSv = new AnimatorSv("sv_media_function_layout");
        animatorSv.addParam(0);
        postSv(animatorSv);
        setPlayStatusOp(false);
    }

    /**
     * 动画：动画设置
     */
    public void setAnimationItemOp(int animatorType, long inPoint, long duration, IBaseInfo effectId, boolean isPip) {
        AnimationData animationData = createAnimationData(animatorType, inPoint, duration, effectId);
        AnimationOp op = new AnimationOp("op_media_function_layout", "activity");
        op.addParam(2, new OpParam(117, isPip), new OpParam(116, animationData));
        postOp(op);
    }

    private void registerAniamtorOp(int animatorType, String id) {
        AnimationData animationData = createAnimationDataForRegist(animatorType, id);
        AnimationOp op = new AnimationOp("op_media_function_layout", "activity");
        op.addParam(3, new OpParam(116, animationData));
        postOp(op);
    }

    protected AnimationData createAnimationDataForRegist(int animatorType, String id) {
        AnimationData animationData = new AnimationData();
        animationData.setUUID(id);
        animationData.setAssetsType(animatorType);
        return animationData;
    }

    /**
     * Builds the animation range for one clip from the tapped item. A null effectId returns null,
     * and setAnimationItemOp still posts that null. A null tag returns an empty AnimationData with
     * no type, uuid or range set. A tag that is not an EffectBean throws ClassCastException.
     */
    protected AnimationData createAnimationData(int animatorType, long inPoint, long duration, IBaseInfo effectId) {
        // The null check comes before the tag read because getTag is called on effectId.
        if (effectId == null) return null;
        AnimationData animationData = new AnimationData();
        EffectBean clickItem = (EffectBean) effectId.getTag();
        if (clickItem == null) return animationData;
        // The package path is set only when cache info exists, so it can stay unset while the uuid
        // and name are still filled in.
        if (clickItem.getEffectCacheInfo() != null) {
            animationData.setPackageFxPath(clickItem.getEffectCacheInfo().getEffectPath());
        }
        Log.i("MediaTimeLineTrackVM", "createAnimationData: assetType:" + animatorType);
        //默认动画范围，首尾停留0.5秒
        animationData.setUUID(clickItem.getEffect_uuid());
        animationData.setEffectName(clickItem.getEffect());
        animationData.setAssetsType(animatorType);
        // Only types 27, 28 and 29 get a time range; any other type keeps whatever in and out
        // points a new AnimationData starts with. Times are in microseconds, so 500000 is the half
        // second named above.
        switch (animatorType) {
            case 27:
                animationData.setInPoint(0);
                // -1 means no length was given. Example: inPoint -1 gives 0 to 500000, and inPoint
                // 800000 gives 0 to 800000.
                if (inPoint == -1) {
                    animationData.setOutPoint(500000L);
                } else {
                    animationData.setOutPoint(inPoint);
                }
                break;
            case 28:
                // Here inPoint is a length counted back from the clip end, not a position.
                // Example: duration 3000000 with inPoint -1 gives 2500000 to 3000000, and with
                // inPoint 800000 gives 2200000 to 3000000. An inPoint larger than duration yields
                // a negative in point, since nothing clamps it.
                if (inPoint == -1) {
                    animationData.setInPoint(duration - 500000L);
                } else {
                    animationData.setInPoint(duration - inPoint);
                }
                animationData.setOutPoint(duration);
                break;
            case 29:
                // With no length given the range spans the whole clip, 0 to duration. Otherwise it
                // behaves like type 28: duration 3000000 with inPoint 1000000 gives 2000000 to
                // 3000000.
                if (inPoint == -1) {
                    animationData.setInPoint(0);
                    animationData.setOutPoint(duration);
                } else {
                    animationData.setInPoint(duration - inPoint);
                    animationData.setOutPoint(duration);
                }
                break;
        }
        Log.i("MediaTimeLineTrackVM", "createAnimationData: time:" + animationData.getInPoint() + " " + animationData.getOutPoint());
        return animationData;
    }

    public void showEffectSelectViewSv() {
        EffectSv effectSv = new EffectSv("sv_media_function_layout");
        effectSv.addParam(0);
        postSv(effectSv);
        setPlayStatusOp(false);
    }

    /**
     * 特效：确定选中特效
     */
    public void setEffectItemOp(IBaseInfo itemInfo) {
        EffectOp effectOp = new EffectOp("op_media_function_layout", "activity");
        effectOp.addParam(1, new OpParam(111, itemInfo));
        // Both params go under key 1. The clip-or-timeline flag is the value stored by the last
        // showEffectTrackOp call, and it is false until that method has run once.
        effectOp.addParam(1, new OpParam(113, isFxForClip));
        postOp(effectOp);
    }

    /**
     * 特效：显示特效轨道
     */
    public void showEffectTrackOp(boolean isForClip) {
        // The flag must be stored before either branch runs, because setEffectItemOp reads it
        // later. The clip path goes through setFunctionViewLiveData, and LiveData.setValue must
        // run on the main thread. The timeline path switches the edit mode instead.
        isFxForClip = isForClip;
        if (isForClip) {
            setFunctionViewLiveData.setValue("timelineVideoFx");
        } else {
            setClipEditModeOp("timelineVideoFx");
        }
    }

    /**
     * 时间轨道：滤镜
     **/
    public void showTimelineFilterRequest() {
        setClipEditModeOp("filter");
    }

    /**
     * 时间轨道：调节
     */
    public void showTimelineAdjustRequest() {
        setClipEditModeOp("adjust");
    }

    /**
     * 时间轨道：画中画轨道
     */
    public void showPipTrackRequest() {
        setClipEditModeOp("video");
    }

    /**
     * 画中画：显示混合模式选择页面
     */
    public void setShowPipMixModeSelectViewSv() {
        PipSv pipSv = new PipSv("sv_media_function_layout", "sv_media_frame_layout");
        pipSv.addParam(0);
        postSv(pipSv);
    }
}
