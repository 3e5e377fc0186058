/*
 * Inflates the fragment_transition layout and resolves six of its descendant views by id into
 * public final fields, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and hand the resulting root to bind. bind checks each id in a fixed order and
 * either calls the private constructor with all six views or throws naming the first id it could
 * not find. Instances hold no mutable state, since every field is set once in the constructor.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentTransitionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of any
   * other type fails with ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView tvApplyToAll;

  private FragmentTransitionBinding(@NonNull LinearLayout rootView, @NonNull TextView endText,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTopView,
      @NonNull SeekBar seekBar, @NonNull TextView startText, @NonNull TextView tvApplyToAll) {
    this.rootView = rootView;
    this.endText = endText;
    this.recyclerView = recyclerView;
    this.rlTopView = rlTopView;
    this.seekBar = seekBar;
    this.startText = startText;
    this.tvApplyToAll = tvApplyToAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the add is done
    // separately below. Passing true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the view that was not
    // found. For example, if end_text through seek_bar resolve but start_text does not, the
    // exception names start_text and tv_apply_to_all is never searched.
    missingId: {
      id = R.id.end_text;
      TextView endText = rootView.findViewById(id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      RelativeLayout rlTopView = rootView.findViewById(id);
      if (rlTopView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tv_apply_to_all;
      TextView tvApplyToAll = rootView.findViewById(id);
      if (tvApplyToAll == null) {
        break missingId;
      }

      return new FragmentTransitionBinding((LinearLayout) rootView, endText, recyclerView,
          rlTopView, seekBar, startText, tvApplyToAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
