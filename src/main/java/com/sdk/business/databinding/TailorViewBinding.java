/*
 * Binds the tailor_view resource: a RelativeLayout root with a cover view, a scroller view and a
 * MultiThumbnailSequenceView2 from com.galrarel.meishe.template.view. inflate builds the tree and
 * passes its root to bind. bind looks up tailor_view_cover, tailor_view_scroller and
 * tailor_view_sequence in that order, throwing NullPointerException for the first one missing.
 * Cover and scroller are held as plain View, so callers that need a subtype must cast them.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.template.view.MultiThumbnailSequenceView2;
import com.sdk.business.R;

public final class TailorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tailorViewCover;

  @NonNull
  public final View tailorViewScroller;

  /**
   * The only field typed to a library view class. Another type under tailor_view_sequence makes
   * bind throw ClassCastException on assignment.
   */
  @NonNull
  public final MultiThumbnailSequenceView2 tailorViewSequence;

  private TailorViewBinding(@NonNull RelativeLayout rootView, @NonNull View tailorViewCover,
      @NonNull View tailorViewScroller, @NonNull MultiThumbnailSequenceView2 tailorViewSequence) {
    this.rootView = rootView;
    this.tailorViewCover = tailorViewCover;
    this.tailorViewScroller = tailorViewScroller;
    this.tailorViewSequence = tailorViewSequence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TailorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TailorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching is done by hand so that bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.tailor_view, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TailorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID there. For example,
    // if the scroller is missing, the sequence view is never looked up and the message names
    // tailor_view_scroller.
    missingId: {
      id = R.id.tailor_view_cover;
      View tailorViewCover = rootView.findViewById(id);
      if (tailorViewCover == null) {
        break missingId;
      }

      id = R.id.tailor_view_scroller;
      View tailorViewScroller = rootView.findViewById(id);
      if (tailorViewScroller == null) {
        break missingId;
      }

      id = R.id.tailor_view_sequence;
      MultiThumbnailSequenceView2 tailorViewSequence = rootView.findViewById(id);
      if (tailorViewSequence == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new TailorViewBinding((RelativeLayout) rootView, tailorViewCover, tailorViewScroller,
          tailorViewSequence);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
