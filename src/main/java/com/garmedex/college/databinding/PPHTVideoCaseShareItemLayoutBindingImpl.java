/*
 * Fills the share item binding by walking the inflated view tree once, then keeps a dirty-flag
 * word that marks whether a rebind is pending. The constructor maps the views into an array, hands
 * them to the superclass fields, tags the root and requests a first pass through invalidateAll.
 * The layout declares no variables or observed fields, so executeBindings only clears the flags,
 * and hasPendingBindings reports whether that has happened yet.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.college.R;

public class PPHTVideoCaseShareItemLayoutBindingImpl extends PPHTVideoCaseShareItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_cover, 1);
        sViewsWithIds.put(R.id.play_num, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.company, 4);
        sViewsWithIds.put(R.id.tip, 5);
        sViewsWithIds.put(R.id.clue_price, 6);
        sViewsWithIds.put(R.id.clue_num, 7);
        sViewsWithIds.put(R.id.clue_num_tv, 8);
        sViewsWithIds.put(R.id.first_barrier, 9);
        sViewsWithIds.put(R.id.click_num, 10);
        sViewsWithIds.put(R.id.click_num_tv, 11);
        sViewsWithIds.put(R.id.second_barrier, 12);
        sViewsWithIds.put(R.id.turn_num, 13);
        sViewsWithIds.put(R.id.turn_num_tv, 14);
        sViewsWithIds.put(R.id.third_barrier, 15);
        sViewsWithIds.put(R.id.dotted_line, 16);
        sViewsWithIds.put(R.id.time, 17);
    }

    public PPHTVideoCaseShareItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at slot 0 plus the 17 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PPHTVideoCaseShareItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's plain tag once mapping is done; setRootTag then records this binding
        // on the root so it can be found again from the view.
        this.viewGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than combines the flags, so the all-ones start value is
                // replaced by 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero word counts as pending, so this is true from construction until
        // executeBindings clears the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists and a
        // change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock invalidateAll also holds, so an invalidate
            // that comes after this point stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
