/*
 * Holds the six views of fragment_ppht_main_page_navigation_page: two FragmentContainerView slots,
 * a SmartRefreshLayout named errorRefreshLayout, a loading view, an ImageView and a text view
 * named emptyText. The class only stores these references; no method here chooses which container
 * or view is visible. Instances are built through the static inflate and bind overloads. All of
 * them end in a ViewDataBinding call that carries this layout's id.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garmedex.college.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPphtMainPageNavigationPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout errorRefreshLayout;

  /**
   * This reference reaches the container view itself. The fragment hosted inside is reached
   * through a FragmentManager, not through this field.
   */
  @NonNull
  public final FragmentContainerView firstMainPage;

  @NonNull
  public final View loading;

  @NonNull
  public final ImageView newEmptyImg;

  @NonNull
  public final FragmentContainerView secondMainPage;

  /**
   * firstMainPage and secondMainPage share a type, so swapping them at a call site would compile
   * but would cross the two references.
   */
  protected FragmentPphtMainPageNavigationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText, SmartRefreshLayout errorRefreshLayout,
      FragmentContainerView firstMainPage, View loading, ImageView newEmptyImg,
      FragmentContainerView secondMainPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.errorRefreshLayout = errorRefreshLayout;
    this.firstMainPage = firstMainPage;
    this.loading = loading;
    this.newEmptyImg = newEmptyImg;
    this.secondMainPage = secondMainPage;
  }

  @NonNull
  public static FragmentPphtMainPageNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPphtMainPageNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only sizes it through
    // layout parameters.
    return ViewDataBinding.<FragmentPphtMainPageNavigationPageBinding>inflateInternal(inflater, R.layout.fragment_ppht_main_page_navigation_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPphtMainPageNavigationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPphtMainPageNavigationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The returned root view is unattached and
    // ignores its root layout_ attributes.
    return ViewDataBinding.<FragmentPphtMainPageNavigationPageBinding>inflateInternal(inflater, R.layout.fragment_ppht_main_page_navigation_page, null, false, component);
  }

  public static FragmentPphtMainPageNavigationPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPphtMainPageNavigationPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view from this layout. The cast requires the returned binding to be this
    // class or a subclass of it.
    return (FragmentPphtMainPageNavigationPageBinding)bind(component, view, R.layout.fragment_ppht_main_page_navigation_page);
  }
}
