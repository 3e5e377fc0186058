/*
 * Concrete binding for the comment item. It maps the layout's views, watches the
 * SingleCommentModel for changes and pushes its state into the views. Setters and model change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits
 * and updates only the affected views: avatar and thumb click listeners, thumb visibility, and the
 * thumb image. Each click listener is a small object that holds the current model and forwards
 * clicks to it.
 */
package com.bytedance.live.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;

public class TvuPortraitCommentItemBindingImpl extends TvuPortraitCommentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 and 4 of the array filled by mapBindings; slots 0 to 2 have no id
     * entry here and are taken from the array directly in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_item_cv, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView that serves as the thumb button; its visibility, click listener and image all come
     * from the model.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // cached click listeners, rebound to the current model on each binding pass
    @Nullable
    private OnClickListenerImpl mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mCommentModelOnThumbAndroidViewViewOnClickListener;

    // runtime
    private long mDirtyFlags = -1L;

    public TvuPortraitCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TvuPortraitCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observable comment model, registered under index 0 in
        // setCommentModel.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.avatarImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views reflect a null model before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, but 0x4 lies in both masks 0x5 and 0x7, so
                // every block of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a pass is due; this binding has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so generic callers know the variable is not bound here; a
        // wrong object type fails the cast with ClassCastException.
        if (BR.commentModel == variableId) {
            setCommentModel((com.bytedance.live.sdk.player.model.SingleCommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentModel(@Nullable com.bytedance.live.sdk.player.model.SingleCommentModel CommentModel) {
        // Moves the change listener from the previous model to this one, so property changes of
        // the current model reach onFieldChange with localFieldId 0.
        updateRegistration(0, CommentModel);
        this.mCommentModel = CommentModel;
        synchronized(this) {
            // 0x1 falls inside both masks, so listeners, visibility and the thumb image are all
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered slot, the comment model; any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentModel((com.bytedance.live.sdk.player.model.SingleCommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentModel(com.bytedance.live.sdk.player.model.SingleCommentModel CommentModel, int fieldId) {
        // A whole-object change sets 0x1 and rebinds everything. For example, a thumbed change
        // sets 0x2, where 0x2 & 0x5 is 0 and 0x2 & 0x7 is 2, so only the thumb image is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.thumbed) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean commentModelNotSystemMsg = false;
        boolean commentModelThumbed = false;
        com.bytedance.live.sdk.player.model.SingleCommentModel commentModel = mCommentModel;
        boolean commentModelSystemMsg = false;
        android.view.View.OnClickListener commentModelOnAvatarImageViewClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener commentModelOnThumbAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (commentModel != null) {
                    // read commentModel.thumbed
                    commentModelThumbed = commentModel.isThumbed();
                }
        }

        // With a null model, systemMsg stays false, so the thumb view is made visible while both
        // click listeners stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (commentModel != null) {
                    // read commentModel.systemMsg
                    commentModelSystemMsg = commentModel.isSystemMsg();
                    commentModelNotSystemMsg = !commentModelSystemMsg;
                    // read commentModel.onAvatarImageViewClick(android.view.View)
                    OnClickListenerImpl mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListenerTmp = mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListener;
                    // Listeners are created once and reused; each pass only swaps the model they
                    // hold.
                    if (mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListenerTmp == null) {
                        mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl();
                        mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListener = mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListenerTmp;
                    }
                    commentModelOnAvatarImageViewClickAndroidViewViewOnClickListener = mCommentModelOnAvatarImageViewClickAndroidViewViewOnClickListenerTmp.setValue(commentModel);
                    // read commentModel.onThumb(android.view.View)
                    OnClickListenerImpl1 mCommentModelOnThumbAndroidViewViewOnClickListenerTmp = mCommentModelOnThumbAndroidViewViewOnClickListener;
                    if (mCommentModelOnThumbAndroidViewViewOnClickListenerTmp == null) {
                        mCommentModelOnThumbAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl1();
                        mCommentModelOnThumbAndroidViewViewOnClickListener = mCommentModelOnThumbAndroidViewViewOnClickListenerTmp;
                    }
                    commentModelOnThumbAndroidViewViewOnClickListener = mCommentModelOnThumbAndroidViewViewOnClickListenerTmp.setValue(commentModel);
                }

            // thumb button is shown only for non-system messages
            commentModelNotSystemMsg = !(commentModelSystemMsg);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener clears clicks on the avatar.
            this.avatarImageView.setOnClickListener(commentModelOnAvatarImageViewClickAndroidViewViewOnClickListener);
            com.bytedance.live.sdk.player.adapter.LivePlayerBindingAdapter.viewVisible(this.mboundView2, commentModelNotSystemMsg);
            this.mboundView2.setOnClickListener(commentModelOnThumbAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image depends only on thumbed and runs for any of bits 0x1, 0x2 or 0x4.
            com.bytedance.live.sdk.player.adapter.CommentBindingAdapter.setImageUrl(this.mboundView2, commentModelThumbed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SingleCommentModel value;
        /**
         * Returns null for a null model so the view gets no listener; otherwise it returns itself,
         * keeping one instance per view.
         */
        public OnClickListenerImpl setValue(com.bytedance.live.sdk.player.model.SingleCommentModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model that was set most recently.
            value.onAvatarImageViewClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.bytedance.live.sdk.player.model.SingleCommentModel value;
        public OnClickListenerImpl1 setValue(com.bytedance.live.sdk.player.model.SingleCommentModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onThumb(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): commentModel
        flag 1 (0x2L): commentModel.thumbed
        flag 2 (0x4L): null
    flag mapping end*/
}
