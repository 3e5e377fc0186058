/*
 * Hosts one editing panel at a time for a media editor. Each show method builds a panel, loads it
 * with the caller's current values and listener, then passes it to showView. showView clears any
 * earlier child, plays an enter animation, makes the container visible and records the panel in
 * mCurrentShowingView. dismissView undoes this: it runs per-panel cleanup (caption cancel,
 * keyboard hiding, fragment removal), removes the panel and reports onHide. The isShowing queries
 * and setKeyboardHeight read mCurrentShowingView to decide what to do. Caption editing and the
 * sound effect panel need setmFragmentManager, and captions also need setActivityReference, to
 * have been called beforehand.
 */
package com.pelnedex.business.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.pelnedex.business.interf.CanvasBackgroundListener;
import com.pelnedex.business.interf.IMaskEditListener;
import com.pelnedex.business.view.audio_effect.ActionListener;
import com.pelnedex.business.view.audio_effect.SoundEffectView;
import com.pelnedex.business.view.material.AdjustMenuView;
import com.pelnedex.business.view.material.AssetTypeView;
import com.pelnedex.business.view.material.AudioChangeTransitionView;
import com.pelnedex.business.view.material.CanvasBackgroundBlurView;
import com.pelnedex.business.view.material.CanvasBackgroundColorView;
import com.pelnedex.business.view.material.CanvasBackgroundStyleView;
import com.pelnedex.business.view.material.CaptionBaseFragment;
import com.pelnedex.business.view.material.CaptionEditView;
import com.pelnedex.business.view.material.CaptionEffectView;
import com.pelnedex.business.view.material.CaptionSimpleEditView;
import com.pelnedex.business.view.material.CompoundCaptionSelectView;
import com.pelnedex.business.view.material.CurveSpeedSelectView;
import com.pelnedex.business.view.material.EditCurveSpeedView;
import com.pelnedex.business.view.material.EditKeyFrameCurveView;
import com.pelnedex.business.view.material.EffectSelectView;
import com.pelnedex.business.view.material.FilterSelectView;
import com.pelnedex.business.view.material.KeyFrameCurveSelectView;
import com.pelnedex.business.view.material.MaskSelectView;
import com.pelnedex.business.view.material.MaterialStateListener;
import com.pelnedex.business.view.material.NewAssetTypeView;
import com.pelnedex.business.view.material.NormalSpeedSelectView;
import com.pelnedex.business.view.material.PipMixModeSelectView;
import com.pelnedex.business.view.material.RecordView;
import com.pelnedex.business.view.material.StickerSelectView;
import com.pelnedex.business.view.material.TransitionSelectView;
import com.pelnedex.business.view.material.VolumeSeekBarView;
import com.meicam.sdk.NvsColor;
import com.sdk.business.R;
import com.sdk.common.utils.SizeUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.bean.CurveSpeed;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * 放置各种功能操作View的容器
 */
public class MediaFunctionEditContainer extends FrameLayout {

    private static final String TAG = "MediaFunctionEditContai";

    /**
     * Converted from dp to pixels once, when the container is built; it is the fixed height for
     * the transition, effect, sticker, compound-caption and sound-effect panels, and the starting
     * height for the caption editors.
     */
    private int functionCommonHeight = SizeUtils.dp2px(308);

    /**
     * 显示当前的View
     */
    private View mCurrentShowingView;

    /**
     * 字幕编辑
     */
    private CaptionEditView captionEditView;

    /**
     * 滤镜选择
     */
    private FilterSelectView filterSelectView;


    private AdjustMenuView adjustMenuView;


    /**
     * Must be set through setmFragmentManager before showCaptionEditView or showSoundEffectView,
     * because both hand it to their panel to host fragments.
     */
    private FragmentManager mFragmentManager;

    private RecordView recordView;

    /**
     * 软键盘高度
     */
    private int mKeyboardHeight;


    private TransitionSelectView transitionSelectView;

    private EffectSelectView effectSelectView;

    /**
     * 贴纸
     */
    private StickerSelectView stickerSelectView;

    private CaptionEffectView captionEffectView;

    private CurveSpeedSelectView curveSpeedSelectView;
    /**
     * 音量调节
     */
    private VolumeSeekBarView volumeSeekView;

    private OpacitySeekBarView opacitySeekBarView;

    private AudioChangeTransitionView audioChangeTransitionView;

    private AudioChangeToneView audioChangeToneView;

    private KeyFrameCurveSelectView keyFrameCurveSelectView;
    private CaptionSimpleEditView compoundCaptionEditView;

