/*
 * Inflates the fragment_water_effect layout, rooted at a FrameLayout, and resolves two
 * LinearLayouts, a RecyclerView and three SeekBars by id into final fields. inflate hands the root
 * to bind, which checks the six ids in order. It builds the binding through the private
 * constructor only when every one is found, and otherwise throws NullPointerException carrying the
 * name of the first absent id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * Instances are immutable holders. The constructor is private, so every instance comes from bind,
 * which never passes null.
 */
public final class FragmentWaterEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBlur;

  @NonNull
  public final LinearLayout llMosaic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar sbBlurLevel;

  @NonNull
  public final SeekBar sbMosaicLevel;

  @NonNull
  public final SeekBar sbMosaicNumber;

  private FragmentWaterEffectBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBlur, @NonNull LinearLayout llMosaic,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar sbBlurLevel,
      @NonNull SeekBar sbMosaicLevel, @NonNull SeekBar sbMosaicNumber) {
    this.rootView = rootView;
    this.llBlur = llBlur;
    this.llMosaic = llMosaic;
    this.recyclerView = recyclerView;
    this.sbBlurLevel = sbBlurLevel;
    this.sbMosaicLevel = sbMosaicLevel;
    this.sbMosaicNumber = sbMosaicNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and adding happens in the next
    // step. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_water_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If ll_blur and ll_mosaic resolve but recyclerView does not,
    // id still holds R.id.recyclerView at the break and the three SeekBars are never searched.
    missingId: {
      id = R.id.ll_blur;
      LinearLayout llBlur = rootView.findViewById(id);
      if (llBlur == null) {
        break missingId;
      }

      id = R.id.ll_mosaic;
      LinearLayout llMosaic = rootView.findViewById(id);
      if (llMosaic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_blur_level;
      SeekBar sbBlurLevel = rootView.findViewById(id);
      if (sbBlurLevel == null) {
        break missingId;
      }

      id = R.id.sb_mosaic_level;
      SeekBar sbMosaicLevel = rootView.findViewById(id);
      if (sbMosaicLevel == null) {
        break missingId;
      }

      id = R.id.sb_mosaic_number;
      SeekBar sbMosaicNumber = rootView.findViewById(id);
      if (sbMosaicNumber == null) {
        break missingId;
      }

      // Casting to FrameLayout happens only after all six lookups succeed, so a wrongly typed root
      // surfaces as ClassCastException rather than the missing-view error.
      return new FragmentWaterEffectBinding((FrameLayout) rootView, llBlur, llMosaic, recyclerView,
          sbBlurLevel, sbMosaicLevel, sbMosaicNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
