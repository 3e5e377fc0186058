/*
 * Exposes the views of the group file download layout: text views for the file name, progress and
 * total, a download button with a ProgressBar, a SeekBar, and a cancel text view with a Group. The
 * static inflate and bind methods create or attach the binding for that layout. The shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.garmedex.college.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmedex.college.R;

public abstract class FragmentGroupFileDownloadBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelDownload;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the cancel
   * views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group cancelWidget;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final ProgressBar downloadLoading;

  @NonNull
  public final TextView downloadProgress;

  @NonNull
  public final TextView downloadTotal;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv;

  /**
   * Parameters after _localFieldCount are in alphabetical order of field name. Subclasses must
   * pass the views in exactly that order, because several share the TextView type and a swap would
   * still compile.
   */
  protected FragmentGroupFileDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelDownload, Group cancelWidget, TextView downloadBtn,
      ProgressBar downloadLoading, TextView downloadProgress, TextView downloadTotal,
      TextView fileName, ImageView img, SeekBar seekBar, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDownload = cancelDownload;
    this.cancelWidget = cancelWidget;
    this.downloadBtn = downloadBtn;
    this.downloadLoading = downloadLoading;
    this.downloadProgress = downloadProgress;
    this.downloadTotal = downloadTotal;
    this.fileName = fileName;
    this.img = img;
    this.seekBar = seekBar;
    this.tv = tv;
  }

  @NonNull
  public static FragmentGroupFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root or only
    // takes its layout parameters.
    return ViewDataBinding.<FragmentGroupFileDownloadBinding>inflateInternal(inflater, R.layout.fragment_group_file_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentGroupFileDownloadBinding>inflateInternal(inflater, R.layout.fragment_group_file_download, null, false, component);
  }

  public static FragmentGroupFileDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupFileDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from fragment_group_file_download; the cast narrows the
    // generic result.
    return (FragmentGroupFileDownloadBinding)bind(component, view, R.layout.fragment_group_file_download);
  }
}