    private CompoundCaptionSelectView compoundCaptionSelectView;


    private PipMixModeSelectView pipMixModeSelectView;

    private AnimatorSelectView animatorSelectView;

    /**
     * 变速
     */
    private NormalSpeedSelectView normalSpeedSelectView;

    private MaskSelectView maskSelectView;

    /**
     * 画布背景颜色
     */
    private CanvasBackgroundColorView canvasBackgroundColorView;

    /**
     * 画布背景图
     */
    private CanvasBackgroundStyleView canvasBackgroundStyleView;

    /**
     * 模糊背景
     */
    private CanvasBackgroundBlurView canvasBackgroundBlurView;

    private EditCurveSpeedView editCurveSpeedView;

    private EditKeyFrameCurveView editKeyFrameCurveView;


    /**
     * Optional; showView and dismissView check it for null before calling onShow and onHide.
     */
    private IShowViewListener showViewListener;

    public MediaFunctionEditContainer(Context context) {
        this(context, null);
    }

    public MediaFunctionEditContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain to this one, so init runs exactly once for
     * them; the four-argument constructor calls init itself.
     */
    public MediaFunctionEditContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MediaFunctionEditContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The listener is registered on this container, so v is the container and the id
        // comparison holds; touches that land on the container's own area are consumed instead of
        // falling through to views behind it.
        setOnTouchListener((v, event) -> v.getId() == MediaFunctionEditContainer.this.getId());
    }

    /**
     * Each canvas background method builds a new panel, replacing the previous field value,
     * attaches the listener, applies the current selection and then shows the panel with the
     * default full-width, wrap-content layout and material background.
     */
    public void showCanvasBackgroundColorView(String color, CanvasBackgroundListener canvasBackgroudListener) {
        canvasBackgroundColorView = new CanvasBackgroundColorView(getContext());
        canvasBackgroundColorView.setListener(canvasBackgroudListener);
        canvasBackgroundColorView.selectedColor(color);
        showView(canvasBackgroundColorView);
    }

    public void showCanvasBackgroundStyle(String path, CanvasBackgroundListener canvasBackgroudListener) {
        canvasBackgroundStyleView = new CanvasBackgroundStyleView(getContext());
        canvasBackgroundStyleView.setListener(canvasBackgroudListener);
        canvasBackgroundStyleView.initData();
        canvasBackgroundStyleView.selected(path);
        showView(canvasBackgroundStyleView);
    }

    public void showCanvasBackgroundBlur(float value, CanvasBackgroundListener listener) {
        canvasBackgroundBlurView = new CanvasBackgroundBlurView(getContext());
        canvasBackgroundBlurView.setListener(listener);
        canvasBackgroundBlurView.selected(value);
        showView(canvasBackgroundBlurView);
    }

    /**
     * Held weakly so the container does not keep the activity alive; it is only passed on to the
     * caption editor in showCaptionEditView, so it must be set before that call.
     */
    private WeakReference<Activity> mActivityReference;

    public void setActivityReference(WeakReference<Activity> activityWeakReference) {
        this.mActivityReference = activityWeakReference;
    }

    public void showMaskSelectView(int currentMaskType, IMaskEditListener listener) {
        maskSelectView = new MaskSelectView(getContext());
        maskSelectView.setListener(listener);
        maskSelectView.setData(currentMaskType);
        showView(maskSelectView);
    }

    /**
     * The speed view gets its data from initData before setSpeed, so the chosen speed and the
     * audio-speed flag are applied to a populated list.
     */
    public void showNormalSpeedView(float value, boolean currentAudioSpeedEnable, NormalSpeedSelectView.ChangeNormalSpeedListener listener) {
        normalSpeedSelectView = new NormalSpeedSelectView(getContext());
        normalSpeedSelectView.setListener(listener);
        normalSpeedSelectView.initData();
        normalSpeedSelectView.setSpeed(value, currentAudioSpeedEnable);
        showView(normalSpeedSelectView);
    }

    public void showAdjustSelectView(List<IBaseInfo> stabilize, AdjustMenuView.AdjustListener baseListener) {
        adjustMenuView = new AdjustMenuView(getContext());
        // The apply button is turned off for this embedded use, and the stabilize list drives what
        // the menu shows.
        adjustMenuView.setNeedShowApply(false);
        adjustMenuView.updateView(stabilize);
        adjustMenuView.setBaseConfirmMenuListener(baseListener);
        showView(adjustMenuView);
    }

    public void showCurveSpeedView(int mSelectedPosition, CurveSpeedSelectView.CurveSpeedSelectListener listener) {
        curveSpeedSelectView = new CurveSpeedSelectView(getContext());
        // The seek bar is hidden here; because the panel is a CurveSpeedSelectView, showView
        // reports playTotalClips as true.
        curveSpeedSelectView.setNeedShowSeekBar(false);
        curveSpeedSelectView.setCurveSpeedSelectListener(listener);
        curveSpeedSelectView.initData();
        curveSpeedSelectView.updateSelectPosition(mSelectedPosition);
        showView(curveSpeedSelectView);
    }

    public void showCurveSpeedEditView(SpeedCurveEditInfo info, BaseClipUIBean baseClipUIBean, EditCurveSpeedView.SpeedCurveListener listener) {
        // The panel is created before the null check, so with a null baseClipUIBean the field is
        // replaced yet nothing is shown and the current panel stays.
        editCurveSpeedView = new EditCurveSpeedView(getContext());


        if (baseClipUIBean == null) {
            return;
        }
        List<CurveSpeed> list = baseClipUIBean.getCurveSpeedList();
        String curveSpeedName = baseClipUIBean.getCurveSpeed();

        // When the clip has no curve speed list, a single entry is made that pairs the clip's
        // current curve speed with info's original speed; the loop below then matches it and
        // yields getCurveSpeed, the same value as the default. info must be non-null, since its
        // original speed is read here and in the loop.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            list.add(new CurveSpeed(baseClipUIBean.getCurveSpeed(), info.getSpeedOriginal()));
        }

        // The first entry whose original speed equals info's original speed supplies the speed
        // string; if none matches, curveSpeedName keeps the clip's getCurveSpeed value.
        for (CurveSpeed curveSpeed : list) {
            if (curveSpeed.getSpeedOriginal().equals(info.getSpeedOriginal())) {
                curveSpeedName = curveSpeed.getSpeed();
                break;
            }
        }

        // Passes the timeline length (out point minus in point), the source duration, the trimmed
        // length (trim out minus trim in), the curve name and the matched speed string, together
        // with info.
        editCurveSpeedView.updateView(baseClipUIBean.getOutPoint() - baseClipUIBean.getInPoint(), baseClipUIBean.getOriginDuration(), baseClipUIBean.getTrimOut() - baseClipUIBean.getTrimIn(), baseClipUIBean.getCurveSpeedName(), curveSpeedName, info);

        editCurveSpeedView.setListener(listener);
        showView(editCurveSpeedView);
    }

    /**
     * 转场控件
     *
     * @param id
     * @param uuid
     * @param duration
     * @param listener
     */
    public void showTransitionSelectView(AssetTypeBean id, String uuid, long duration, NewAssetTypeView.IAssetTypeListener listener) {
        // With no asset type data a short toast appears and the method returns before showView, so
        // whatever panel was already showing stays.
        if (id == null) {
            ToastUtils.showShort("没有转场数据");
            return;
        }
        transitionSelectView = new TransitionSelectView(getContext());
        transitionSelectView.setAssetTypeBean(id);

        // adjust duration start
        long aduisDuration = duration;
        // Integer division then multiplication drops everything below a multiple of 100000;
        // dividing by 1000000 then leaves one decimal place. For example 2345678 becomes 2300000
        // and then 2.3.
        aduisDuration /= 100000L;
        aduisDuration *= 100000L;
        float value = aduisDuration / 1000000.0f;
        // adjust duration end

        transitionSelectView.initSelect(id.getType_name(), uuid, value, true);
        // Transitions turn on every optional control: apply-to-all, cancel, confirm and the seek
        // bar. updateViewAfterGetData comes last in the chain, after all the flags and the
        // listener are set.
        transitionSelectView.initCanShowApplyToAll(true).initCanShowCancel(true).initCanShowConfirm(true).initCanShowSeekBar(true)
                .setAssetTypeListener(listener).updateViewAfterGetData();
        showView(transitionSelectView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, functionCommonHeight), R.color.color_material_bg);
    }


    public void showEffectView(AssetTypeBean id, String value, NewAssetTypeView.IAssetTypeListener listener) {
        // As with transitions, a null asset type only shows a toast and leaves the current panel
        // in place.
        if (id == null) {
            ToastUtils.showShort("没有获取到特效数据");
            return;
        }

        effectSelectView = new EffectSelectView(getContext());
        effectSelectView.setAssetTypeBean(id);
        // No strength is passed (-1) and the seek bar and apply-to-all are off, so the panel
        // offers only selection with cancel and confirm.
        effectSelectView.initSelect(id.getType_name(), value, -1, true);
        effectSelectView.initCanShowApplyToAll(false).initCanShowCancel(true).initCanShowConfirm(true)
                .initCanShowSeekBar(false).setAssetTypeListener(listener).updateViewAfterGetData();
        showView(effectSelectView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, functionCommonHeight), R.color.color_212121);
    }

    public void showStickerSelectView(AssetTypeBean id, NewAssetTypeView.IAssetTypeListener listener) {
        if (id == null) {
            ToastUtils.showShort("贴纸素材未获取");
            return;
        }

        stickerSelectView = new StickerSelectView(getContext());
        stickerSelectView.setAssetTypeBean(id);
        // Stickers start with no uuid selected, and the cancel button is off, leaving confirm as
        // the only exit button.
        stickerSelectView.initSelect(id.getType_name(), "", -1, true);
        stickerSelectView.initCanShowApplyToAll(false).initCanShowCancel(false).initCanShowConfirm(true)
                .initCanShowSeekBar(false).setAssetTypeListener(listener).updateViewAfterGetData();
        showView(stickerSelectView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, functionCommonHeight), R.color.color_material_bg);
    }

    /**
     * The context and mKeyboardHeight arguments are not read; the panel takes getContext() and
     * starts with functionCommonHeight as its keyboard height, which setKeyboardHeight later
     * changes while the panel shows.
     */
    public void showCompoundCaptionEditView(Context context, String inputText, NvsColor textColor, String fontPath, int mKeyboardHeight, CaptionSimpleEditView.ICompoundCaptionListener iCompoundCaptionEditListener) {
        compoundCaptionEditView = new CaptionSimpleEditView(getContext());
        compoundCaptionEditView.setListener(iCompoundCaptionEditListener);
        compoundCaptionEditView.initFontData();
        compoundCaptionEditView.setTextType(true);
        compoundCaptionEditView.setKeyboardHeight(functionCommonHeight);
        compoundCaptionEditView.setInputText(inputText);
        compoundCaptionEditView.setSelectColor(textColor);
        compoundCaptionEditView.setSelectFont(fontPath);
        // The panel is the one type isShowingCompoundCaptionView checks, so later keyboard changes
        // resize it.
        showView(compoundCaptionEditView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT), R.color.color_material_bg);

    }



    /**
     * 选择复合字幕定制素材
     *
     * @param id
     */
    public void showCompoundCaptionSelectView(AssetTypeBean id, NewAssetTypeView.IAssetTypeListener listener) {
        if (id == null) {
            ToastUtils.showShort("没有复合字幕的素材");
            return;
        }
        compoundCaptionSelectView = new CompoundCaptionSelectView(getContext());
        compoundCaptionSelectView.setAssetTypeBean(id);
        // Like stickers, nothing is preselected and cancel is off.
        compoundCaptionSelectView.initSelect(id.getType_name(), "", -1, true);
        compoundCaptionSelectView.initCanShowApplyToAll(false).initCanShowCancel(false).initCanShowConfirm(true).initCanShowSeekBar(false)
                .setAssetTypeListener(listener).updateViewAfterGetData();
        showView(compoundCaptionSelectView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, functionCommonHeight), R.color.color_material_bg);
    }


    /**
     * 字幕效果
     */
    public void showCaptionEffectView(AssetTypeBean assetTypeBean, String richwordUuid, String animatorInUUid, String animatorOutUUid, String animatorCombineUUid, Pair<Triple<Long, Long, Long>, Long> animatorDuration, NewAssetTypeView.IAssetTypeListener listener) {
        if (assetTypeBean == null) {
            ToastUtils.showShort("没有字幕动画和花字信息");
            return;
        }

        // animatorDuration and its first element must be non-null, since both are read and unboxed
        // directly.
        Triple<Long, Long, Long> triple = animatorDuration.first;
        Long duration = animatorDuration.second;


        // Integer division on the unboxed duration truncates before the float divide, giving one
        // decimal: 3450000 becomes 34, then 3.4.
        float maxValue = duration / 100000 / 10.0f;
        // Flower-text progress stays -1 in every case; only the three animations can get a real
        // value.
        float richwordProgress = -1;
        float animatorInProgress = -1;
        float animatorOutProgress = -1;
        float animatorComBineProgress = -1;

        // -1 marks an unset animation and keeps progress at -1; any other value is divided by 100
        // with truncation, then by 10.0f, so 1500 becomes 15, then 1.5. This divisor differs from
        // the one used for maxValue above.
        if ((long) triple.getFirst() != -1L) {
            animatorInProgress = ((long) triple.getFirst() / 100L) / 10.0f;
        }
        if ((long) triple.getSecond() != -1L) {
            animatorOutProgress = ((long) triple.getSecond() / 100L) / 10.0f;
        }
        if ((long) triple.getThird() != -1L) {
            animatorComBineProgress = ((long) triple.getThird() / 100L) / 10.0f;
        }

        captionEffectView = new CaptionEffectView((getContext()));
        // The maximum is set before the initSelect calls, so the progress values are applied
        // against the range just set.
        captionEffectView.setMaxSeekBarValue(maxValue);
        captionEffectView.setAssetTypeBean(assetTypeBean);
        // The flower-text tab is registered with true, the three animation tabs with false, using
        // the same flag position the other panels fill with true for their only tab.
        captionEffectView.initSelect("花字", richwordUuid, richwordProgress, true);
        captionEffectView.initSelect("入动画", animatorInUUid, animatorInProgress, false);
        captionEffectView.initSelect("出动画", animatorOutUUid, animatorOutProgress, false);
        captionEffectView.initSelect("组合动画", animatorCombineUUid, animatorComBineProgress, false);
        captionEffectView.initCanShowApplyToAll(false).initCanShowCancel(true).initCanShowConfirm(true).initCanShowSeekBar(true)
                .setAssetTypeListener(listener).updateViewAfterGetData();
        showView(captionEffectView);

    }


    /**
     * 字幕编辑
     *
     * @param inputText
     * @param selectFont
     * @param customCaptions      字幕种类
     * @param richwordUuid        花字素材uuid
     * @param animatorInUUid      字幕入动画uuid
     * @param animatorOutUUid     字幕出动画uuid
     * @param animatorCombineUUid 字幕组合动画uuid
     * @param materialStateListener
     */
    public void showCaptionEditView(String inputText, String selectFont, AssetTypeBean customCaptions,
                                    String richwordUuid, String animatorInUUid, String animatorOutUUid, String animatorCombineUUid, Pair<Triple<Long, Long, Long>, Long> animatorDuration,
                                    CaptionEditView.ICaptionSelectListener captionSelectListener,
                                    CaptionBaseFragment.CaptionBaseEventListener captionBaseEventListener,
                                    MaterialStateListener materialStateListener) {
        // The uuids, duration pair and state listener are assigned straight to the editor's fields
        // before showFragment, so the fragments it creates can read them.
        captionEditView = new CaptionEditView(getContext());
        captionEditView.setCustomCaptions(customCaptions);
        captionEditView.richwordUuid = richwordUuid;
        captionEditView.animatorInUUid = animatorInUUid;
        captionEditView.animatorOutUUid = animatorOutUUid;
        captionEditView.animatorCombineUUid = animatorCombineUUid;
        captionEditView.animatorDuration = animatorDuration;
        captionEditView.stateListener = materialStateListener;

        captionEditView.setCaptionSelectListener(captionSelectListener);
        // Needs mFragmentManager from setmFragmentManager; the next call uses mActivityReference
        // from setActivityReference.
        captionEditView.showFragment(mFragmentManager, captionBaseEventListener);
        captionEditView.updateCaption(mActivityReference, inputText, selectFont);
        // Starts at the common height; setKeyboardHeight resizes it while the editor is showing.
        captionEditView.changeViewHeight(functionCommonHeight);
        showView(captionEditView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT), R.color.color_material_bg);
        // The keyboard is raised only for new captions (null or empty text), and only after
        // showView has attached the editor.
        if (TextUtils.isEmpty(inputText)) {
            captionEditView.showSoftKeyboard();
        }
    }

    /**
     * 音量调节
     *
     * @param iCommonSeekbarListener
     */
    public void showVolumeChangedView(float currentValue, CommonSeekBarView.ICommonSeekbarListener iCommonSeekbarListener) {
        volumeSeekView = new VolumeSeekBarView(getContext());
        // Maps the value onto the seek bar with integer truncation: 1.0 gives 200 * 1.0 / 8 = 25,
        // and 8.0 gives 200.
        volumeSeekView.setProgress((int) (200 * currentValue / 8.0f));
        volumeSeekView.setListener(iCommonSeekbarListener);
        showView(volumeSeekView);
    }

    /**
     * 透明度调节
     *
     * @param currentValue
     * @param iCommonSeekbarListener
     */
    public void showOpacityChangeView(float currentValue, CommonSeekBarView.ICommonSeekbarListener iCommonSeekbarListener) {
        Log.i(TAG, "showOpacityChangeView: opacity now is " + currentValue);
        // Unlike the other panels, the opacity panel is built once and reused on later calls; the
        // progress and listener are overwritten each time.
        if (opacitySeekBarView == null) opacitySeekBarView = new OpacitySeekBarView(getContext());
        // A 0 to 1 value becomes percent, truncated: 0.5 gives 50 and 0.755 gives 75.
        opacitySeekBarView.setProgress((int) (100 * (currentValue)));
        opacitySeekBarView.setListener(iCommonSeekbarListener);

        showView(opacitySeekBarView);
    }

    /**
     * 选择滤镜
     *
     * @param id
     * @param enableAll
     * @param listener
     */
    public void showFilterSelectView(AssetTypeBean id, String uuid, boolean enableAll, float intensity, NewAssetTypeView.IAssetTypeListener listener) {
        // This branch uses a long toast, not the short one used by the other null checks.
        if (id == null) {
            ToastUtils.showLong("当前没有滤镜素材");
            return;
        }
        filterSelectView = new FilterSelectView(getContext());
        filterSelectView.setAssetTypeBean(id);
        Log.i(TAG, "showFilterSelectView: intensity:" + intensity);
        // Intensity is passed straight through as the initial progress, without the scaling used
        // for durations elsewhere.
        filterSelectView.initSelect(id.getType_name(), uuid, intensity, true);
        // Only filters let the caller decide whether apply-to-all appears.
        filterSelectView.initCanShowApplyToAll(enableAll).initCanShowCancel(true).initCanShowConfirm(true).initCanShowSeekBar(true)
                .setAssetTypeListener(listener).updateViewAfterGetData();
        // Filters get a fixed 270dp height and their own background color instead of
        // functionCommonHeight.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(270));

        showView(filterSelectView, lp, R.color.color_ff242424);
    }

    /**
     * 选择画中画混合模式
     *
     * @param baseConfirmMenuListener
     */
    public void showPipModeSelectView(int defaultValue, float currentValue, PipMixModeSelectView.PipMixModeSelectListener baseConfirmMenuListener) {
        pipMixModeSelectView = new PipMixModeSelectView(getContext());

        pipMixModeSelectView.setBaseConfirmMenuListener(baseConfirmMenuListener);
        // Progress is set before initData and the mix type after it, so the type selection is
        // applied to loaded data.
        pipMixModeSelectView.setProgress(currentValue);
        pipMixModeSelectView.initData();
        pipMixModeSelectView.setType(defaultValue);
        showView(pipMixModeSelectView);

    }

    /**
     * 关键帧曲线选择
     *
     * @param position
     * @param listener
     */
    public void showKeyFrameCurveSelectView(int position, KeyFrameCurveSelectView.KeyFrameCurveSelectListener listener) {
        keyFrameCurveSelectView = new KeyFrameCurveSelectView(getContext());
        keyFrameCurveSelectView.setBaseConfirmMenuListener(listener);
        keyFrameCurveSelectView.initData();
        // The data is loaded first so the selection index points into a filled list.
        keyFrameCurveSelectView.setSelection(position);

        showView(keyFrameCurveSelectView);
    }

    /**
     * 关键帧曲线编辑
     *
     * @param editKeyFrameCurveListener
     */
    public void showKeyFrameCurveEditView(Pair<PointF, PointF> keyFramePointsInView, EditKeyFrameCurveView.EditKeyFrameCurveListener editKeyFrameCurveListener) {
        editKeyFrameCurveView = new EditKeyFrameCurveView(getContext());
        editKeyFrameCurveView.setEditKeyFrameCurveListener(editKeyFrameCurveListener);
        // The two control points are applied once, at creation.
        editKeyFrameCurveView.updateView(keyFramePointsInView);

        showView(editKeyFrameCurveView);
    }

    public void showAnimationSelectView(AssetTypeBean id, MeicamVideoFx videoFx, long inPoint, long duration, NewAssetTypeView.IAssetTypeListener listener) {
        if (id == null) {
            ToastUtils.showShort("没有动画素材");
            return;
        }
        // An empty uuid means nothing is preselected when videoFx is null; otherwise the "Post
        // Package Id" value is used, with a fallback to "Package Id" when that is null or empty.
        String uuid = "";
        if (videoFx != null) {
            uuid = videoFx.getStringVal("Post Package Id");
            if (TextUtils.isEmpty(uuid)) {
                uuid = videoFx.getStringVal("Package Id");
            }
        }
        animatorSelectView = new AnimatorSelectView(getContext());
        animatorSelectView.setAssetTypeBean(id);

        // Both values use integer division then one decimal: inPoint 1250000 gives 12, then 1.2;
        // duration 4000000 gives 40, then 4.0.
        float progress = inPoint / 100000L / 10.0f;
        float maxValue = duration / 100000L / 10.0f;
        animatorSelectView.setMaxSeekBarValue(maxValue);

        animatorSelectView.initSelect(id.getType_name(), uuid, progress, true);

        animatorSelectView.initCanShowApplyToAll(false).initCanShowCancel(true).initCanShowConfirm(true).initCanShowSeekBar(true)
                .setAssetTypeListener(listener).updateViewAfterGetData();
        showView(animatorSelectView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT), R.color.color_ff242424);
    }

    /**
     * Lets callers tell whether the curve-speed editor, the view that needs the whole clip played,
     * is the one on screen.
     */
    public boolean isShowingEditCurveSpeedView() {
        return mCurrentShowingView instanceof EditCurveSpeedView;

    }

    /**
     * 显示视图
     *
     * @param view
     */
    public void showView(View view) {
        // Default used by most panels: full width, height wrapped to content, material background
        // color.
        showView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT), R.color.color_material_bg);
    }

    /**
     * 显示视图
     *
     * @param view
     * @param colorId
     */
    public void showView(View view, LayoutParams lp, int colorId) {
        // Clears every child, so at most one panel is attached at a time and the previous one is
        // dropped without the cleanup dismissView does.
        removeAllViews();

        Animation animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.view_enter);
        setAnimation(animationIn);
        setVisibility(View.VISIBLE);
        // Recorded before addView, so the isShowing queries already report this panel when the
        // listener fires below.
        mCurrentShowingView = view;
        setBackgroundColor(getResources().getColor(colorId));
        addView(view, lp);
        // 曲线变速相关的视图需要播放全部片段
        boolean playTotalClips = false;
        // Only the two curve-speed panels set the flag; every other panel reports false, which the
        // listener contract defines as playing the frame at the current time.
        if (view instanceof EditCurveSpeedView) {
            playTotalClips = true;
        }
        if (view instanceof CurveSpeedSelectView) {
            playTotalClips = true;
        }
        if (showViewListener != null) {
            showViewListener.onShow(playTotalClips);
        }
    }

    /**
     * 隐藏当前显示的view
     */
    public void dismissView() {
        Log.i(TAG, "dismissView: ");
        // The exit animation is set before the panel is removed.
        Animation animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.view_exit);
        setAnimation(animationOut);
        // The caption editor is cancelled first, while it is still attached.
        if (isShowingCaptionEditView()) {
            captionEditView.cancel();
        }

        // The keyboard must be hidden before removeView, because a detached view has no window
        // token to hide it with.
        if ((mCurrentShowingView instanceof SoundEffectView)) {
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(mCurrentShowingView.getWindowToken(), 0);
            }
        }

        // Both caption and asset-type panels remove their fragments here; those are separate from
        // the child view removed below.
        if ((mCurrentShowingView instanceof CaptionEditView)) {
            ((CaptionEditView) mCurrentShowingView).removeFragments();
        }

        if ((mCurrentShowingView instanceof AssetTypeView)) {
            ((AssetTypeView) mCurrentShowingView).removeFragments();
        }


        // Removing the recorded panel and clearing the field makes isShowingView false afterwards;
        // when nothing was showing the removal is skipped, but the container still becomes
        // invisible and onHide still fires.
        if (mCurrentShowingView != null) {
            removeView(mCurrentShowingView);
            mCurrentShowingView = null;
        }

        // INVISIBLE, not GONE, so the container keeps its layout space while hidden.
        setVisibility(View.INVISIBLE);
        if (showViewListener != null) {
            showViewListener.onHide();
        }

    }

    public View getShowView() {
        return mCurrentShowingView;
    }

    public void setmFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
    }


    /**
     * view是否在显示转场选择view
     *
     * @return
     */
    public boolean isShowingTransitionSelectView() {
        if (mCurrentShowingView instanceof TransitionSelectView) return true;
        return false;
    }

    /**
     * view是否在显示字幕编辑view
     */
    public boolean isShowingCaptionEditView() {
        // Also used by dismissView to decide whether to cancel the caption editor, and by
        // setKeyboardHeight.
        if (mCurrentShowingView instanceof CaptionEditView) return true;
        return false;
    }

    /**
     * view是否在显示字幕动画编辑view
     */
    public boolean isShowingCaptionEffectView() {
        if (mCurrentShowingView instanceof CaptionEffectView) return true;
        return false;
    }

    /**
     * view是否在显示复合字幕定制view
     *
     * @return
     */
    public boolean isShowingCompoundCaptionView() {
        // Checks for CaptionSimpleEditView, the panel built by showCompoundCaptionEditView.
        if (mCurrentShowingView instanceof CaptionSimpleEditView) return true;
        return false;
    }

    /**
     * 是否正在显示view
     *
     * @return
     */
    public boolean isShowingView() {
        // True from showView until dismissView, and across panel swaps, because showView always
        // sets a non-null panel.
        return mCurrentShowingView != null;
    }

    /**
     * 是否正在显示动画选择View
     *
     * @return
     */
    public boolean isShowingAnimatorSelectView() {
        if (mCurrentShowingView instanceof AnimatorSelectView) return true;
        return false;
    }

    /**
     * 是否在显示滤镜选择
     *
     * @return
     */
    public boolean isShowingFilterSelectView() {
        if (mCurrentShowingView instanceof FilterSelectView) return true;
        return false;
    }

    /**
     * Only the two caption editors react. When the keyboard shows, they get 35dp plus its height
     * (at density 3 with an 800px keyboard, 105 + 800 = 905px). When it hides, they get the given
     * height unchanged.
     */
    public void setKeyboardHeight(int keyboardHeight, boolean isShow) {
        this.mKeyboardHeight = keyboardHeight;
        if (isShowingCaptionEditView()) {
            if (isShow) {
                ((CaptionEditView) mCurrentShowingView).changeViewHeight(SizeUtils.dp2px(35f) + mKeyboardHeight);
            } else {
                ((CaptionEditView) mCurrentShowingView).changeViewHeight(keyboardHeight);
            }
        }
        if (isShowingCompoundCaptionView()) {
            if (isShow) {
                ((CaptionSimpleEditView) mCurrentShowingView).setKeyboardHeight(SizeUtils.dp2px(35f) + mKeyboardHeight);
            } else {
                ((CaptionSimpleEditView) mCurrentShowingView).setKeyboardHeight(keyboardHeight);
            }
        }

    }

    public int getKeyboardHeight() {
        return mKeyboardHeight;
    }

    public void showRecordAudioView(RecordView.IOnRecordListener iOnRecordListener) {
        recordView = new RecordView(getContext());

        recordView.setListener(iOnRecordListener);

        showView(recordView);

    }

    public void showAudioTransitionView(long trimIn, long trimOut, AudioChangeTransitionView.ITransitionChangeListener transitionChangeListener) {
        audioChangeTransitionView = new AudioChangeTransitionView(getContext());
        // The seek bar range is set before the trim values, so setProgress maps them against a
        // maximum of 10.
        audioChangeTransitionView.setSeekBarMax(10);
        audioChangeTransitionView.setProgress(trimIn, trimOut);
        audioChangeTransitionView.setListener(transitionChangeListener);
        showView(audioChangeTransitionView);

    }

    public void showAudioChangeVoiceView(String currentDesc, AudioChangeToneView.IAudioChangeToneListener iAudioChangeVoiceListener) {
        audioChangeToneView = new AudioChangeToneView(getContext());
        audioChangeToneView.setListener(iAudioChangeVoiceListener);
        audioChangeToneView.initData();
        // Data is loaded first so the description can be matched to a position in it.
        audioChangeToneView.setSelectedPosition(currentDesc);

        showView(audioChangeToneView);
    }

    public void showSoundEffectView(ActionListener actionListener) {
        // Kept only in a local variable; dismissView finds it through mCurrentShowingView to hide
        // the keyboard. replaceFragment needs mFragmentManager to be set already.
        SoundEffectView soundEffectView = new SoundEffectView(getContext());
        soundEffectView.replaceFragment(mFragmentManager);
        soundEffectView.setActionListener(actionListener);
        showView(soundEffectView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, functionCommonHeight), R.color.color_material_bg);
    }

    public void setShowViewListener(IShowViewListener listener) {
        this.showViewListener = listener;
    }

    /**
     * Lets the owner react whenever a panel appears or is dismissed; onShow fires after the panel
     * is attached, and onHide after it is removed and the container is invisible.
     */
    public interface IShowViewListener {

        /**
         * View 显示后的回调
         * @param playTotalClips false播放当前时间的一帧, true 播放总时间
         */
        void    onShow(boolean playTotalClips);

        /**
         * View 隐藏后的回调
         */
        void onHide();

    }
}
