/*
 * Binds one hot-comment row from two observable models. A CommentModel supplies display settings:
 * font, background and host colors, a language index and a like-count unit. A
 * SingleHotCommentModel supplies the row data: rank, like count, like-count visibility and thumbed
 * state. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * Later, executeBindings takes and clears those bits under the object lock, reads only the
 * properties the bits call for, and reapplies only the views whose mask overlaps them. Bit 0x800
 * belongs to every mask, so invalidateAll repaints the whole row.
 */
package com.bytedance.live.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuSingleHotCommentBindingImpl extends TvuSingleHotCommentBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the card with id comment_item_cv is found by id, into slot 5. The other slots are
        // found by the tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_item_cv, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private OnClickListenerImpl mCommentModelOnThumbAndroidViewViewOnClickListener;

    /**
     * Bit layout: 0x1 commentConfig replaced, 0x2 customSettings, 0x4 commentModel replaced, 0x8
     * fontColor, 0x10 mobileBackGroundColor, 0x20 hostCommentColor, 0x40 curLanguageIdx, 0x80
     * thumbCountUnit, 0x100 likeNum, 0x200 showLikeNum, 0x400 thumbed, 0x800 full refresh.
     * Starting at -1 sets every bit before the constructor narrows it.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a change flagged while views are being updated lands
        // in mDirtyFlags for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false, null) are what gets applied when the matching model is null,
        // so a cleared model resets the views instead of leaving old values.
        int fontColor = 0;
        java.lang.String commentConfigThumbCountUnit = null;
        int mobileBackGroundColor = 0;
        boolean commentModelShowLikeNum = false;
        boolean commentModelThumbed = false;
        int commentModelRank = 0;
        android.view.View.OnClickListener commentModelOnThumbAndroidViewViewOnClickListener = null;
        com.bytedance.live.sdk.player.model.CommentModel commentConfig = mCommentConfig;
        int likeNum = 0;
        int hostCommentColor = 0;
        com.bytedance.live.sdk.player.model.SingleHotCommentModel commentModel = mCommentModel;
        int curLanguageIdx = 0;

        // Outer gate for reading commentConfig. It is the union of all config-dependent masks,
        // including 0x4 and 0x100, because the like-count text needs thumbCountUnit whenever
        // likeNum or the row model changes.
        if ((dirtyFlags & 0x9fdL) != 0) {


            if ((dirtyFlags & 0x879L) != 0) {

                    if (commentConfig != null) {
                        // read commentConfig.mobileBackGroundColor
                        mobileBackGroundColor = commentConfig.getMobileBackGroundColor();
                        // read commentConfig.hostCommentColor
                        hostCommentColor = commentConfig.getHostCommentColor();
                        // read commentConfig.curLanguageIdx
                        curLanguageIdx = commentConfig.getCurLanguageIdx();
                    }
            }
            // Example: a likeNum change sets 0x100, and 0x985 & 0x100 is not 0. So the unit is
            // re-read here and passed to formatNum together with the new count.
            if ((dirtyFlags & 0x985L) != 0) {

                    if (commentConfig != null) {
                        // read commentConfig.thumbCountUnit
                        commentConfigThumbCountUnit = commentConfig.getThumbCountUnit();
                    }
            }
            // fontColor is read under 0x87d, which covers every mask that later uses it (0x879,
            // 0x80d, 0x809). Example: only fontColor changes, so bit 0x8 is set. commonComment,
            // rank and setTextColor all run, and the like-count text, visibility and thumb icon
            // are skipped.
            if ((dirtyFlags & 0x87dL) != 0) {

                    if (commentConfig != null) {
                        // read commentConfig.fontColor
                        fontColor = commentConfig.getFontColor();
                    }
            }
        }
        // Outer gate for reading commentModel; it joins the row-model masks with the fontColor and
        // unit bits that share those views.
        if ((dirtyFlags & 0xf8dL) != 0) {


            if ((dirtyFlags & 0x804L) != 0) {

                    if (commentModel != null) {
                        // read commentModel::onThumb

                        java.lang.Object commentModelOnThumbAndroidViewViewOnClickListenerNew = commentModel;
                        // One listener instance is created lazily and reused. Each rebind only
                        // swaps the model it forwards to.
                        if(mCommentModelOnThumbAndroidViewViewOnClickListener == null) {
                            mCommentModelOnThumbAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        commentModelOnThumbAndroidViewViewOnClickListener = mCommentModelOnThumbAndroidViewViewOnClickListener.setValue((com.bytedance.live.sdk.player.model.SingleHotCommentModel) commentModelOnThumbAndroidViewViewOnClickListenerNew);
                    }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (commentModel != null) {
                        // read commentModel.showLikeNum
                        commentModelShowLikeNum = commentModel.isShowLikeNum();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (commentModel != null) {
                        // read commentModel.thumbed
                        commentModelThumbed = commentModel.isThumbed();
                    }
            }
            if ((dirtyFlags & 0x80dL) != 0) {

                    if (commentModel != null) {
                        // read commentModel.rank
                        commentModelRank = commentModel.getRank();
                    }
            }
            if ((dirtyFlags & 0x985L) != 0) {

                    if (commentModel != null) {
                        // read commentModel.likeNum
                        likeNum = commentModel.getLikeNum();
                    }
            }
        }
        // If commentModel is null, the listener variable stays null, so the click handler is
        // removed and the tag is cleared.
        if ((dirtyFlags & 0x804L) != 0) {

            this.content.setTag(commentModel);
            this.mboundView4.setOnClickListener(commentModelOnThumbAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x879L) != 0) {

            // Still called when commentConfig is null, with all four values 0.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.commonComment(this.mboundView0, fontColor, mobileBackGroundColor, hostCommentColor, curLanguageIdx);
        }
        if ((dirtyFlags & 0x80dL) != 0) {

            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.rank(this.mboundView1, commentModelRank, fontColor);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            // One flag controls both the count text and the thumb icon, so they show or hide
            // together.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView3, commentModelShowLikeNum);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView4, commentModelShowLikeNum);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.mboundView3.setTextColor(fontColor);
        }
        if ((dirtyFlags & 0x985L) != 0) {

            // Runs when either the count (model) or the unit (config) changes, because both feed
            // the same text.
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.formatNum(this.mboundView3, likeNum, commentConfigThumbCountUnit);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Redraws the thumb icon from the boolean thumbed state; only the 0x400 bit, a new
            // model or a full refresh triggers it.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.setImageUrl(this.mboundView4, commentModelThumbed);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind that sees a new
         * commentModel.
         */
        private com.bytedance.live.sdk.player.model.SingleHotCommentModel value;
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SingleHotCommentModel value) {
            this.value = value;
            // Returns null for a null model, so the caller would pass null to setOnClickListener
            // instead of a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onThumb(arg0); 
        }
    }
    public TvuSingleHotCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots (0–5) are filled from the inflated tree before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvuSingleHotCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: 0 commentConfig, 1 customSettings, 2 commentModel. These
        // match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view. content's tag is later reused
        // to hold the row model.
        this.content.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show defaults even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces any pending bits with the single
                // full-refresh bit, which all masks contain.
                mDirtyFlags = 0x800L;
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
        // Matches by BR id and returns false for an id this layout does not declare, so callers
        // can tell the variable was ignored.
        if (BR.commentConfig == variableId) {
            setCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) variable);
        }
        else if (BR.customSettings == variableId) {
            setCustomSettings((com.bytedance.live.sdk.player.CustomSettings) variable);
        }
        else if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.SingleHotCommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentConfig(@Nullable com.bytedance.live.sdk.player.model.CommentModel CommentConfig) {
        // Re-registers under local field 0 before storing. The old object's observer is dropped,
        // and property changes on the new one reach onChangeCommentConfig.
        updateRegistration(0, CommentConfig);
        this.mCommentConfig = CommentConfig;
        synchronized(this) {
            // 0x1 is in every config mask, so replacing the config reapplies everything that reads
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentConfig);
        super.requestRebind();
    }
    public void setCustomSettings(@Nullable com.bytedance.live.sdk.player.CustomSettings CustomSettings) {
            // Only stores the value. No dirty bit, registration or rebind happens, and no mask in
            // executeBindings contains 0x2.
            this.mCustomSettings = CustomSettings;
    }
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.SingleHotCommentModel CommentModel) {
        updateRegistration(2, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            // 0x4 is in every row-model mask and in the like-count mask, so a new row model
            // refreshes all row views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Unknown ids return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentConfig((com.bytedance.live.sdk.player.model.CommentModel) object, fieldId);
            case 1 :
                return onChangeCustomSettings((com.bytedance.live.sdk.player.CustomSettings) object, fieldId);
            case 2 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.SingleHotCommentModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each bindable property maps to its own bit, so only the views that depend on it are redone.
     * Returning true tells the base class to schedule a rebind; an unlisted property returns
     * false.
     */
    private boolean onChangeCommentConfig(com.bytedance.live.sdk.player.model.CommentModel CommentConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.fontColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.mobileBackGroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.hostCommentColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.curLanguageIdx) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.thumbCountUnit) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomSettings(com.bytedance.live.sdk.player.CustomSettings CustomSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * likeNum, showLikeNum and thumbed each get a bit. A BR._all change sets 0x4, which acts like
     * a new row model.
     */
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.SingleHotCommentModel CommentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.showLikeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.thumbed) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

}
