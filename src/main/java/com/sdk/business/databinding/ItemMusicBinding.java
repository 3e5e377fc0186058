/*
 * Builds typed access to the item_music layout: a RelativeLayout root with an ImageButton, an
 * ImageView and two TextViews found by ID. The inflate overloads create the tree and pass it to
 * bind. bind returns a binding only when every child exists and otherwise throws, naming the first
 * ID it failed to find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtPlay;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  private ItemMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibtPlay,
      @NonNull ImageView ivMusic, @NonNull TextView tvMusicAuthor,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ibtPlay = ibtPlay;
    this.ivMusic = ivMusic;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false lets parent supply layout params only; attachToParent then decides
    // on addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run ibt_play, iv_music, tv_music_author, tv_music_name, and id holds the last one
    // tried. If ibt_play is found but iv_music is not, the error names iv_music and the two text
    // views are never searched.
    missingId: {
      id = R.id.ibt_play;
      // The generic findViewById casts its match to ImageButton, so a view with this ID of another
      // type throws ClassCastException rather than being reported missing.
      ImageButton ibtPlay = rootView.findViewById(id);
      if (ibtPlay == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = rootView.findViewById(id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a root of
      // another type fails here.
      return new ItemMusicBinding((RelativeLayout) rootView, ibtPlay, ivMusic, tvMusicAuthor,
          tvMusicName);
    }
    // The ID is mapped to its resource name so the NullPointerException identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
