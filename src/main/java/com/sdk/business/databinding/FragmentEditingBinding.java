/*
 * Turns the fragment_editing layout into a holder of six typed child views: a Button, an
 * ImageButton, an ImageView, a RecyclerView and two TextViews, with a RelativeLayout root. The
 * inflate methods create the tree and then defer to bind, which checks every id before it builds
 * the instance. As a result, a returned binding has no null fields, and a layout without one of
 * these ids fails at once, with that id named in the exception.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class FragmentEditingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCreate;

  @NonNull
  public final ImageButton btSetting;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvDraftList;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvDraftManager;

  /**
   * Reachable only from bind, once every lookup has succeeded.
   */
  private FragmentEditingBinding(@NonNull RelativeLayout rootView, @NonNull Button btCreate,
      @NonNull ImageButton btSetting, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvDraftList, @NonNull TextView tvDraft,
      @NonNull TextView tvDraftManager) {
    this.rootView = rootView;
    this.btCreate = btCreate;
    this.btSetting = btSetting;
    this.ivTop = ivTop;
    this.rvDraftList = rvDraftList;
    this.tvDraft = tvDraft;
    this.tvDraftManager = tvDraftManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so no container layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the return value is the layout root and not parent; attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.fragment_editing, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // The first null lookup in this order decides the reported id; if bt_create and rv_draft_list
    // are both absent, only bt_create is reported.
    missingId: {
      id = R.id.bt_create;
      Button btCreate = rootView.findViewById(id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.bt_setting;
      ImageButton btSetting = rootView.findViewById(id);
      if (btSetting == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_draft_list;
      RecyclerView rvDraftList = rootView.findViewById(id);
      if (rvDraftList == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = rootView.findViewById(id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_draft_manager;
      TextView tvDraftManager = rootView.findViewById(id);
      if (tvDraftManager == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentEditingBinding((RelativeLayout) rootView, btCreate, btSetting, ivTop,
          rvDraftList, tvDraft, tvDraftManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
