package com.pelnedex.business.layout;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.bean.material.AudioFxItemBean;
import com.pelnedex.business.bean.material.CompoundCaptionItemData;
import com.pelnedex.business.bean.material.RandomInfo;
import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.constant.AssetTypeConstants;
import com.pelnedex.business.constant.FunctionControlConstants;
import com.pelnedex.business.constant.NetworkState;
import com.pelnedex.business.interf.IGetFontListCallback;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.pelnedex.business.interf.SeekBarListener;
import com.pelnedex.business.view.AnimatorSelectView;
import com.pelnedex.business.view.IdentifyCaptionDlg;
import com.pelnedex.business.view.MediaFunctionEditContainer;
import com.pelnedex.business.view.Navigation;
import com.pelnedex.business.view.NavigationBar;
import com.pelnedex.business.view.material.AdjustSelectView;
import com.pelnedex.business.view.material.CanvasBackgroundBlurView;
import com.pelnedex.business.view.material.CanvasBackgroundColorSelectView;
import com.pelnedex.business.view.material.CanvasBackgroundStyleSelectView;
import com.pelnedex.business.view.material.CaptionEditView;
import com.pelnedex.business.view.material.CaptionEffectView;
import com.pelnedex.business.view.material.CompoundCaptionEditView;
import com.pelnedex.business.view.material.CompoundCaptionSelectView;
import com.pelnedex.business.view.material.CurveSpeedEditView;
import com.pelnedex.business.view.material.CurveSpeedSelectView;
import com.pelnedex.business.view.material.EditCurveSpeedView;
import com.pelnedex.business.view.material.EffectSelectView;
import com.pelnedex.business.view.material.FilterSelectView;
import com.pelnedex.business.view.material.PipModeSelectView;
import com.pelnedex.business.view.material.RecordView;
import com.pelnedex.business.view.material.ReplaceView;
import com.pelnedex.business.view.material.SoundTransitionView;
import com.pelnedex.business.view.material.SoundVoiceChangeView;
import com.pelnedex.business.view.material.SpeedView;
import com.pelnedex.business.view.material.StickerSelectView;
import com.pelnedex.business.view.material.TransitionSelectView;
import com.pelnedex.business.viewmodel.MediaFunctionLayoutViewModel;
import com.meicam.sdk.NvsColor;
import com.sdk.business.R;
import com.sdk.business.databinding.MediaFunctionLayoutBinding;
import com.sdk.common.ui.widget.ConfirmDialog;
import com.sdk.common.utils.PermissionUtils;
import com.sdk.common.utils.SizeUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.bean.CurveSpeed;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * This layout holds the navigation bar and the edit panel container. It turns navigation clicks
 * into view model ops and turns view model LiveData into panels and bar changes. Its context must
 * be both a ViewModelStoreOwner and a LifecycleOwner, because both casts happen during
 * construction.
 */
public class MediaFunctionLayout extends RelativeLayout {

  private static final long DELAY_SHOW_TIME = 50;

  MediaFunctionLayoutBinding binding;

  MediaFunctionLayoutViewModel mViewModel;
  Activity mActivity;

  private static final String TAG = "MediaFunctionLayout";
  private Context mContext;

  private IdentifyCaptionDlg mIdentifyCaptionDlg;
  private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;
  private boolean mFirstGetKeyboardHeight = true;

  /**
   * Only the constructors that take attributes call init. A layout built with this one has no
   * binding and no view model.
   */
  public MediaFunctionLayout(Context context) {
    super(context);
  }

  public MediaFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  public MediaFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public MediaFunctionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * The binding must exist before the view model is wired, because every observer and listener set
   * up below uses it.
   */
  private void init(Context context) {
    mContext = context;
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    binding = MediaFunctionLayoutBinding.inflate(layoutInflater);
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    addView(binding.getRoot(), layoutParams);

    // The view model is keyed on the context, so every MediaFunctionLayout under the same owner
    // shares one instance. The observers are tied to that owner's lifecycle, not to this view.
    mViewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(
        MediaFunctionLayoutViewModel.class);
    mViewModel.setContext(mContext);
    initNavigationBar();
    initLiveData();
    initEditContainer();
  }

  public void getFontList(IGetFontListCallback getFontListCallback) {
    mViewModel.getFontList(getFontListCallback);
    Log.i(TAG, "registFontList: getFontBeans");
  }

  public void registVertifyAnimatorList() {
    mViewModel.registLocalAnimatorList();
  }

  public void setActivity(Activity activity) {
    // The container gets only a weak reference to the activity. mActivity here remains a strong
    // reference.
    mActivity = activity;
    binding.functionContainer.setActivityReference(new WeakReference<>(mActivity));
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    binding.functionContainer.setmFragmentManager(fragmentManager);
  }

  private void initEditContainer() {
    // Showing a panel hides the draft operator view and forwards playTotalClips. Hiding restores
    // the view and always resets playback to false.
    binding.functionContainer.setShowViewListener(new MediaFunctionEditContainer.IShowViewListener() {
      @Override
      public void onShow(boolean playTotalClips) {
        mViewModel.hideDraftOperatorView();
        mViewModel.setPlayStatusForOnlyPlaySelectClipOp(playTotalClips);
      }

      @Override
      public void onHide() {
        mViewModel.showDraftOperatorView();
        mViewModel.setPlayStatusForOnlyPlaySelectClipOp(false);
      }
    });
  }

  private void initNavigationBar() {
    // The flag is read once here. The navigation listener branches on this captured value.
    boolean isSimpleFunction = FunctionControlConstants.USE_SIMPLY_NAVIGATION_BAR;
    List<Navigation> list = mViewModel.getNavigationList(getContext(), isSimpleFunction);
    binding.functionNavigationBar.setBackButton(R.mipmap.main_menu_ic_back,
            R.mipmap.main_menu_ic_back)
        .addNavigationList(list)
        .addRateNavigation()
        .show();
    binding.functionNavigationBar.setNavigationListener(new NavigationBar.NavigationListener() {
      @Override
      protected Navigation.Item onNavigationItemClick(Navigation.Item item,
          int preNavigationName, int navigationName) {
        if (!isSimpleFunction) {
          onNavigationItemClickForCompleteFunction(item, navigationName);
        } else {
          onNavigationItemClickForSimpleFunction(item, navigationName);
        }
        return null;
      }

      @Override
      protected boolean onNavigationBack(int currentNavigationName, int preNavigationName) {
        if (!isSimpleFunction) {
          return onNavigationBackForCompleteFunction();
        } else {
          return onNavigationBackForSimpleFunction();
        }
      }

    });
  }

