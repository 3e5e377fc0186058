/*
 * Wraps the activity_export_template layout so its fifteen required child views and FrameLayout
 * root are reachable as typed, non-null fields. The inflate overloads create the view tree,
 * optionally add it to a parent, then delegate to bind. bind fetches each id in a fixed order. The
 * first one missing aborts the whole bind with an exception naming it; otherwise the found views
 * go, in the same order, into the private constructor. No partially filled binding can be created.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.ScaleImageView;
import com.pelnedex.business.view.CompileProgress;
import com.sdk.business.R;

/**
 * All public fields are final and assigned once in the constructor, so references stay fixed for
 * the life of the object.
 */
public final class ActivityExportTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnExportTemplate;

  @NonNull
  public final Button btnGenerateTemplateCancel;

  @NonNull
  public final EditText etInputTemplateDesc;

  @NonNull
  public final EditText etInputTemplateName;

  @NonNull
  public final CompileProgress generateTemplateProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompileHome;

  @NonNull
  public final ScaleImageView ivCover;

  @NonNull
  public final LinearLayout llGenerateTemplate;

  @NonNull
  public final RelativeLayout rlGenerateTemplateProgress;

  @NonNull
  public final TextView tvDescNumber;

  @NonNull
  public final TextView tvGenerateResult;

  @NonNull
  public final TextView tvGenerateTemplateInfo;

  @NonNull
  public final TextView tvGenerateTemplateProgress;

  @NonNull
  public final TextView tvNameNumber;

  /**
   * Fifteen view arguments in the same order as the lookups in bind. Keeping the two orders
   * aligned matters because several parameters share a type, such as five TextViews and two
   * EditTexts, and a swap would still compile.
   */
  private ActivityExportTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnExportTemplate, @NonNull Button btnGenerateTemplateCancel,
      @NonNull EditText etInputTemplateDesc, @NonNull EditText etInputTemplateName,
      @NonNull CompileProgress generateTemplateProgress, @NonNull ImageView ivBack,
      @NonNull ImageView ivCompileHome, @NonNull ScaleImageView ivCover,
      @NonNull LinearLayout llGenerateTemplate,
      @NonNull RelativeLayout rlGenerateTemplateProgress, @NonNull TextView tvDescNumber,
      @NonNull TextView tvGenerateResult, @NonNull TextView tvGenerateTemplateInfo,
      @NonNull TextView tvGenerateTemplateProgress, @NonNull TextView tvNameNumber) {
    this.rootView = rootView;
    this.btnExportTemplate = btnExportTemplate;
    this.btnGenerateTemplateCancel = btnGenerateTemplateCancel;
    this.etInputTemplateDesc = etInputTemplateDesc;
    this.etInputTemplateName = etInputTemplateName;
    this.generateTemplateProgress = generateTemplateProgress;
    this.ivBack = ivBack;
    this.ivCompileHome = ivCompileHome;
    this.ivCover = ivCover;
    this.llGenerateTemplate = llGenerateTemplate;
    this.rlGenerateTemplateProgress = rlGenerateTemplateProgress;
    this.tvDescNumber = tvDescNumber;
    this.tvGenerateResult = tvGenerateResult;
    this.tvGenerateTemplateInfo = tvGenerateTemplateInfo;
    this.tvGenerateTemplateProgress = tvGenerateTemplateProgress;
    this.tvNameNumber = tvNameNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself. That
    // root is what bind must receive, even when a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.activity_export_template, parent, false);
    if (attachToParent) {
      // A true attachToParent demands a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // The label turns the fifteen checks into one exit path. Because id is overwritten just before
    // each lookup, it always names the view that came back null at the break.
    missingId: {
      id = R.id.btn_export_template;
      // findViewById checks rootView and every descendant and returns null when no view has this
      // id. A view of the wrong type under this id makes the typed assignment throw
      // ClassCastException.
      Button btnExportTemplate = rootView.findViewById(id);
      if (btnExportTemplate == null) {
        break missingId;
      }

      id = R.id.btn_generate_template_cancel;
      Button btnGenerateTemplateCancel = rootView.findViewById(id);
      if (btnGenerateTemplateCancel == null) {
        break missingId;
      }

      id = R.id.et_input_template_desc;
      EditText etInputTemplateDesc = rootView.findViewById(id);
      if (etInputTemplateDesc == null) {
        break missingId;
      }

      id = R.id.et_input_template_name;
      EditText etInputTemplateName = rootView.findViewById(id);
      if (etInputTemplateName == null) {
        break missingId;
      }

      id = R.id.generate_template_progress;
      CompileProgress generateTemplateProgress = rootView.findViewById(id);
      if (generateTemplateProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back is the same R.id constant used by other layouts, but the search is limited to this
      // rootView, so views with that id elsewhere are never returned.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_compile_home;
      ImageView ivCompileHome = rootView.findViewById(id);
      if (ivCompileHome == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ScaleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_generate_template;
      LinearLayout llGenerateTemplate = rootView.findViewById(id);
      if (llGenerateTemplate == null) {
        break missingId;
      }

      id = R.id.rl_generate_template_progress;
      RelativeLayout rlGenerateTemplateProgress = rootView.findViewById(id);
      if (rlGenerateTemplateProgress == null) {
        break missingId;
      }

      id = R.id.tv_desc_number;
      TextView tvDescNumber = rootView.findViewById(id);
      if (tvDescNumber == null) {
        break missingId;
      }

      id = R.id.tv_generate_result;
      TextView tvGenerateResult = rootView.findViewById(id);
      if (tvGenerateResult == null) {
        break missingId;
      }

      id = R.id.tv_generate_template_info;
      TextView tvGenerateTemplateInfo = rootView.findViewById(id);
      if (tvGenerateTemplateInfo == null) {
        break missingId;
      }

      id = R.id.tv_generate_template_progress;
      TextView tvGenerateTemplateProgress = rootView.findViewById(id);
      if (tvGenerateTemplateProgress == null) {
        break missingId;
      }

      id = R.id.tv_name_number;
      TextView tvNameNumber = rootView.findViewById(id);
      if (tvNameNumber == null) {
        // This is the fifteenth and last check. If only tv_name_number is missing, the fourteen
        // views already found are discarded and the exception names tv_name_number.
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityExportTemplateBinding((FrameLayout) rootView, btnExportTemplate,
          btnGenerateTemplateCancel, etInputTemplateDesc, etInputTemplateName,
          generateTemplateProgress, ivBack, ivCompileHome, ivCover, llGenerateTemplate,
          rlGenerateTemplateProgress, tvDescNumber, tvGenerateResult, tvGenerateTemplateInfo,
          tvGenerateTemplateProgress, tvNameNumber);
    }
    // Reached only by a break. getResourceName converts the failing numeric id into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
