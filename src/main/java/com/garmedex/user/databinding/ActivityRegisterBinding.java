package com.garmedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garmedex.user.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView account;

  @NonNull
  public final android.widget.TextView accountTv;

  @NonNull
  public final android.widget.TextView dealerName;

  @NonNull
  public final android.widget.EditText edtDealersCode;

  @NonNull
  public final android.widget.EditText edtUserName;

  @NonNull
  public final android.widget.FrameLayout flProgress;

  @NonNull
  public final android.widget.TextView hasAccount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hasAccountLayout;

  @NonNull
  public final android.widget.ImageView ivClick;

  @NonNull
  public final android.widget.LinearLayout llPhoneContainer;

  @NonNull
  public final android.widget.TextView phone;

  @NonNull
  public final android.widget.TextView phoneTv;

  @NonNull
  public final android.widget.RelativeLayout rlDealer;

  @NonNull
  public final com.garmedex.common.widget.LanroRexToolBar toolbar;

  @NonNull
  public final android.widget.TextView tvCheck;

  @NonNull
  public final android.widget.TextView tvDealersCodeTitle;

  @NonNull
  public final android.widget.TextView tvDealersName;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvRegister;

  @NonNull
  public final android.widget.TextView tvUserNameTitle;

  @Bindable
  protected com.garmedex.user.viewmodel.RegisterViewModel mViewModel;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView account, android.widget.TextView accountTv, android.widget.TextView dealerName, android.widget.EditText edtDealersCode, android.widget.EditText edtUserName, android.widget.FrameLayout flProgress, android.widget.TextView hasAccount, androidx.constraintlayout.widget.ConstraintLayout hasAccountLayout, android.widget.ImageView ivClick, android.widget.LinearLayout llPhoneContainer, android.widget.TextView phone, android.widget.TextView phoneTv, android.widget.RelativeLayout rlDealer, com.garmedex.common.widget.LanroRexToolBar toolbar, android.widget.TextView tvCheck, android.widget.TextView tvDealersCodeTitle, android.widget.TextView tvDealersName, android.widget.TextView tvPhone, android.widget.TextView tvRegister, android.widget.TextView tvUserNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountTv = accountTv;
    this.dealerName = dealerName;
    this.edtDealersCode = edtDealersCode;
    this.edtUserName = edtUserName;
    this.flProgress = flProgress;
    this.hasAccount = hasAccount;
    this.hasAccountLayout = hasAccountLayout;
    this.ivClick = ivClick;
    this.llPhoneContainer = llPhoneContainer;
    this.phone = phone;
    this.phoneTv = phoneTv;
    this.rlDealer = rlDealer;
    this.toolbar = toolbar;
    this.tvCheck = tvCheck;
    this.tvDealersCodeTitle = tvDealersCodeTitle;
    this.tvDealersName = tvDealersName;
    this.tvPhone = tvPhone;
    this.tvRegister = tvRegister;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  public abstract void setViewModel(@Nullable com.garmedex.user.viewmodel.RegisterViewModel viewModel);

  @Nullable
  public com.garmedex.user.viewmodel.RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
