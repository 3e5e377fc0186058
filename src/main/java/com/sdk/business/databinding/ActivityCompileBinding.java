/*
 * Gives typed access to the views of the layout activity_compile, whose root is a FrameLayout.
 * inflate creates the layout and calls bind, which resolves 15 required views by id one after
 * another. The first absent view stops binding with a NullPointerException; otherwise all 15 views
 * are passed with the root to the private constructor, and callers read them directly from the
 * fields.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.CustomCompileParamView;
import com.pelnedex.business.view.CompileProgress;
import com.sdk.business.R;

public final class ActivityCompileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCompileCancel;

  @NonNull
  public final CustomCompileParamView customFrameRate;

  @NonNull
  public final CustomCompileParamView customResolution;

  @NonNull
  public final CompileProgress editCompileProgress;

  /**
   * Typed RelativeLayout although the name begins with fl; the element in the layout must match
   * the declared type, not the prefix.
   */
  @NonNull
  public final RelativeLayout flCompileProgress;

  @NonNull
  public final ImageView ivCompileBack;

  @NonNull
  public final ImageView ivCompileHome;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llParams;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as Button, a TextView subclass, so bind requires a Button or a subclass at
   * tv_compile.
   */
  @NonNull
  public final Button tvCompile;

  @NonNull
  public final TextView tvCompileInfo;

  @NonNull
  public final TextView tvCompileProgress;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSize;

  /**
   * The constructor is private, so an instance can only come from bind, which makes sure none of
   * the 15 views passed here is null.
   */
  private ActivityCompileBinding(@NonNull FrameLayout rootView, @NonNull Button btCompileCancel,
      @NonNull CustomCompileParamView customFrameRate,
      @NonNull CustomCompileParamView customResolution,
      @NonNull CompileProgress editCompileProgress, @NonNull RelativeLayout flCompileProgress,
      @NonNull ImageView ivCompileBack, @NonNull ImageView ivCompileHome,
      @NonNull ImageView ivCover, @NonNull LinearLayout llParams, @NonNull ScrollView scrollView,
      @NonNull Button tvCompile, @NonNull TextView tvCompileInfo,
      @NonNull TextView tvCompileProgress, @NonNull TextView tvResult, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btCompileCancel = btCompileCancel;
    this.customFrameRate = customFrameRate;
    this.customResolution = customResolution;
    this.editCompileProgress = editCompileProgress;
    this.flCompileProgress = flCompileProgress;
    this.ivCompileBack = ivCompileBack;
    this.ivCompileHome = ivCompileHome;
    this.ivCover = ivCover;
    this.llParams = llParams;
    this.scrollView = scrollView;
    this.tvCompile = tvCompile;
    this.tvCompileInfo = tvCompileInfo;
    this.tvCompileProgress = tvCompileProgress;
    this.tvResult = tvResult;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's top view. Passing parent still lets
    // that view's layout params be built for the parent's type.
    View root = inflater.inflate(R.layout.activity_compile, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, addView throws
      // NullPointerException after inflation but before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_compile_cancel;
      Button btCompileCancel = rootView.findViewById(id);
      if (btCompileCancel == null) {
        break missingId;
      }

      id = R.id.custom_frame_rate;
      // customFrameRate and customResolution share the class CustomCompileParamView but are looked
      // up by different ids, so each field gets its own lookup and its own null check.
      CustomCompileParamView customFrameRate = rootView.findViewById(id);
      if (customFrameRate == null) {
        break missingId;
      }

      id = R.id.custom_resolution;
      CustomCompileParamView customResolution = rootView.findViewById(id);
      if (customResolution == null) {
        break missingId;
      }

      id = R.id.edit_compile_progress;
      // The cast to CompileProgress happens at this assignment, so a different class at
      // edit_compile_progress throws ClassCastException instead of reaching the missing-id
      // message.
      CompileProgress editCompileProgress = rootView.findViewById(id);
      if (editCompileProgress == null) {
        break missingId;
      }

      id = R.id.fl_compile_progress;
      RelativeLayout flCompileProgress = rootView.findViewById(id);
      if (flCompileProgress == null) {
        break missingId;
      }

      id = R.id.iv_compile_back;
      ImageView ivCompileBack = rootView.findViewById(id);
      if (ivCompileBack == null) {
        break missingId;
      }

      id = R.id.iv_compile_home;
      ImageView ivCompileHome = rootView.findViewById(id);
      if (ivCompileHome == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_params;
      LinearLayout llParams = rootView.findViewById(id);
      if (llParams == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_compile;
      Button tvCompile = rootView.findViewById(id);
      if (tvCompile == null) {
        break missingId;
      }

      id = R.id.tv_compile_info;
      TextView tvCompileInfo = rootView.findViewById(id);
      if (tvCompileInfo == null) {
        break missingId;
      }

      id = R.id.tv_compile_progress;
      TextView tvCompileProgress = rootView.findViewById(id);
      if (tvCompileProgress == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only after all 15 lookups found a view. The FrameLayout cast then fails with
      // ClassCastException if bind was handed a root of another class.
      return new ActivityCompileBinding((FrameLayout) rootView, btCompileCancel, customFrameRate,
          customResolution, editCompileProgress, flCompileProgress, ivCompileBack, ivCompileHome,
          ivCover, llParams, scrollView, tvCompile, tvCompileInfo, tvCompileProgress, tvResult,
          tvSize);
    }
    // Worked case: if only tv_size is absent, the 14 earlier checks pass and the last one breaks
    // with id set to tv_size. The exception text then ends with that resource's full name, with
    // type id and entry tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
