/*
 * Holds typed references to the nine views of the activity_template_material layout, among them a
 * ViewPager, a SlidingTabLayout and a RecyclerView. inflate builds the layout and passes the root
 * to bind. bind checks each view in turn and builds the holder only when all nine exist, and
 * otherwise throws with the name of the missing view.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrarel.meishe.base.third.tablayout.SlidingTabLayout;
import com.sdk.business.R;

public final class ActivityTemplateMaterialBinding implements ViewBinding {
  /**
   * Exposed through getRoot; declared LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlMediaSelected;

  @NonNull
  public final RecyclerView rvSelectedList;

  @NonNull
  public final SlidingTabLayout tlSelectMedia;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpSelectMedia;

  /**
   * Private, so the only way to get a holder is through bind, which passes views it has already
   * checked for null.
   */
  private ActivityTemplateMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePoint, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlMediaSelected, @NonNull RecyclerView rvSelectedList,
      @NonNull SlidingTabLayout tlSelectMedia, @NonNull TextView tvNext,
      @NonNull TextView tvSelectedNum, @NonNull TextView tvTitle,
      @NonNull ViewPager vpSelectMedia) {
    this.rootView = rootView;
    this.imagePoint = imagePoint;
    this.ivBack = ivBack;
    this.rlMediaSelected = rlMediaSelected;
    this.rvSelectedList = rvSelectedList;
    this.tlSelectMedia = tlSelectMedia;
    this.tvNext = tvNext;
    this.tvSelectedNum = tvSelectedNum;
    this.tvTitle = tvTitle;
    this.vpSelectMedia = vpSelectMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters, and attaching is left to the
    // explicit addView below. attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_template_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from image_point to vp_select_media, and the first null breaks out with id
    // naming it. If tv_next is missing, the views after it are never looked up.
    missingId: {
      id = R.id.image_point;
      ImageView imagePoint = rootView.findViewById(id);
      if (imagePoint == null) {
        break missingId;
      }

      // R.id.iv_back is also looked up by the preview layout's binding. IDs are matched only
      // inside the tree passed as rootView, so the two layouts do not interfere.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_media_selected;
      RelativeLayout rlMediaSelected = rootView.findViewById(id);
      if (rlMediaSelected == null) {
        break missingId;
      }

      id = R.id.rv_selected_list;
      RecyclerView rvSelectedList = rootView.findViewById(id);
      if (rvSelectedList == null) {
        break missingId;
      }

      id = R.id.tl_select_media;
      // The found view is cast to SlidingTabLayout on assignment, so a different view class under
      // this ID throws ClassCastException rather than breaking out.
      SlidingTabLayout tlSelectMedia = rootView.findViewById(id);
      if (tlSelectMedia == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = rootView.findViewById(id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_select_media;
      // Last check; reaching the next statement means all nine lookups returned non-null.
      ViewPager vpSelectMedia = rootView.findViewById(id);
      if (vpSelectMedia == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ActivityTemplateMaterialBinding((LinearLayout) rootView, imagePoint, ivBack,
          rlMediaSelected, rvSelectedList, tlSelectMedia, tvNext, tvSelectedNum, tvTitle,
          vpSelectMedia);
    }
    // Converts the ID left by the failed step into its package:id/name form for the message, such
    // as one ending in id/vp_select_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
