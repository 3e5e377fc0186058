/*
 * Typed binding for the activity_login_new layout: it holds final references to thirty-four views
 * and one bindable LoginViewModel variable. A generated subclass resolves the views by id and
 * passes them to the constructor in its fixed parameter order. The static inflate overloads create
 * the view tree, the bind overloads wrap an existing one, and the public forms all fill in the
 * default component.
 */
package com.garmedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.user.R;
import com.garmedex.user.viewmodel.LoginViewModel;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  /**
   * The name keeps the capital V of the view id Verification_ProgressBar, so it reads like a type
   * name but is an instance field.
   */
  @NonNull
  public final ProgressBar VerificationProgressBar;

  /**
   * A LinearLayout; the buttons pro, optPro, obt, uat, tmp, dev, fat, fat1 and fat2 follow it in
   * the subclass's slot table.
   */
  @NonNull
  public final LinearLayout chooseEnvironment;

  @NonNull
  public final Button dev;

  @NonNull
  public final Button fat;

  @NonNull
  public final Button fat1;

  @NonNull
  public final Button fat2;

  @NonNull
  public final LinearLayout getSmsCode;

  @NonNull
  public final TextView getSmsCodeTxt;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivProtocolSelector;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final Button obt;

  @NonNull
  public final Button optPro;

  /**
   * password, phone, smsCode and userName are the four EditText inputs the layout exposes.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordShowBtn;

  @NonNull
  public final ImageView passwordShowImg;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button pro;

  @NonNull
  public final EditText smsCode;

  /**
   * Two SwitchCompat toggles, switchAuthorViewShow and switchB, are exposed for the activity to
   * read or listen to.
   */
  @NonNull
  public final SwitchCompat switchAuthorViewShow;

  @NonNull
  public final SwitchCompat switchB;

  @NonNull
  public final Button tmp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTypeSwitcher;

  @NonNull
  public final TextView tvProtocolPrivate;

  @NonNull
  public final TextView tvProtocolUser;

  @NonNull
  public final Button uat;

  @NonNull
  public final EditText userName;

  /**
   * These four plain View fields are referenced only as View, so any layout changes to them need
   * no cast.
   */
  @NonNull
  public final View vDivideAccount;

  @NonNull
  public final View vDivideAccountWidth;

  @NonNull
  public final View vDividePassword;

  @NonNull
  public final View vDividePasswordWidth;

  /**
   * The root ConstraintLayout of the layout; the subclass fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Backing field for the bindable variable; it is null until a model is stored.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name, with VerificationProgressBar first
   * because capital letters sort before lower-case ones; a subclass has to keep this order, or the
   * casts would hand a view to the wrong field.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar VerificationProgressBar, LinearLayout chooseEnvironment, Button dev, Button fat,
      Button fat1, Button fat2, LinearLayout getSmsCode, TextView getSmsCodeTxt,
      ImageView ivBackground, ImageView ivLoginLogo, ImageView ivProtocolSelector,
      ProgressBar loginProgressBar, Button obt, Button optPro, EditText password,
      LinearLayout passwordShowBtn, ImageView passwordShowImg, EditText phone, Button pro,
      EditText smsCode, SwitchCompat switchAuthorViewShow, SwitchCompat switchB, Button tmp,
      TextView tvLogin, TextView tvLoginTypeSwitcher, TextView tvProtocolPrivate,
      TextView tvProtocolUser, Button uat, EditText userName, View vDivideAccount,
      View vDivideAccountWidth, View vDividePassword, View vDividePasswordWidth,
      ConstraintLayout viewGroup) {
    // Hands the root view and the component to ViewDataBinding before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.VerificationProgressBar = VerificationProgressBar;
    this.chooseEnvironment = chooseEnvironment;
    this.dev = dev;
    this.fat = fat;
    this.fat1 = fat1;
    this.fat2 = fat2;
    this.getSmsCode = getSmsCode;
    this.getSmsCodeTxt = getSmsCodeTxt;
    this.ivBackground = ivBackground;
    this.ivLoginLogo = ivLoginLogo;
    this.ivProtocolSelector = ivProtocolSelector;
    this.loginProgressBar = loginProgressBar;
    this.obt = obt;
    this.optPro = optPro;
    this.password = password;
    this.passwordShowBtn = passwordShowBtn;
    this.passwordShowImg = passwordShowImg;
    this.phone = phone;
    this.pro = pro;
    this.smsCode = smsCode;
    this.switchAuthorViewShow = switchAuthorViewShow;
    this.switchB = switchB;
    this.tmp = tmp;
    this.tvLogin = tvLogin;
    this.tvLoginTypeSwitcher = tvLoginTypeSwitcher;
    this.tvProtocolPrivate = tvProtocolPrivate;
    this.tvProtocolUser = tvProtocolUser;
    this.uat = uat;
    this.userName = userName;
    this.vDivideAccount = vDivideAccount;
    this.vDivideAccountWidth = vDivideAccountWidth;
    this.vDividePassword = vDividePassword;
    this.vDividePasswordWidth = vDividePasswordWidth;
    this.viewGroup = viewGroup;
  }

  /**
   * The subclass decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns the last stored model, or null.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates activity_login_new; root only supplies the parent and layout params.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form; the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  public static ActivityLoginNewBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from activity_login_new.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
