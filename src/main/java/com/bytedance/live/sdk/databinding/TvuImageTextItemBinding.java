/*
 * Base binding for one image-text list item. It exposes its award views (a container with title,
 * status and join-count text) and an image RecyclerView as final fields. It holds three bindable
 * inputs: the item model, the custom settings and an award. The getters return the stored fields,
 * while the setters are abstract, so a concrete subclass decides how each input reaches the views.
 * Static inflate and bind methods create the binding from R.layout.tvu_image_text_item.
 */
package com.bytedance.live.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.ImageTextItemModel;
import com.bytedance.live.sdk.player.model.vo.Award;

public abstract class TvuImageTextItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout awardContainer;
    @NonNull
    public final TextView awardJoinCountTv;
    @NonNull
    public final TextView awardStatusTv;
    @NonNull
    public final TextView awardTitleTv;
    @NonNull
    public final RecyclerView imageTextImageRecyclerView;
    @Bindable
    protected Award mAward;
    @Bindable
    protected CustomSettings mCustomSetting;
    @Bindable
    protected ImageTextItemModel mImageTextItemModel;

    /**
     * The five views are supplied already looked up. _localFieldCount goes to ViewDataBinding to
     * size the slots it keeps for observing data objects.
     */
    protected TvuImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout awardContainer, TextView awardJoinCountTv, TextView awardStatusTv,
            TextView awardTitleTv, RecyclerView imageTextImageRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awardContainer = awardContainer;
        this.awardJoinCountTv = awardJoinCountTv;
        this.awardStatusTv = awardStatusTv;
        this.awardTitleTv = awardTitleTv;
        this.imageTextImageRecyclerView = imageTextImageRecyclerView;
    }

    @Nullable
    public ImageTextItemModel getImageTextItemModel() {
        // Returns the last model given to setImageTextItemModel, as stored in the field. Nothing
        // is recomputed.
        return mImageTextItemModel;
    }

    @Nullable
    public CustomSettings getCustomSetting() {
        return mCustomSetting;
    }

    @Nullable
    public Award getAward() {
        return mAward;
    }

    /**
     * Abstract so the concrete binding can store the value and schedule a view refresh. Passing
     * null is allowed.
     */
    public abstract void setImageTextItemModel(@Nullable ImageTextItemModel model);

    public abstract void setCustomSetting(@Nullable CustomSettings customSetting);

    public abstract void setAward(@Nullable Award award);

    @NonNull
    public static TvuImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent. When attachToRoot is true, the item
        // view is added to root as it is inflated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns a general binding, so it is cast to
        // this layout's type.
        return (TvuImageTextItemBinding)ViewDataBinding.<TvuImageTextItemBinding>inflateInternal(inflater, R.layout.tvu_image_text_item, root, attachToRoot, component);
    }

    @NonNull
    public static TvuImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvuImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching. A RecyclerView adapter would normally
        // prefer the overload that takes the parent, so that item layout parameters resolve.
        return (TvuImageTextItemBinding)ViewDataBinding.<TvuImageTextItemBinding>inflateInternal(inflater, R.layout.tvu_image_text_item, null, false, component);
    }

    public static TvuImageTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TvuImageTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding around an existing view of tvu_image_text_item. The layout id selects
        // which binding type is expected for that view.
        return (TvuImageTextItemBinding)bind(component, view, R.layout.tvu_image_text_item);
    }
}
