/*
 * Binds the views of the marketing item layout to typed fields. A static table gives each view id
 * a slot number, and the public constructor has the library walk the root view into an array of
 * that many slots. The private constructor then casts each slot into the fields of
 * MarketingItemLayoutBinding. One long of dirty bits, guarded by the object's lock, records
 * whether a bind pass is owed: invalidateAll sets it and requests a rebind, executeBindings takes
 * and clears it, and hasPendingBindings reads it.
 */
package com.garmedex.marketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

public class MarketingItemLayoutBindingImpl extends MarketingItemLayoutBinding {

    /**
     * Null, so mapBindings has no included layouts to bind and no child bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run 1 to 31 and slot 0 is the
        // root, so the array needs 32 entries. For example, R.id.get_permission_btn is put at 29,
        // so bindings[29] becomes the first view handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_head, 1);
        sViewsWithIds.put(R.id.user_company, 2);
        sViewsWithIds.put(R.id.user_id, 3);
        sViewsWithIds.put(R.id.no_permission, 4);
        sViewsWithIds.put(R.id.has_permission, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.more_private_new, 7);
        sViewsWithIds.put(R.id.new_msg_item, 8);
        sViewsWithIds.put(R.id.news_item_layout, 9);
        sViewsWithIds.put(R.id.no_data, 10);
        sViewsWithIds.put(R.id.no_data_text, 11);
        sViewsWithIds.put(R.id.title_tv1, 12);
        sViewsWithIds.put(R.id.more_value_review, 13);
        sViewsWithIds.put(R.id.value_review_layout, 14);
        sViewsWithIds.put(R.id.value_review_user_head, 15);
        sViewsWithIds.put(R.id.value_review_name, 16);
        sViewsWithIds.put(R.id.value_review_date, 17);
        sViewsWithIds.put(R.id.value_review_no_data, 18);
        sViewsWithIds.put(R.id.value_review, 19);
        sViewsWithIds.put(R.id.title_tv2, 20);
        sViewsWithIds.put(R.id.setting_city, 21);
        sViewsWithIds.put(R.id.tv6, 22);
        sViewsWithIds.put(R.id.marketing, 23);
        sViewsWithIds.put(R.id.tv5, 24);
        sViewsWithIds.put(R.id.register_for_gift, 25);
        sViewsWithIds.put(R.id.tv4, 26);
        sViewsWithIds.put(R.id.no_permission_img, 27);
        sViewsWithIds.put(R.id.no_permission_text, 28);
        sViewsWithIds.put(R.id.get_permission_btn, 29);
        sViewsWithIds.put(R.id.no_permission_group, 30);
        sViewsWithIds.put(R.id.no_permission_group_other, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MarketingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 32-entry array filled from root using both static tables. The
        // count must stay one above the highest slot in the table, or slot 31 falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MarketingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in the static table and must follow the superclass's
        // parameter order. If the layout holds a view of another type, the cast throws
        // ClassCastException. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (com.garmedex.common.widget.HeadView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            );
        // Slot 0 is the inflated root view itself, kept here as the outermost ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later, then
        // queues the first bind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It is written under the lock because
                // Java does not guarantee that a plain long write is atomic.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. The library schedules executeBindings instead of running it on
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still owed. With no included layouts there are no
            // child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: with zero observed local fields, no field change can set a dirty
        // bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a concurrent invalidateAll is
        // either taken now or left for the next pass. The copied value is not read afterward, so
        // no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
