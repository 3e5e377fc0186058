/*
 * Concrete binding for activity_editor_widget that locates the layout's views once and hands them
 * to the abstract constructor; it has no variables or expressions. The static table gives each
 * view id its slot in the array that mapBindings fills, with slot 0 for the root. invalidateAll
 * marks work and schedules a rebind, executeBindings takes and clears the flags, and
 * hasPendingBindings reports whether any remain.
 */
package com.garmedex.marketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmedex.marketing.R;

public class ActivityEditorWidgetBindingImpl extends ActivityEditorWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 25 follow this table, so adding a view needs a new id here, a larger array
        // size below and a new cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ivNewer, 3);
        sViewsWithIds.put(R.id.etWidgetName, 4);
        sViewsWithIds.put(R.id.tvInputCountName, 5);
        sViewsWithIds.put(R.id.fl, 6);
        sViewsWithIds.put(R.id.tv_on, 7);
        sViewsWithIds.put(R.id.li, 8);
        sViewsWithIds.put(R.id.tvKeyWords, 9);
        sViewsWithIds.put(R.id.tvAll, 10);
        sViewsWithIds.put(R.id.tvDesc, 11);
        sViewsWithIds.put(R.id.tvKeyWordsTitle, 12);
        sViewsWithIds.put(R.id.rlKeyWords, 13);
        sViewsWithIds.put(R.id.etWidgetKeyWords, 14);
        sViewsWithIds.put(R.id.tvInputCountKeyWords, 15);
        sViewsWithIds.put(R.id.liLocationLeft, 16);
        sViewsWithIds.put(R.id.ivLocationLeft, 17);
        sViewsWithIds.put(R.id.liLocationRight, 18);
        sViewsWithIds.put(R.id.ivLocationRight, 19);
        sViewsWithIds.put(R.id.liWidget, 20);
        sViewsWithIds.put(R.id.tvReChoose, 21);
        sViewsWithIds.put(R.id.ivWidgetPic, 22);
        sViewsWithIds.put(R.id.tvWidgetName, 23);
        sViewsWithIds.put(R.id.tvWidgetDesc, 24);
        sViewsWithIds.put(R.id.btn_confirm, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditorWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers the root slot plus the 25 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityEditorWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the casts follow the parameter order, not
        // slot order, so btnConfirm comes from slot 25 while etWidgetName comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[17]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ScrollView) bindings[2]
            , (com.garmedex.common.widget.LanroRexToolBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing here is observed; any nonzero value
                // counts as a pending rebind.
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
        boolean variableSet = true;
            // Accepts any variableId by returning true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, which matches the zero local field count passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flags; nothing is written to the views, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
