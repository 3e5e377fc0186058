package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * Binds the item_sound_effect layout: a ConstraintLayout root with a button, three ImageViews, a
 * ProgressBar and four TextViews, all required. inflate builds the tree and passes it to bind.
 * bind looks up the nine children one by one and either returns a fully populated instance or
 * throws naming the first missing id. Because every field is final and set only through the
 * private constructor, a returned binding always has all nine views non-null.
 */
public final class ItemSoundEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUse;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView spilt;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSoundName;

  /**
   * Private, so instances come only from bind, which guarantees every argument has already been
   * found.
   */
  private ItemSoundEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUse, @NonNull ImageView ivCover, @NonNull ImageView ivDownload,
      @NonNull ImageView ivPlaying, @NonNull ProgressBar pbDownload, @NonNull TextView spilt,
      @NonNull TextView tvCurrentDuration, @NonNull TextView tvDuration,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.ivPlaying = ivPlaying;
    this.pbDownload = pbDownload;
    this.spilt = spilt;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvDuration = tvDuration;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches only when asked, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_sound_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the nine lookups decides which id is reported. If both ivDownload and
    // tvDuration are absent, the break happens at ivDownload, so the message names only
    // ivDownload. Each cast throws ClassCastException if a view with the right id has an
    // unexpected type, for example if btnUse is not an AppCompatButton.
    missingId: {
      id = R.id.btnUse;
      AppCompatButton btnUse = (AppCompatButton) rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPlaying;
      ImageView ivPlaying = (ImageView) rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = (ProgressBar) rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.spilt;
      TextView spilt = (TextView) rootView.findViewById(id);
      if (spilt == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      TextView tvCurrentDuration = (TextView) rootView.findViewById(id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = (TextView) rootView.findViewById(id);
      if (tvSoundName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast requires a ConstraintLayout.
      return new ItemSoundEffectBinding((ConstraintLayout) rootView, btnUse, ivCover, ivDownload,
          ivPlaying, pbDownload, spilt, tvCurrentDuration, tvDuration, tvSoundName);
    }
    // getResourceName turns the numeric id into its full resource name, such as the package, type
    // and entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
