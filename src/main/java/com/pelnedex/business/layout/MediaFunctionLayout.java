/*
 * A RelativeLayout that holds the editor's navigation bar and its function panel container, and
 * connects both to a shared MediaFunctionLayoutViewModel. Taps and back presses on the bar become
 * view-model calls. A constant read at startup picks either the simple or the complete menu set.
 * The view model answers through LiveData observers registered at construction: they switch the
 * bar between first- and second-level menus and open panels, and each panel gets a listener that
 * sends edits back as operations. The hosting context must be both a ViewModelStoreOwner and a
 * LifecycleOwner, and setActivity must be called before addOnSoftKeyboardVisibility.
 */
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
import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.constant.FunctionControlConstants;
import com.pelnedex.business.interf.IGetFontListCallback;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.pelnedex.business.view.AnimatorSelectView;
import com.pelnedex.business.view.IdentifyCaptionDlg;
import com.pelnedex.business.view.MediaFunctionEditContainer;
import com.pelnedex.business.view.Navigation;
import com.pelnedex.business.view.NavigationBar;
import com.pelnedex.business.view.material.CaptionEditView;
import com.pelnedex.business.view.material.CaptionEffectView;
import com.pelnedex.business.view.material.CurveSpeedSelectView;
import com.pelnedex.business.view.material.EditCurveSpeedView;
import com.pelnedex.business.view.material.FilterSelectView;
import com.pelnedex.business.view.material.RecordView;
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

