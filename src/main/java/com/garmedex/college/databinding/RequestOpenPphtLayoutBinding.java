/*
 * Gives typed access to the nine views of the request_open_ppht_layout layout: three
 * LinearLayouts, two EditTexts and four TextViews, each held in a final field. An instance comes
 * either from an inflate overload, which builds the view tree, or from bind, which wraps a tree
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component to the ones that take it.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class RequestOpenPphtLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final LinearLayout deleteInputName;

  @NonNull
  public final LinearLayout deleteInputPhone;

  @NonNull
  public final EditText inoutName;

  @NonNull
  public final EditText inoutPhone;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView uploadInfoBtn;

  /**
   * Hands the component, root view and local field count to ViewDataBinding before storing the
   * view references, so each field is set once and cannot change afterwards.
   */
  protected RequestOpenPphtLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout closeBtn, LinearLayout deleteInputName, LinearLayout deleteInputPhone,
      EditText inoutName, EditText inoutPhone, TextView nameTv, TextView phoneTv, TextView tip1,
      TextView uploadInfoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.deleteInputName = deleteInputName;
    this.deleteInputPhone = deleteInputPhone;
    this.inoutName = inoutName;
    this.inoutPhone = inoutPhone;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.tip1 = tip1;
    this.uploadInfoBtn = uploadInfoBtn;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; a non-null root with
   * attachToRoot false only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static RequestOpenPphtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestOpenPphtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload that keeps a caller's root ends here, passing the layout resource id to
    // inflateInternal, which returns the binding typed to this class.
    return ViewDataBinding.<RequestOpenPphtLayoutBinding>inflateInternal(inflater, R.layout.request_open_ppht_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a view
   * group itself.
   */
  @NonNull
  public static RequestOpenPphtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestOpenPphtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RequestOpenPphtLayoutBinding>inflateInternal(inflater, R.layout.request_open_ppht_layout, null, false, component);
  }

  public static RequestOpenPphtLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestOpenPphtLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind to this type.
    return (RequestOpenPphtLayoutBinding)bind(component, view, R.layout.request_open_ppht_layout);
  }
}
