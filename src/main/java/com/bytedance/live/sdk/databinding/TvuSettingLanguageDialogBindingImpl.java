/*
 * Binds a LanguageModel to a dialog made of a header TextView, four fixed language options and a
 * cancel TextView. Three observables are registered: the model (local field 0), its
 * enableLanguages list (1) and its languages list (2). Their change callbacks only set bits in
 * mDirtyFlags, and executeBindings then reads and writes just the values those bits affect.
 * enableLanguages[i] sets option i to VISIBLE or GONE and languages[i] goes to the
 * languageSelected adapter. All four options share one click listener that forwards the clicked
 * view to the model's onClickLanguage.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.BR;

public class TvuSettingLanguageDialogBindingImpl extends TvuSettingLanguageDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is referenced only by id, so every slot in the bindings array is found through
        // the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView changeLanguageView;
    @NonNull
    private final android.widget.TextView languageOption0;
    @NonNull
    private final android.widget.TextView languageOption1;
    @NonNull
    private final android.widget.TextView languageOption2;
    @NonNull
    private final android.widget.TextView languageOption3;
    // variables
    private OnClickListenerImpl mOnClickListener;

    public TvuSettingLanguageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, header text at 1, the four options at 2–5 and the cancel text at
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TvuSettingLanguageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the model and its two observable lists.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            );
        this.languageDialogCancel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeLanguageView = (android.widget.TextView) bindings[1];
        this.changeLanguageView.setTag(null);
        this.languageOption0 = (android.widget.TextView) bindings[2];
        // The options get their index as a string tag ("0" to "3") instead of null, so the click
        // handler can tell the options apart through View.getTag() on the clicked view.
        this.languageOption0.setTag("0");
        this.languageOption1 = (android.widget.TextView) bindings[3];
        this.languageOption1.setTag("1");
        this.languageOption2 = (android.widget.TextView) bindings[4];
        this.languageOption2.setTag("2");
        this.languageOption3 = (android.widget.TextView) bindings[5];
        this.languageOption3.setTag("3");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and is part of every read and write mask, so
                // assigning it here forces a full refresh.
                mDirtyFlags = 0x20L;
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
        // Any other variable id returns false and changes nothing.
        if (BR.languageModel == variableId) {
            setLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageModel(@Nullable com.bytedance.live.sdk.player.model.LanguageModel LanguageModel) {
        // Moves the model listener at slot 0 to the new model, or drops it for null. The two list
        // registrations are updated later in executeBindings.
        updateRegistration(0, LanguageModel);
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model re-reads both texts, both lists and
            // the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.languageModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 are the lists registered in executeBindings, so their change callbacks
        // arrive here separately from the model's own.
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageModel((com.bytedance.live.sdk.player.model.LanguageModel) object, fieldId);
            case 1 :
                return onChangeLanguageModelEnableLanguages((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLanguageModelLanguages((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only changeLanguage (0x8) and curCancel (0x10) get their own bits here. BR._all maps to the
     * model bit and refreshes everything. Any other property id returns false.
     */
    private boolean onChangeLanguageModel(com.bytedance.live.sdk.player.model.LanguageModel LanguageModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.changeLanguage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.curCancel) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * List change callbacks arrive with field id BR._all, so any set, insert or remove in
     * enableLanguages sets 0x2 and only the visibility writes run again.
     */
    private boolean onChangeLanguageModelEnableLanguages(androidx.databinding.ObservableArrayList<java.lang.Boolean> LanguageModelEnableLanguages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise, any change to languages sets 0x4, which only the languageSelected writes use.
     */
    private boolean onChangeLanguageModelLanguages(androidx.databinding.ObservableArrayList<java.lang.Boolean> LanguageModelLanguages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean languageModelLanguages2 = null;
        java.lang.Boolean languageModelEnableLanguagesGet1 = null;
        boolean languageModelLanguages2Int2 = false;
        android.view.View.OnClickListener languageModelOnClickLanguageAndroidViewView3 = null;
        boolean languageModelEnableLanguagesGet3Int8 = false;
        java.lang.Boolean languageModelEnableLanguagesGet2 = null;
        // The model is read once into a local, so one pass never mixes two models.
        com.bytedance.live.sdk.player.model.LanguageModel languageModel = mLanguageModel;
        boolean languageModelEnableLanguagesGet1Int8 = false;
        int languageModelEnableLanguagesGet3Int8Int0 = 0;
        java.lang.Boolean languageModelEnableLanguagesGet3 = null;
        java.lang.Boolean languageModelEnableLanguagesGet0 = null;
        java.lang.String languageModelCurCancel = null;
        androidx.databinding.ObservableArrayList<java.lang.Boolean> languageModelEnableLanguages = null;
        java.lang.String languageModelChangeLanguage = null;
        java.lang.Boolean languageModelLanguages1 = null;
        java.lang.Boolean languageModelLanguages0 = null;
        int languageModelEnableLanguagesGet1Int8Int0 = 0;
        java.lang.Boolean languageModelLanguages3 = null;
        androidx.databinding.ObservableArrayList<java.lang.Boolean> languageModelLanguages = null;
        int languageModelEnableLanguagesGet2Int8Int0 = 0;
        boolean languageModelEnableLanguagesGet2Int8 = false;
        boolean languageModelLanguages1Int2 = false;
        boolean languageModelEnableLanguagesGet0Int8 = false;
        boolean languageModelLanguages0Int2 = false;
        boolean languageModelLanguages3Int2 = false;
        int languageModelEnableLanguagesGet0Int8Int0 = 0;

        // 0x3f covers bits 0–5. The higher bits are only set later in this method.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The listener depends only on which model is bound (0x1) or a full refresh (0x20).
            // With a null model it stays null, so the four options end up with no click listener.
            if (((dirtyFlags & 0x21L) != 0)) {

                    if (languageModel != null) {
                        // read languageModel::onClickLanguage
                        languageModelOnClickLanguageAndroidViewView3 = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(languageModel));
                    }
            }
            // 0x23 means the model changed, enableLanguages changed or a full refresh was
            // requested.
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (languageModel != null) {
                        // read languageModel.enableLanguages
                        languageModelEnableLanguages = languageModel.enableLanguages;
                    }
                    // Registration runs even when the list is null, so a model swap moves the
                    // listener to the new list or drops it.
                    updateRegistration(1, languageModelEnableLanguages);


                    // getFromList yields null for an index past the end of the list. After
                    // safeUnbox that becomes false, and the option becomes GONE. For example,
                    // enableLanguages [true, false] shows option 0 and hides options 1, 2 and 3.
                    if (languageModelEnableLanguages != null) {
                        // read languageModel.enableLanguages[3]
                        languageModelEnableLanguagesGet3 = getFromList(languageModelEnableLanguages, 3);
                        // read languageModel.enableLanguages[1]
                        languageModelEnableLanguagesGet1 = getFromList(languageModelEnableLanguages, 1);
                        // read languageModel.enableLanguages[2]
                        languageModelEnableLanguagesGet2 = getFromList(languageModelEnableLanguages, 2);
                        // read languageModel.enableLanguages[0]
                        languageModelEnableLanguagesGet0 = getFromList(languageModelEnableLanguages, 0);
                    }


                    // read languageModel.enableLanguages[3] unboxed
                    languageModelEnableLanguagesGet3Int8 = androidx.databinding.ViewDataBinding.safeUnbox(languageModelEnableLanguagesGet3);
                    // read languageModel.enableLanguages[1] unboxed
                    languageModelEnableLanguagesGet1Int8 = androidx.databinding.ViewDataBinding.safeUnbox(languageModelEnableLanguagesGet1);
                    // read languageModel.enableLanguages[2] unboxed
                    languageModelEnableLanguagesGet2Int8 = androidx.databinding.ViewDataBinding.safeUnbox(languageModelEnableLanguagesGet2);
                    // read languageModel.enableLanguages[0] unboxed
                    languageModelEnableLanguagesGet0Int8 = androidx.databinding.ViewDataBinding.safeUnbox(languageModelEnableLanguagesGet0);
                // These bits record, in the local copy, which side of each option's visibility
                // choice was taken. For example, a true enableLanguages[3] sets 0x2000 and a false
                // one sets 0x1000, matching the flag mapping.
                if((dirtyFlags & 0x23L) != 0) {
                    if(languageModelEnableLanguagesGet3Int8) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(languageModelEnableLanguagesGet1Int8) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(languageModelEnableLanguagesGet2Int8) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(languageModelEnableLanguagesGet0Int8) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read languageModel.enableLanguages[3] ? View.VISIBLE : View.GONE
                    languageModelEnableLanguagesGet3Int8Int0 = ((languageModelEnableLanguagesGet3Int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read languageModel.enableLanguages[1] ? View.VISIBLE : View.GONE
                    languageModelEnableLanguagesGet1Int8Int0 = ((languageModelEnableLanguagesGet1Int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read languageModel.enableLanguages[2] ? View.VISIBLE : View.GONE
                    languageModelEnableLanguagesGet2Int8Int0 = ((languageModelEnableLanguagesGet2Int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read languageModel.enableLanguages[0] ? View.VISIBLE : View.GONE
                    languageModelEnableLanguagesGet0Int8Int0 = ((languageModelEnableLanguagesGet0Int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x29 adds the changeLanguage bit 0x8 to the model and invalidate bits.
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (languageModel != null) {
                        // read languageModel.changeLanguage
                        languageModelChangeLanguage = languageModel.getChangeLanguage();
                    }
            }
            // 0x31 adds the curCancel bit 0x10 to the model and invalidate bits.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (languageModel != null) {
                        // read languageModel.curCancel
                        languageModelCurCancel = languageModel.getCurCancel();
                    }
            }
            // 0x25 means the model, the languages list or a full refresh.
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (languageModel != null) {
                        // read languageModel.languages
                        languageModelLanguages = languageModel.languages;
                    }
                    // Slot 2 is re-registered in the same way as slot 1, so changes to the current
                    // languages list keep arriving after a model swap.
                    updateRegistration(2, languageModelLanguages);


                    // Missing or null entries unbox to false, so a list shorter than four passes
                    // false for the remaining options.
                    if (languageModelLanguages != null) {
                        // read languageModel.languages[2]
                        languageModelLanguages2 = getFromList(languageModelLanguages, 2);
                        // read languageModel.languages[3]
                        languageModelLanguages3 = getFromList(languageModelLanguages, 3);
                        // read languageModel.languages[0]
                        languageModelLanguages0 = getFromList(languageModelLanguages, 0);
                        // read languageModel.languages[1]
                        languageModelLanguages1 = getFromList(languageModelLanguages, 1);
                    }


                    // read languageModel.languages[2] unboxed
                    languageModelLanguages2Int2 = androidx.databinding.ViewDataBinding.safeUnbox(languageModelLanguages2);
                    // read languageModel.languages[3] unboxed
                    languageModelLanguages3Int2 = androidx.databinding.ViewDataBinding.safeUnbox(languageModelLanguages3);
                    // read languageModel.languages[0] unboxed
                    languageModelLanguages0Int2 = androidx.databinding.ViewDataBinding.safeUnbox(languageModelLanguages0);
                    // read languageModel.languages[1] unboxed
                    languageModelLanguages1Int2 = androidx.databinding.ViewDataBinding.safeUnbox(languageModelLanguages1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The write masks match the read masks, so a view is only written when its value was
            // read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageDialogCancel, languageModelCurCancel);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeLanguageView, languageModelChangeLanguage);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Each option gets its own boolean from languages. How a selection is drawn is up to
            // the languageSelected adapter.
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.languageSelected(this.languageOption0, languageModelLanguages0Int2);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.languageSelected(this.languageOption1, languageModelLanguages1Int2);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.languageSelected(this.languageOption2, languageModelLanguages2Int2);
            com.bytedance.live.sdk.player.adapter.PortraitLiveRoomBindingAdapter.languageSelected(this.languageOption3, languageModelLanguages3Int2);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // All four options share one listener, so the clicked view, with its index tag, is the
            // only thing that tells them apart.
            this.languageOption0.setOnClickListener(languageModelOnClickLanguageAndroidViewView3);
            this.languageOption1.setOnClickListener(languageModelOnClickLanguageAndroidViewView3);
            this.languageOption2.setOnClickListener(languageModelOnClickLanguageAndroidViewView3);
            this.languageOption3.setOnClickListener(languageModelOnClickLanguageAndroidViewView3);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Each option's visibility comes only from enableLanguages, independent of its
            // selected state.
            this.languageOption0.setVisibility(languageModelEnableLanguagesGet0Int8Int0);
            this.languageOption1.setVisibility(languageModelEnableLanguagesGet1Int8Int0);
            this.languageOption2.setVisibility(languageModelEnableLanguagesGet2Int8Int0);
            this.languageOption3.setVisibility(languageModelEnableLanguagesGet3Int8Int0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced by each setValue call.
         */
        private com.bytedance.live.sdk.player.model.LanguageModel value;
        /**
         * Returns null for a null model, so the views get no listener at all rather than one with
         * no model to call.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.LanguageModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model, which can read the option's index tag
            // from it.
            this.value.onClickLanguage(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageModel
        flag 1 (0x2L): languageModel.enableLanguages
        flag 2 (0x4L): languageModel.languages
        flag 3 (0x8L): languageModel.changeLanguage
        flag 4 (0x10L): languageModel.curCancel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): languageModel.enableLanguages[0] ? View.VISIBLE : View.GONE
        flag 7 (0x80L): languageModel.enableLanguages[0] ? View.VISIBLE : View.GONE
        flag 8 (0x100L): languageModel.enableLanguages[1] ? View.VISIBLE : View.GONE
        flag 9 (0x200L): languageModel.enableLanguages[1] ? View.VISIBLE : View.GONE
        flag 10 (0x400L): languageModel.enableLanguages[2] ? View.VISIBLE : View.GONE
        flag 11 (0x800L): languageModel.enableLanguages[2] ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): languageModel.enableLanguages[3] ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): languageModel.enableLanguages[3] ? View.VISIBLE : View.GONE
    flag mapping end*/
}