import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import cn.hutool.crypto.digest.DigestUtil;
import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.adapter.CommonAssetAdapter;
import com.pelnedex.business.bean.function.AudioToneInfo;
import com.pelnedex.business.bean.material.AdjustInfo;
import com.pelnedex.business.bean.material.CaptionFontInfo;
import com.pelnedex.business.interf.CanvasBackgroundListener;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.interf.IMaskEditListener;
import com.pelnedex.business.view.AudioChangeToneView;
import com.pelnedex.business.view.material.AdjustMenuView;
import com.pelnedex.business.view.material.AudioChangeTransitionView;
import com.pelnedex.business.view.material.CaptionBaseFragment;
import com.pelnedex.business.view.material.MaterialStateListener;
import com.pelnedex.business.view.material.NewAssetTypeView;
import com.pelnedex.business.view.material.NormalSpeedSelectView;
import com.sdk.common.utils.CommonUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.bean.MaskInfoData;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MediaFunctionLayout extends RelativeLayout {

  /**
   * Delay in milliseconds for postDelayed calls that open a selection panel after the track
   * request made in the same click. The panel request then runs on a later pass of the main
   * message queue, after the track request call has returned.
   */
  private static final long DELAY_SHOW_TIME = 50;

  /**
   * View binding inflated in init. Every handler here drives its functionNavigationBar and
   * functionContainer.
   */
  MediaFunctionLayoutBinding binding;

  /**
   * Obtained by casting the context to ViewModelStoreOwner, so every view built with the same
   * owner gets this same instance and shares its state.
   */
  MediaFunctionLayoutViewModel mViewModel;
  /**
   * Set by setActivity. addOnSoftKeyboardVisibility reads this activity's window, so setActivity
   * has to come first.
   */
  Activity mActivity;

  private static final String TAG = "MediaFunctionLayout";
  private Context mContext;

  /**
   * A new dialog is created on each showIdentifyDialog call. The dialog's start callback dismisses
   * it through this field.
   */
  private IdentifyCaptionDlg mIdentifyCaptionDlg;
  /**
   * Kept so that removeListener can detach the same listener object that
   * addOnSoftKeyboardVisibility attached.
   */
  private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;
  private boolean mFirstGetKeyboardHeight = true;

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
   * Inflates the layout at match-parent width and wrap-content height, then sets up the view model
   * before the bar, the observers and the container listener. The context must be a
   * ViewModelStoreOwner here and a LifecycleOwner in the observers, or the casts throw
   * ClassCastException.
   */
  private void init(Context context) {
    mContext = context;
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    binding = MediaFunctionLayoutBinding.inflate(layoutInflater);
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    addView(binding.getRoot(), layoutParams);

    mViewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(
        MediaFunctionLayoutViewModel.class);
    mViewModel.setContext(mContext);
    // The bar is filled before the observers register, so any value an observer receives finds the
    // menus already in place.
    initNavigationBar();
    initLiveData();
    initEditContainer();
  }

  /**
   * The font list arrives through the given callback, not as a return value; the view model does
   * the lookup.
   */
  public void getFontList(IGetFontListCallback getFontListCallback) {
    mViewModel.getFontList(getFontListCallback);
    Log.i(TAG, "registFontList: getFontBeans");
  }

  public void registVertifyAnimatorList() {
    mViewModel.registLocalAnimatorList();
  }

  /**
   * The container gets only a weak reference to the activity, while this layout keeps a strong one
   * in mActivity.
   */
  public void setActivity(Activity activity) {
    mActivity = activity;
    binding.functionContainer.setActivityReference(new WeakReference<>(mActivity));
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    binding.functionContainer.setmFragmentManager(fragmentManager);
  }

  /**
   * Ties panel visibility to the draft operator view and to playback. While a panel is shown, the
   * draft view is hidden and the play status is set from the panel's playTotalClips flag. On hide,
   * the draft view returns and the status is reset with false.
   */
  private void initEditContainer() {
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

  /**
   * Builds the bar from the view model's menu list plus a rate menu, then sends clicks and back
   * presses to the simple or the complete handler. The mode flag is read once and captured here,
   * so both listener methods always take the same branch for the life of this view.
   */
  private void initNavigationBar() {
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
   * Back handling for the simple menu set: checks which menu the bar shows and asks the view model
   * to step one level up. It returns true only when leaving the video edit menu. Every other case
   * returns false, including the audio edit menu, which runs the same revert steps and also resets
   * the mode.
   */
  private boolean onNavigationBackForSimpleFunction() {
    if (binding.functionNavigationBar.isShow(R.string.nb_fhl_effect1)
        || binding.functionNavigationBar
        .isShow(R.string.nb_fhl_sticker_caption1)) {
      // From the first-level effect menu or sticker/caption menu, back only resets the edit mode
      // to default.
      mViewModel.setClipEditModeOp("default");
    } else if (binding.functionNavigationBar.isShow(R.string.nb_fhl_sticker2)) {
      // From any sticker, caption or compound caption second-level menu, back requests the
      // sticker/caption track again.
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
        // Unlike the video edit branch, this one also resets the edit mode and then falls through
        // to return false.
        mViewModel.setClipEditModeOp("default");
      }
    }
    return false;
  }

  /**
   * Back handling for the complete menu set. Any first-level track menu resets the edit mode, and
   * second-level menus step back to their track or filter view. Any other menu, including the
   * video edit menu and the main menu, deselects the main clip, hides the animator track, reverts
   * clip editing and returns true. Only that last case returns true.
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
      // Leaving the animation menu only hides the animator track view; the bar is not switched
      // here.
      mViewModel.setAnimatorTrackViewSv(false);
    } else if (binding.functionNavigationBar.isShow(R.string.nb_picture_edit1)) {
      // From the picture-in-picture edit menu, back returns to the pip track.
      mViewModel.showPipTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_effect2)) {
      // From the effect edit menu, back unselects the child clip instead of requesting the effect
      // track.
      mViewModel.setUnSelectChildClipOp();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_audio2)) {
      mViewModel.showAudioTrackRequest();
    } else if (binding.functionNavigationBar.isShow(R.string.nb_filter2)
        || binding.functionNavigationBar
        .isShow(R.string.nb_adjust2)) {
      // The filter and adjust second-level menus both step back to the timeline filter view.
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
   * Click handling for the simple menu set, chosen first by the bar's current menu and then by the
   * item's title id. Several items only show a not-open message. Delete items also move the bar
   * back to the first-level menu of that kind, so the bar leaves the menu of the clip that was
   * removed.
   */
  private void onNavigationItemClickForSimpleFunction(Navigation.Item item, int navigationName) {
    if (navigationName == R.string.nb_main0) {
      if (item.getTitleId() == R.string.main_menu_name_fx) {

        // 显示特效轨道
        mViewModel.showEffectTrackOp(false);
      } else if (item.getTitleId() == R.string.main_menu_name_sticker) {
        // 显示贴纸轨道，选择面板
        mViewModel.showStickerCaptionTrackRequest();

        // The sticker selection panel is requested DELAY_SHOW_TIME after the sticker/caption track
        // request just made.
        postDelayed(() -> {
          mViewModel.setStickerSelectViewSv();

        }, DELAY_SHOW_TIME);

      }

      // These are separate ifs, not else-ifs, but each one tests a different title id, so a single
      // click runs at most one of them.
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
   * Click handling for the complete menu set, chosen first by the bar's current menu and then by
   * the item's title id. Most items call one view-model operation or open one panel. The main-menu
   * sticker and compound caption items also post a delayed panel request. The ratio menu uses the
   * item's tag as the ratio value.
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
        // Adjust sets the edit mode first and then opens its panel. Filter below only sets the
        // mode.
        mViewModel.setShowAdjustSelectViewSv(false);
      } else if (item.getTitleId() == R.string.main_menu_name_filter) {
        // 展示滤镜选择面板
        mViewModel.setClipEditModeOp("filter");
      }

    } else if (navigationName == R.string.nb_video_edit1) {
      // Video edit menu for the selected main clip. Its effect item calls showEffectTrackOp with
      // true, while the main menu's effect item passes false.
      if (item.getTitleId() == R.string.sub_menu_name_edit_animation) {
        // 动画编辑按钮，设置编辑动画界面可见
        mViewModel.setAnimatorTrackViewSv(true);
        // Animation editing needs both the animator track and the selection panel, and the track
        // is switched on first.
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
      // Picture-in-picture edit menu. Most items mirror the video edit menu but call the pip or
      // child-clip form of the operation, and cut passes true to the same screen cut call.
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
      // The tag must be an Integer, or the cast throws. The bar's selection is set here directly,
      // as well as by setRatioValueLiveData.
      binding.functionNavigationBar.setRatioSelect((int) item.getTag());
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
        // Deleting a caption or compound caption sends the bar back to the first-level
        // sticker/caption menu. Deleting a sticker keeps the current menu.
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
      // Any item other than replace deletes the filter and returns to the filter menu. A new item
      // added to this menu would therefore delete unless it gets its own branch.
      Log.i(TAG, "onNavigationItemClick: 点击了编辑滤镜");
      // 滤镜二级导航
      if (item.getTitleId() == R.string.sub_menu_edit_replace_filter) {
        // 替换滤镜
        mViewModel.showFilterSelectViewSv(false, true);
      } else {
        // 删除滤镜
        mViewModel.setDeleteChildClipOp();
        binding.functionNavigationBar.show(R.string.nb_filter1);

      }
    } else if (navigationName == R.string.nb_adjust2) {
      // Same shape as the filter menu: any item other than adjust deletes the adjustment and
      // returns to the filter menu.
      Log.i(TAG, "onNavigationItemClick: 点击了编辑调节");
      // 调节二级导航
      if (item.getTitleId() == R.string.sub_menu_name_edit_adjust) {
        // 调节
        mViewModel.setShowAdjustSelectViewSv(false, true);
      } else {
        // 删除调节
        mViewModel.setDeleteChildClipOp();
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


  /**
   * Tracks the soft keyboard on global layout changes while a caption or compound caption edit
   * panel is shown. The keyboard height is the decor view's height minus the bottom of the visible
   * frame, and more than 15% of the height counts as shown. Example: height 2000 and visible
   * bottom 1200 give 800, which is above 300, so the keyboard is shown with 800. Only changes
   * between shown and hidden reach the container, and on hide it gets a fixed 308 dp height in
   * pixels.
   */
  public void addOnSoftKeyboardVisibility() {
    // mActivity must already be set by setActivity, or this line throws NullPointerException.
    View decorView = mActivity.getWindow().getDecorView();
    if (decorView == null) {
      Log.w(TAG , "addOnSoftKeyboardVisibility: decorView is null!!!");
      return;
    }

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
      int keyboardHeight = screenHeight - rect.bottom;

      if (keyboardHeight > screenHeight * 0.15) {
        if (!mIsKeyboardVisibleForLast) {
          Log.i(TAG, "addOnSoftKeyboardVisibility: keyboard visible height " + keyboardHeight);
          mIsKeyboardVisibleForLast = true;
          binding.functionContainer.setKeyboardHeight(keyboardHeight, true);
        }
      } else {
        if (mIsKeyboardVisibleForLast) {
          Log.i(TAG, "addOnSoftKeyboardVisibility: keyboard dismiss ");
          mIsKeyboardVisibleForLast = false;
          binding.functionContainer.setKeyboardHeight(SizeUtils.dp2px(308), false);
        }
      }
    };
    // Calling this method twice replaces mOnGlobalLayoutListener, so removeListener can then
    // detach only the later listener.
    getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
  }

  /**
   * Label of the last tagged slider change. All panels share it; a setter stores the label, and a
   * stop-tracking callback passes it to saveOperation so that a whole drag is saved as one
   * operation.
   */
  String operatorTag = "";
  /**
   * Last keyboard state seen by the layout listener. Only a change from this state updates the
   * container, so repeated layouts in the same state do nothing.
   */
  private boolean mIsKeyboardVisibleForLast = false;

  /**
   * Does nothing when addOnSoftKeyboardVisibility has never run.
   */
  public void removeListener() {
    if (mOnGlobalLayoutListener != null) {
      getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }
  }

  /**
   * Registers every LiveData observer once, at construction. Each observer casts getContext() to
   * LifecycleOwner, so observers follow the hosting owner's lifecycle. The mode flag is read again
   * here from the same constant initNavigationBar uses, so both agree.
   */
  private void initLiveData() {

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

  /**
   * Maps the type of the selected child clip to its second-level menu, in the simple or complete
   * form. Video and image clips open the picture-in-picture menu in either mode, and filter and
   * adjust have a single form. Unknown types leave the bar unchanged, and a null type throws in
   * the string switch.
   */
  private void showChildClipEditStatusLiveData(boolean isSimpleFunction) {

    mViewModel.showChildClipEditViewLiveData.observe((LifecycleOwner) getContext(),
        type -> {
          Log.i("childSelect", "showChildClipEditStatusLiveData: type " + type);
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

  /**
   * Maps a track type to its first-level menu. Sticker, caption and compound caption types also
   * close any open panel, other known types leave it open, and an unknown type only closes it.
   * Video and audio open the pip and audio menus in both modes. The type must be non-null, since
   * equals is called on it.
   */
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

  /**
   * Opens the mask panel for the given type. The panel takes its list from the view model. Each
   * clicked item must be a MaskInfoData, since it is cast before being applied with its reverse
   * flag. Confirm hides the mask edit view and closes the panel.
   */
  private void showMaskSelectViewLiveData() {
    mViewModel.showMaskSelectViewLiveData.observe((LifecycleOwner) getContext(), type -> {
      binding.functionContainer.showMaskSelectView(type, new IMaskEditListener() {
        @Override
        public void confirm() {
          mViewModel.hideMaskEditViewOp();
          binding.functionContainer.dismissView();
        }

        @Override
        public List<IBaseInfo> getData() {
          return mViewModel.getMaskList();
        }

        @Override
        public void onItemClicked(IBaseInfo item, boolean needReverse) {
          mViewModel.setMaskTypeAndReverseOp((MaskInfoData) item, needReverse);
        }
      });
    });
  }

  /**
   * Turns an animation duration into the caption effect panel's slider value by dividing by 1000,
   * and keeps -1 as the no-value marker. Example: 1500 gives (1500 / 100) / 10 = 1.5. It only acts
   * while the caption effect panel is shown.
   */
  private void showCaptionEffectDurationLiveData() {

    mViewModel.showCaptionEffectDurationLiveData.observe((LifecycleOwner) getContext(), pair -> {
      if (binding.functionContainer.isShowingCaptionEffectView()) {
        // 动画类型
        int type = pair.first;
        long duration = pair.second;
        float value = -1;
        if (duration != -1) {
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
   * Maps four asset type codes to the category names in the switch. Any other code gives an empty
   * string.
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

  /**
   * Opens the caption effect panel with the current rich word, in, out, combined animation and
   * duration values, read from the view model when the value is emitted. The listener applies a
   * chosen effect by uuid and asset type, saves operatorTag when grid tracking stops, and on
   * confirm closes this panel and reopens the caption edit panel.
   */
  private void showCaptionEffectViewLiveData() {

    mViewModel.showCaptionEffectViewLiveData.observe((LifecycleOwner) getContext(),

        assetTypeBean -> {
          binding.functionContainer.showCaptionEffectView(assetTypeBean,
              mViewModel.getCaptionRichWordRq(),
              mViewModel.getCaptionAnimatorInRq(), mViewModel.getCaptionAnimatorOutRq(),
              mViewModel.getCaptionAnimatorCombineRq(), mViewModel.getCaptionAnimatorDurationRq(),
              new NewAssetTypeView.IAssetTypeListener() {
                @Override
                public float getSeekBarValue(int progress) {
                  return 0.0f;
                }

                @Override
                public void onConfirm() {
                  dismissView();
                  mViewModel.setShowCaptionEditViewSv(false);
                }

                @Override
                public void onStopTrackingGridTouch() {
                  mViewModel.saveOperation(operatorTag);
                }

                @Override
                public void onSelectItem(IBaseInfo baseInfo, int position) {
                  // A null tag applies an empty uuid for that asset type.
                  EffectBean effectBean = (EffectBean) baseInfo.getTag();
                  String uuid = effectBean != null ? effectBean.getEffect_uuid() : "";
                  mViewModel.setCaptionEffectOp(uuid, baseInfo.getType());
                }

                @Override
                public void downloadAsset(IBaseInfo info, int position, IDownloadBaseInfoCallback callback) {
                  // The view model gets this layout along with the context for the download.
                  mViewModel.downloadCaptionStyleAsset(getContext(), MediaFunctionLayout.this, info, position, callback);
                }

                @Override
                public void updateSeekBarValue(IBaseInfo info, float value) {
                  // The seek bar value is in seconds, the animation time in milliseconds
                  mViewModel.updateCaptionAnimationTime(new Pair<>(info.getType(), (long) (1000.0f * value)));
                  // The tag is only stored here; onStopTrackingGridTouch saves it once the drag
                  // ends.
                  operatorTag = "设置字幕动画时长";
                }

                @Override
                public List<IBaseInfo> getData(String parentId, String typeId) {
                  return getDataFromAssetTypeBean(parentId, typeId, assetTypeBean);
                }

                @Override
                public CommonAdapter getAdapter() {
                  return new CommonAssetAdapter();
                }

                @Override
                public void onCancelSelect(String typeBeanName) {
                  // An empty category name means there is nothing to clear. Otherwise the name is
                  // turned back into its asset type, and that type is reset with an empty uuid.
                  if (!TextUtils.isEmpty(typeBeanName)) {
                    int captionAssetType = mViewModel.getCaptionAssetType(typeBeanName);
                    mViewModel.setCaptionEffectOp("", captionAssetType);
                  }
                }

                @Override
                public void applyToAll() {
                }
              });
        });
  }

  /**
   * Opens the caption edit panel with the font, custom captions and effect values read from the
   * view model when the value is emitted. Text and font events go to CaptionSelectListener and
   * style events go to CaptionStyleEventListener. Effect downloads and selections are handled
   * inline, the same way as in the caption effect panel.
   */
  private void showCaptionEditViewLiveData() {
    mViewModel.showCaptionEditViewLiveData.observe((LifecycleOwner) getContext(), type -> {
      binding.functionContainer.showCaptionEditView(type,
          mViewModel.getCaptionFontRq(), mViewModel.getCustomCaptions(),
          mViewModel.getCaptionRichWordRq(), mViewModel.getCaptionAnimatorInRq(),
          mViewModel.getCaptionAnimatorOutRq(), mViewModel.getCaptionAnimatorCombineRq(),
          mViewModel.getCaptionAnimatorDurationRq(), new CaptionSelectListener(),
          new CaptionStyleEventListener(), new MaterialStateListener() {
            @Override
            public void downloadAsset(IBaseInfo info, int position, IDownloadBaseInfoCallback callback) {
              Log.i("materialDownload", "downloadAsset: download ");
              mViewModel.downloadCaptionStyleAsset(getContext(), MediaFunctionLayout.this, info, position, callback);
            }

            @Override
            public void onSelectItem(IBaseInfo info, int position) {
              Log.i("materialDownload", "onSelectItem: ");
              String uuid = "";
              // Items without a tag keep the empty uuid.
              if (info.getTag() != null) {
                uuid = ((EffectBean) info.getTag()).getEffect_uuid();
              }
              mViewModel.setCaptionEffectOp(uuid, info.getType());
            }

            @Override
            public void onCancelSelect(String typeBeanName) {
              Log.i("materialDownload", "onCancelSelect: " + typeBeanName);
              if (!TextUtils.isEmpty(typeBeanName)) {
                int assetType = mViewModel.getCaptionAssetType(typeBeanName);
                mViewModel.setCaptionEffectOp("", assetType);
              }
            }
          });
    });
  }

  /**
   * Text, font and tab events from the caption edit panel, turned into view-model operations. Of
   * these methods, only onKeyboardHide touches operatorTag.
   */
  private class CaptionSelectListener implements CaptionEditView.ICaptionSelectListener {
    @Override
    public LinkedHashMap<String, Integer> getMainTabHashMap() {
      return mViewModel.getCaptionTabHashMap();
    }

    /**
     * Saves under the tag the panel passes in, not under operatorTag, then updates playback for
     * the current clip.
     */
    @Override
    public void onStopTrackingTouch(String tag) {
      mViewModel.saveOperation(tag);
      mViewModel.setPlayStatusForCurrentClipOp();
    }

    @Override
    public void onEditTextChange(String text) {
      mViewModel.setCaptionTextOp(text);
    }

    /**
     * An empty caption text is not saved as an operation; a non-empty one is saved as a text
     * change.
     */
    @Override
    public void onKeyboardHide(boolean isNotEmpty) {
      Log.i(TAG, "onKeyboardHide: isNotEmpty:" + isNotEmpty);
      if (isNotEmpty) {
        operatorTag = "设置字幕文字";
        mViewModel.saveOperation(operatorTag);
      }
    }

    /**
     * Confirm closes the panel and shows the sticker/caption track. onJumpToCaptionStyleView
     * instead closes it and opens the caption effect panel.
     */
    @Override
    public void onConfirm() {
      binding.functionContainer.dismissView();
      mViewModel.showStickerCaptionTrackRequest();
    }

    @Override
    public void onJumpToCaptionStyleView() {
      binding.functionContainer.dismissView();
      mViewModel.setShowCaptionEffectViewSv();
    }

    @Override
    public void onFragmentSelected(Fragment fragment, int type) {
    }

    /**
     * Cancelling the edit deletes the selected child clip.
     */
    @Override
    public void onCancel() {
      mViewModel.setDeleteChildClipOp();
    }

    /**
     * Only kind 260 has data here, fetched through the view model with the given listener. Any
     * other kind gets null.
     */
    @Override
    public List<IBaseInfo> getDataList(int kind, MediaFunctionLayoutViewModel.MediaFunctionGetDataListener listener) {
      if (kind == 260) {
        return mViewModel.getCaptionFontList(listener);
      }
      return null;
    }

    /**
     * Only CaptionFontInfo items are downloaded; other item types are ignored. The item is marked
     * as downloading before the view model starts the request.
     */
    @Override
    public void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback downloadCallback) {
      if (baseInfo instanceof CaptionFontInfo) {
        FontBean fontBean = ((CaptionFontInfo) baseInfo).getFontBean();
        if (fontBean == null) {
          ToastUtils.showLong("字体不存在");
        } else {
          ((CaptionFontInfo) baseInfo).setDownloading(true);
          mViewModel.downloadFontAsset(baseInfo, downloadCallback);
        }
      }
    }

    /**
     * Registers and applies a font when its file passes the checksum test. Both checksums are
     * upper-cased first, so ab12 and AB12 match. An empty local path skips the test and registers
     * at once. A non-empty path shows a mismatch message and applies nothing if the expected
     * checksum is empty or differs from the file's.
     */
    @Override
    public void onAdapterItemClick(IBaseInfo baseInfo, int position) {
      if (baseInfo instanceof CaptionFontInfo) {
        FontBean fontBean = ((CaptionFontInfo) baseInfo).getFontBean();
        if (fontBean == null) {
          ToastUtils.showLong("字体不存在");
          return;
        }
        String localPath = fontBean.getLocalPath();
        // Verify the downloaded font file against the expected checksum before registering it
        boolean isMD5Match = false;
        if (!TextUtils.isEmpty(localPath) && !TextUtils.isEmpty(fontBean.getMd5())) {
          String newMd5 = DigestUtil.md5Hex(new File(localPath));
          if (!TextUtils.isEmpty(newMd5)) {
            newMd5 = newMd5.toUpperCase(Locale.ROOT);
          }
          String originMd5 = fontBean.getMd5();
          if (!TextUtils.isEmpty(originMd5)) {
            originMd5 = originMd5.toUpperCase(Locale.ROOT);
          }
          Log.i(TAG, "onAdapterItemClick: newMd5:" + newMd5);
          Log.i(TAG, "onAdapterItemClick: originMd5:" + originMd5);
          if (!TextUtils.isEmpty(newMd5) && newMd5.equals(originMd5)) {
            isMD5Match = true;
          }
        }
        if (TextUtils.isEmpty(localPath) || isMD5Match) {
          // The bean is marked as registered before the view model registers the font; the
          // caption's font is set after that.
          fontBean.setStatus(FontStatus.REGISTED.getValue());
          mViewModel.registerFontOp(localPath, fontBean);
          mViewModel.setCaptionFontOp(localPath);
          return;
        }
        ToastUtils.showLong("md5不匹配");
      }
    }
  }

  /**
   * Caption style listener that forwards every getter and setter to the view model. Slider
   * setters also store an operatorTag, which onStopTrackingTouch saves as one operation.
   */
  private class CaptionStyleEventListener extends CaptionBaseFragment.CaptionBaseEventListener {
    @Override
    public float getCaptionOpacity() {
      return mViewModel.getCaptionOpacityRq();
    }

    @Override
    public void setCaptionColor(String info) {
      mViewModel.setCaptionColorOp(info);
    }

    /**
     * The opacity is applied at once, and the tag lets the following onStopTrackingTouch save the
     * drag as one operation.
     */
    @Override
    public void setCaptionOpacity(int progress) {
      mViewModel.setCaptionOpacityOp(progress);
      operatorTag = "设置字幕透明度";
    }

    @Override
    public void setFont(String fontPath) {
    }

    @Override
    public String getCaptionTextColor() {
      return mViewModel.getCaptionTextColorRq();
    }

    @Override
    public String getFont() {
      return "";
    }

    /**
     * Saves the label in the shared operatorTag, which is whatever the most recent tagged setter
     * in any panel stored.
     */
    @Override
    public void onStopTrackingTouch() {
      mViewModel.saveOperation(operatorTag);
    }

    @Override
    public void setCaptionLocal(int position) {
      mViewModel.setCaptionLocalOp(position);
    }

    @Override
    public int getCaptionLocal() {
      return mViewModel.getCaptionLocalRq();
    }

    @Override
    public float getCaptionOutLineOpacity() {
      return mViewModel.getCaptionOutLineOpacityRq();
    }

    @Override
    public float getCaptionOutLineWidth() {
      return mViewModel.getCaptionOutLineWidthRq();
    }

    @Override
    public void onCaptionLocalChanged() {
    }

    @Override
    public String getCaptionOutlineColor() {
      return mViewModel.getCaptionOutlineColorRq();
    }

    @Override
    public float getCaptionWordSpace() {
      return mViewModel.getCaptionWordSpaceRq();
    }

    @Override
    public float getCaptionLineSpace() {
      return mViewModel.getCaptionLineSpaceRq();
    }

    @Override
    public void setCaptionOutLineColor(String info) {
      mViewModel.setCaptionOutLineColorOp(info);
    }

    @Override
    public void setCaptionWordSpace(float value) {
      mViewModel.setCaptionWordSpaceOp(value);
    }

    @Override
    public void setCaptionLineSpace(float value) {
      mViewModel.setCaptionLineSpaceOp(value);
    }

    @Override
    public void setCaptionOutLineWidth(int progress) {
      mViewModel.setCaptionOutLineWidthOp(progress);
      operatorTag = "设置描边宽度";
    }

    @Override
    public void setCaptionOutLineOpacity(int progress) {
      mViewModel.setCaptionOutLineOpacityOp(progress);
      operatorTag = "设置描边透明度";
    }

    @Override
    public void clearCaptionOutLine() {
      mViewModel.clearCaptionOutLineOp();
    }

    /**
     * Sets color and opacity together and leaves operatorTag as it was.
     */
    @Override
    public void setCaptionBackgroundColor(String commonInfo, int progress) {
      mViewModel.setCaptionBackgroundColorOp(commonInfo);
      mViewModel.setCaptionBackgroundOpacityOp(progress);
    }

    @Override
    public void setCaptionBackgroundOpacity(int alpha) {
      mViewModel.setCaptionBackgroundOpacityOp(alpha);
      operatorTag = "设置字体背景透明度";
    }

    @Override
    public void setCaptionBackgroundCorner(int progress) {
      mViewModel.setCaptionBackgroundCornerOp(progress);
      operatorTag = "设置字体背景角度";
    }

    @Override
    public void clearCaptionBackground() {
      mViewModel.clearCaptionBackgroundOp();
    }

    @Override
    public float getCaptionBackgroundOpacity() {
      return mViewModel.getCaptionBackgroundOpacityRq();
    }

    @Override
    public float getCaptionBackgroundCorner() {
      return mViewModel.getCaptionBackgroundCornerRq();
    }

    @Override
    public String getCaptionBackgroundColor() {
      return mViewModel.getCaptionBackgroundColorRq();
    }

    @Override
    public void setCaptionBold(boolean isSelected) {
      mViewModel.setCaptionBoldOp(isSelected);
    }

    @Override
    public void setCaptionItalics(boolean isSelected) {
      mViewModel.setCaptionItalicsOp(isSelected);
    }

    @Override
    public void setCaptionShadow(boolean selected) {
      mViewModel.setCaptionShadowOp(selected);
    }

    @Override
    public boolean isBold() {
      return mViewModel.isCaptionBoldRq();
    }

    @Override
    public boolean isItalic() {
      return mViewModel.isCaptionItalicRq();
    }

    @Override
    public boolean isShadow() {
      return mViewModel.isCaptionShadowRq();
    }

    /**
     * Each apply-to-all action runs its view-model operation and then closes the panel.
     */
    @Override
    public void onApplyStyleToAllCaption() {
      mViewModel.setApplyStyleToAllCaptionOp();
      binding.functionContainer.dismissView();
    }

    @Override
    public void onApplyStyleToAllAICaption() {
      mViewModel.setApplyStyleToAllAiCaptionOp();
      binding.functionContainer.dismissView();
    }

    @Override
    public void onApplyLocalToAllCaption() {
      mViewModel.setApplyLocalToAllCaptionOp();
      binding.functionContainer.dismissView();
    }
  }

  /**
   * Ignores the emitted value and switches the bar to the first-level audio menu.
   */
  private void showAudioTrackLiveData() {
    mViewModel.showAudioTrackLiveData.observe((LifecycleOwner) getContext(), decs -> {

      binding.functionNavigationBar.show(R.string.nb_audio1);

    });
  }

  /**
   * Opens the voice change panel with the view model's tone list. A clicked tone is applied by its
   * effect id whatever the selected flag is, and confirm only closes the panel.
   */
  private void showAudioChangToneViewLiveData() {
    mViewModel.showAudioChangeToneViewLiveData.observe((LifecycleOwner) getContext(),
            desc -> binding.functionContainer.showAudioChangeVoiceView(desc, new AudioChangeToneView.IAudioChangeToneListener() {
              @Override
              public List<AudioToneInfo> getData() {
                return mViewModel.getAudioChangeToneList();
              }

              @Override
              public void onConFirm() {
                binding.functionContainer.dismissView();
              }

              @Override
              public void onItemClick(AudioToneInfo item, boolean selected) {
                mViewModel.setAudioChangeToneOp(item.getEffectId());
              }
            }));
  }

  /**
   * Opens the fade panel with the fade-in duration from the first value and the fade-out from the
   * second. Each progress change is applied at once, but an operation is saved only when a drag
   * stops.
   */
  private void showAudioTransitionViewLiveData() {
    mViewModel.showAudioTransitionViewLiveData.observe((LifecycleOwner) getContext(),
            pair -> {
              long fadeInDur = pair.first;
              long fadeOutDur = pair.second;

              binding.functionContainer.showAudioTransitionView(fadeInDur, fadeOutDur, new AudioChangeTransitionView.ITransitionChangeListener() {
                @Override
                public void onProgressChange(int fadeInProgress, int fadeOutProgress) {
                  mViewModel.setAudioTransitonOp(fadeInProgress, fadeOutProgress);
                }

                @Override
                public void onConfirm() {
                  binding.functionContainer.dismissView();
                }

                @Override
                public void onStopTrackingTouch() {
                  operatorTag = "设置音效转场";
                  mViewModel.saveOperation(operatorTag);
                }
              });
    });
  }


  /**
   * The value "dismiss" closes the panel. Any other value opens the sound effect panel with a
   * callback that closes it. A null value throws, since equals is called on it.
   */
  private void showSoundEffectViewLiveData() {
    mViewModel.showSoundEffectViewLiveData.observe((LifecycleOwner) getContext(), value -> {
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

  /**
   * Opens the recording panel only if the microphone permission is already granted. Otherwise it
   * shows a message, requests the permission when the context is an Activity, and drops this
   * value, so the panel needs another request after the user grants. The two observers below
   * update an open RecordView with the elapsed time and stop it on a true state; with any other
   * panel open they do nothing.
   */
  private void showRecordAudioViewLiveData() {

    mViewModel.showRecordAudioViewLiveData.observe((LifecycleOwner) getContext(), isOpen -> {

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

      // The recording listener gets this layout.
      binding.functionContainer.showRecordAudioView(new RecordListener(this));
    });


    mViewModel.recordTimeLiveData.observe((LifecycleOwner) getContext(), duration -> {

            View view = binding.functionContainer.getShowView();
            if (view != null && view instanceof RecordView) {
              RecordView recordView = (RecordView) view;
              recordView.updateRecordTime(duration);
            }

    });


    mViewModel.recordStateLiveData.observe((LifecycleOwner) getContext(), stop -> {
      View view = binding.functionContainer.getShowView();
      if (view != null && view instanceof RecordView && stop) {
        RecordView recordView = (RecordView) view;
        recordView.stopRecord();
      }
    });

  }


  /**
   * Opens the volume panel at the given percent. Seek events go to VolumeSeekBarListener, which
   * gets this layout.
   */
  private void showChangeVolumeViewLiveData() {

    mViewModel.showChangeVolumeViewLiveData.observe((LifecycleOwner) getContext(), volumePercent -> {
      binding.functionContainer.showVolumeChangedView(volumePercent, new VolumeSeekBarListener(this));

    });

  }

  /**
   * True while the opacity panel opened by showChangeOpacityViewLiveData counts as open.
   */
  private final AtomicBoolean isShowing = new AtomicBoolean(false);
  /**
   * Opens the opacity panel at the pair's first value and gives the whole pair to the listener.
   * The second observer closes the panel when a child clip type is emitted, but only if the flag
   * is set. compareAndSet clears the flag in the same step, so only the first such value after an
   * opening closes the panel.
   */
  private void showChangeOpacityViewLiveData() {

    mViewModel.showOpacityViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      isShowing.compareAndSet(false, true);
      binding.functionContainer.showOpacityChangeView(pair.first, new OpacitySeekBarListener(this, pair));
    });

    mViewModel.showChildClipEditViewLiveData.observe((LifecycleOwner) getContext(), s -> {
      if (isShowing.compareAndSet(true, false)) {
        binding.functionContainer.dismissView();
      }
    });
  }

  private void showCompoundCaptionEditViewLiveData() {

    // The text index is captured when the panel opens. The keyboard height passed in is the one
    // last set by addOnSoftKeyboardVisibility.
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
          new CompoundCaptionListener(this, position, captionContent, bgColor, fontPath));
    });
  }

  /**
   * Opens the compound caption selection panel. The listener gets this layout and the same asset
   * type bean.
   */
  private void showCompoundCaptionSelectViewLIveData() {
    mViewModel.showCompoundCaptionSelectViewLiveData.observe(
          (LifecycleOwner) getContext(),
          assetTypeBean -> binding.functionContainer.showCompoundCaptionSelectView(assetTypeBean,
              new CompoundCaptionAssetListener(this, assetTypeBean)));
  }

  /**
   * 展示贴纸事件
   */
  private void showStickerSelectViewLiveData() {
    mViewModel.showStickerSelectViewLiveData.observe((LifecycleOwner) getContext(),
      assetTypeBean -> binding.functionContainer.showStickerSelectView(assetTypeBean,
        new StickerAssetListener(this, assetTypeBean)));
  }
  /**
   * Asks whether the sticker should fill the whole video. The first callback applies the sticker
   * with false and the second with true, and both close the dialog and then the panel. It is
   * package-private and final, so classes in this package that hold this layout can call it.
   */
  final void showAddStickerTipsDialog( IBaseInfo info){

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
    // Opens the effect panel with the asset type bean from the pair's first value and the path
    // from its second.
    mViewModel.showEffectSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {


      AssetTypeBean  assetTypeBean = pair.first;
      String path = pair.second;

      binding.functionContainer.showEffectView(assetTypeBean, path,
        new EffectAssetListener(this, assetTypeBean));

    });
  }

  /**
   * Shows a message that the transition does not take effect, then clears the selection in the
   * transition panel if that panel is open.
   */
  private void cancelTransitionLiveData() {
    mViewModel.cancelTransitionLiveData.observe((LifecycleOwner) getContext(), am -> {
      ToastUtils.showLong("该转场不生效,建议不要使用");
      //还原转场
      if (binding.functionContainer.isShowingTransitionSelectView()) {

        ((TransitionSelectView)binding.functionContainer.getShowView()).cancelSelect();
      }
    });
  }

  /**
   * Turns a duration into the transition panel's slider value. Integer division first drops
   * everything below 100000, then the result is divided by 1000000. Example: 1,250,000 becomes 12
   * * 100000 / 1000000 = 1.2, and 99,999 becomes 0. Negative values, or a closed transition panel,
   * leave the slider unchanged.
   */
  private void setTransitonDurationLiveData() {
    mViewModel.setTransitionDurationLiveData.observe((LifecycleOwner) getContext(), progress -> {
      if (binding.functionContainer.isShowingTransitionSelectView()) {
        // 设置转场时长
        if (progress >= 0) {
          float degree = (progress / 100000L) * 100000L / 1000000f;
          ((TransitionSelectView)binding.functionContainer.getShowView()).setDegreeValue(degree, false);
        }
      }
    });

  }

  /**
   * Opens the transition panel with the uuid and duration of the selected transition. The index
   * stays with TransitionAssetListener for its callbacks.
   */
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
              new TransitionAssetListener(this, assetTypeBean, index));
        });
  }

  /**
   * Divides the duration by 1000000 without truncating, so 1,250,000 shows as 1.25. It only acts
   * while the animation panel is open.
   */
  private void setAnimationDurationLiveData() {
    mViewModel.setAnimationDurationLiveData.observe((LifecycleOwner) getContext(), duration -> {
      if (binding.functionContainer.isShowingAnimatorSelectView()) {
        float degree = ((duration / 100000f)) / 10f;
        Log.i(TAG, "setAnimationDurationLiveData: value:" + degree);
        ((AnimatorSelectView)binding.functionContainer.getShowView()).setDegreeValue(degree, false);
      }
    });

  }

  /**
   * Opens the animation panel for a clip. The clip length is its out point minus its in point, and
   * the animation length is the second time of the pair minus the first. Example: in 0, out
   * 5,000,000 and times (1,000,000, 2,500,000) give a clip of 5,000,000 and an animation of
   * 1,500,000. A null clip drops the value, and a null time pair throws.
   */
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
        clipDuration, new AnimationAssetListener(this, assetTypeBean, clipDuration, isPip));
         });
    }
    /**
     * Opens the blend mode panel with the current mode and opacity. PipMixModeListener gets this
     * layout.
     */
    public void showPipMixModeSelectViewLiveData() {
    mViewModel.showPipMixModeSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      int curType = pair.first;
      float opacityValue = pair.second;
      binding.functionContainer.showPipModeSelectView(curType, opacityValue, new PipMixModeListener(this));
    });

    }

  private void showKeyFrameCurveSelectViewLiveData() {
    mViewModel.showKeyFrameCurveSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {

      // The curve index is derived from the pair, which the listener passes back with the chosen
      // curve.
      int index = mViewModel.getKeyFrameCurveIndex(pair);
      binding.functionContainer.showKeyFrameCurveSelectView(index, new KeyFrameCurveListener(this, pair, index));
    });

  }


  /**
   * Opens the curve editor with control points the view model derives from the pair. The listener
   * keeps the pair for its callbacks.
   */
  public void showKeyFrameCurveEditViewLiveData() {
    mViewModel.showKeyFrameCurveEditViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      Pair<PointF,PointF> controlPoints = mViewModel.getKeyFrameControlPoints(pair);
      binding.functionContainer.showKeyFrameCurveEditView(controlPoints, new EditKeyFrameCurveListener(this, pair));
    });



  }

  /**
   * Passes the intensity unchanged to the filter panel, and only while that panel is open.
   */
  private void setFilterIntensityLiveData() {
    mViewModel.setFilterIntensityLiveData.observe((LifecycleOwner) getContext(), progress -> {
      if (binding.functionContainer.isShowingFilterSelectView()) {
        ((FilterSelectView)binding.functionContainer.getShowView()).setDegreeValue(progress, false);
      }
    });
  }

  /**
   * Opens the filter panel. The is_pip and is_edit entries must be present, since they are unboxed
   * to boolean and a missing one throws. A null filter info opens with no package, not shown, and
   * zero intensity. Picking an item applies it with both flags. Cancelling applies null, and
   * closes the panel only in replace mode.
   */
  private void showFilterSelectViewLiveData() {
    mViewModel.showFilterSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
      Map<String , Object> data = pair.getFirst();
      boolean editIsPip = (boolean)data.get("is_pip");
      boolean editIsReplace = (boolean)data.get("is_edit");
      AssetTypeBean assetTypeBean = pair.getSecond();
      Triple<String, Boolean, Float> filterInfo = pair.getThird();
      String packageId = "";
      boolean isShow = false;
      float intensity = 0f;
      if (filterInfo != null) {
         packageId = filterInfo.getFirst();
         isShow = filterInfo.getSecond();
         intensity = filterInfo.getThird();
      }

      binding.functionContainer.showFilterSelectView(assetTypeBean, packageId, isShow, intensity, new NewAssetTypeView.IAssetTypeListener() {
        @Override
        public float getSeekBarValue(int progress) {
          return 0.0f;
        }

        @Override
        public void onConfirm() {
          dismissView();
        }

        @Override
        public void onStopTrackingGridTouch() {
          // Saves one operation when a drag on the intensity slider ends; updateSeekBarValue has
          // already applied the intensity on each change.
          operatorTag = "设置滤镜程度";
          mViewModel.saveOperation(operatorTag);
        }

        @Override
        public void onSelectItem(IBaseInfo info, int position) {
          mViewModel.setFilterItemOp(info, editIsPip, editIsReplace);
        }

        @Override
        public void downloadAsset(IBaseInfo info, int position, IDownloadBaseInfoCallback callback) {
          // The info is cast to AssetInfo, so any other IBaseInfo type throws here.
          mViewModel.downloadFilterAsset(getContext(), MediaFunctionLayout.this, 2, (AssetInfo) info, position, callback);
        }

        @Override
        public void updateSeekBarValue(IBaseInfo info, float value) {
          mViewModel.setFilterIntensityOp(value, editIsPip);
        }

        @Override
        public List<IBaseInfo> getData(String parentId, String typeId) {
          if (assetTypeBean == null) {
            return null;
          }
          return getDataFromAssetTypeBean(parentId, typeId, assetTypeBean);
        }

        @Override
        public CommonAdapter getAdapter() {
          return new CommonAssetAdapter(R.layout.item_effect, false);
        }

        @Override
        public void onCancelSelect(String typeBeanName) {
          mViewModel.setFilterItemOp(null, editIsPip, editIsReplace);
          if (editIsReplace) {
            dismissView();
          }
        }

        @Override
        public void applyToAll() {
          mViewModel.setApplyFilterToAllOp();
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
    // Searches two levels of child categories for the first one whose parent id and type id both
    // match, and returns its effect list. A first-level category is checked before its children,
    // so a first-level match wins. The top-level child list must be non-null, and so must each
    // category's parent and type ids, since equals is called on them. Returns null when nothing
    // matches.
    if (assetTypeBean == null) {
      return null;
    }

    List<AssetTypeBean> assetTypeBeans = assetTypeBean.getChildCategory();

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


  /**
   * Keeps the ratio menu's selection in step with the ratio the view model reports.
   */
  private void setRatioValueLiveData() {
    mViewModel.setRatioDataLiveData.observe((LifecycleOwner) getContext(), ratio -> {
      binding.functionNavigationBar.setRatioSelect(ratio);
    });
  }

  /**
   * Opens the adjust panel with the list from the pair. Keys 110, 111 and 112 of the map must hold
   * booleans, read as the pip, edit and clip flags; a missing key throws on unboxing. A slider
   * move is applied at once and saved as one operation when the drag stops.
   */
  private void showAdjustSelectViewLiveData() {
    mViewModel.showAdjustSelectViewLiveData.observe((LifecycleOwner) getContext(), pair -> {

      List<IBaseInfo> list = pair.first;
      Map<Integer,Object> map = pair.second;

      boolean isPip = (boolean)map.get(110);
      boolean isEdit = (boolean)map.get(111);
      boolean isClip = (boolean)map.get(112);
      binding.functionContainer.showAdjustSelectView(list, new AdjustMenuView.AdjustListener() {
        @Override
        public void applyToAll() {
          mViewModel.setApplyAdjustToAllOp();
        }

        @Override
        public void onDismiss(boolean confirm) {
          binding.functionContainer.dismissView();
        }

        @Override
        public void onItemClicked(IBaseInfo baseInfo, boolean isSelected) {
          Log.i(TAG, "onItemClicked: " + baseInfo.getEffectId());
          // The strength is cast to int, so 49.7 is sent as 49.
          mViewModel.setAdjustItemOp((int) baseInfo.getEffectStrength(), baseInfo.getEffectId(), isPip, isEdit, isClip);
        }

        @Override
        public void onProgressChanged(int progress, String effectId, boolean fromUser) {
          mViewModel.setAdjustOp(progress, effectId, isPip, isEdit);
        }

        @Override
        public void onStopTrackingTouch() {
          operatorTag = "设置调节值";
          mViewModel.saveOperation(operatorTag);
        }

        @Override
        public void reset(List<IBaseInfo> list) {
          // Every item must be an AdjustInfo, or the cast throws. Each reset value is stored on
          // the item and also applied through setAdjustOp.
          if (!CommonUtils.isEmpty(list)) {
            for (IBaseInfo baseInfo : list) {
              AdjustInfo adjustInfo = (AdjustInfo) baseInfo;
              String effectId = adjustInfo.getEffectId();
              // Black point, degree and amount reset to 0, every other adjustment to the midpoint
              float strength;
              if ("Blackpoint".equals(effectId) || "Degree".equals(effectId) || "Amount".equals(effectId)) {
                strength = 0.0f;
              } else {
                strength = 50.0f;
              }
              adjustInfo.setEffectStrength(strength);
              // Example: Amount goes to 0, and any id not named in the test goes to 50.
              mViewModel.setAdjustOp((int) strength, effectId, isPip, isEdit);
            }
          }
        }
      });
    });
  }

  /**
   * Opens the background blur panel at the given value. A click applies the chosen blur,
   * optionally to all clips, and slider moves go through setAdjustOp with false.
   */
  private void showCanvasBacgroundBlurViewLiveData() {
    mViewModel.showCanvasBackgroundBLurLiveData.observe((LifecycleOwner) getContext(), value -> {
      binding.functionContainer.showCanvasBackgroundBlur(value, new CanvasBackgroundListener() {
        @Override
        public void onDismiss(boolean confirm) {
          binding.functionContainer.dismissView();
        }

        @Override
        public void onItemClicked(IBaseInfo item, boolean applyAll) {
          mViewModel.setCanvasBackgroundBlurOp(item, applyAll);
        }

        @Override
        public void onProgressChanged(int progress, String effectId, boolean fromUser) {
          mViewModel.setAdjustOp(progress, effectId, false);
        }

        @Override
        public void onStopTrackingTouch() {
          operatorTag = "设置背景模糊";
          mViewModel.saveOperation(operatorTag);
        }
      });
    });
  }

  /**
   * Opens the background style panel at the current path, with the style list from the view model.
   */
  private void showCanvasBackgroundStyleViewLiveData() {
    mViewModel.showCanvasBackgroundStyleSelectViewLiveData.observe((LifecycleOwner) getContext(), path -> {
      binding.functionContainer.showCanvasBackgroundStyle(path, new CanvasBackgroundListener() {
        @Override
        public List<IBaseInfo> getData() {
          return mViewModel.getCanvasStyleList();
        }

        @Override
        public void onDismiss(boolean confirm) {
          binding.functionContainer.dismissView();
        }

        @Override
        public void onItemClicked(IBaseInfo item, boolean applyAll) {
          mViewModel.setCanvasBackgroundStyleOp(item, applyAll);
        }
      });

    });
  }

  /**
   * Opens the background color panel at the current color. Each click applies the color,
   * optionally to all clips.
   */
  private void showCanvasBackgroundColorViewLiveData() {
    mViewModel.showCanvasBackgroundColorSelectViewLiveData.observe((LifecycleOwner) getContext(), color -> {
      binding.functionContainer.showCanvasBackgroundColorView(color, new CanvasBackgroundListener() {
        @Override
        public void onDismiss(boolean confirm) {
          binding.functionContainer.dismissView();
        }

        @Override
        public void onItemClicked(IBaseInfo item, boolean applyAll) {
          mViewModel.setCanvasBackgroundColorOp(item, applyAll);
        }
      });

    });
  }

  /**
   * Opens the curve speed editor for a clip. The pair's first value must be a SpeedCurveEditInfo,
   * and a null clip drops the value. Seeks go to the view model as they happen.
   */
  private void showCurveEditSpeedLiveData() {
    mViewModel.showCurveSpeedEditLiveData.observe((LifecycleOwner) getContext(),
        pair -> {
          // 特殊速度
          SpeedCurveEditInfo speedCurveEditInfo = (SpeedCurveEditInfo) pair.first;
          // 时间线剪辑
          BaseClipUIBean baseClipUIBean = pair.second;
          if (baseClipUIBean == null) {
            return;
          }
          binding.functionContainer.showCurveSpeedEditView(speedCurveEditInfo, baseClipUIBean,
              new EditCurveSpeedView.SpeedCurveListener() {
                @Override
                public void onDismiss(boolean confirm) {
                  binding.functionContainer.dismissView();
                  // Closing the editor always records the change under this tag.
                  operatorTag = "修改曲线变速具体值";
                  mViewModel.saveOperation(operatorTag);
                }

                @Override
                public void onSeekPosition(long position) {
                  mViewModel.setSeekForOneVideoOp(position);
                }

                @Override
                public void onStartPlay(String originalSpeed, String speed) {
                  // Nothing happens when the clip has no curve speed list.
                  List<CurveSpeed> list = baseClipUIBean.getCurveSpeedList();
                  if (list != null) {
                    for (CurveSpeed curveSpeed : list) {
                      // Only the first curve whose original speed matches is changed.
                      if (curveSpeed.getSpeedOriginal().equals(originalSpeed)) {
                        curveSpeed.setSpeed(speed);
                        break;
                      }
                    }
                    // The edit info is applied whenever the list exists, even if no entry matched.
                    mViewModel.setCurveSpeedItemOp(speedCurveEditInfo);
                  }
                }
              });

        });
  }


  /**
   * Passes the pair to the open curve speed editor to move its base line. It is ignored when
   * another panel is shown.
   */
  private void seekOneClipLiveData() {
    mViewModel.playSeekOneClipLiveData.observe((LifecycleOwner) getContext(), pair -> {

      if (binding.functionContainer.isShowingEditCurveSpeedView()) {
        ((EditCurveSpeedView)binding.functionContainer.getShowView()).updateBaseLine(pair);
      }
    });
  }


  /**
   * Passes the new duration to the open curve speed editor. It is ignored when another panel is
   * shown.
   */
  private void updateCurveEditViewDurationLiveData() {
    mViewModel.updateCurveEditDurationLiveData.observe((LifecycleOwner) getContext(), duration -> {
      if (binding.functionContainer.isShowingEditCurveSpeedView()) {
        ((EditCurveSpeedView)binding.functionContainer.getShowView()).updateDuration(duration);
      }
    });
  }

  /**
   * Shows a message that a child track cannot be slowed, even when the editor is closed. If the
   * curve editor is open, it resets the editor's speed point to the given speed. It then writes
   * that speed into the first curve entry whose original speed matches the editor's origin speed.
   */
  private void updateCurveEditViewRevertLiveData() {
    mViewModel.updateCurveEditRevertLiveData.observe((LifecycleOwner) getContext(), pair -> {
      String mirrorSpeed = pair.first;
      BaseClipUIBean baseClipUIBean = pair.second;
      ToastUtils.showLong("子轨道不能变慢速");
      if (binding.functionContainer.isShowingEditCurveSpeedView()) {
        String curveSpeed = mirrorSpeed;
        ((EditCurveSpeedView)binding.functionContainer.getShowView()).setSpeedPoint(curveSpeed);
        String originSpeed = ((EditCurveSpeedView)binding.functionContainer.getShowView()).getOriginCurveInfoSpeed();
        List<CurveSpeed> curveSpeedList = baseClipUIBean.getCurveSpeedList();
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

  /**
   * Opens the curve speed preset panel with the view model's list, at the position that matches
   * the current name. Tapping the item that is already selected opens the editor for it, except
   * for the item named 无. Tapping any other item applies it and saves one operation.
   */
  private void showCurveSelectSpeedViewLiveData() {
    mViewModel.showCurveSpeedSelectViewLiveData.observe((LifecycleOwner) getContext(), curveSpeedName -> {
      List<IBaseInfo> curveInfoList = mViewModel.getCurveSpeedList(getContext());

      // The list fetched here is captured, so the item from the callback is one of this list.
      int position = mViewModel.getCurveSpeedSelectPosition(curveInfoList, curveSpeedName);
      binding.functionContainer.showCurveSpeedView(position, new CurveSpeedSelectView.CurveSpeedSelectListener() {
        @Override
        public List<IBaseInfo> getData() {
          return curveInfoList;
        }

        @Override
        public void onDismiss(boolean confirm) {
          binding.functionContainer.dismissView();
        }

        @Override
        public void onItemClicked(IBaseInfo baseInfo, boolean isSelected) {
          if (isSelected) {
            if (!baseInfo.getName().equals("无")) {
              mViewModel.setCurveEditSpeedViewSv(baseInfo);
            }
            return;
          }
          mViewModel.setCurveSpeedItemOp(baseInfo);
          mViewModel.saveOperation("设置曲线变速的样式");
        }
      });
    });
  }

  /**
   * Opens the speed panel with the current speed, the keep-pitch flag, and a speed list that
   * depends on the third flag. A drag records the main clip's points at start and end and shifts
   * the timeline by the change in length. Example: a clip from 0 to 10,000,000 that ends at 0 to
   * 5,000,000 gives an offset of -5,000,000, applied at out point 10,000,000.
   */
  private void showNormalSpeedViewLiveData() {
    mViewModel.showNormalSpeedSelectViewLiveData.observe((LifecycleOwner) getContext(),
        triple -> {
          double speed = triple.getFirst();
          boolean isKeepAudioPitch = triple.getSecond();
          boolean speedCanNotSlow = triple.getThird();
          // speed arrives as a double and is narrowed to float for the view.
          binding.functionContainer.showNormalSpeedView((float) speed, isKeepAudioPitch,
              new NormalSpeedSelectView.ChangeNormalSpeedListener() {
                /**
                 * The clip duration between the start and end of a drag, then the change in
                 * duration.
                 */
                long changeOffset = 0;
                // Out point of the selected main clip when the drag started; the timeline shift is
                // applied from here. If the view model has no selected clip at start, the values
                // from the previous drag, or zero, are used.
                long originalOutPoint = 0;

                @Override
                public void onDismiss(boolean confirm) {
                  binding.functionContainer.dismissView();
                }

                @Override
                public void onSpeedChange(float speed, boolean changeVoice) {
                  // Speed changes are applied at once. The timeline shift and the saved operation
                  // come only when the drag ends.
                  mViewModel.setNormalSpeedItemOp(speed, changeVoice);
                }

                @Override
                public void onStartTrackingTouch() {
                  Pair<Long, Long> point = mViewModel.getSelectMainInOrOutPoint();
                  if (point != null) {
                    Log.i(TAG, "onStartTrackingTouch: mainClip inPoint " + point.first + " outPoint " + point.second);
                    originalOutPoint = point.second;
                    changeOffset = point.second - point.first;
                  }
                }

                @Override
                public void onStopTrackingTouch() {
                  Pair<Long, Long> point = mViewModel.getSelectMainInOrOutPoint();
                  if (point != null) {
                    // New clip duration minus the duration recorded when tracking started
                    changeOffset = point.second - point.first - changeOffset;
                    Log.i(TAG, "onStopTrackingTouch: change " + changeOffset);
                    // Shifts the timeline from the original out point by the change.
                    EditorEngine.getInstance().timelineAddOrSubtract(originalOutPoint, changeOffset);
                  }
                  operatorTag = "设置正常变速";
                  mViewModel.saveOperation(operatorTag);
                }

                @Override
                public List<Float> getData() {
                  return mViewModel.getNormalSpeedList(speedCanNotSlow);
                }
              });
        });
  }

  private void updateCaptionAnimationDurationLiveData() {

  }

  /**
   * Reacts to main clip selection. A selection shows the video edit menu unless the animation menu
   * is open, and in complete mode it enables that menu's items from the index map. The open panel
   * closes only if a different clip was chosen. A deselection closes the panel, returns to the
   * main menu and hides the animator track.
   */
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
            binding.functionNavigationBar.setItemEnable(R.string.nb_video_edit1, indexMaps);
          }
        }

        //处理编辑面板
        if (!isSame) {
        binding.functionContainer.dismissView();
        }
      } else {
        binding.functionContainer.dismissView();
        binding.functionNavigationBar.show(R.string.nb_main0);
        mViewModel.setAnimatorTrackViewSv(false);
      }

    });
  }

  /**
   * Opens the speech recognition caption dialog. Without the phone state permission it requests
   * the permission instead, and on grant only asks the user to tap again, so the dialog does not
   * open on the same tap. Each call builds a new dialog. Its start callback closes the dialog and
   * starts recognition with the edit mode flag.
   */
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

  /**
   * The callback is handed to the view model, which keeps it for its requests.
   */
  public void setCallback(IMediaLayoutCallback callback) {
    mViewModel.setRequestCallback(callback);
  }


  public boolean isShowingView() {

    return binding.functionContainer.isShowingView();
  }

  public void dismissView() {

    binding.functionContainer.dismissView();
  }

  /**
   * Operations and show-view requests from outside go straight to the view model. Its LiveData
   * then drives the bar and panels through the observers above.
   */
  public void handleOp(Op op) {
    mViewModel.handleOp(op);
  }

  public void handleSv(Sv sv) {
    mViewModel.handleSv(sv);
  }
}
