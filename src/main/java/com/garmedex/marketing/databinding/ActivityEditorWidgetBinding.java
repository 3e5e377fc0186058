/*
 * Exposes every view of the activity_editor_widget layout as a final, non-null field and offers
 * static factories that inflate that layout or wrap an existing view of it. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and pass on to the
 * deprecated ones. Those call inflateInternal or ViewDataBinding.bind with the layout id, and bind
 * casts the result. The constructor is protected, so a concrete subclass finds and supplies each
 * view.
 */
package com.garmedex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.common.widget.LanroRexToolBar;
import com.garmedex.marketing.R;

public abstract class ActivityEditorWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etWidgetKeyWords;

  @NonNull
  public final EditText etWidgetName;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageFilterView ivLocationLeft;

  @NonNull
  public final ImageFilterView ivLocationRight;

  @NonNull
  public final ImageView ivNewer;

  @NonNull
  public final ImageView ivWidgetPic;

  @NonNull
  public final LinearLayout li;

  @NonNull
  public final LinearLayout liLocationLeft;

  @NonNull
  public final LinearLayout liLocationRight;

  @NonNull
  public final LinearLayout liWidget;

  @NonNull
  public final RelativeLayout rlKeyWords;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LanroRexToolBar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInputCountKeyWords;

  @NonNull
  public final TextView tvInputCountName;

  @NonNull
  public final TextView tvKeyWords;

  @NonNull
  public final TextView tvKeyWordsTitle;

  /**
   * tvOn is typed as a plain View, not a TextView, so text methods need a cast.
   */
  @NonNull
  public final View tvOn;

  @NonNull
  public final TextView tvReChoose;

  @NonNull
  public final TextView tvWidgetDesc;

  @NonNull
  public final TextView tvWidgetName;

  /**
   * Passes the binding component, the layout root and the count of observed local fields to the
   * superclass, then takes one view per field in field order; each view is stored once and never
   * reassigned.
   */
  protected ActivityEditorWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, EditText etWidgetKeyWords, EditText etWidgetName, FrameLayout fl,
      ImageFilterView ivLocationLeft, ImageFilterView ivLocationRight, ImageView ivNewer,
      ImageView ivWidgetPic, LinearLayout li, LinearLayout liLocationLeft,
      LinearLayout liLocationRight, LinearLayout liWidget, RelativeLayout rlKeyWords,
      ScrollView scrollView, LanroRexToolBar toolbar, TextView tvAll, TextView tvDesc,
      TextView tvInputCountKeyWords, TextView tvInputCountName, TextView tvKeyWords,
      TextView tvKeyWordsTitle, View tvOn, TextView tvReChoose, TextView tvWidgetDesc,
      TextView tvWidgetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etWidgetKeyWords = etWidgetKeyWords;
    this.etWidgetName = etWidgetName;
    this.fl = fl;
    this.ivLocationLeft = ivLocationLeft;
    this.ivLocationRight = ivLocationRight;
    this.ivNewer = ivNewer;
    this.ivWidgetPic = ivWidgetPic;
    this.li = li;
    this.liLocationLeft = liLocationLeft;
    this.liLocationRight = liLocationRight;
    this.liWidget = liWidget;
    this.rlKeyWords = rlKeyWords;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvDesc = tvDesc;
    this.tvInputCountKeyWords = tvInputCountKeyWords;
    this.tvInputCountName = tvInputCountName;
    this.tvKeyWords = tvKeyWords;
    this.tvKeyWordsTitle = tvKeyWordsTitle;
    this.tvOn = tvOn;
    this.tvReChoose = tvReChoose;
    this.tvWidgetDesc = tvWidgetDesc;
    this.tvWidgetName = tvWidgetName;
  }

  /**
   * Inflates the layout with the default component; with attachToRoot true the inflated view is
   * also added to root.
   */
  @NonNull
  public static ActivityEditorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate paths that take a parent end here, with the component handed to inflateInternal
    // as an Object together with this layout's id.
    return ViewDataBinding.<ActivityEditorWidgetBinding>inflateInternal(inflater, R.layout.activity_editor_widget, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityEditorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditorWidgetBinding>inflateInternal(inflater, R.layout.activity_editor_widget, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_editor_widget rather than inflating a new one,
   * using the default component.
   */
  public static ActivityEditorWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditorWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout, because ViewDataBinding.bind picks
    // the concrete binding by the layout id.
    return (ActivityEditorWidgetBinding)bind(component, view, R.layout.activity_editor_widget);
  }
}
