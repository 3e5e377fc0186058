/*
 * Keeps typed references to the five ratio buttons of the pop_select_makesize layout and to its
 * LinearLayout root. inflate either returns a detached root or adds it to a parent on request, and
 * bind then finds each button by id. The root is exposed twice, as getRoot and as popContainer, so
 * both names refer to one view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * A view binding for the root view {@link LinearLayout}.
 */
public final class PopSelectMakesizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button16v9;

  @NonNull
  public final Button button1v1;

  @NonNull
  public final Button button3v4;

  @NonNull
  public final Button button4v3;

  @NonNull
  public final Button button9v16;

  /**
   * This is the same object as rootView, so any change made through popContainer also changes what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout popContainer;

  private PopSelectMakesizeBinding(@NonNull LinearLayout rootView, @NonNull Button button16v9,
      @NonNull Button button1v1, @NonNull Button button3v4, @NonNull Button button4v3,
      @NonNull Button button9v16, @NonNull LinearLayout popContainer) {
    this.rootView = rootView;
    this.button16v9 = button16v9;
    this.button1v1 = button1v1;
    this.button3v4 = button3v4;
    this.button4v3 = button4v3;
    this.button9v16 = button9v16;
    this.popContainer = popContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectMakesizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectMakesizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build matching layout params, and
    // addView below then attaches the view only if attachToParent is true.
    View root = inflater.inflate(R.layout.pop_select_makesize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectMakesizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break always names the button that failed. If button3v4
    // is missing, the 4v3 and 9v16 lookups never run, and the message gives button3v4's resource
    // name.
    missingId: {
      id = R.id.button16v9;
      Button button16v9 = rootView.findViewById(id);
      if (button16v9 == null) {
        break missingId;
      }

      id = R.id.button1v1;
      Button button1v1 = rootView.findViewById(id);
      if (button1v1 == null) {
        break missingId;
      }

      id = R.id.button3v4;
      Button button3v4 = rootView.findViewById(id);
      if (button3v4 == null) {
        break missingId;
      }

      id = R.id.button4v3;
      Button button4v3 = rootView.findViewById(id);
      if (button4v3 == null) {
        break missingId;
      }

      id = R.id.button9v16;
      Button button9v16 = rootView.findViewById(id);
      if (button9v16 == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout popContainer = (LinearLayout) rootView;

      return new PopSelectMakesizeBinding((LinearLayout) rootView, button16v9, button1v1, button3v4,
          button4v3, button9v16, popContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
