/*
 * Holds typed references to the sixteen views of the tvu_dialog_poster layout and static factories
 * that either inflate that layout or bind an already inflated view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those overloads then call ViewDataBinding.inflateInternal or bind with
 * R.layout.tvu_dialog_poster. TvuDialogPosterBindingImpl pulls each view out of its mapped
 * bindings array and hands them to the protected constructor. The constructor stores them in final
 * fields, so the references are fixed for the life of the binding.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.RoundImageView;

public abstract class TvuDialogPosterBinding extends ViewDataBinding {
  public final CardView centerCardview;

  public final ImageView closeBtn;

  public final LinearLayout contentLl;

  public final RoundImageView coverImage;

  public final TextView desc;

  public final LinearLayout inviteLayout;

  public final TextView inviteTip;

  public final TextView inviteUserName;

  public final TextView liveTimeText;

  public final ImageView qrcodeIcon;

  public final TextView savePosterTip;

  public final TextView scanJoinTip;

  public final LinearLayout sponsorAddressLayout;

  public final TextView sponsorAddressText;

  public final TextView sponsorName;

  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and TvuDialogPosterBindingImpl passes 0
   * because this layout observes nothing. The parameter order must match the assignments below.
   * Many views share a type, such as TextView or LinearLayout, so a swapped argument still
   * compiles but wires the wrong view to the field.
   */
  protected TvuDialogPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView centerCardview, ImageView closeBtn, LinearLayout contentLl, RoundImageView coverImage,
      TextView desc, LinearLayout inviteLayout, TextView inviteTip, TextView inviteUserName,
      TextView liveTimeText, ImageView qrcodeIcon, TextView savePosterTip, TextView scanJoinTip,
      LinearLayout sponsorAddressLayout, TextView sponsorAddressText, TextView sponsorName,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerCardview = centerCardview;
    this.closeBtn = closeBtn;
    this.contentLl = contentLl;
    this.coverImage = coverImage;
    this.desc = desc;
    this.inviteLayout = inviteLayout;
    this.inviteTip = inviteTip;
    this.inviteUserName = inviteUserName;
    this.liveTimeText = liveTimeText;
    this.qrcodeIcon = qrcodeIcon;
    this.savePosterTip = savePosterTip;
    this.scanJoinTip = scanJoinTip;
    this.sponsorAddressLayout = sponsorAddressLayout;
    this.sponsorAddressText = sponsorAddressText;
    this.sponsorName = sponsorName;
    this.title = title;
  }

  public static TvuDialogPosterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogPosterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, the root is used only to build layout params,
    // and the view is returned unattached.
    return ViewDataBinding.<TvuDialogPosterBinding>inflateInternal(inflater, R.layout.tvu_dialog_poster, root, attachToRoot, component);
  }

  public static TvuDialogPosterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogPosterBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<TvuDialogPosterBinding>inflateInternal(inflater, R.layout.tvu_dialog_poster, null, false, component);
  }

  public static TvuDialogPosterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvuDialogPosterBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from tvu_dialog_poster, since the layout id given
    // here picks which binding class is created.
    return (TvuDialogPosterBinding)bind(component, view, R.layout.tvu_dialog_poster);
  }
}
