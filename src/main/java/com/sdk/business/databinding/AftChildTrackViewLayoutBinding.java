/*
 * Binds a layout that is inflated directly into a parent supplied by the caller, so that parent,
 * not a view of its own, becomes the binding's root. inflate requires the parent, inflates the
 * layout into it and then binds the parent. bind can also be called on any view that already
 * contains these children. It looks up ten children by id, including the custom
 * FHLHorizontalScrollView and FHLScrollView, and throws on the first one it cannot find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.FHLHorizontalScrollView;
import com.pelnedex.business.view.FHLScrollView;
import com.sdk.business.R;

public final class AftChildTrackViewLayoutBinding implements ViewBinding {
  /**
   * The root is typed as plain View because it is whatever parent the caller passed, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final LinearLayout linearScroll;

  @NonNull
  public final RelativeLayout llAddAudio;

  @NonNull
  public final RelativeLayout realAudio;

  @NonNull
  public final RelativeLayout trackViewHorizontalLayout;

  /**
   * findViewById infers its type from this assignment. If the layout puts a view of a different
   * class at this id, the assignment in bind throws ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final FHLHorizontalScrollView trackViewHorizontalScroll;

  @NonNull
  public final FrameLayout trackViewVerticalParent;

  @NonNull
  public final FHLScrollView trackViewVerticalScroll;

  /**
   * Despite its tv prefix, this field is an ImageView.
   */
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvMusicDesc;

  private AftChildTrackViewLayoutBinding(@NonNull View rootView, @NonNull ImageView imageAudio,
      @NonNull LinearLayout linearScroll, @NonNull RelativeLayout llAddAudio,
      @NonNull RelativeLayout realAudio, @NonNull RelativeLayout trackViewHorizontalLayout,
      @NonNull FHLHorizontalScrollView trackViewHorizontalScroll,
      @NonNull FrameLayout trackViewVerticalParent,
      @NonNull FHLScrollView trackViewVerticalScroll, @NonNull ImageView tvAdd,
      @NonNull TextView tvMusicDesc) {
    this.rootView = rootView;
    this.imageAudio = imageAudio;
    this.linearScroll = linearScroll;
    this.llAddAudio = llAddAudio;
    this.realAudio = realAudio;
    this.trackViewHorizontalLayout = trackViewHorizontalLayout;
    this.trackViewHorizontalScroll = trackViewHorizontalScroll;
    this.trackViewVerticalParent = trackViewVerticalParent;
    this.trackViewVerticalScroll = trackViewVerticalScroll;
    this.tvAdd = tvAdd;
    this.tvMusicDesc = tvMusicDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this class has no overload without a parent, and no attachToParent
   * flag. Every inflation goes into a parent.
   */
  @NonNull
  public static AftChildTrackViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation
    // work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent. The
    // children therefore become descendants of parent, and bind can find them there.
    inflater.inflate(R.layout.aft_child_track_view_layout, parent);
    // The parent itself is bound, so getRoot returns the same object the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static AftChildTrackViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order of the fields. id keeps the last one tried, so the exception names
    // the first child missing from under rootView.
    missingId: {
      id = R.id.image_audio;
      ImageView imageAudio = rootView.findViewById(id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.linear_scroll;
      LinearLayout linearScroll = rootView.findViewById(id);
      if (linearScroll == null) {
        break missingId;
      }

      id = R.id.ll_add_audio;
      RelativeLayout llAddAudio = rootView.findViewById(id);
      if (llAddAudio == null) {
        break missingId;
      }

      id = R.id.real_audio;
      RelativeLayout realAudio = rootView.findViewById(id);
      if (realAudio == null) {
        break missingId;
      }

      id = R.id.track_view_horizontal_layout;
      RelativeLayout trackViewHorizontalLayout = rootView.findViewById(id);
      if (trackViewHorizontalLayout == null) {
        break missingId;
      }

      id = R.id.track_view_horizontal_scroll;
      FHLHorizontalScrollView trackViewHorizontalScroll = rootView.findViewById(id);
      if (trackViewHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.track_view_vertical_parent;
      FrameLayout trackViewVerticalParent = rootView.findViewById(id);
      if (trackViewVerticalParent == null) {
        break missingId;
      }

      id = R.id.track_view_vertical_scroll;
      FHLScrollView trackViewVerticalScroll = rootView.findViewById(id);
      if (trackViewVerticalScroll == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      TextView tvMusicDesc = rootView.findViewById(id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      // rootView is passed without a cast, because any View type is accepted as the root here.
      return new AftChildTrackViewLayoutBinding(rootView, imageAudio, linearScroll, llAddAudio,
          realAudio, trackViewHorizontalLayout, trackViewHorizontalScroll,
          trackViewVerticalParent, trackViewVerticalScroll, tvAdd, tvMusicDesc);
    }
    // getResourceName turns the failed id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
