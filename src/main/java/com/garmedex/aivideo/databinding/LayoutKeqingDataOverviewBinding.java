/*
 * Gives typed access to twelve views of the layout_keqing_data_overview layout: three LinearLayout
 * sections and nine AppCompatTextView fields, each held in a final field set once by the protected
 * constructor. The text views split by numeric suffix into a title and two counts for each of the
 * suffixes 1, 2 and 3, such as tvTitle2, tvCount2 and tvCount22, though nothing in this class
 * links them to a section. Instances come from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with this layout id, or from bind on a view inflated from it.
 * Forms lacking a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class LayoutKeqingDataOverviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSection1;

  @NonNull
  public final LinearLayout llSection2;

  @NonNull
  public final LinearLayout llSection3;

  @NonNull
  public final AppCompatTextView tvCount1;

  @NonNull
  public final AppCompatTextView tvCount11;

  @NonNull
  public final AppCompatTextView tvCount2;

  @NonNull
  public final AppCompatTextView tvCount22;

  @NonNull
  public final AppCompatTextView tvCount3;

  @NonNull
  public final AppCompatTextView tvCount33;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  /**
   * Nine parameters share the AppCompatTextView type, so a swapped argument compiles but binds,
   * say, tvCount1 to the view meant for tvCount11.
   */
  protected LayoutKeqingDataOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSection1, LinearLayout llSection2,
      LinearLayout llSection3, AppCompatTextView tvCount1, AppCompatTextView tvCount11,
      AppCompatTextView tvCount2, AppCompatTextView tvCount22, AppCompatTextView tvCount3,
      AppCompatTextView tvCount33, AppCompatTextView tvTitle1, AppCompatTextView tvTitle2,
      AppCompatTextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSection1 = llSection1;
    this.llSection2 = llSection2;
    this.llSection3 = llSection3;
    this.tvCount1 = tvCount1;
    this.tvCount11 = tvCount11;
    this.tvCount2 = tvCount2;
    this.tvCount22 = tvCount22;
    this.tvCount3 = tvCount3;
    this.tvCount33 = tvCount33;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @NonNull
  public static LayoutKeqingDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKeqingDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutKeqingDataOverviewBinding>inflateInternal(inflater, R.layout.layout_keqing_data_overview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKeqingDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKeqingDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached and receives no parent layout parameters
    // until it is added to a container.
    return ViewDataBinding.<LayoutKeqingDataOverviewBinding>inflateInternal(inflater, R.layout.layout_keqing_data_overview, null, false, component);
  }

  public static LayoutKeqingDataOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeqingDataOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding the library builds, and the cast narrows it to this type.
    return (LayoutKeqingDataOverviewBinding)bind(component, view, R.layout.layout_keqing_data_overview);
  }
}
