/*
 * Exposes typed references to each identified view of the second main page header: many TextViews,
 * several nested ConstraintLayouts and a FragmentContainerView. The fields are final and filled
 * once by the subclass constructor, so a binding refers to one header view tree for its whole
 * life. Instances come from inflate, which builds the tree from the layout resource, or from bind,
 * which wraps a tree that already exists. The short overloads forward DataBindingUtil's default
 * component to the deprecated ones that take it explicitly.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garmedex.college.R;

public abstract class PphtSecondMainPageHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountBalanceUnit;

  @NonNull
  public final ConstraintLayout balanceBg;

  @NonNull
  public final ConstraintLayout clueDetails;

  @NonNull
  public final TextView coreValue;

  @NonNull
  public final TextView giveOutValue;

  @NonNull
  public final ConstraintLayout launchAgreementItem;

  @NonNull
  public final ConstraintLayout launchTotalPrice;

  @NonNull
  public final ConstraintLayout launchVideoFirstBg;

  @NonNull
  public final ConstraintLayout launchVideoFourBg;

  /**
   * A FragmentContainerView, so a fragment can be hosted inside the header; nothing in this class
   * adds one, it only exposes the container.
   */
  @NonNull
  public final FragmentContainerView launchVideoFragment;

  @NonNull
  public final ConstraintLayout launchVideoSecondBg;

  @NonNull
  public final ConstraintLayout launchVideoThirdBg;

  @NonNull
  public final TextView launchVideoTime;

  @NonNull
  public final TextView potentialValue;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip10;

  @NonNull
  public final TextView tip11;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip5;

  @NonNull
  public final TextView tip6;

  @NonNull
  public final TextView tip7;

  @NonNull
  public final TextView tip8;

  /**
   * Field names drop the underscore of the view id: this one is R.id.tip8_2, as the subclass's id
   * table shows.
   */
  @NonNull
  public final TextView tip82;

  @NonNull
  public final TextView tip83;

  @NonNull
  public final TextView tip84;

  @NonNull
  public final TextView tip9;

  @NonNull
  public final TextView tip92;

  @NonNull
  public final TextView tip93;

  @NonNull
  public final TextView tip94;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips4;

  @NonNull
  public final TextView totalClue;

  @NonNull
  public final TextView totalClueUnit;

  @NonNull
  public final TextView totalPay;

  @NonNull
  public final TextView totalPayUnit;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final TextView waitSureLaunchAgreement;

  @NonNull
  public final TextView waitWatchValue;

  /**
   * Arguments follow the field order, which is alphabetical by field name, so tip10 and tip11 come
   * before tip3. The subclass must pass views in this order. Every TextView shares one type, so a
   * swapped pair would not fail at the cast and would silently put the wrong view in a field.
   */
  protected PphtSecondMainPageHeadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountBalance, TextView accountBalanceUnit,
      ConstraintLayout balanceBg, ConstraintLayout clueDetails, TextView coreValue,
      TextView giveOutValue, ConstraintLayout launchAgreementItem,
      ConstraintLayout launchTotalPrice, ConstraintLayout launchVideoFirstBg,
      ConstraintLayout launchVideoFourBg, FragmentContainerView launchVideoFragment,
      ConstraintLayout launchVideoSecondBg, ConstraintLayout launchVideoThirdBg,
      TextView launchVideoTime, TextView potentialValue, TextView tip1, TextView tip10,
      TextView tip11, TextView tip3, TextView tip5, TextView tip6, TextView tip7, TextView tip8,
      TextView tip82, TextView tip83, TextView tip84, TextView tip9, TextView tip92, TextView tip93,
      TextView tip94, TextView tips2, TextView tips4, TextView totalClue, TextView totalClueUnit,
      TextView totalPay, TextView totalPayUnit, TextView viewAll, TextView waitSureLaunchAgreement,
      TextView waitWatchValue) {
    // _localFieldCount sets how many observed fields the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalance = accountBalance;
    this.accountBalanceUnit = accountBalanceUnit;
    this.balanceBg = balanceBg;
    this.clueDetails = clueDetails;
    this.coreValue = coreValue;
    this.giveOutValue = giveOutValue;
    this.launchAgreementItem = launchAgreementItem;
    this.launchTotalPrice = launchTotalPrice;
    this.launchVideoFirstBg = launchVideoFirstBg;
    this.launchVideoFourBg = launchVideoFourBg;
    this.launchVideoFragment = launchVideoFragment;
    this.launchVideoSecondBg = launchVideoSecondBg;
    this.launchVideoThirdBg = launchVideoThirdBg;
    this.launchVideoTime = launchVideoTime;
    this.potentialValue = potentialValue;
    this.tip1 = tip1;
    this.tip10 = tip10;
    this.tip11 = tip11;
    this.tip3 = tip3;
    this.tip5 = tip5;
    this.tip6 = tip6;
    this.tip7 = tip7;
    this.tip8 = tip8;
    this.tip82 = tip82;
    this.tip83 = tip83;
    this.tip84 = tip84;
    this.tip9 = tip9;
    this.tip92 = tip92;
    this.tip93 = tip93;
    this.tip94 = tip94;
    this.tips2 = tips2;
    this.tips4 = tips4;
    this.totalClue = totalClue;
    this.totalClueUnit = totalClueUnit;
    this.totalPay = totalPay;
    this.totalPayUnit = totalPayUnit;
    this.viewAll = viewAll;
    this.waitSureLaunchAgreement = waitSureLaunchAgreement;
    this.waitWatchValue = waitWatchValue;
  }

  @NonNull
  public static PphtSecondMainPageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PphtSecondMainPageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the parent build layout params for the
    // header root without adding it.
    return ViewDataBinding.<PphtSecondMainPageHeadLayoutBinding>inflateInternal(inflater, R.layout.ppht_second_main_page_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PphtSecondMainPageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the default component and a detached tree are passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PphtSecondMainPageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means attributes on the layout root that depend on a parent are not turned
    // into layout params.
    return ViewDataBinding.<PphtSecondMainPageHeadLayoutBinding>inflateInternal(inflater, R.layout.ppht_second_main_page_head_layout, null, false, component);
  }

  public static PphtSecondMainPageHeadLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree built from this layout, because the lookup is keyed by
    // the layout's resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PphtSecondMainPageHeadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PphtSecondMainPageHeadLayoutBinding)bind(component, view, R.layout.ppht_second_main_page_head_layout);
  }
}
