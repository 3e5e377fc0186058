/*
 * Binds the item_video_editor_multi_text layout: a FrameLayout root with a FrameLayout named
 * choose, an image, a content text view and a tips text view. The inflate overloads build the
 * layout and hand the root to bind. bind resolves the four children by ID in a fixed order and
 * stores them in final fields. It throws a NullPointerException naming the first missing ID, so no
 * partly filled binding is ever returned.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemVideoEditorMultiTextBinding implements ViewBinding {
  /**
   * The root is a FrameLayout separate from choose, which bind finds by its own ID under this
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout choose;

  @NonNull
  public final ImageView ivCompound;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tips;

  private ItemVideoEditorMultiTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout choose, @NonNull ImageView ivCompound, @NonNull TextView textContent,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.choose = choose;
    this.ivCompound = ivCompound;
    this.textContent = textContent;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEditorMultiTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEditorMultiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent is used only for LayoutParams; with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_video_editor_multi_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEditorMultiTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Order of lookups is choose, iv_compound, text_content, tips; since id is set before each, a
    // break leaves the first missing one.
    missingId: {
      id = R.id.choose;
      FrameLayout choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.iv_compound;
      ImageView ivCompound = rootView.findViewById(id);
      if (ivCompound == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the root to be one; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new ItemVideoEditorMultiTextBinding((FrameLayout) rootView, choose, ivCompound,
          textContent, tips);
    }
    // Converts the failing ID to its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
