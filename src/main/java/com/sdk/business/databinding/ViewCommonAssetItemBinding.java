/*
 * Binds the common asset item: a FrameLayout root with a cover image, a default image, a download
 * icon, a download progress bar and a name label. The inflate methods create the root detached
 * from any parent and attach it only on request. bind resolves all five children by id in a fixed
 * order. The first missing child stops binding with an exception that names its resource.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ViewCommonAssetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvName;

  private ViewCommonAssetItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivDefault, @NonNull ImageView ivDownload,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDefault = ivDefault;
    this.ivDownload = ivDownload;
    this.pbDownload = pbDownload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with no attachment, so the root gets no parent layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the item itself. Attaching is done manually
    // only when asked, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.view_common_asset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonAssetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the shared error path. The id variable keeps the
    // failing id so the message can name it.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // This id is written in a different naming style from its neighbours, but the lookup works
      // the same way. The name must match the layout's id exactly for this lookup to succeed.
      id = R.id.ivDefault;
      ImageView ivDefault = (ImageView) rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = (ProgressBar) rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a FrameLayout. A root of another
      // view type throws ClassCastException here.
      return new ViewCommonAssetItemBinding((FrameLayout) rootView, ivCover, ivDefault, ivDownload,
          pbDownload, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
