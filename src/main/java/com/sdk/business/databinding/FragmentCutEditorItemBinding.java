/*
 * Wraps the fragment_cut_editor_item layout: a LinearLayout root with nine required children.
 * These are four ImageViews, three TextViews, one RelativeLayout container and one nested
 * LinearLayout. Each inflate overload inflates the layout and passes its root to bind. bind looks
 * up the nine ids in field order, stops at the first absent one and throws naming it. Only when
 * all nine are found does it call the private constructor, so every public field is non-null for
 * the life of the binding.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentCutEditorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editorShadow;

  @NonNull
  public final RelativeLayout fragmentEditorItemContainer;

  @NonNull
  public final TextView fragmentEditorItemCount;

  @NonNull
  public final ImageView fragmentEditorItemEditorClock;

  /**
   * A LinearLayout inside the root, separate from rootView, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout fragmentEditorItemEditorCover;

  @NonNull
  public final ImageView fragmentEditorItemEditorEditIcon;

  @NonNull
  public final TextView fragmentEditorItemEditorEditText;

  @NonNull
  public final ImageView fragmentEditorItemImg;

  @NonNull
  public final TextView fragmentEditorItemText;

  /**
   * The arguments are positional and several share a type: four ImageViews, three TextViews and
   * two LinearLayouts counting the root. Two swapped arguments of the same type would still
   * compile, so the order here must match the call in bind.
   */
  private FragmentCutEditorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editorShadow, @NonNull RelativeLayout fragmentEditorItemContainer,
      @NonNull TextView fragmentEditorItemCount, @NonNull ImageView fragmentEditorItemEditorClock,
      @NonNull LinearLayout fragmentEditorItemEditorCover,
      @NonNull ImageView fragmentEditorItemEditorEditIcon,
      @NonNull TextView fragmentEditorItemEditorEditText,
      @NonNull ImageView fragmentEditorItemImg, @NonNull TextView fragmentEditorItemText) {
    this.rootView = rootView;
    this.editorShadow = editorShadow;
    this.fragmentEditorItemContainer = fragmentEditorItemContainer;
    this.fragmentEditorItemCount = fragmentEditorItemCount;
    this.fragmentEditorItemEditorClock = fragmentEditorItemEditorClock;
    this.fragmentEditorItemEditorCover = fragmentEditorItemEditorCover;
    this.fragmentEditorItemEditorEditIcon = fragmentEditorItemEditorEditIcon;
    this.fragmentEditorItemEditorEditText = fragmentEditorItemEditorEditText;
    this.fragmentEditorItemImg = fragmentEditorItemImg;
    this.fragmentEditorItemText = fragmentEditorItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutEditorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the item's own root with params built for parent; addView
    // attaches it only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cut_editor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutEditorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups go editor_shadow, container, count, clock, cover, edit icon, edit text, img, text.
      // For example, with only the count and img views missing, the exception names
      // fragment_editor_item_count.
      id = R.id.editor_shadow;
      ImageView editorShadow = rootView.findViewById(id);
      if (editorShadow == null) {
        break missingId;
      }

      id = R.id.fragment_editor_item_container;
      RelativeLayout fragmentEditorItemContainer = rootView.findViewById(id);
      if (fragmentEditorItemContainer == null) {
        break missingId;
      }

      id = R.id.fragment_editor_item_count;
      TextView fragmentEditorItemCount = rootView.findViewById(id);
      if (fragmentEditorItemCount == null) {
        break missingId;
      }

      id = R.id.fragment_editor_item_editor_clock;
      ImageView fragmentEditorItemEditorClock = rootView.findViewById(id);
      if (fragmentEditorItemEditorClock == null) {
        break missingId;
      }

      // Found by id and typed as LinearLayout; a view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      id = R.id.fragment_editor_item_editor_cover;
      LinearLayout fragmentEditorItemEditorCover = rootView.findViewById(id);
      if (fragmentEditorItemEditorCover == null) {
        break missingId;
      }

      id = R.id.fragment_editor_item_editor_edit_icon;
      ImageView fragmentEditorItemEditorEditIcon = rootView.findViewById(id);
      if (fragmentEditorItemEditorEditIcon == null) {
        break missingId;
      }

      id = R.id.fragment_editor_item_editor_edit_text;
      TextView fragmentEditorItemEditorEditText = rootView.findViewById(id);
      if (fragmentEditorItemEditorEditText == null) {
        break missingId;
      }

      id = R.id.fragment_editor_item_img;
      ImageView fragmentEditorItemImg = rootView.findViewById(id);
      if (fragmentEditorItemImg == null) {
        break missingId;
      }

      id = R.id.fragment_editor_item_text;
      TextView fragmentEditorItemText = rootView.findViewById(id);
      if (fragmentEditorItemText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; the nine children are passed in the
      // constructor's parameter order.
      return new FragmentCutEditorItemBinding((LinearLayout) rootView, editorShadow,
          fragmentEditorItemContainer, fragmentEditorItemCount, fragmentEditorItemEditorClock,
          fragmentEditorItemEditorCover, fragmentEditorItemEditorEditIcon,
          fragmentEditorItemEditorEditText, fragmentEditorItemImg, fragmentEditorItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
