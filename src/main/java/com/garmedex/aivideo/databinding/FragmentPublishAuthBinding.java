/*
 * Holds one final reference for each view in the publish-auth layout. Static factories either
 * inflate that layout or attach to a view that is already inflated. The three-argument inflate and
 * the one-argument bind fill in the default binding component and delegate to their deprecated
 * overloads, which do the work through ViewDataBinding with R.layout.fragment_publish_auth. A
 * concrete subclass supplies the views to the protected constructor.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;

@SuppressWarnings("unused")
public abstract class FragmentPublishAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout conInput;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final RecyclerView rvAuth;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalInput;

  /**
   * Each view argument is stored in the field of the same name. A subclass must pass them in
   * exactly this parameter order, because several share the TextView type and a swap would still
   * compile.
   */
  protected FragmentPublishAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnIcon, TextView btnText, ConstraintLayout conInput, EditText edtTitle,
      LinearLayout llPublish, RecyclerView rvAuth, TextView tvCount, TextView tvTip,
      TextView tvTip2, TextView tvTitle, TextView tvTotalInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIcon = btnIcon;
    this.btnText = btnText;
    this.conInput = conInput;
    this.edtTitle = edtTitle;
    this.llPublish = llPublish;
    this.rvAuth = rvAuth;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
    this.tvTotalInput = tvTotalInput;
  }

  @NonNull
  public static FragmentPublishAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever default was set on DataBindingUtil, which may be null;
    // the overload below accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if given, only supplies layout parameters; when it is
    // true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentPublishAuthBinding>inflateInternal(inflater, R.layout.fragment_publish_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root gets no layout parameters from a parent and
    // is left detached.
    return ViewDataBinding.<FragmentPublishAuthBinding>inflateInternal(inflater, R.layout.fragment_publish_auth, null, false, component);
  }

  public static FragmentPublishAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_publish_auth; passing that layout id lets bind pick
    // the matching binding class.
    return (FragmentPublishAuthBinding)bind(component, view, R.layout.fragment_publish_auth);
  }
}
