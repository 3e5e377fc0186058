/*
 * Implements the first-main-page binding by locating its views once and carrying no bound
 * expressions. A static table maps each view id to a slot. mapBindings walks the root to fill a
 * 26-slot array, and the private constructor casts each slot to the type its field needs. Because
 * no variables or observable fields exist, rebinding state is a single dirty flag. invalidateAll
 * sets the flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.college.R;

public class FragmentPPHTFirstMainPageBindingImpl extends FragmentPPHTFirstMainPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
     * ConstraintLayout, so the ids occupy slots 1 to 25.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.case_layout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.clue_price, 6);
        sViewsWithIds.put(R.id.second, 7);
        sViewsWithIds.put(R.id.clue_num, 8);
        sViewsWithIds.put(R.id.third, 9);
        sViewsWithIds.put(R.id.click_rate, 10);
        sViewsWithIds.put(R.id.four, 11);
        sViewsWithIds.put(R.id.convert_rate, 12);
        sViewsWithIds.put(R.id.data_come_date, 13);
        sViewsWithIds.put(R.id.data_come_date_value, 14);
        sViewsWithIds.put(R.id.tips1, 15);
        sViewsWithIds.put(R.id.star_chat, 16);
        sViewsWithIds.put(R.id.green_star_tip, 17);
        sViewsWithIds.put(R.id.red_star_tip, 18);
        sViewsWithIds.put(R.id.stroke_star_tip, 19);
        sViewsWithIds.put(R.id.tip3, 20);
        sViewsWithIds.put(R.id.tip4, 21);
        sViewsWithIds.put(R.id.tip5, 22);
        sViewsWithIds.put(R.id.tip6, 23);
        sViewsWithIds.put(R.id.tip7, 24);
        sViewsWithIds.put(R.id.request_open_btn, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPPHTFirstMainPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 covers the 25 ids in sViewsWithIds plus the root at slot 0. Any new entry with a
        // higher slot needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPPHTFirstMainPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds assigned to that id. For example,
        // R.id.clue_price is put at 6, so bindings[6] is cast to TextView and passed as cluePrice,
        // the fourth view argument. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[1]
            , (recycler.coverflow.RecyclerCoverFlow) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garmedex.college.widget.CustomStartChatView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings reports true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, since the initial bind is the only work there is to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to clear it, so the check
        // sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, stores nothing, and returns true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can require a rebind, so this
        // always reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step. With no expressions to update, the
            // copy is not read afterwards, and the only visible effect is that hasPendingBindings
            // becomes false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
