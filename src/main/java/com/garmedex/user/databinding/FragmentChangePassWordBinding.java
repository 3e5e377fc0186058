/*
 * Declares the typed view holder for the fragment_change_pass_word layout: fifteen non-null view
 * fields, a constructor that stores them, and static inflate and bind entry points. Every inflate
 * path ends in ViewDataBinding.inflateInternal, and every bind path ends in ViewDataBinding.bind,
 * each with R.layout.fragment_change_pass_word. The data binding library then builds the concrete
 * subclass, which looks up the views and passes them to the constructor. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.garmedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so callers never construct it directly; instances come from inflate or bind, and the
 * subclass chosen for the layout id supplies the views.
 */
public abstract class FragmentChangePassWordBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar VerificationProgressBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout deletePassword;

  @NonNull
  public final LinearLayout deletePasswordAgain;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final LinearLayout getSmsCode;

  @NonNull
  public final TextView getSmsCodeTxt;

  @NonNull
  public final View loading;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordAgain;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText smsCode;

  protected FragmentChangePassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar VerificationProgressBar, ConstraintLayout content, LinearLayout deletePassword,
      LinearLayout deletePasswordAgain, TextView errorMsg, TextView finishBtn,
      LinearLayout getSmsCode, TextView getSmsCodeTxt, View loading, EditText password,
      EditText passwordAgain, TextView phoneNumber, TextView phoneTv, SmartRefreshLayout refreshLayout,
      EditText smsCode) {
    // _localFieldCount sizes the parent's tracking of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once, here, from the view the subclass found for that id. It is final
    // and never reassigned, so a field stays tied to the same view for the life of the binding.
    this.VerificationProgressBar = VerificationProgressBar;
    this.content = content;
    this.deletePassword = deletePassword;
    this.deletePasswordAgain = deletePasswordAgain;
    this.errorMsg = errorMsg;
    this.finishBtn = finishBtn;
    this.getSmsCode = getSmsCode;
    this.getSmsCodeTxt = getSmsCodeTxt;
    this.loading = loading;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.phoneNumber = phoneNumber;
    this.phoneTv = phoneTv;
    this.refreshLayout = refreshLayout;
    this.smsCode = smsCode;
  }

  @NonNull
  public static FragmentChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false only
    // uses root, if given, for the layout parameters of the top view.
    return ViewDataBinding.<FragmentChangePassWordBinding>inflateInternal(inflater, R.layout.fragment_change_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached, and the
    // layout parameters declared on its top element are not applied.
    return ViewDataBinding.<FragmentChangePassWordBinding>inflateInternal(inflater, R.layout.fragment_change_pass_word, null, false, component);
  }

  public static FragmentChangePassWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePassWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (FragmentChangePassWordBinding)bind(component, view, R.layout.fragment_change_pass_word);
  }
}
