/*
 * Holds direct references to the views of the activity_web_play_video1 layout, so callers reach
 * them without doing their own lookups. A caller can inflate the layout through either inflate
 * method, and both end in bind, or it can hand an already inflated view straight to bind. bind
 * looks up each required child by id in a fixed order. It builds the instance only when all nine
 * are found, and otherwise it throws, naming the first id that is absent. Every field is final and
 * is set once, in the private constructor.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ActivityWebPlayVideo1Binding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot. bind casts the supplied
   * view to ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView errorTip;

  /**
   * A ConstraintLayout Group does not hold the views it references as children; it controls their
   * visibility together.
   */
  @NonNull
  public final Group errorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView userName;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView webviewLoadErrorImg;

  private ActivityWebPlayVideo1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backLayout, @NonNull TextView dealerName,
      @NonNull TextView errorTip, @NonNull Group errorView, @NonNull ImageView ivBack,
      @NonNull Button retryButton, @NonNull TextView userName, @NonNull WebView webView,
      @NonNull ImageView webviewLoadErrorImg) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.dealerName = dealerName;
    this.errorTip = errorTip;
    this.errorView = errorView;
    this.ivBack = ivBack;
    this.retryButton = retryButton;
    this.userName = userName;
    this.webView = webView;
    this.webviewLoadErrorImg = webviewLoadErrorImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPlayVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPlayVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attachment. The parent is used
    // only to build layout params, and attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_web_play_video1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPlayVideo1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so after a break it names exactly the view that
    // was not found. For example, if back_layout and dealer_name exist but error_tip does not, the
    // break leaves R.id.error_tip in id and the message names error_tip.
    missingId: {
      id = R.id.back_layout;
      ConstraintLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.dealer_name;
      TextView dealerName = rootView.findViewById(id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = rootView.findViewById(id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.error_view;
      Group errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_load_error_img;
      ImageView webviewLoadErrorImg = rootView.findViewById(id);
      if (webviewLoadErrorImg == null) {
        break missingId;
      }

      return new ActivityWebPlayVideo1Binding((ConstraintLayout) rootView, backLayout, dealerName,
          errorTip, errorView, ivBack, retryButton, userName, webView, webviewLoadErrorImg);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
