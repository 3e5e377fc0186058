/*
 * Exposes the views of the activity_merger_certificate layout as typed final fields and provides
 * static factories that inflate or bind that layout. The fields cover an error area with an image,
 * a text and a retry button, a content area with tips, name and store EditTexts, an image input
 * with its tip texts, and a merger button. There are also three ConstraintLayout Groups and a
 * plain View named loading. Component-free overloads supply DataBindingUtil's default component
 * and delegate to the overloads that call inflateInternal or bind with this layout id. A concrete
 * subclass resolves the views and passes them to the protected constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.aivideo.R;

public abstract class ActivityMergerCertificateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBack;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final TextView imgTip;

  @NonNull
  public final TextView imgTip1;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView mergerBtn;

  /**
   * A ConstraintLayout Group sets visibility and elevation for every view it references at once.
   * Hiding this Group therefore hides all of those members together.
   */
  @NonNull
  public final Group name;

  /**
   * Text typed here is read from this EditText. It is a separate view from nameText beside it.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView nameText;

  /**
   * Like name and store, this is a Group. Toggling its visibility changes all of its referenced
   * views, not just one.
   */
  @NonNull
  public final Group pic;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView retryBtn;

  /**
   * Also a Group, so any visibility set on one of its referenced views directly can be overridden
   * by the Group's own visibility.
   */
  @NonNull
  public final Group store;

  @NonNull
  public final EditText storeInput;

  @NonNull
  public final TextView storeTip;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tips1;

  /**
   * The constructor takes twenty-one views in a fixed order after the three base arguments. A
   * subclass must pass them in exactly this order, because adjacent parameters share types: mixing
   * up tips and tips1, or nameInput and storeInput, still compiles.
   */
  protected ActivityMergerCertificateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBack, ConstraintLayout content, ImageView errorImg,
      ConstraintLayout errorLayout, TextView errorTxt, ImageView imgInput, TextView imgTip,
      TextView imgTip1, ConstraintLayout infoLayout, View loading, TextView mergerBtn, Group name,
      EditText nameInput, TextView nameText, Group pic, TextView position, TextView retryBtn,
      Group store, EditText storeInput, TextView storeTip, TextView tips, TextView tips1) {
    // The root and the field count go to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBack = activityBack;
    this.content = content;
    this.errorImg = errorImg;
    this.errorLayout = errorLayout;
    this.errorTxt = errorTxt;
    this.imgInput = imgInput;
    this.imgTip = imgTip;
    this.imgTip1 = imgTip1;
    this.infoLayout = infoLayout;
    this.loading = loading;
    this.mergerBtn = mergerBtn;
    this.name = name;
    this.nameInput = nameInput;
    this.nameText = nameText;
    this.pic = pic;
    this.position = position;
    this.retryBtn = retryBtn;
    this.store = store;
    this.storeInput = storeInput;
    this.storeTip = storeTip;
    this.tips = tips;
    this.tips1 = tips1;
  }

  @NonNull
  public static ActivityMergerCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the component overload further down, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMergerCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMergerCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_merger_certificate. The returned binding's concrete type
    // depends on that layout id.
    return ViewDataBinding.<ActivityMergerCertificateBinding>inflateInternal(inflater, R.layout.activity_merger_certificate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMergerCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMergerCertificateBinding>inflateInternal(inflater, R.layout.activity_merger_certificate, null, false, component);
  }

  public static ActivityMergerCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMergerCertificateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_merger_certificate hierarchy for this cast to
    // succeed.
    return (ActivityMergerCertificateBinding)bind(component, view, R.layout.activity_merger_certificate);
  }
}
