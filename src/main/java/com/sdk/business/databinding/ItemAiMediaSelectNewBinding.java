/*
 * Binds the item_ai_media_select_new layout: a FrameLayout root with a ScaleImageView, a TextView
 * and two children typed only as plain View. inflate creates the tree and passes it to bind. bind
 * looks up the four IDs in order and throws on the first one missing, naming that resource.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.ScaleImageView;
import com.sdk.business.R;

public final class ItemAiMediaSelectNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleImageView ivCover;

  /**
   * Typed as View, so callers get only the base View API here unless they cast.
   */
  @NonNull
  public final View tagOrChoose;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View unUsedCover;

  private ItemAiMediaSelectNewBinding(@NonNull FrameLayout rootView,
      @NonNull ScaleImageView ivCover, @NonNull View tagOrChoose, @NonNull TextView tvDuration,
      @NonNull View unUsedCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tagOrChoose = tagOrChoose;
    this.tvDuration = tvDuration;
    this.unUsedCover = unUsedCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMediaSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMediaSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the parent is used only for layout params. attachToParent then
    // decides whether the view is added to the parent.
    View root = inflater.inflate(R.layout.item_ai_media_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMediaSelectNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ScaleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Because the target type is View, a view of any class with this ID passes this lookup. A
      // missing ID still fails.
      id = R.id.tagOrChoose;
      View tagOrChoose = rootView.findViewById(id);
      if (tagOrChoose == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.unUsedCover;
      View unUsedCover = rootView.findViewById(id);
      if (unUsedCover == null) {
        break missingId;
      }

      return new ItemAiMediaSelectNewBinding((FrameLayout) rootView, ivCover, tagOrChoose,
          tvDuration, unUsedCover);
    }
    // After a break, id holds the first ID that was not found, and the message reports its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
