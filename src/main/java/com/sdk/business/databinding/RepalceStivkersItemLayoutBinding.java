/*
 * Binds the repalce_stivkers_item_layout layout: a CardView root that holds a change button, an
 * image, a tag view and a time label. inflate builds the card, optionally adds it to a parent, and
 * passes it to bind. bind finds the four children in order and stops with the resource name of the
 * first one missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class RepalceStivkersItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final ImageView stickerImg;

  /**
   * This is typed as plain View, so any widget with the tag_view id passes the lookup.
   */
  @NonNull
  public final View tagView;

  @NonNull
  public final TextView time;

  private RepalceStivkersItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView changeBtn,
      @NonNull ImageView stickerImg, @NonNull View tagView, @NonNull TextView time) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.stickerImg = stickerImg;
    this.tagView = tagView;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RepalceStivkersItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout_ attributes are not applied until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepalceStivkersItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card can be returned and bound on its own; addView attaches it
    // only on request.
    View root = inflater.inflate(R.layout.repalce_stivkers_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepalceStivkersItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; a missing sticker_img skips the tag_view and time lookups and
    // is the name given in the message.
    missingId: {
      id = R.id.change_btn;
      TextView changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageView stickerImg = rootView.findViewById(id);
      if (stickerImg == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a wrong root type is only reported once
      // every child has been found.
      return new RepalceStivkersItemLayoutBinding((CardView) rootView, changeBtn, stickerImg,
          tagView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
