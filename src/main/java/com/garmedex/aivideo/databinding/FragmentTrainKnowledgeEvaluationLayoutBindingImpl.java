/*
 * Builds the knowledge-evaluation binding from a root view and keeps it in step with its one
 * included rank-item binding. Two static tables describe the tree: sIncludes records that the view
 * in slot 1 holds the rank-item include in slot 3, and sViewsWithIds gives each view with an id
 * its slot. mapBindings walks the tree once and fills a 38-slot array, which the private
 * constructor casts into the parent's fields. The layout declares no variables, so the only
 * mutable state is mDirtyFlags: bit 0x1 marks a whole-object change reported by the include, and
 * bit 0x2 marks a full invalidation.
 */
package com.garmedex.aivideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.aivideo.BR;
import com.garmedex.aivideo.R;

public class FragmentTrainKnowledgeEvaluationLayoutBindingImpl extends FragmentTrainKnowledgeEvaluationLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 is the total slot count. Slot 0 is the root, slot 1 the LinearLayout holding the
        // include, slot 3 the include, and slots 2 and 4 through 37 are views with ids. This count
        // must match the one passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // For the view in slot 1, the arrays give the include's tag name, its slot 3 and the
        // layout to bind it with. mapBindings therefore stores a
        // RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding in that slot instead of a
        // View.
        sIncludes.setIncludes(1, 
            new String[] {"recyclerview_train_knowledge_evaluation_rank_item_layout"},
            new int[] {3},
            new int[] {R.layout.recyclerview_train_knowledge_evaluation_rank_item_layout});
        // Slots are not in id order. For example, R.id.loading is stored in slot 2, and the
        // constructor later casts that slot to View for the loading field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.exam_tips, 4);
        sViewsWithIds.put(R.id.filter_reexamine, 5);
        sViewsWithIds.put(R.id.join_number_layout, 6);
        sViewsWithIds.put(R.id.join_num_tv, 7);
        sViewsWithIds.put(R.id.join_num_value, 8);
        sViewsWithIds.put(R.id.finish_with_time, 9);
        sViewsWithIds.put(R.id.finish_with_time_tv, 10);
        sViewsWithIds.put(R.id.finish_with_time_value, 11);
        sViewsWithIds.put(R.id.full_mark_people, 12);
        sViewsWithIds.put(R.id.full_mark_people_tv, 13);
        sViewsWithIds.put(R.id.full_mark_people_tv1, 14);
        sViewsWithIds.put(R.id.full_mark_people_value, 15);
        sViewsWithIds.put(R.id.full_mark_people_proportion_value, 16);
        sViewsWithIds.put(R.id.pass_people, 17);
        sViewsWithIds.put(R.id.one_tips, 18);
        sViewsWithIds.put(R.id.two_tips, 19);
        sViewsWithIds.put(R.id.pass_people_tv, 20);
        sViewsWithIds.put(R.id.pass_people_proportion_value, 21);
        sViewsWithIds.put(R.id.not_pass_people, 22);
        sViewsWithIds.put(R.id.one_tips1, 23);
        sViewsWithIds.put(R.id.two_tips1, 24);
        sViewsWithIds.put(R.id.not_pass_people_value, 25);
        sViewsWithIds.put(R.id.not_pass_people_proportion_value, 26);
        sViewsWithIds.put(R.id.rank, 27);
        sViewsWithIds.put(R.id.valid_time, 28);
        sViewsWithIds.put(R.id.like_btn, 29);
        sViewsWithIds.put(R.id.refresh_layout, 30);
        sViewsWithIds.put(R.id.recyclerview, 31);
        sViewsWithIds.put(R.id.my_info_layout, 32);
        sViewsWithIds.put(R.id.tv, 33);
        sViewsWithIds.put(R.id.evaluation_value, 34);
        sViewsWithIds.put(R.id.layout, 35);
        sViewsWithIds.put(R.id.re_evaluation, 36);
        sViewsWithIds.put(R.id.pass_img, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 1 have no id; mapBindings finds them by their binding tags. They are kept only
     * as private references, not as public fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * The tree is mapped inside the this(...) argument because Java requires the delegating call
     * to come first, and the superclass needs the found views.
     */
    public FragmentTrainKnowledgeEvaluationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentTrainKnowledgeEvaluationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, namely the include, which onFieldChange
        // handles as local field 0. Each argument is a fixed slot cast to the parent's parameter
        // type; for example, evaluationValue comes from slot 34, which sViewsWithIds maps from
        // R.id.evaluation_value.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[2]
            , (com.garmedex.aivideo.databinding.RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used to find these views without ids, so a later
        // getTag() on them returns null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the include's container, so a rebind requested by the include is
        // scheduled through this binding and carried out by executeBindingsOn below.
        setContainedBinding(this.myInfoItemLayout);
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding finds it
        // again from the root view.
        setRootTag(root);
        // Queues the first pass, so the views are bound once even if no change ever arrives; this
        // also replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is absorbed into the full-rebind bit.
     * The include is invalidated as well, and then a single rebind is requested for both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        myInfoItemLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding has a dirty bit or the include has pending work; for
     * example, right after construction mDirtyFlags is 0x2.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myInfoItemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is reported as handled and no state changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner so that LiveData used inside the include observes the same lifecycle as
     * this binding.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        myInfoItemLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included binding, is tracked. Any other id returns false, which
     * causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyInfoItemLayout((com.garmedex.aivideo.databinding.RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
     * property of the include returns false here.
     */
    private boolean onChangeMyInfoItemLayout(com.garmedex.aivideo.databinding.RecyclerviewTrainKnowledgeEvaluationRankItemLayoutBinding MyInfoItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass consists of letting the include
        // run its pending bindings.
        executeBindingsOn(myInfoItemLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myInfoItemLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
