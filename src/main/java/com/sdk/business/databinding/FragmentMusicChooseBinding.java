/*
 * Binds the fragment_music_choose layout to one holder. inflate builds the view tree from that
 * layout and passes its root to bind, which finds nine child views by id and returns them, with
 * the root, as final fields. Callers use the public fields to reach the rg_voice radio group and
 * its three buttons, the two seek bars, rect_view, li_voice and ok, and use getRoot to place the
 * tree. A holder is made only when all nine views are present; otherwise bind throws.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentMusicChooseBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received; kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liVoice;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RecyclerView rectView;

  @NonNull
  public final RadioGroup rgVoice;

  @NonNull
  public final SeekBar seekBarBottom;

  @NonNull
  public final SeekBar seekBarTop;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentMusicChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liVoice, @NonNull ImageView ok, @NonNull RadioButton rbLeft,
      @NonNull RadioButton rbMiddle, @NonNull RadioButton rbRight, @NonNull RecyclerView rectView,
      @NonNull RadioGroup rgVoice, @NonNull SeekBar seekBarBottom, @NonNull SeekBar seekBarTop) {
    this.rootView = rootView;
    this.liVoice = liVoice;
    this.ok = ok;
    this.rbLeft = rbLeft;
    this.rbMiddle = rbMiddle;
    this.rbRight = rbRight;
    this.rectView = rectView;
    this.rgVoice = rgVoice;
    this.seekBarBottom = seekBarBottom;
    this.seekBarTop = seekBarTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentMusicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root by hand when attachToParent is true, while
   * parent still supplies layout params during inflation. With attachToParent true, parent must
   * not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentMusicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_music_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view with findViewById, which searches rootView and its descendants, in the
   * order below and stops at the first one not found. rootView must itself be a LinearLayout, and
   * each found view must match its cast type, or a ClassCastException is thrown.
   */
  @NonNull
  public static FragmentMusicChooseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.li_voice;
      LinearLayout liVoice = (LinearLayout) rootView.findViewById(id);
      if (liVoice == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = (ImageView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = (RadioButton) rootView.findViewById(id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = (RadioButton) rootView.findViewById(id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = (RadioButton) rootView.findViewById(id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rect_view;
      RecyclerView rectView = (RecyclerView) rootView.findViewById(id);
      if (rectView == null) {
        break missingId;
      }

      id = R.id.rg_voice;
      RadioGroup rgVoice = (RadioGroup) rootView.findViewById(id);
      if (rgVoice == null) {
        break missingId;
      }

      id = R.id.seekBarBottom;
      SeekBar seekBarBottom = (SeekBar) rootView.findViewById(id);
      if (seekBarBottom == null) {
        break missingId;
      }

      id = R.id.seekBarTop;
      SeekBar seekBarTop = (SeekBar) rootView.findViewById(id);
      if (seekBarTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentMusicChooseBinding((LinearLayout) rootView, liVoice, ok, rbLeft, rbMiddle,
          rbRight, rectView, rgVoice, seekBarBottom, seekBarTop);
    }
    // Turns the failing id into its resource name for the message. For example, if li_voice, ok
    // and rb_left are found but rb_middle is not, id is R.id.rb_middle and the message ends in
    // id/rb_middle. Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
