/*
 * Exposes the views of the layout_keqing_send_private_letter resource as typed fields: four
 * LinearLayouts named llSection1 to llSection4 and eight AppCompatTextViews. Each field is final
 * and set once in the constructor, so a binding keeps pointing at the same views. Instances come
 * only from the static inflate and bind methods. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding.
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

public abstract class LayoutKeqingSendPrivateLetterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSection1;

  @NonNull
  public final LinearLayout llSection2;

  @NonNull
  public final LinearLayout llSection3;

  @NonNull
  public final LinearLayout llSection4;

  @NonNull
  public final AppCompatTextView tvAutoReachCount;

  @NonNull
  public final AppCompatTextView tvAutoReachPersonCount;

  @NonNull
  public final AppCompatTextView tvSendCount;

  @NonNull
  public final AppCompatTextView tvSendPersonCount;

  @NonNull
  public final AppCompatTextView tvTodayAutoReachCount;

  @NonNull
  public final AppCompatTextView tvTodayAutoReachPersonCount;

  @NonNull
  public final AppCompatTextView tvTodaySendCount;

  @NonNull
  public final AppCompatTextView tvTodaySendPersonCount;

  /**
   * Parameters follow the field order: the layouts come first, then the text views in alphabetical
   * order by name. All eight text views share one type, so a swapped pair of arguments compiles
   * silently and leaves, for example, tvSendCount holding the view meant for tvTodaySendCount.
   */
  protected LayoutKeqingSendPrivateLetterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSection1, LinearLayout llSection2,
      LinearLayout llSection3, LinearLayout llSection4, AppCompatTextView tvAutoReachCount,
      AppCompatTextView tvAutoReachPersonCount, AppCompatTextView tvSendCount,
      AppCompatTextView tvSendPersonCount, AppCompatTextView tvTodayAutoReachCount,
      AppCompatTextView tvTodayAutoReachPersonCount, AppCompatTextView tvTodaySendCount,
      AppCompatTextView tvTodaySendPersonCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSection1 = llSection1;
    this.llSection2 = llSection2;
    this.llSection3 = llSection3;
    this.llSection4 = llSection4;
    this.tvAutoReachCount = tvAutoReachCount;
    this.tvAutoReachPersonCount = tvAutoReachPersonCount;
    this.tvSendCount = tvSendCount;
    this.tvSendPersonCount = tvSendPersonCount;
    this.tvTodayAutoReachCount = tvTodayAutoReachCount;
    this.tvTodayAutoReachPersonCount = tvTodayAutoReachPersonCount;
    this.tvTodaySendCount = tvTodaySendCount;
    this.tvTodaySendPersonCount = tvTodaySendPersonCount;
  }

  @NonNull
  public static LayoutKeqingSendPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the three-argument overload: root and attachToRoot go to inflateInternal
   * unchanged, together with the layout id.
   */
  @Deprecated
  @NonNull
  public static LayoutKeqingSendPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutKeqingSendPrivateLetterBinding>inflateInternal(inflater, R.layout.layout_keqing_send_private_letter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKeqingSendPrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeqingSendPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a root view that has no parent until the caller
    // adds it.
    return ViewDataBinding.<LayoutKeqingSendPrivateLetterBinding>inflateInternal(inflater, R.layout.layout_keqing_send_private_letter, null, false, component);
  }

  public static LayoutKeqingSendPrivateLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeqingSendPrivateLetterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for view and this layout id, and the result is
    // then cast to this type.
    return (LayoutKeqingSendPrivateLetterBinding)bind(component, view, R.layout.layout_keqing_send_private_letter);
  }
}
