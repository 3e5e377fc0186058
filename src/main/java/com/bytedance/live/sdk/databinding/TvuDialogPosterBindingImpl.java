/*
 * Connects the tvu_dialog_poster view tree to TvuDialogPosterBinding without any bound variables.
 * The public constructor has mapBindings walk the root and fill a 17-slot array. Slot 0 is the
 * root RelativeLayout, and slots 1 to 16 hold the views whose ids are listed in sViewsWithIds. The
 * private constructor casts those slots into the parent's fields. With no variables or
 * expressions, setVariable, onFieldChange and executeBindings touch no views, and the dirty flag
 * only records whether a rebind is pending.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.R;

public class TvuDialogPosterBindingImpl extends TvuDialogPosterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and these slot numbers must match the
    // indices cast in the private constructor. For example, R.id.close_btn goes to slot 15, which
    // becomes closeBtn.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.center_cardview, 1);
    sViewsWithIds.put(R.id.content_ll, 2);
    sViewsWithIds.put(R.id.cover_image, 3);
    sViewsWithIds.put(R.id.invite_layout, 4);
    sViewsWithIds.put(R.id.invite_user_name, 5);
    sViewsWithIds.put(R.id.invite_tip, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.desc, 8);
    sViewsWithIds.put(R.id.qrcode_icon, 9);
    sViewsWithIds.put(R.id.scan_join_tip, 10);
    sViewsWithIds.put(R.id.sponsor_name, 11);
    sViewsWithIds.put(R.id.live_time_text, 12);
    sViewsWithIds.put(R.id.sponsor_address_layout, 13);
    sViewsWithIds.put(R.id.sponsor_address_text, 14);
    sViewsWithIds.put(R.id.close_btn, 15);
    sViewsWithIds.put(R.id.save_poster_tip, 16);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public TvuDialogPosterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the slot count: the root at slot 0 plus the 16 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private TvuDialogPosterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero local fields, because nothing in this layout is observed, so no observer
    // registrations exist for onFieldChange to report.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[2]
        , (com.bytedance.live.sdk.player.view.RoundImageView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag the root carried so that mapBindings could find it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind or lookup on the same view finds this
    // binding instead of creating another.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for the whole layout. Once set, hasPendingBindings
        // reports true until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variableId as set, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and zeroes the flags under the lock, so a concurrent invalidateAll is either seen now
    // or kept for the next pass; nothing else follows because the layout has no expressions.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
