/*
 * Implements the launch-agreement details binding by resolving all its views once and binding no
 * expressions. A static id-to-slot table drives mapBindings, which walks the root into a 31-slot
 * array. The private constructor then casts each slot to the matching field type. Rebinding state
 * is one dirty flag: the constructor sets it through invalidateAll and executeBindings clears it.
 * hasPendingBindings only reports whether the flag is still set.
 */
package com.garmedex.college.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.college.R;

public class FragmentPPHTLaunchAgreementDetailsBindingImpl extends FragmentPPHTLaunchAgreementDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot in the bindings array, keeping slot 0 for the root. The ids fill
     * slots 1 to 30, and the three Groups take the last slots, 28 to 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.launch_time, 5);
        sViewsWithIds.put(R.id.target_cars, 6);
        sViewsWithIds.put(R.id.launch_city, 7);
        sViewsWithIds.put(R.id.launch_way, 8);
        sViewsWithIds.put(R.id.launch_money, 9);
        sViewsWithIds.put(R.id.tip2, 10);
        sViewsWithIds.put(R.id.day_value, 11);
        sViewsWithIds.put(R.id.tip3, 12);
        sViewsWithIds.put(R.id.tip4, 13);
        sViewsWithIds.put(R.id.num_value, 14);
        sViewsWithIds.put(R.id.tip5, 15);
        sViewsWithIds.put(R.id.tip6, 16);
        sViewsWithIds.put(R.id.time_hour_first, 17);
        sViewsWithIds.put(R.id.tip7, 18);
        sViewsWithIds.put(R.id.time_minutes_first, 19);
        sViewsWithIds.put(R.id.time_minutes_second, 20);
        sViewsWithIds.put(R.id.tip8, 21);
        sViewsWithIds.put(R.id.time_seconds_first, 22);
        sViewsWithIds.put(R.id.time_seconds_second, 23);
        sViewsWithIds.put(R.id.sure_launch, 24);
        sViewsWithIds.put(R.id.change, 25);
        sViewsWithIds.put(R.id.delete, 26);
        sViewsWithIds.put(R.id.tip, 27);
        sViewsWithIds.put(R.id.can_make_launch_view, 28);
        sViewsWithIds.put(R.id.sure_launch_less_time_view, 29);
        sViewsWithIds.put(R.id.wait_review_launch_view, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPPHTLaunchAgreementDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 is the 30 ids plus the root at slot 0. Adding an id at a higher slot requires
        // this count to grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPPHTLaunchAgreementDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast takes the slot that sViewsWithIds gave that id. For example,
        // R.id.launch_money is put at 9, so bindings[9] is cast to TextView and passed as
        // launchMoney, the sixth view argument. The leading 0 says there are no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag before setRootTag records this binding on the root view, which
        // lets the binding be retrieved from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so a check made before the first executeBindings reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the flag under the lock that executeBindings also takes to reset it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value, and returns true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind and the
        // result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags atomically with respect to invalidateAll. The taken value
            // is not used further, so the net effect is that pending bindings become false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
