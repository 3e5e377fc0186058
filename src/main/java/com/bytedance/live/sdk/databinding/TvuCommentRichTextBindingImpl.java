/*
 * Binds a comment layout whose root FrameLayout wraps a WebView. It pushes padding from
 * CustomSettings onto the root, and it passes rich text plus two font colours from three model
 * objects into the WebView through CommentBindingAdapter.webViewCode. Setters and property-change
 * callbacks only OR bits into mDirtyFlags and schedule a rebind. executeBindings later snapshots
 * and clears those bits and re-reads just the values whose bits are set. The four models occupy
 * observable slots 0 to 3, and the slot, not the property id, tells onFieldChange which model
 * changed; that is how the two fontColor properties stay apart.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bytedance.live.sdk.BR;

public class TvuCommentRichTextBindingImpl extends TvuCommentRichTextBinding {

    /**
     * Both are null: the layout has no included layouts and no views that are captured only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Maps two views from the inflated tree: index 0 is the root FrameLayout and index 1 the
     * WebView, matching the casts in the private constructor.
     */
    public TvuCommentRichTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Declares four local observable slots, one per model setter, and hands the WebView to the
     * base class, which keeps it as webView. The tags are then cleared, the binding is attached to
     * the root, and invalidateAll queues the first full pass.
     */
    private TvuCommentRichTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 8 (0x100), which lies in both masks in executeBindings (0x111 and 0x1ee), so
     * one call re-applies the padding and the WebView content together. It replaces rather than
     * ORs, which drops finer bits already pending; the full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains; there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter. An unknown id leaves everything untouched and returns
     * false, while a known id paired with an object of the wrong class throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.richTextModel == variableId) {
            setRichTextModel((com.bytedance.live.sdk.player.model.RichTextModel) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else if (BR.portraitCommentModel == variableId) {
            setPortraitCommentModel((com.bytedance.live.sdk.player.model.PortraitCommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener to the new object, or unregisters it when null, so that later
     * richTextPadding changes reach onFieldChange. It then marks flag 0 and schedules a rebind;
     * the other three setters follow the same pattern with their own slot and bit.
     */
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
        updateRegistration(0, CustomSettings);
        this.mCustomSettings = CustomSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customSettings);
        super.requestRebind();
    }
    public void setRichTextModel(@Nullable com.bytedance.live.sdk.player.model.RichTextModel RichTextModel) {
        updateRegistration(1, RichTextModel);
        this.mRichTextModel = RichTextModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.richTextModel);
        super.requestRebind();
    }
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentModel) {
        updateRegistration(2, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }
    public void setPortraitCommentModel(@Nullable com.bytedance.live.sdk.player.model.PortraitCommentModel PortraitCommentModel) {
        updateRegistration(3, PortraitCommentModel);
        this.mPortraitCommentModel = PortraitCommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.portraitCommentModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration, so each case's cast matches the
     * setter that registered it. Returning true lets the base class request a rebind, while false
     * ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 1 :
                return onChangeRichTextModel((com.bytedance.live.sdk.player.model.RichTextModel) object, fieldId);
            case 2 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
            case 3 :
                return onChangePortraitCommentModel((com.bytedance.live.sdk.player.model.PortraitCommentModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole object changed and marks flag 0, while a richTextPadding change
     * marks only flag 4, which still falls in the 0x111 mask. Any other property returns false and
     * causes no rebind.
     */
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.richTextPadding) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRichTextModel(com.bytedance.live.sdk.player.model.RichTextModel RichTextModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.richText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares the fontColor id with the portrait model, but this method only runs for slot 2, so
     * the change lands on flag 6 (0x40) and not on flag 7.
     */
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.CommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePortraitCommentModel(com.bytedance.live.sdk.player.model.PortraitCommentModel PortraitCommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so changes that arrive while the bindings run set
     * fresh bits and trigger another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.live.sdk.player.CustomSettings customSettings = mCustomSettings;
        com.bytedance.live.sdk.player.model.RichTextModel richTextModel = mRichTextModel;
        com.bytedance.live.sdk.player.model.CommentModel commentModel = mCommentModel;
        com.bytedance.live.sdk.player.model.PortraitCommentModel portraitCommentModel = mPortraitCommentModel;
        // These defaults stand when a model is null (padding 0, rich text null, both colours 0),
        // and they are still pushed to the views.
        int androidxDatabindingViewDataBindingSafeUnboxCustomSettingsRichTextPadding = 0;
        java.lang.String richTextModelRichText = null;
        int commentModelFontColor = 0;
        int portraitCommentModelFontColor = 0;

        // Mask 0x111 covers the CustomSettings object, its richTextPadding bit and the
        // invalidate-all bit.
        if ((dirtyFlags & 0x111L) != 0) {



                if (customSettings != null) {
                    // read customSettings.richTextPadding
                    androidxDatabindingViewDataBindingSafeUnboxCustomSettingsRichTextPadding = customSettings.getRichTextPadding();
                }
        }
        // Mask 0x1ee covers the three other models, their richText and fontColor bits, and
        // invalidate-all; all three values are re-read together because webViewCode takes them in
        // one call. Example: a richText change sets 0x20, which gives 0 against 0x111 and 0x20
        // against 0x1ee, so only the WebView is refreshed and the padding is left alone.
        if ((dirtyFlags & 0x1eeL) != 0) {



                if (richTextModel != null) {
                    // read richTextModel.richText
                    richTextModelRichText = richTextModel.getRichText();
                }

                if (commentModel != null) {
                    // read commentModel.fontColor
                    commentModelFontColor = commentModel.getFontColor();
                }

                if (portraitCommentModel != null) {
                    // read portraitCommentModel.fontColor
                    portraitCommentModelFontColor = portraitCommentModel.getFontColor();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Applies the same padding value to all four sides of the root FrameLayout.
            ViewBindingAdapter.setPadding(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxCustomSettingsRichTextPadding);
        }
        if ((dirtyFlags & 0x1eeL) != 0) {

            // A change in any one of the three models re-sends all three values, so the adapter
            // sees the current set every time.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.webViewCode(this.webView, richTextModelRichText, commentModelFontColor, portraitCommentModelFontColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customSettings
        flag 1 (0x2L): richTextModel
        flag 2 (0x4L): commentModel
        flag 3 (0x8L): portraitCommentModel
        flag 4 (0x10L): customSettings.richTextPadding
        flag 5 (0x20L): richTextModel.richText
        flag 6 (0x40L): commentModel.fontColor
        flag 7 (0x80L): portraitCommentModel.fontColor
        flag 8 (0x100L): null
    flag mapping end*/
}
