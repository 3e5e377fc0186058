/*
 * Binds the repalce_text_layout resource, whose LinearLayout root holds close and confirm
 * controls, a ScrollView, a text_list container and an included empty view. inflate builds the
 * tree and passes its root to bind. bind checks empty_layout, iv_close, iv_confirm, scroll_view
 * and text_list in that order and throws NullPointerException for the first one that is missing.
 * The empty view is exposed through its own EmptyViewBinding rather than as a raw View, so callers
 * reach its children through that binding's fields.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class RepalceTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by EmptyViewBinding.bind from the view found under empty_layout, so this holds a binding
   * object, not the view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  /**
   * Both iv_close and iv_confirm are typed as LinearLayout. A different view type under either ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final LinearLayout ivConfirm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout textList;

  private RepalceTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding emptyLayout, @NonNull LinearLayout ivClose,
      @NonNull LinearLayout ivConfirm, @NonNull ScrollView scrollView,
      @NonNull LinearLayout textList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.scrollView = scrollView;
    this.textList = textList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepalceTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach, so the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepalceTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand so that bind
    // always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.repalce_text_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepalceTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as empty_layout is found, before the other four IDs
      // are checked. If this call throws, iv_close and the later views are never looked up.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.iv_close;
      LinearLayout ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      LinearLayout ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_list;
      LinearLayout textList = rootView.findViewById(id);
      if (textList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RepalceTextLayoutBinding((LinearLayout) rootView, binding_emptyLayout, ivClose,
          ivConfirm, scrollView, textList);
    }
    // id still holds the ID whose lookup failed. For example, a missing scroll_view gives a
    // message ending in its resource name, after empty_layout, iv_close and iv_confirm were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
