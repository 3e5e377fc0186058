/*
 * Binds the media_function_layout resource, exposing its two required child views, a
 * MediaFunctionEditContainer and a NavigationBar, beneath a RelativeLayout root. The inflate
 * overloads create the tree and hand its root to bind, which returns an instance only if both ids
 * are found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MediaFunctionEditContainer;
import com.pelnedex.business.view.NavigationBar;
import com.sdk.business.R;

public final class MediaFunctionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaFunctionEditContainer functionContainer;

  @NonNull
  public final NavigationBar functionNavigationBar;

  private MediaFunctionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaFunctionEditContainer functionContainer,
      @NonNull NavigationBar functionNavigationBar) {
    this.rootView = rootView;
    this.functionContainer = functionContainer;
    this.functionNavigationBar = functionNavigationBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated RelativeLayout and not parent;
    // attaching happens only through addView below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.media_function_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFunctionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // function_container is checked first, so if both views are absent the error names
      // function_container, not function_navigation_bar.
      id = R.id.function_container;
      MediaFunctionEditContainer functionContainer = rootView.findViewById(id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.function_navigation_bar;
      NavigationBar functionNavigationBar = rootView.findViewById(id);
      if (functionNavigationBar == null) {
        break missingId;
      }

      return new MediaFunctionLayoutBinding((RelativeLayout) rootView, functionContainer,
          functionNavigationBar);
    }
    // Reached only after a break; id then holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
