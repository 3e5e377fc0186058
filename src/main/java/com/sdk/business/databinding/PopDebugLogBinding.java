/*
 * Wraps the pop_debug_log layout, whose root is the console TextView itself. getRoot and tvConsole
 * therefore return the same object, and bind does no child lookups at all.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * A view binding for the root view {@link TextView}.
 */
public final class PopDebugLogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvConsole;

  private PopDebugLogBinding(@NonNull TextView rootView, @NonNull TextView tvConsole) {
    this.rootView = rootView;
    this.tvConsole = tvConsole;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDebugLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so the
    // caller must set layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDebugLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, when given, only supplies layout params; the view is
    // added next, and only when asked.
    View root = inflater.inflate(R.layout.pop_debug_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDebugLogBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because the root itself is the single bound view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView, which happens
    // before any binding is built.
    TextView tvConsole = (TextView) rootView;

    return new PopDebugLogBinding((TextView) rootView, tvConsole);
  }
}
