/*
 * Binds the compound_caption_item layout, whose root is a FrameLayout, to typed fields for its two
 * child views. The inflate overloads create the root and hand it to bind, which looks up both
 * children and throws at the first one that is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * View binding for layout <code>compound_caption_item</code>.
 */
public final class CompoundCaptionItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flMore;

    @NonNull
    public final ImageView ivCompoundCaption;

    private CompoundCaptionItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMore,
            @NonNull ImageView ivCompoundCaption) {
        this.rootView = rootView;
        this.flMore = flMore;
        this.ivCompoundCaption = ivCompoundCaption;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    @NonNull
    public static CompoundCaptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompoundCaptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build the root's layout params. Attaching
        // happens separately below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.compound_caption_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompoundCaptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_more;
            FrameLayout flMore = rootView.findViewById(id);
            if (flMore == null) {
                break missingId;
            }

            id = R.id.iv_compound_caption;
            ImageView ivCompoundCaption = rootView.findViewById(id);
            if (ivCompoundCaption == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; a root of any other type
            // throws ClassCastException.
            return new CompoundCaptionItemBinding((FrameLayout) rootView, flMore, ivCompoundCaption);
        }
        // Reached only through a break, with id naming the first child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