  /**
   * Checks run from first-level bars to second-level bars, and the first match wins. This method
   * returns true only when leaving the video edit level. The audio edit level is reverted too but
   * returns false.
   */
  private boolean onNavigationBackForSimpleFunction() {
    if (binding.functionNavigationBar.isShow(R.string.nb_fhl_effect1)
        || binding.functionNavigationBar
        .isShow(R.string.nb_fhl_sticker_caption1)) {
      mViewModel.setClipEditModeOp("default");
    } else if (binding.functionNavigationBar.isShow(R.string.nb_fhl_sticker2)) {
      mViewModel.showStickerCaptionTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_fhl_caption2)) {
      mViewModel.showStickerCaptionTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_fhl_com_caption2)) {
      mViewModel.showStickerCaptionTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_fhl_effect2)) {
      mViewModel.showEffectTrackOp(false);
    } else {
      if (binding.functionNavigationBar.isShow(R.string.nb_fhl_video_edit_1)) {
        Log.i(TAG, "onNavigationBack: setClipEditRevertOp ");
        mViewModel.setSelectMainClipOp(false);
        mViewModel.setAnimatorTrackViewSv(false);
        mViewModel.setClipEditRevertOp();
        return true;
      } else if (binding.functionNavigationBar.isShow(R.string.nb_fhl_audio_edit_1)) {
        mViewModel.setSelectMainClipOp(false);
        mViewModel.setAnimatorTrackViewSv(false);
        mViewModel.setClipEditRevertOp();
        mViewModel.setClipEditModeOp("default");
      }
    }
    return false;
  }

  /**
   * First-level bars reset the edit mode to "default", and second-level bars return to their
   * track. Anything not listed, including the main bar and the video edit bar, falls through to
   * the revert branch and returns true.
   */
  private boolean onNavigationBackForCompleteFunction() {
    // 统一处理导航后退
    if (binding.functionNavigationBar.isShow(R.string.nb_sticker1)
        || binding.functionNavigationBar.isShow(R.string.nb_effect1)
        || binding.functionNavigationBar.isShow(R.string.nb_audio1)
        || binding.functionNavigationBar.isShow(R.string.nb_pip1)
        || binding.functionNavigationBar.isShow(R.string.nb_caption1)
        || binding.functionNavigationBar
        .isShow(R.string.nb_filter1)) {
      Log.i(TAG, "fffff onNavigationBack: ");
      mViewModel.setClipEditModeOp("default");
    } else if (binding.functionNavigationBar.isShow(R.string.nb_sticker2)) {
      mViewModel.showStickerCaptionTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_combination_caption2)) {
      mViewModel.showStickerCaptionTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_caption2)) {
      mViewModel.showStickerCaptionTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_animate2)) {
      mViewModel.setAnimatorTrackViewSv(false);
    } else if (binding.functionNavigationBar.isShow(R.string.nb_picture_edit1)) {
      mViewModel.showPipTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_effect2)) {
      mViewModel.setUnSelectChildClipOp();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_audio2)) {
      mViewModel.showAudioTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_filter2)
        || binding.functionNavigationBar
        .isShow(R.string.nb_adjust2)) {
      mViewModel.showTimelineFilterRequest();
    } else {
      Log.i(TAG, "onNavigationBack: setClipEditRevertOp ");
      mViewModel.setSelectMainClipOp(false);
      mViewModel.setAnimatorTrackViewSv(false);
      mViewModel.setClipEditRevertOp();
      return true;
    }
    return false;
  }

  /**
   * In the nb_main0 branch, caption and compound caption are separate if statements rather than
   * part of the else-if chain. Only distinct title ids keep a single click from running more than
   * one branch.
   */
  private void onNavigationItemClickForSimpleFunction(Navigation.Item item, int navigationName) {
    if (navigationName == R.string.nb_main0) {
      if (item.getTitleId() == R.string.main_menu_name_fx) {

        // 显示特效轨道
        mViewModel.showEffectTrackOp(false);
      } else if (item.getTitleId() == R.string.main_menu_name_sticker) {
        // 显示贴纸轨道，选择面板
        mViewModel.showStickerCaptionTrackRequest();

        // The select panel is requested on the UI thread DELAY_SHOW_TIME (50 ms) after the track
        // request above, never in the same call.
        postDelayed(() -> {
          mViewModel.setStickerSelectViewSv();

        }, DELAY_SHOW_TIME);

      }

      if (item.getTitleId() == R.string.main_menu_name_caption) {
        // 显示字幕轨道
        mViewModel.showStickerCaptionTrackRequest();
      }

      if (item.getTitleId() == R.string.main_menu_name_com_caption) {
        // 显示字幕弹窗，选择面板
        mViewModel.showStickerCaptionTrackRequest();

        postDelayed(() -> {
          mViewModel.setCompoundCaptionSelectViewSv(true);

        }, DELAY_SHOW_TIME);
      }

      if (item.getTitleId() == R.string.main_menu_name_edit_volume) {
        mViewModel.setShowVolumeChangViewSv();
      } else if (item.getTitleId() == R.string.main_menu_name_adjust) {

        // 展示调节选择面板
        mViewModel.setShowAdjustSelectViewSv(false, true);
      }
    } else if (navigationName == R.string.nb_fhl_video_edit_1) {
      if (item.getTitleId() == R.string.main_menu_video_edit_volume) {
        mViewModel.setShowVolumeChangViewSv();
      } else if (item.getTitleId() == R.string.main_menu_video_edit_adjust) {

        // 展示调节选择面板
        mViewModel.setShowAdjustSelectViewSv(false, true);

      }
    } else if (navigationName == R.string.nb_fhl_effect1) {
      if (item.getTitleId() == R.string.sub_menu_add_effect) {
        // 添加特效
        ToastUtils.showLong(R.string.funtion_not_open);

      }
    } else if (navigationName == R.string.nb_fhl_sticker_caption1) {
      if (item.getTitleId() == R.string.sub_menu_add_caption) {
        // 添加字幕
        mViewModel.setShowCaptionEditViewSv(true);
      } else if (item.getTitleId() == R.string.sub_menu_add_compound_caption) {
        // 添加组合字幕
        ToastUtils.showLong(R.string.funtion_not_open);
      } else if (item.getTitleId() == R.string.sub_menu_add_sticker) {
        // 添加贴纸
        ToastUtils.showLong(R.string.funtion_not_open);
      }
    } else if (navigationName == R.string.nb_fhl_audio_edit_1) {

      if (item.getTitleId() == R.string.main_menu_audio_edit_volume) {
        // 设置音量
        mViewModel.setShowVolumeChangViewSv();
      }

    } else if (navigationName == R.string.nb_fhl_caption2) {
      // 字幕二级导航
      if (item.getTitleId() == R.string.sub_menu_caption_edit_style) {
        // 通知显示默认 Tab 的编辑界面
        mViewModel.setShowCaptionEditViewSv(false);
      } else if (item.getTitleId() == R.string.sub_menu_caption_edit_copy) {
        // 拷贝字幕
        mViewModel.setCopyChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_caption_edit_delete) {
        // 删除字幕
        mViewModel.setDeleteChildClipOp();
        // After a delete, the bar is moved back to the first level explicitly, because the deleted
        // clip has no second level left to show.
        binding.functionNavigationBar.show(R.string.nb_fhl_sticker_caption1);
      }
    } else if (navigationName == R.string.nb_fhl_sticker2) {
      // 贴纸二级导航
      if (item.getTitleId() == R.string.sub_menu_sticker_edit_copy) {
        // 复制贴纸
        ToastUtils.showLong(R.string.funtion_not_open);
      } else if (item.getTitleId() == R.string.sub_menu_sticker_edit_delete) {
        // 删除贴纸
        mViewModel.setDeleteChildClipOp();
        binding.functionNavigationBar.show(R.string.nb_fhl_sticker_caption1);
      }
    } else if (navigationName == R.string.nb_fhl_com_caption2) {
      // 组合字幕二级导航
      if (item.getTitleId() == R.string.sub_menu_compound_caption_edit_copy) {
        // 复制组合字幕
        ToastUtils.showLong(R.string.funtion_not_open);
      } else if (item.getTitleId() == R.string.sub_menu_compound_caption_edit_delete) {
        // 删除组合字幕
        mViewModel.setDeleteChildClipOp();
        binding.functionNavigationBar.show(R.string.nb_fhl_sticker_caption1);

      }
    } else if (navigationName == R.string.nb_fhl_effect2) {
      // 特效二级导航
      if (item.getTitleId() == R.string.sub_menu_effect_edit_copy) {
        // 拷贝特效
        mViewModel.setCopyChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_effect_edit_delete) {
        // 删除特效
        mViewModel.setDeleteChildClipOp();
        binding.functionNavigationBar.show(R.string.nb_fhl_effect1);

      }
    }

  }

  /**
   * In the nb_ratio1 branch the item tag is cast to int, so ratio items must carry an Integer tag.
   * In nb_filter2 and nb_adjust2, every item other than replace or adjust is treated as delete.
   */
  private void onNavigationItemClickForCompleteFunction(Navigation.Item item, int navigationName) {
    // 统一处理导航栏点击
    if (navigationName == R.string.nb_main0) {
      if (item.getTitleId() == R.string.main_menu_name_edit) {
        // 选择主轨道片段
        mViewModel.setSelectMainClipOp(true);
      } else if (item.getTitleId() == R.string.main_menu_name_ratio) {
        // 展示画面比例面板
        mViewModel.setShowRatioNavigationSv();

      } else if (item.getTitleId() == R.string.main_menu_name_fx) {
        // 显示特效轨道
        mViewModel.showEffectTrackOp(false);
      } else if (item.getTitleId() == R.string.main_menu_name_sticker) {
        // 显示贴纸轨道，选择面板
        mViewModel.showStickerCaptionTrackRequest();

        // This uses the same 50 ms deferral as in simple mode, so the panel request follows the
        // track request.
        postDelayed(() -> {
          mViewModel.setStickerSelectViewSv();

        }, DELAY_SHOW_TIME);

      } else if (item.getTitleId() == R.string.main_menu_name_caption) {
        // 显示字幕轨道
        mViewModel.showStickerCaptionTrackRequest();
      } else if (item.getTitleId() == R.string.main_menu_name_com_caption) {
        // 显示字幕弹窗，选择面板
        mViewModel.showStickerCaptionTrackRequest();

        postDelayed(() -> {
          mViewModel.setCompoundCaptionSelectViewSv(true);

        }, DELAY_SHOW_TIME);
      } else if (item.getTitleId() == R.string.main_menu_name_picture_in_picture) {
        // 显示画中画轨道
        mViewModel.showPipTrackRequest();
      } else if (item.getTitleId() == R.string.main_menu_name_dubbing) {
        // 展示音频轨道
        mViewModel.showAudioTrackRequest();
      } else if (item.getTitleId() == R.string.main_menu_name_music) {
        // 展示音频轨道
        mViewModel.showAudioTrackRequest();
      } else if (item.getTitleId() == R.string.main_menu_name_adjust) {
        // 展示调节选择面板
        mViewModel.setClipEditModeOp("adjust");
        // The edit mode is set to "adjust" before the panel is requested.
        mViewModel.setShowAdjustSelectViewSv(false);
      } else if (item.getTitleId() == R.string.main_menu_name_filter) {
        // 展示滤镜选择面板
        mViewModel.setClipEditModeOp("filter");
      }

    } else if (navigationName == R.string.nb_video_edit1) {
      if (item.getTitleId() == R.string.sub_menu_name_edit_animation) {
        // 动画编辑按钮，设置编辑动画界面可见
        mViewModel.setAnimatorTrackViewSv(true);
        // The animator track is made visible before the select view is requested.
        mViewModel.showAnimatorSelectViewSv();

      } else if (item.getTitleId() == R.string.sub_menu_name_edit_delete) {
        // 删除片段
        mViewModel.setDeleteMainCLipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_copy) {
        // 复制片段
        mViewModel.setCopyMainClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_mask) {
        // 蒙版
        mViewModel.setShowMaskSelectViewSv();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_divide) {
        // 分割
        mViewModel.setDivideMainClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_freeze_frame) {
        // 定格
        mViewModel.setFreezeMainClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_replace) {
        // 替换
        mViewModel.setReplaceMainClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_mirror) {
        // 镜像
        mViewModel.setMirrorMainClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_adjust) {
        // 调节
        mViewModel.setShowAdjustSelectViewSv(false, false, true);
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_rotation) {
        // 旋转
        mViewModel.setRotateMainClipRequest();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_reverse) {
        // 倒序
        mViewModel.setReverseMainClipOp();
      } else if (item.getTitleId() == R.string.main_menu_name_fx) {
        // 特效
        mViewModel.showEffectTrackOp(true);
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_cut) {
        // 裁剪
        mViewModel.setScreenCutMainClipOp(false);
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_filter) {
        // 滤镜
        mViewModel.showFilterSelectViewSv(false);
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_volume) {
        // 音量
        mViewModel.setShowVolumeChangViewSv();
      }
    } else if (navigationName == R.string.nb_picture_edit1) {
      if (item.getTitleId() == R.string.sub_menu_name_edit_divide) {
        // 分割
        mViewModel.setDividePipOp();

      } else if (item.getTitleId() == R.string.sub_menu_name_edit_delete) {
        // 删除
        mViewModel.setDeletePipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_mirror) {
        // 镜像
        mViewModel.setMirrorPipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_copy) {
        // 拷贝
        mViewModel.setCopyPipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_mask) {
        // 蒙版
        mViewModel.setShowMaskSelectViewSv();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_mixed_mode) {
        mViewModel.setShowPipMixModeSelectViewSv();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_adjust) {
        // 画中画调节
        mViewModel.setShowAdjustSelectViewSv(true, false);

      } else if (item.getTitleId() == R.string.sub_menu_name_edit_rotation) {
        // 旋转
        mViewModel.setRotateChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_filter) {
        // 滤镜
        mViewModel.showFilterSelectViewSv(true);

      } else if (item.getTitleId() == R.string.sub_menu_name_edit_cut) {
        // 裁剪
        mViewModel.setScreenCutMainClipOp(true);
      }else if (item.getTitleId() == R.string.sub_menu_name_edit_animation) {
        // 动画编辑按钮，设置编辑动画界面可见
        mViewModel.setAnimatorTrackViewSv(true);
        mViewModel.showAnimatorSelectViewSv();

      } else if (item.getTitleId() == R.string.sub_menu_name_edit_replace) {
        // 替换
        mViewModel.setReplaceChildCLipOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_analysis) {

        // 音频分析
        mViewModel.showAudioTrackRequest();

      } else if (item.getTitleId() == R.string.sub_menu_name_edit_speed) {
        // 选择速度
        Log.i(TAG, "onNavigationItemClick: speed");
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_adjust) {
        // 调节
        mViewModel.setShowAdjustSelectViewSv(true);

      } else if (item.getTitleId() == R.string.sub_menu_name_edit_opacity) {
        // 透明度
        mViewModel.setPipOpacityViewSv();
      }
    } else if (navigationName == R.string.nb_change_speed2) {
      // 变速
      if (item.getTitleId() == R.string.menu_sub_tab_change_speed_curve) {
        mViewModel.setCurveSpeedSelectViewSv();
      } else if (item.getTitleId() == R.string.menu_sub_tab_change_speed_practice) {

        mViewModel.showNormalSpeedSelectViewRequest();
      }
    } else if (navigationName == R.string.nb_effect1) {
      if (item.getTitleId() == R.string.sub_menu_add_effect) {
        mViewModel.showEffectSelectViewSv();
      }
    } else if (navigationName == R.string.nb_background1) {
      if (item.getTitleId() == R.string.sub_menu_canvas_color) {
        //设置画布纯色背景
        mViewModel.setCanvasBackgroundColorSelectViewSv();

      } else if (item.getTitleId() == R.string.sub_menu_canvas_style) {
        //设置画布背景样式
        mViewModel.showCanvasBackgroundStyleViewSv();
      } else if (item.getTitleId() == R.string.sub_menu_canvas_blur) {
        mViewModel.showCanvasBackgroundBlurViewSv();
      }

    } else if (navigationName == R.string.nb_filter1) {
      // 滤镜调节
      if (item.getTitleId() == R.string.main_menu_name_filter) {
        // 显示默认滤镜界面
        mViewModel.showFilterSelectViewSv(false);
      } else if (item.getTitleId() == R.string.main_menu_name_adjust) {
        // 显示调节界面
        mViewModel.setShowAdjustSelectViewSv(false);
      }

    } else if (navigationName == R.string.nb_ratio1) {
      // 画面比例
      mViewModel.setRatioOp((int) item.getTag());
    } else if (navigationName == R.string.nb_effect2) {
      // 特效二级导航
      if (item.getTitleId() == R.string.sub_menu_effect_edit_copy) {
        // 拷贝特效
        mViewModel.setCopyChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_effect_edit_delete) {
        // 删除特效
        mViewModel.setDeleteChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_effect_edit_replace) {
        // 替换特效
        mViewModel.setReplaceChildCLipOp();
      }
    } else if (navigationName == R.string.nb_sticker2) {
      // 贴纸二级导航
      if (item.getTitleId() == R.string.sub_menu_sticker_edit_copy) {
        // 复制贴纸
        mViewModel.setCopyChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_sticker_edit_delete) {
        // 删除贴纸
        mViewModel.setDeleteChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_sticker_edit_mirror) {
        // 贴纸水平翻转
        mViewModel.setHorizontalFlipStickerOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_edit_opacity) {
        // 贴纸透明度调节面板
        mViewModel.setStickerOpacitySv();
      }

    } else if (navigationName == R.string.nb_caption2) {
      // 字幕二级导航
      if (item.getTitleId() == R.string.sub_menu_caption_edit_style) {
        // 通知显示默认 Tab 的编辑界面
        mViewModel.setShowCaptionEditViewSv(false);
      } else if (item.getTitleId() == R.string.sub_menu_caption_edit_divide) {
        // 拆分字幕
        mViewModel.setCaptionDivideOp();
      } else if (item.getTitleId() == R.string.sub_menu_caption_edit_copy) {
        // 拷贝字幕
        mViewModel.setCopyChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_caption_edit_delete) {
        // 删除字幕
        mViewModel.setDeleteChildClipOp();
        binding.functionNavigationBar.show(R.string.nb_sticker1);
      }

    } else if (navigationName == R.string.nb_combination_caption2) {
      // 组合字幕二级导航
      if (item.getTitleId() == R.string.sub_menu_compound_caption_edit_copy) {
        // 复制组合字幕
        mViewModel.setCopyChildClipOp();
      } else if (item.getTitleId() == R.string.sub_menu_compound_caption_edit_delete) {
        // 删除组合字幕
        mViewModel.setDeleteChildClipOp();
        binding.functionNavigationBar.show(R.string.nb_sticker1);
      }
    } else if (navigationName == R.string.nb_sticker1) {
      // 字幕贴纸导航栏
      if (item.getTitleId() == R.string.sub_menu_add_sticker_text) {
        // 添加贴纸
        mViewModel.setStickerSelectViewSv();

      } else if (item.getTitleId() == R.string.sub_menu_add_caption_text) {
        // 添加字幕
        mViewModel.setShowCaptionEditViewSv(true);
      } else if (item.getTitleId() == R.string.sub_menu_template_text) {
        // 添加组合字幕
        mViewModel.setCompoundCaptionSelectViewSv(true);
      } else if (item.getTitleId() == R.string.identification_caption) {
        // 添加语音识别字幕
        showIdentifyDialog();

      }
    } else if (navigationName == R.string.nb_pip1) {
      // 画中画导航栏
      if (item.getTitleId() == R.string.sub_pic_in_menu_add_pic) {
        // 添加画中画素材
        mViewModel.setAddPipOp();
      }

    } else if (navigationName == R.string.nb_audio1) {
      // 背景音乐编辑导航栏
      if (item.getTitleId() == R.string.sub_add_voice_music) {
        // 添加音乐
        mViewModel.addAudioMusicOp();
      } else if (item.getTitleId() == R.string.sub_add_sound_effect) {
        // 添加音效
        mViewModel.setSoundEffectSv();
      } else if (item.getTitleId() == R.string.sub_menu_name_record) {
        // 录音

        mViewModel.addAudioRecordOp();
      } else if (item.getTitleId() == R.string.sub_menu_name_analysis) {
        // 音频分析

        mViewModel.addAudioAnalysisOp();
      }
    } else if (navigationName == R.string.nb_filter2) {
      Log.i(TAG, "onNavigationItemClick: 点击了编辑滤镜");
      // 滤镜二级导航
      if (item.getTitleId() == R.string.sub_menu_edit_replace_filter) {
        // 替换滤镜
        mViewModel.showFilterSelectViewSv(false, true);
      } else {
        // 删除滤镜
        mViewModel.setDeleteChildClipOp();
        // Deleting a filter returns to the filter first level. Any item other than replace reaches
        // this branch.
        binding.functionNavigationBar.show(R.string.nb_filter1);

      }
    } else if (navigationName == R.string.nb_adjust2) {
      Log.i(TAG, "onNavigationItemClick: 点击了编辑调节");
      // 调节二级导航
      if (item.getTitleId() == R.string.sub_menu_name_edit_adjust) {
        // 调节
        mViewModel.setShowAdjustSelectViewSv(false, true);
      } else {
        // 删除调节
        mViewModel.setDeleteChildClipOp();
        // Deleting an adjustment also returns to the filter first level, the same as deleting a
        // filter.
        binding.functionNavigationBar.show(R.string.nb_filter1);
      }
    } else if (navigationName == R.string.nb_audio2) {
      // 背景音乐编辑导航栏二级导航
      if (item.getTitleId() == R.string.sub_menu_audio_edit_divide) {
        // 拆分背景音乐
        mViewModel.setDivideAudioOp();

      } else if (item.getTitleId() == R.string.sub_menu_audio_edit_delete) {
        // 删除背景音乐
        mViewModel.setDeleteAudioOp();
      } else if (item.getTitleId() == R.string.sub_menu_audio_edit_copy) {
        // 复制背景音乐
        mViewModel.setCopyAudioOp();
      } else if (item.getTitleId() == R.string.sub_menu_audio_edit_volume) {
        // 音量
        mViewModel.setShowVolumeChangViewSv();
      }else if (item.getTitleId() == R.string.sub_menu_audio_edit_speed) {
        // 变速
        mViewModel.showNormalSpeedSelectViewRequest();
      }else if (item.getTitleId() == R.string.sub_menu_audio_transition) {
        // 声音渐变
        mViewModel.setShowAudioTransitionSv();
      }else if (item.getTitleId() == R.string.sub_menu_audio_edit_change_voice) {
        // 变声
        mViewModel.setShowAudioChangeToneViewSv();
      }

    }
  }


  public void addOnSoftKeyboardVisibility() {
    // mActivity must already be set through setActivity. getWindow() is called on it before any
    // null check.
    View decorView = mActivity.getWindow().getDecorView();
    if (decorView == null) {
      Log.w(TAG , "addOnSoftKeyboardVisibility: decorView is null!!!");
      return;
    }

    // While neither caption panel is showing, the listener returns early and leaves
    // mIsKeyboardVisibleForLast unchanged. A keyboard change during that time is therefore
    // reported on the first layout after a caption panel appears.
    mOnGlobalLayoutListener = () -> {
      // 只有字幕编辑视图或组合字幕编辑视图才检测键盘高度
      if (!binding.functionContainer.isShowingCaptionEditView()
          && !binding.functionContainer.isShowingCompoundCaptionView()) {
        Log.i(TAG, "addOnSoftKeyboardVisibility: not caption editView, ignore first");
        return;
      }
      Rect rect = new Rect();
      decorView.getWindowVisibleDisplayFrame(rect);

      int screenHeight = decorView.getHeight();
      // This is the height hidden below the visible frame of the window. It is 0 when nothing
      // covers the bottom of the decor view.
      int keyboardHeight = screenHeight - rect.bottom;

      // The keyboard counts as shown only when it hides more than 15% of the decor view height.
      // With a 2400 px decor view and a visible frame ending at 1500, the hidden height is 900,
      // which is above the limit of 360, so it counts as shown. A gap of 120 px stays below 360
      // and counts as hidden.
      if (keyboardHeight > screenHeight * 0.15) {
        // Only changes of state are reported. Later layouts while the keyboard stays open do not
        // call setKeyboardHeight again.
        if (!mIsKeyboardVisibleForLast) {
          Log.i(TAG, "addOnSoftKeyboardVisibility: keyboard visible height " + keyboardHeight);
          mIsKeyboardVisibleForLast = true;
          binding.functionContainer.setKeyboardHeight(keyboardHeight, true);
        }
      } else {
        if (mIsKeyboardVisibleForLast) {
          Log.i(TAG, "addOnSoftKeyboardVisibility: keyboard dismiss ");
          mIsKeyboardVisibleForLast = false;
          // On dismiss the container is reset to a fixed 308 dp, not to the last measured keyboard
          // height.
          binding.functionContainer.setKeyboardHeight(SizeUtils.dp2px(308), false);
        }
      }
    };
    // The listener is kept in mOnGlobalLayoutListener so that removeListener can detach it.
    // Calling this method a second time overwrites the field, and only the latest listener can
    // then be removed.
    getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
  }

  String operatorTag = "";
  /**
   * This holds the keyboard state last reported to the container. It starts false, so the first
   * keyboard that is detected as shown gets reported.
   */
  private boolean mIsKeyboardVisibleForLast = false;

  /**
   * This is a no-op until addOnSoftKeyboardVisibility has run. The field is not cleared
   * afterwards.
   */
  public void removeListener() {
    if (mOnGlobalLayoutListener != null) {
      getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }
  }

  private void initLiveData() {

    // Every observer is registered once at construction, and all of them stay active while the
    // context's lifecycle is.
    boolean isSimpleFunction = FunctionControlConstants.USE_SIMPLY_NAVIGATION_BAR;

    setSelectMainClipLiveData(isSimpleFunction);
    setFunctionViewLiveData(isSimpleFunction);
    showChildClipEditStatusLiveData(isSimpleFunction);

    showNormalSpeedViewLiveData();//正常变速livedata
    seekOneClipLiveData();
    showCurveSelectSpeedViewLiveData();//曲线变速模板livedata
    showCurveEditSpeedLiveData(); // 曲线变速编辑livedata
    updateCurveEditViewDurationLiveData();//更新曲线变速中片段时长livedata
    updateCurveEditViewRevertLiveData();//更新曲线变速变速点livedata

    showCanvasBackgroundColorViewLiveData();//设置纯色背景
    showCanvasBackgroundStyleViewLiveData();
    showCanvasBacgroundBlurViewLiveData();
    boolean allowApplyAdjustValueToAllClips =
        FunctionControlConstants.ALLOW_APPLY_ADJUST_VALUE_TO_ALL_CLIPS;

    showAdjustSelectViewLiveData();

    setRatioValueLiveData();//画布比例
    showFilterSelectViewLiveData();//显示滤镜
    setFilterIntensityLiveData();

    setAnimatorValueLiveData();//显示编辑动画
    setAnimationDurationLiveData();//显示动画时长
    showPipMixModeSelectViewLiveData();
    showKeyFrameCurveSelectViewLiveData();
    showKeyFrameCurveEditViewLiveData();
    showTransitionSelectViewLiveData();//显示转场
    setTransitonDurationLiveData();//显示转场时长
    cancelTransitionLiveData();

    showEffectSelectViewLiveData();//显示特效
    showStickerSelectViewLiveData();//显示贴纸

    showCompoundCaptionSelectViewLIveData();//显示组合字幕列表
    showCompoundCaptionEditViewLiveData();//显示组合字幕编辑面板
    showChangeVolumeViewLiveData();
    showRecordAudioViewLiveData();
    showSoundEffectViewLiveData();
    showAudioTransitionViewLiveData();
    showAudioChangToneViewLiveData();
    showAudioTrackLiveData();
    showCaptionEditViewLiveData();
    showCaptionEffectViewLiveData();
    showCaptionEffectDurationLiveData();

    showMaskSelectViewLiveData();
    updateCaptionAnimationDurationLiveData();

    showChangeOpacityViewLiveData();
  }

  private void showChildClipEditStatusLiveData(boolean isSimpleFunction) {

    mViewModel.showChildClipEditViewLiveData.observe((LifecycleOwner) getContext(),
        type -> {
          Log.i("childSelect", "showChildClipEditStatusLiveData: type " + type);
          // Unknown types leave the navigation bar unchanged. "video" and "image" share the
          // picture-in-picture bar in both modes. Filter and adjust always use the complete-mode
          // bars.
          switch (type) {
            case "timelineVideoFx":
              if (isSimpleFunction) {
                // 显示特效二级导航栏
                binding.functionNavigationBar.show(R.string.nb_fhl_effect2, true);

              } else {
                // 显示特效二级导航栏
                binding.functionNavigationBar.show(R.string.nb_effect2, true);
              }

              break;
            case "sticker":
              if (isSimpleFunction) {
                // 显示贴纸二级导航栏
                binding.functionNavigationBar.show(R.string.nb_fhl_sticker2, true);
              } else {
                // 显示贴纸二级导航栏
                binding.functionNavigationBar.show(R.string.nb_sticker2, true);
              }

              break;
            case "caption":
              if (isSimpleFunction) {
                // 显示字幕二级导航栏
                binding.functionNavigationBar.show(R.string.nb_fhl_caption2, true);
              } else {
                // 显示字幕二级导航栏
                binding.functionNavigationBar.show(R.string.nb_caption2, true);
              }
              break;
            case "compound_caption":

              if (isSimpleFunction) {
                // 显示组合字幕二级导航栏
                binding.functionNavigationBar.show(R.string.nb_fhl_com_caption2, true);
              } else {
                // 显示组合字幕二级导航栏
                binding.functionNavigationBar.show(R.string.nb_combination_caption2, true);
              }
              break;
            case "video":
            case "image":
              // 显示画中画二级导航栏
              binding.functionNavigationBar.show(R.string.nb_picture_edit1, true);

              break;
            case "audio":

              if (isSimpleFunction) {
                // 显示背景音乐编辑二级导航栏
                binding.functionNavigationBar.show(R.string.nb_fhl_audio_edit_1, true);
              } else {
                // 显示背景音乐编辑二级导航栏
                binding.functionNavigationBar.show(R.string.nb_audio2, true);
              }

              break;
            // 滤镜二级导航栏
            case "filter":
              // 显示滤镜二级导航栏
              binding.functionNavigationBar.show(R.string.nb_filter2, true);
              break;
            //调节二级导航
            case "adjust":
              //显示调节二级导航
              binding.functionNavigationBar.show(R.string.nb_adjust2, true);
              break;
            default:

              break;
          }
        });
  }

  private void setFunctionViewLiveData(boolean isSimplyFunction) {

    mViewModel.setFunctionViewLiveData.observe((LifecycleOwner) getContext(),
        type -> {
          // 动作：显示的编辑面板类型
          if (type.equals("sticker") || type.equals("caption") || type.equals("compound_caption")) {
            binding.functionContainer.dismissView();

            if (!isSimplyFunction) {
              // 切换一级导航为字幕贴纸
              binding.functionNavigationBar.show(R.string.nb_sticker1);
            } else {
              binding.functionNavigationBar.show(R.string.nb_fhl_sticker_caption1);

            }
          } else if (type.equals("video")) {
            // 显示画中画一级导航
            binding.functionNavigationBar.show(R.string.nb_pip1);

          } else if (type.equals("audio")) {
            // 显示音频编辑一级导航
            binding.functionNavigationBar.show(R.string.nb_audio1);

          } else if (type.equals("timelineVideoFx")) {
            // 显示特效一级导航
            if (!isSimplyFunction) {
              binding.functionNavigationBar.show(R.string.nb_effect1);
            } else {
              binding.functionNavigationBar.show(R.string.nb_fhl_effect1);
            }

          } else if (type.equals("filter") || type.equals("adjust")) {
            // 显示滤镜一级导航
            binding.functionNavigationBar.show(R.string.nb_filter1);

          } else {
            binding.functionContainer.dismissView();
          }
        });

  }

  private void showMaskSelectViewLiveData() {
    mViewModel.showMaskSelectViewLiveData.observe((LifecycleOwner) getContext(), type -> {
      binding.functionContainer.showMaskSelectView(type, (needShowTips, isPip) -> {

        if (needShowTips) {
          if (isPip) {
            // For a picture-in-picture clip there is only one button, and it just closes the
            // dialog.
            new ConfirmDialog(mContext,
                "蒙版不支持画中画轨道上部分区域显示，\n可能会导致部分显示不全，\n请移动画中画铺满整个屏幕再添加。", null, "确认",
                dialog -> {
                  dialog.dismiss();
                  return null;
                }).show();
          } else {
            // The first callback also stores false through setSPHasMaskCutScreen before closing.
            // The second callback only closes the dialog.
            new ConfirmDialog(mContext,
                "蒙版不支持多轨道主视频区域显示，\n可能会导致部分显示不全，\n请缩小主轨道视频的尺寸或移动画中画",
                "不再提醒", "确认", dialog -> {
              mViewModel.setSPHasMaskCutScreen(false);
              dialog.dismiss();
              return null;
            }, dialog -> {
              dialog.dismiss();
              return null;
            }).show();
          }
        }

      });
    });
  }

  private void showCaptionEffectDurationLiveData() {

    mViewModel.showCaptionEffectDurationLiveData.observe((LifecycleOwner) getContext(), pair -> {
      if (binding.functionContainer.isShowingCaptionEffectView()) {
        // 动画类型
        int type = pair.first;
        long duration = pair.second;
        float value = -1;
        if (duration != -1) {
          // The degree is duration divided by 1000, in float. For example, 2500 gives 2.5 and 800
          // gives 0.8. A duration of -1 is passed on unchanged as -1 rather than converted to
          // -0.001.
          value = (duration / 100f) / 10f;
        }
        if (binding.functionContainer.isShowingCaptionEffectView()) {
          ((CaptionEffectView) binding.functionContainer.getShowView())
              .setDegreeValue(value, false);
        }

      }
    });
  }

  /**
   * This maps asset types 30, 32, 33 and 34 to the labels shown in the replace confirmation. Any
   * other type gives an empty string, so the message names no effect.
   */
  private String getTypeBeanNameFromAssetType(int type) {
    String typeBeanName = "";
    switch (type) {
      case 30:
        typeBeanName = "花字";
        break;
      case 32:
        typeBeanName = "入动画";
        break;
      case 33:
        typeBeanName = "出动画";
        break;
      case 34:
        typeBeanName = "组合动画";
        break;
    }
    return typeBeanName;
  }

  private void showCaptionEffectViewLiveData() {

    mViewModel.showCaptionEffectViewLiveData.observe((LifecycleOwner) getContext(),

        assetTypeBean -> {
          binding.functionContainer.showCaptionEffectView(assetTypeBean,
              mViewModel.getCaptionRichWordRq(),
              mViewModel.getCaptionAnimatorInRq(), mViewModel.getCaptionAnimatorOutRq(),
              mViewModel.getCaptionAnimatorCombineRq(), mViewModel.getCaptionAnimatorDurationRq(),
              new CaptionEffectView.CaptionEffectListener() {
                @Override
                public void onSelectSuccess(AssetTypeBean assetTypeBean, String path) {
                  // The time effect derived from the asset type keys the stored path. It is stored
                  // before the animation op is applied, and unselect stores an empty path under
                  // the same key.
                  long timeEffect = AssetTypeConstants.getTimeEffectFromAssetType(
                      assetTypeBean.getAsset_type());
                  //存储动画效果数据
                  mViewModel.setSPTimeRichWord(timeEffect, path);
                  mViewModel.setCaptionAnimationOp(assetTypeBean, path);
                }

                @Override
                public void onUnselect(AssetTypeBean assetTypeBean) {
                  long timeEffect = AssetTypeConstants.getTimeEffectFromAssetType(
                      assetTypeBean.getAsset_type());
                  mViewModel.setSPTimeRichWord(timeEffect, "");
                  mViewModel.setCaptionAnimationOp(assetTypeBean, "");

                }

                @Override
                public void onDurationChange(float degree) {
                  mViewModel.setCaptionDurationValue(degree);

                }

                @Override
                public void replace(AssetTypeBean assetTypeBean, ReplaceView replaceView) {
                  String typeBeanName = getTypeBeanNameFromAssetType(
                      assetTypeBean.getAsset_type());

                  //必须保证替换文字和条目选中一致
                  new ConfirmDialog(getContext(), "确认使用文字替换？您的字幕样式中“" + typeBeanName + "”的默认文字和效果", "将会被删除", "我知道了",
                      (Function1<Dialog, Unit>) dialog -> {
                        return null;
                      }, (Function1<Dialog, Unit>) dialog -> {

                    dialog.dismiss();

                    String path = replaceView.getReplaceCaptionAnimationPath();
                    mViewModel.setCaptionAnimationOp(assetTypeBean, path);

                    return null;

                  }).show();

                }

              });
        });
  }

  private void showCaptionEditViewLiveData() {
    mViewModel.showCaptionEditViewLiveData.observe((LifecycleOwner) getContext(), type -> {
      binding.functionContainer.showCaptionEditView(type,
          mViewModel.getCaptionFontRq(), mViewModel.getCustomCaptions(),
          mViewModel.getCaptionRichWordRq(), mViewModel.getCaptionAnimatorInRq(),
          mViewModel.getCaptionAnimatorOutRq(), mViewModel.getCaptionAnimatorCombineRq(),
          mViewModel.getCaptionAnimatorDurationRq(), new CaptionEditView.CaptionEditListener() {
            @Override
            public void onSelectSuccess(String path) {
              mViewModel.setCaptionFontOp(path);
            }

            @Override
            public void onSelectError(String path) {

            }

            @Override
            public void onDownloadError(AssetTypeBean assetTypeBean, String s) {

            }

            @Override
            public void onDownloadSuccess(String path) {

            }
          }, new CaptionEditView.CaptionTextListener() {
            @Override
            public void onApplyTextAttribute(String text, int color, int outlineColor, String path,
                int fontVal, boolean isBackground, int alignVal, float line) {
              mViewModel.applyCaptionTextAttribute(text, color, outlineColor, path, fontVal,
                  isBackground, alignVal, line);

            }

            @Override
            public void onClickText() {

              mViewModel.showStickerCaptionTrackRequest();

            }
          }, new CaptionEffectView.CaptionEffectListener() {
            @Override
            public void onSelectSuccess(AssetTypeBean assetTypeBean, String path) {
              // 存储花字动画效果
              long timeEffect = AssetTypeConstants.getTimeEffectFromAssetType(
                  assetTypeBean.getAsset_type());
              mViewModel.setSPTimeRichWord(timeEffect, path);
              mViewModel.setCaptionAnimationOp(assetTypeBean, path);
            }

            @Override
            public void onUnselect(AssetTypeBean assetTypeBean) {
              long timeEffect = AssetTypeConstants.getTimeEffectFromAssetType(
                  assetTypeBean.getAsset_type());
              mViewModel.setSPTimeRichWord(timeEffect, "");
              mViewModel.setCaptionAnimationOp(assetTypeBean, "");
            }

            @Override
            public void onDurationChange(float degree) {
              mViewModel.setCaptionDurationValue(degree);
            }

            @Override
            public void replace(AssetTypeBean assetTypeBean, ReplaceView replaceView) {
              String typeBeanName = getTypeBeanNameFromAssetType(
                  assetTypeBean.getAsset_type());

              //必须保证替换文字和条目选中一致
              new ConfirmDialog(getContext(), "确认使用文字替换？您的字幕样式中“" + typeBeanName + "”的默认文字和效果", "将会被删除", "我知道了",
                  dialog -> {
                    return null;
                  }, dialog -> {

                dialog.dismiss();

                //restore animation caption effect
                String path = replaceView.getReplaceCaptionAnimationPath();

                mViewModel.setCaptionAnimationOp(assetTypeBean, path);

                return null;

              }).show();
            }
          });
    });
  }

  private void showAudioTrackLiveData() {
    // The emitted value is ignored. Every event shows the audio first-level bar.
    mViewModel.showAudioTrackLiveData.observe((LifecycleOwner) getContext(), decs -> {

      binding.functionNavigationBar.show(R.string.nb_audio1);

    });
  }

  private void showAudioChangToneViewLiveData() {
    mViewModel.showAudioChangeToneViewLiveData.observe((LifecycleOwner) getContext(),
            desc -> binding.functionContainer.showAudioChangeVoiceView(desc,new SoundVoiceChangeView.SoundVoiceChangeListener() {
              @Override
              public void onChange(AudioFxItemBean itemBean) {
                mViewModel.setAudioChangeToneOp(itemBean.getName());
              }
            }));
  }

  private void showAudioTransitionViewLiveData() {
    mViewModel.showAudioTransitionViewLiveData.observe((LifecycleOwner) getContext(),
            pair -> {
              long fadeInDur = pair.first;
              long fadeOutDur = pair.second;

              binding.functionContainer.showAudioTransitionView(fadeInDur, fadeOutDur, new SoundTransitionView.SoundTransitionListener() {
                @Override
                public void regulateSoundTransition(long fadeInDur, long fadeOutDur) {
                  mViewModel.setEffectSoundTransition(fadeInDur,fadeOutDur);
                }
              });
    });
  }


  private void showSoundEffectViewLiveData() {
    mViewModel.showSoundEffectViewLiveData.observe((LifecycleOwner) getContext(), value -> {
      // "dismiss" is the only value that closes the panel. Any other value opens the sound effect
      // view, whose own close action also dismisses it. The value must not be null.
      if (value.equals("dismiss")) {
        binding.functionContainer.dismissView();
      } else {
        binding.functionContainer.showSoundEffectView(
            () -> {
              binding.functionContainer.dismissView();
            });
      }
    });
  }

  private void showRecordAudioViewLiveData() {

    mViewModel.showRecordAudioViewLiveData.observe((LifecycleOwner) getContext(), isOpen -> {

      // The permission is checked on every open request. When it is missing, a toast is shown and
      // a request is made only if the context is an Activity. The record view is not opened on
      // this event, so the user has to trigger it again after granting.
      int permission = ContextCompat.checkSelfPermission(getContext(), "android.permission.RECORD_AUDIO");
      if (permission != PackageManager.PERMISSION_GRANTED) {

        ToastUtils.showShort("录音功能需要授予麦克风权限");
        if (getContext() instanceof Activity) {
          // 请求权限
          ((Activity) getContext()).requestPermissions(
                  new String[]{Manifest.permission.RECORD_AUDIO},
                  4130);
        }
        return;
      }

      binding.functionContainer.showRecordAudioView(recordStatus -> {
        mViewModel.handleRecordOp(recordStatus);
      });
    });


    mViewModel.recordTimeLiveData.observe((LifecycleOwner) getContext(), duration -> {

            // Record time updates are applied only while a RecordView is the panel on screen.
            // Otherwise they are dropped.
            View view = binding.functionContainer.getShowView();
            if (view != null && view instanceof RecordView) {
              RecordView recordView = (RecordView) view;
              recordView.updateRecordTime(duration);
            }

    });


    mViewModel.recordStateLiveData.observe((LifecycleOwner) getContext(), stop -> {
      View view = binding.functionContainer.getShowView();
      // A RecordView is stopped only when the value is true. False is ignored.
      if (view != null && view instanceof RecordView && stop) {
        RecordView recordView = (RecordView) view;
        recordView.stopRecord();
      }
    });

  }


  private void showChangeVolumeViewLiveData() {

    mViewModel.showChangeVolumeViewLiveData.observe((LifecycleOwner) getContext(), volumePercent -> {
      binding.functionContainer.showVolumeChangedView(volumePercent,type->{
        mViewModel.setVolumePercentOp(type);

      });

    });

  }

  /**
   * This flag is set when the opacity panel opens. The next child clip edit event dismisses the
   * panel once and clears the flag, so later events of that kind leave other panels open.
   */
  private final AtomicBoolean isShowing = new AtomicBoolean(false);
  private void showChangeOpacityViewLiveData() {

    mViewModel.showOpacityViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      isShowing.compareAndSet(false, true);
      binding.functionContainer.showOpacityChangeView(pair.first, new SeekBarListener() {

        @Override
        public void onProgressChanged(float percent) {

          // The percent from the seek bar is rounded to an int, so 49.6 becomes 50 and 49.4
          // becomes 49. pair.second is passed through as the first argument and pair.first only
          // seeds the panel.
          mViewModel.setOpacityPercentOp(pair.second, Math.round(percent));
        }

        @Override
        public void onStartTrackingTouch() {
          mViewModel.setAdjustButtonViewStatusOp(false);
        }

        @Override
        public void onStopTrackingTouch() {
          mViewModel.setAdjustButtonViewStatusOp(true);
        }

      });
    });

    // This is a second observer on showChildClipEditViewLiveData. showChildClipEditStatusLiveData
    // also observes it to switch the navigation bar.
    mViewModel.showChildClipEditViewLiveData.observe((LifecycleOwner) getContext(), s -> {
      if (isShowing.compareAndSet(true, false)) {
        binding.functionContainer.dismissView();
      }
    });
  }

  private void showCompoundCaptionEditViewLiveData() {

    // The text index is captured when the panel opens and is used for both apply and outside-tap
    // commits. The keyboard height passed in is the one last set by addOnSoftKeyboardVisibility.
    mViewModel.showCompoundCaptionEditViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      // 文字索引
      int position = pair.first;
      // 组合字幕相关数据
      Triple<String, NvsColor, String> compoundCaptionInfo = pair.second;
      // 字幕内容
      String captionContent = compoundCaptionInfo.getFirst();
      // 文字颜色
      NvsColor bgColor = compoundCaptionInfo.getSecond();
      // 字体路径
      String fontPath = compoundCaptionInfo.getThird();
      Log.i(TAG, "showCompoundCaptionEditViewLiveData: font:" + fontPath);
      binding.functionContainer.showCompoundCaptionEditView(getContext(),
          captionContent, bgColor, fontPath,
          binding.functionContainer.getKeyboardHeight(),
          new CompoundCaptionEditView.CompoundCaptionEditListener() {
            @Override
            public void onApply(String text, NvsColor textColor, String fontPath) {
              mViewModel.setCompoundCaptionItem(
                  new CompoundCaptionItemData(text, position,
                      textColor, fontPath));
              mViewModel.setCompoundCaptionFontColor(text, textColor, fontPath);

              mViewModel.showStickerCaptionTrackRequest();

            }

            @Override
            public void onOutSide(String text, NvsColor textColor, String fontPath) {
              // Tapping outside commits only non-empty text and stays on the panel. Apply commits
              // any text and returns to the track.
              if (!mViewModel.isCompoundCaptionItemEmpty(text)) {
                // 更新 MEICAM 组合字幕文本
                mViewModel.setCompoundCaptionItem(
                    new CompoundCaptionItemData(text, position,
                        textColor, fontPath));
                mViewModel.setCompoundCaptionFontColor(text, textColor, fontPath);
              }
            }

          });
    });
  }

  private void showCompoundCaptionSelectViewLIveData() {
    mViewModel.showCompoundCaptionSelectViewLiveData.observe(
          (LifecycleOwner) getContext(),
          assetTypeBean -> {
            binding.functionContainer.showCompoundCaptionSelectView(assetTypeBean,
                new CompoundCaptionSelectView.CompoundCaptionSelectListener() {
                  @Override
                  public void onSelectSuccess(AssetTypeBean assetTypeBean, String path) {
                    mViewModel.setSelectedCompoundCaptionSelectPathOp(assetTypeBean,path);

                  }
                  @Override
                  public void onUnselect(AssetTypeBean assetTypeBean) {
                    // Unselect adds from the bean's child category and does not clear the
                    // selection path.
                    mViewModel.setAddCompoundCaptionOp(assetTypeBean.getChildCategory());

                  }
                });
          });
  }

  /**
   * 展示贴纸事件
   */
  private void showStickerSelectViewLiveData() {
    mViewModel.showStickerSelectViewLiveData.observe((LifecycleOwner) getContext(),
      assetTypeBean -> binding.functionContainer.showStickerSelectView(assetTypeBean,
        new StickerSelectView.StickerSelectListener() {
          @Override
          public void onSelectSuccess(IBaseInfo info, String path) {

            //设置贴纸轨道状态
            binding.functionContainer.dismissView();
            // The simple-mode sticker and caption bar is shown here even when the complete
            // navigation bar is in use.
            binding.functionNavigationBar.show(R.string.nb_fhl_sticker_caption1);
            //添加贴纸
            int assetType = info.getAssetType();

            // Only watermark stickers go through the tip dialog. Every other type is added at once
            // with false.
            if (assetType != AssetTypeConstants.ASSET_TYPE_STICKER_WATER) {

              mViewModel.setStickerItemOp(info,false);
            } else {

              showAddStickerTipsDialog(info);
            }
          }

          @Override
          public void onDownloadError(String path) {

          }

          @Override
          public void onUnselect(AssetTypeBean assetTypeBean) {
            mViewModel.setStickerItemOp(assetTypeBean,false);

          }
        }));
  }
  final void showAddStickerTipsDialog( IBaseInfo info){

    // The first button adds the sticker with false and the second with true. Both close the dialog
    // and the open panel.
    new ConfirmDialog(mContext,
      "是否设置贴纸铺满整个视频显示",
      "否","是", dialog -> {
      mViewModel.setStickerItemOp(info,false);
      dialog.dismiss();
      dismissView();
      return Unit.INSTANCE;
    }, dialog -> {
      mViewModel.setStickerItemOp(info,true);
      dialog.dismiss();
      dismissView();
      return Unit.INSTANCE;
    }).show();
  }

  /**
   * 特效展示
   */
  private void showEffectSelectViewLiveData() {
    mViewModel.showEffectSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {


      AssetTypeBean  assetTypeBean = pair.first;
      String path = pair.second;

      binding.functionContainer.showEffectView(assetTypeBean, path,
        new EffectSelectView.EffectSelectListener() {
          @Override
          public void onSelectSuccess(IBaseInfo info, String path) {
            // 使用特效
            if (info.hasChildCategory()) {
              mViewModel.setAddSingleEffectOp(info.getChildCategory());
            } else {
              mViewModel.setAddEffectOp(false, path);

            }

          }

          @Override
          public void onSelectError(IBaseInfo info) {
            ToastUtils.showShort("请选中一个素材");
          }

          @Override
          public void onDownloadError(IBaseInfo info, String path) {
            // Every outcome other than a failed download is treated as still downloading.
            if (info.getDownloadStatus() == NetworkState.NETWORK_DOWNLOAD_FAILED) {
              ToastUtils.showLong(R.string.failed_download);
            } else {
              ToastUtils.showShort("下载中，请稍后");
            }

          }

          @Override
          public void onUnselect(IBaseInfo info) {
            mViewModel.setAddEffectOp(true, "");
          }
        });

    });
  }

  private void cancelTransitionLiveData() {
    mViewModel.cancelTransitionLiveData.observe((LifecycleOwner) getContext(), am -> {
      ToastUtils.showLong("该转场不生效,建议不要使用");
      //还原转场
      if (binding.functionContainer.isShowingTransitionSelectView()) {

        ((TransitionSelectView)binding.functionContainer.getShowView()).cancelSelect();
      }
    });
  }

  private void setTransitonDurationLiveData() {
    mViewModel.setTransitionDurationLiveData.observe((LifecycleOwner) getContext(), progress -> {
      if (binding.functionContainer.isShowingTransitionSelectView()) {
        // 设置转场时长
        if (progress >= 0) {
          // Integer division by 100000L first cuts progress down to a whole number of 100000
          // steps, and the result is then divided by 1000000. For example, progress 1234567
          // becomes 1200000 and then a degree of 1.2. Negative progress never reaches this line,
          // so the view keeps the degree it already shows.
          float degree = (progress / 100000L) * 100000L / 1000000f;
          ((TransitionSelectView)binding.functionContainer.getShowView()).setDegreeValue(degree, false);
        }
      }
    });

  }

  private void showTransitionSelectViewLiveData() {

    mViewModel.showTransitionSelectViewLiveData.observe((LifecycleOwner) getContext(),
        pair -> {
          // 转场类型、转场索引、转场UUID和时长
          AssetTypeBean assetTypeBean = pair.first;
          Triple<Integer, String, Long> triple = pair.second;
          // 转场索引
          int index = triple.getFirst();
          // 转场UUID
          String uuid = triple.getSecond();
          // 转场时长
          long duration = triple.getThird();
          binding.functionContainer.showTransitionSelectView(assetTypeBean, uuid, duration,
              new TransitionSelectView.TransitionSelectListener() {

                @Override
                public void onSelectSuccess(IBaseInfo info, String uuid, String description) {

                  // The transition index is captured when the panel opens. Unselect sends an empty
                  // description for the same index and uuid.
                  mViewModel.setTransitionOp(index, uuid, description);

                }

                @Override
                public void onRandomSelect(RandomInfo info, long duration) {

                  mViewModel.setTransitionOp(index, info.getRandomList(),
                      info.getCurrentPos(), duration);
                }

                @Override
                public void onDownloadError(String info, String uuid) {
                  ToastUtils.showShort("下载中，请稍后");
                }

                @Override
                public void onUnselect(IBaseInfo info, String uuid) {
                  // 删除转场
                  mViewModel.setTransitionOp(index, uuid, "");

                }
              });
        });
  }

  private void setAnimationDurationLiveData() {
    mViewModel.setAnimationDurationLiveData.observe((LifecycleOwner) getContext(), duration -> {
      if (binding.functionContainer.isShowingAnimatorSelectView()) {
        // This is float division, so nothing is truncated: the degree is duration divided by
        // 1000000. For example, 500000 gives 0.5 and 1250000 gives 1.25. This differs from the
        // transition duration above, which is cut to 100000 steps first.
        float degree = ((duration / 100000f)) / 10f;
        Log.i(TAG, "setAnimationDurationLiveData: value:" + degree);
        ((AnimatorSelectView)binding.functionContainer.getShowView()).setDegreeValue(degree, false);
      }
    });

  }

  private void setAnimatorValueLiveData() {

    mViewModel.showAnimationDataLiveData.observe((LifecycleOwner) getContext(), pair -> {
      AssetTypeBean assetTypeBean = pair.first;
      Triple<BaseClipUIBean, Boolean, Pair<Long, Long>> animationData = pair.second;
      BaseClipUIBean baseClipUIBean = animationData.getFirst();
      // baseClipUIBean为空时直接返回
      if (baseClipUIBean == null) {
        return;
      }

    boolean isPip = animationData.getSecond();
    Pair<Long,Long> timesByClipProgress = animationData.getThird();
      //获取片段动画
    MeicamVideoFx videoFx = baseClipUIBean.getPropertyVideoFx();
      //取得 clip时长
      long clipDuration = baseClipUIBean.getOutPoint() - baseClipUIBean.getInPoint();
      //取得 动画时长
      long animatonDuration = timesByClipProgress.second - timesByClipProgress.first;
     Log.i(TAG, "setAnimatorValueLiveData: baseClipUIBean:" + baseClipUIBean.getType());
      //设置动画数据
      binding.functionContainer.showAnimationSelectView(assetTypeBean, videoFx, animatonDuration,
        clipDuration, new AnimatorSelectView.AnimatorSelectListener() {

                  @Override
                  public void onSelectSuccess(IBaseInfo info, String path) {

                    // Select and unselect both pass half the clip length. For example, an in point
                    // of 0 and an out point of 4000000 give 2000000. baseClipUIBean and isPip are
                    // the values captured when the panel opened.
                    mViewModel.setAnimationOp(baseClipUIBean, path, clipDuration / 2, isPip);
                  }

                  @Override
                  public void onDownloadError(IBaseInfo info, String path) {
                    ToastUtils.showShort("下载中，请稍后");
                  }

                  @Override
                  public void onUnselect(String duration) {
                    mViewModel.setAnimationOp(baseClipUIBean, "", clipDuration / 2, isPip);
                  }
                });
         });
    }
    public void showPipMixModeSelectViewLiveData() {
    mViewModel.showPipMixModeSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      int curType = pair.first;
      float opacityValue = pair.second;
      binding.functionContainer.showPipModeSelectView(curType,opacityValue,new PipModeSelectView.PipModeSelectListener() {
        @Override
        public void onSelectSuccess(int type, float opacityValue) {
              mViewModel.setPipMixModeOp(type,opacityValue);
        }

        @Override
        public void onUnselect(int type, float opacityValue) {
              mViewModel.setPipMixModeOp(type,opacityValue);
        }
      });
    });

    }

  private void showKeyFrameCurveSelectViewLiveData() {
    mViewModel.showKeyFrameCurveSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {

      // The curve index is derived from the same pair that both callbacks pass back with the
      // chosen index.
      int index = mViewModel.getKeyFrameCurveIndex(pair);
      binding.functionContainer.showKeyFrameCurveSelectView(index, new CurveSpeedSelectView.KeyFrameCurveSelectListener() {
        @Override
        public void onSelectSuccess(int index) {
          mViewModel.setKeyFrameCurveOp(pair,index);
        }

        @Override
        public void onUnselect(int index) {
          mViewModel.setKeyFrameCurveOp(pair,index);
        }

      });
    });

  }


  public void showKeyFrameCurveEditViewLiveData() {
    mViewModel.showKeyFrameCurveEditViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      Pair<PointF,PointF> controlPoints = mViewModel.getKeyFrameControlPoints(pair);
      binding.functionContainer.showKeyFrameCurveEditView(controlPoints, new CurveSpeedEditView.KeyFrameCurveEditListener() {

        @Override
        public void onBezierPreview(PointF ptCtrl1,PointF ptCtrl2) {
          mViewModel.setKeyFrameCurveEditOp(pair,ptCtrl1, ptCtrl2);
        }
      });
    });



  }

  private void setFilterIntensityLiveData() {
    mViewModel.setFilterIntensityLiveData.observe((LifecycleOwner) getContext(), progress -> {
      if (binding.functionContainer.isShowingFilterSelectView()) {
        ((FilterSelectView)binding.functionContainer.getShowView()).setDegreeValue(progress, false);
      }
    });
  }

  private void showFilterSelectViewLiveData() {
    mViewModel.showFilterSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      Map<String , Object> data = pair.getFirst();
      // Keys "is_pip" and "is_edit" must be present with Boolean values, or the unboxing throws.
      // Both values are fixed when the panel opens and are reused by every later select or
      // unselect.
      boolean editIsPip = (boolean)data.get("is_pip");
      boolean editIsReplace = (boolean)data.get("is_edit");
      AssetTypeBean assetTypeBean = pair.getSecond();
      Triple<String, Boolean, Float> filterInfo = pair.getThird();
      String packageId = "";
      boolean isShow = false;
      float intensity = 0f;
      // With no current filter the panel opens with an empty package id, isShow false and an
      // intensity of 0.
      if (filterInfo != null) {
         packageId = filterInfo.getFirst();
         isShow = filterInfo.getSecond();
         intensity = filterInfo.getThird();
      }

      binding.functionContainer.showFilterSelectView(assetTypeBean,packageId,isShow,intensity,new FilterSelectView.FilterSelectListener() {
        @Override
        public void onSelectSuccess(IBaseInfo info, String curPackageId) {
          mViewModel.setFilterByPackageIdOp(assetTypeBean,editIsPip,editIsReplace,info,curPackageId);

        }

        @Override
        public void onSelectError(IBaseInfo info) {

        }

        @Override
        public void onDownloadError(IBaseInfo info, String curPackageId) {

        }

        @Override
        public void onUnselect(IBaseInfo info) {
          mViewModel.setFilterByPackageIdOp(assetTypeBean,editIsPip,editIsReplace,info,"");

        }
      });



    });
  }

  /**
   * 根据ParentId  和 分类Id过滤数据
   *
   * @return List<IBaseInfo>
   */

  final List<IBaseInfo> getDataFromAssetTypeBean(String parentId, String typeId,
      AssetTypeBean assetTypeBean) {
    if (assetTypeBean == null) {
      return null;
    }

    // The root's child list is iterated without a null check. Only the second-level lists are
    // checked for null and emptiness. Every bean visited must also have a non-null parent id and
    // type id for equals to work.
    List<AssetTypeBean> assetTypeBeans = assetTypeBean.getChildCategory();

    // The search covers two levels only. Each first-level bean is tested before its own children,
    // and the first match returns its effect list. Null means either no bean or no match.
    for (AssetTypeBean firstBean : assetTypeBeans) {
      if (firstBean.getParentId().equals(parentId) && firstBean.getType_id().equals(typeId)) {

        return firstBean.getEffectBeanList();
      }
      if (firstBean.getChildCategory() != null && firstBean.getChildCategory().size() > 0) {
        for (AssetTypeBean secondBean : firstBean.getChildCategory()) {
          if (secondBean.getParentId().equals(parentId) && secondBean.getType_id()
              .equals(typeId)) {

            return secondBean.getEffectBeanList();
          }
        }
      }
    }
    return null;
  }


  private void setRatioValueLiveData() {
    mViewModel.setRatioDataLiveData.observe((LifecycleOwner) getContext(), ratio -> {
      binding.functionNavigationBar.setRatioSelect(ratio);
    });
  }

  private void showAdjustSelectViewLiveData() {
    mViewModel.showAdjustSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {

      List<IBaseInfo> list = pair.first;
      Map<Integer,Object> map = pair.second;

      // Keys 110, 111 and 112 must all be present with Boolean values. A missing key makes the
      // unboxing cast throw.
      boolean isPip = (boolean)map.get(110);
      boolean isEdit = (boolean)map.get(111);

      boolean applyToAllClips = (boolean)map.get(112);
      binding.functionContainer.showAdjustSelectView(list,new AdjustSelectView.AdjustRateSelectListener(){
        @Override
        public void onSelectItem(String adjust) {
          mViewModel.setFilterAdjustValueOp(adjust,isPip,isEdit);
        }
        @Override
        public void onApplyToAllClips(boolean isEditMode) {
          // The view's isEditMode argument is not used here. isEdit from the map is passed
          // instead, and nothing happens unless key 112 was true when the panel was opened.
          if (applyToAllClips) {

              mViewModel.setApplyToAllClipsOp(isEdit);
          }
        }
      });
    });
  }

  private void showCanvasBacgroundBlurViewLiveData() {
    mViewModel.showCanvasBackgroundBLurLiveData.observe((LifecycleOwner) getContext(), map -> {
      binding.functionContainer.showCanvasBackgroundBlur(map,new CanvasBackgroundBlurView.CanvasBackgroundBlurSelectListener(){
        @Override
        public void onSelectBlur(int blurVal) {
          mViewModel.setCanvasBackgroundBlurOp(blurVal);
        }
      });
    });
  }

  private void showCanvasBackgroundStyleViewLiveData() {
    mViewModel.showCanvasBackgroundStyleSelectViewLiveData.observe((LifecycleOwner) getContext(), assetTypeBean -> {
      binding.functionContainer.showCanvasBackgroundStyle(assetTypeBean, new CanvasBackgroundStyleSelectView.CanvasBackgroundStyleSelectListener() {
        @Override
        public void onSelectSuccess(IBaseInfo info, String path) {
            mViewModel.setCanvasBackgroundStyleOp(assetTypeBean,info,path);
        }

        @Override
        public void onSelectError(IBaseInfo info) {

        }

        @Override
        public void onDownloadError(IBaseInfo info, String url) {

        }

        @Override
        public void onUnselect(IBaseInfo info) {
          mViewModel.setCanvasBackgroundStyleOp(assetTypeBean,info,"");

        }

        @Override
        public void applyCopyStyleOpToAll() {
          mViewModel.applyCopyStyleOpToAllOp();
        }
      });

    });
  }

  private void showCanvasBackgroundColorViewLiveData() {
    mViewModel.showCanvasBackgroundColorSelectViewLiveData.observe((LifecycleOwner) getContext(), assetTypeBean -> {
      binding.functionContainer.showCanvasBackgroundColorView(assetTypeBean, new CanvasBackgroundColorSelectView.CanvasBackgroundColorSelectListener() {
        @Override
        public void onSelectSuccess(IBaseInfo info, double r, double g, double b) {
              // Only selection applies a color. The other callbacks do nothing.
              mViewModel.setCanvasBackgroundColorOp(info,r,g,b);
        }

        @Override
        public void onSelectError(IBaseInfo info) {

        }

        @Override
        public void onDownloadError(IBaseInfo info, String url) {

        }

        @Override
        public void onUnselect(IBaseInfo info) {

        }

        @Override
        public void applyCopyStyleOpToAll() {

        }
      });

    });
  }

  private void showCurveEditSpeedLiveData() {
    mViewModel.showCurveSpeedEditLiveData.observe((LifecycleOwner) getContext(),
        pair -> {
          // 特殊速度
          SpeedCurveEditInfo speedCurveEditInfo = pair.first;
          // 时间线剪辑
          BaseClipUIBean baseClipUIBean = pair.second;
          // An event without a clip is dropped. Every callback targets the clip captured here.
          if (baseClipUIBean == null) {
            return;
          }
          binding.functionContainer.showCurveSpeedEditView(speedCurveEditInfo, baseClipUIBean,
              new EditCurveSpeedView.EditCurveSpeedListener() {

                @Override
                public void onPointChange(String speedPoint) {
                  mViewModel.updateSpeedPointOp(speedPoint,
                      baseClipUIBean);
                }

                @Override
                public void onPointAdd(String speedPoint) {
                  mViewModel.addCurveSpeedPointOp(speedPoint, baseClipUIBean);
                }

                @Override
                public void onPointDelete(String speedPoint) {
                  mViewModel.removeCurveSpeedPointOp(speedPoint, baseClipUIBean);
                }

                @Override
                public void onSpeedConfirm(String point) {
                  mViewModel.handleCurveSpeedConfirmOp(point, baseClipUIBean);
                }

                @Override
                public void onSpeedCancel() {

                }

                @Override
                public void onRevert(String mirrorSpeed) {
                  mViewModel.setCurveSpeedOp(baseClipUIBean, mirrorSpeed);
                }

              });

        });
  }


  private void seekOneClipLiveData() {
    mViewModel.playSeekOneClipLiveData.observe((LifecycleOwner) getContext(), pair -> {

      if (binding.functionContainer.isShowingEditCurveSpeedView()) {
        ((EditCurveSpeedView)binding.functionContainer.getShowView()).updateBaseLine(pair);
      }
    });
  }


  private void updateCurveEditViewDurationLiveData() {
    mViewModel.updateCurveEditDurationLiveData.observe((LifecycleOwner) getContext(), duration -> {
      if (binding.functionContainer.isShowingEditCurveSpeedView()) {
        ((EditCurveSpeedView)binding.functionContainer.getShowView()).updateDuration(duration);
      }
    });
  }

  private void updateCurveEditViewRevertLiveData() {
    mViewModel.updateCurveEditRevertLiveData.observe((LifecycleOwner) getContext(), pair -> {
      String mirrorSpeed = pair.first;
      BaseClipUIBean baseClipUIBean = pair.second;
      // The toast is shown for every revert event, even when the curve edit view is not the panel
      // on screen.
      ToastUtils.showLong("子轨道不能变慢速");
      if (binding.functionContainer.isShowingEditCurveSpeedView()) {
        String curveSpeed = mirrorSpeed;
        ((EditCurveSpeedView)binding.functionContainer.getShowView()).setSpeedPoint(curveSpeed);
        String originSpeed = ((EditCurveSpeedView)binding.functionContainer.getShowView()).getOriginCurveInfoSpeed();
        List<CurveSpeed> curveSpeedList = baseClipUIBean.getCurveSpeedList();
        // Only the first entry whose original speed equals the view's origin speed is updated. The
        // clip's list entry is changed in place with the reverted speed string.
        if (curveSpeedList != null) {
          for (CurveSpeed info : curveSpeedList) {
            if (info.getSpeedOriginal().equals(originSpeed)) {
              info.setSpeed(curveSpeed);

              break;
            }
          }
        }
      }
    });
  }

  private void showCurveSelectSpeedViewLiveData() {
    mViewModel.showCurveSpeedSelectViewLiveData.observe((LifecycleOwner) getContext(), curveSpeedName -> {
      List<IBaseInfo> curveInfoList = mViewModel.getCurveSpeedList(getContext());

      // The list fetched here is captured, so the index from the callback refers to this same
      // list.
      int position = mViewModel.getCurveSpeedSelectPosition(curveInfoList, curveSpeedName);
      binding.functionContainer.showCurveSpeedView(position, new CurveSpeedSelectView.CurveSelectSpeedListener() {
        @Override
        public void onSelectSuccess(int position) {
              mViewModel.setSVBySelectCurveSpeedTemplate(curveInfoList,position);
        }

      });
    });
  }

  private void showNormalSpeedViewLiveData() {
    mViewModel.showNormalSpeedSelectViewLiveData.observe((LifecycleOwner) getContext(),
        triple -> {
          double speed = triple.getFirst();
          boolean isKeepAudioPitch = triple.getSecond();
          boolean maxDurationOverLimit = triple.getThird();
          // speed arrives as a double and is narrowed to float for the view. The third value of
          // the triple is not passed on.
          binding.functionContainer.showNormalSpeedView((float) speed, isKeepAudioPitch,
              new SpeedView.SpeedListener() {

                @Override
                public void onProgressChange(float speed) {
                  mViewModel.setClipSpeedOp(speed);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onClipSpeedTypeChange(boolean isSlow) {

                  mViewModel.setClipSpeedTypeOp(isSlow);
                }

                @Override
                public void onClickDivide() {

                  mViewModel.divideMainClipOp();
                }

    });
        });
  }

  private void updateCaptionAnimationDurationLiveData() {

  }

  private void setSelectMainClipLiveData(boolean isSimplyFunction) {
    // 动作：选择主轨道片段
    mViewModel.selectMainClipLiveData.observe((LifecycleOwner) getContext(), pair -> {

      boolean isSelect = pair.getFirst();
      boolean isSame = pair.getSecond();
      Map<Integer, Boolean> indexMaps = pair.getThird();
      //不处于动画状态 显示主轨道模块
      if (isSelect) {
        //处理子菜单栏条目
        if (!binding.functionNavigationBar.isShow(R.string.nb_animate2)) {
          if (isSimplyFunction) {
            binding.functionNavigationBar.show(R.string.nb_fhl_video_edit_1);
          } else {
            // 显示主轨道导航栏
            binding.functionNavigationBar.show(R.string.nb_video_edit1);
            // Item enable states from the map are applied only in complete mode.
            binding.functionNavigationBar.setItemEnable(R.string.nb_video_edit1, indexMaps);
          }
        }

        //处理编辑面板
        if (!isSame) {
        binding.functionContainer.dismissView();
        }
      } else {
        // Deselecting always returns to the main bar and hides the animator track.
        binding.functionContainer.dismissView();
        binding.functionNavigationBar.show(R.string.nb_main0);
        mViewModel.setAnimatorTrackViewSv(false);
      }

    });
  }

  private void showIdentifyDialog() {
    // 获取状态
    if (!isPhoneReadPermissionGranted(getContext())) {
      PermissionUtils.
          permission("PHONE")
          .callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
              ToastUtils.showShort("请再次点击显示语音识别字幕弹窗");
            }

            @Override
            public void onDenied() {

            }
          })
          .request();
      return;
    }
    ToastUtils.showLong(R.string.advise_ai_caption);
    // A new dialog is built for each call, and the field keeps only the latest one. start()
    // dismisses it before the recognition op starts.
    mIdentifyCaptionDlg = new IdentifyCaptionDlg(getContext());
    mIdentifyCaptionDlg.setCaptionDlgCallback(new IdentifyCaptionDlg.IdentifyCaptionDlgCallback() {
      @Override
      public void init() {
        mViewModel.setInitAICaptionOp();
      }

      @Override
      public void start(boolean isEditMode) {
        Log.i(TAG, "start:");
        mIdentifyCaptionDlg.dismiss();
        mViewModel.setStartAICaptionOp(isEditMode);
      }

      @Override
      public void cancel() {

      }
    });
    mIdentifyCaptionDlg.showDialog();
  }

  private boolean isPhoneReadPermissionGranted(Context context) {
    if (ContextCompat.checkSelfPermission(context,
          Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
      // 已授予使用电话状态权限
      return true;
    } else {
      // 未授予使用电话状态权限
      return false;
    }
  }

  public void setCallback(IMediaLayoutCallback callback) {
    mViewModel.setRequestCallback(callback);
  }


  public boolean isShowingView() {

    return binding.functionContainer.isShowingView();
  }

  public void dismissView() {

    binding.functionContainer.dismissView();
  }

  public void handleOp(Op op) {
    mViewModel.handleOp(op);
  }

  public void handleSv(Sv sv) {
    mViewModel.handleSv(sv);
  }
}
