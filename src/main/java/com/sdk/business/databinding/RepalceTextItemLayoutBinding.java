/*
 * Holds typed references to the views of the repalce_text_item_layout resource, whose root is a
 * CardView. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up change_btn, tag_view, text and time in that order and stops at the first one not found. All
 * fields are final, so a binding always points at the same views it was built with.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * 替换文字-列表子项
 */
public final class RepalceTextItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so a view of another type under change_btn makes bind throw
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final View tagView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private RepalceTextItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView changeBtn,
      @NonNull View tagView, @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.tagView = tagView;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root gets no layout params from a parent and
   * stays detached.
   */
  @NonNull
  public static RepalceTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepalceTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. Attaching is done
    // separately because inflate with true would return the parent, and bind needs the layout root
    // itself.
    View root = inflater.inflate(R.layout.repalce_text_item_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepalceTextItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still holding that view's
    // ID. For example, if change_btn exists but tag_view does not, the exception names tag_view,
    // and text and time are never looked up.
    missingId: {
      id = R.id.change_btn;
      TextView changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new RepalceTextItemLayoutBinding((CardView) rootView, changeBtn, tagView, text, time);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
