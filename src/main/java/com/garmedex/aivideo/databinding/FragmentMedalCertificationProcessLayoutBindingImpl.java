/*
 * Builds the concrete binding for fragment_medal_certification_process_layout. A static table
 * gives each of the 23 id-bearing views a fixed slot. mapBindings walks the inflated tree once and
 * fills an array of 24 slots, with slot 0 for the root ConstraintLayout. The private constructor
 * casts those slots into the parent's typed fields. The layout declares no variables, expressions
 * or observed fields, so the dirty-flag cycle only sets and clears a single bit and updates no
 * view.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.aivideo.R;

public class FragmentMedalCertificationProcessLayoutBindingImpl extends FragmentMedalCertificationProcessLayoutBinding {

    /**
     * Null because the layout contains no include tags to resolve into nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is left for the
        // root, so ids use 1 to 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.error_refresh_layout, 2);
        sViewsWithIds.put(R.id.rank_empty_img, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.head_view, 7);
        sViewsWithIds.put(R.id.certificate_name, 8);
        sViewsWithIds.put(R.id.company_name, 9);
        sViewsWithIds.put(R.id.certificate_bg, 10);
        sViewsWithIds.put(R.id.learn_progress, 11);
        sViewsWithIds.put(R.id.learn_text_progress, 12);
        sViewsWithIds.put(R.id.learn_progress_bar, 13);
        sViewsWithIds.put(R.id.medal_score, 14);
        sViewsWithIds.put(R.id.learn_num_progress, 15);
        sViewsWithIds.put(R.id.certificate_layout, 16);
        sViewsWithIds.put(R.id.certificate, 17);
        sViewsWithIds.put(R.id.no_has_bg, 18);
        sViewsWithIds.put(R.id.no_has_text, 19);
        sViewsWithIds.put(R.id.merger_text, 20);
        sViewsWithIds.put(R.id.tab_scroll_layout, 21);
        sViewsWithIds.put(R.id.tab_layout, 22);
        sViewsWithIds.put(R.id.view_pager, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMedalCertificationProcessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus the 23 views listed in sViewsWithIds; the array must be at least
        // that long or the highest slot would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMedalCertificationProcessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched. Each cast index must match the slot
        // given to that id in sViewsWithIds: certificate is slot 17 and is passed first because it
        // is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.garmedex.common.widget.CustomNestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.garmedex.common.widget.HeadView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        // The root is kept privately and has no public field of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root after mapBindings has used it to locate the
        // root.
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first binding pass; until then mDirtyFlags still holds its initial
        // all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, so setting it alone marks everything
                // for rebinding.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run executeBindings on its next pass rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so an
        // invalidation during the swap is not lost. Nothing is bound from dirtyFlags because the
        // layout has no expressions.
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
