/*
 * Holds typed references to the children of the item_storyboard_edit_view layout, so callers reach
 * its cover and mask images, six text views and divider without their own lookups. Both inflate
 * overloads create the view tree and pass its root to bind. bind can also be called on a view
 * inflated elsewhere. It finds each required child by ID, in a fixed order, and builds the
 * instance through the private constructor. If any child is absent, binding stops with a
 * NullPointerException that names the missing resource, so a layout edit that drops or renames one
 * of these IDs fails here and not at first use.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemStoryboardEditViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same root view here and to clRoot, so the two fields
     * always refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind casts rootView itself instead of looking up an ID, so this is the
     * root under a second name.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvInpoint;

    @NonNull
    public final TextView tvLock;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvUpload;

    @NonNull
    public final View viewDivider;

    private ItemStoryboardEditViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCover, @NonNull ImageView ivMask,
            @NonNull TextView tvCamera, @NonNull TextView tvFollow, @NonNull TextView tvInpoint,
            @NonNull TextView tvLock, @NonNull TextView tvProgress, @NonNull TextView tvUpload,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivCover = ivCover;
        this.ivMask = ivMask;
        this.tvCamera = tvCamera;
        this.tvFollow = tvFollow;
        this.tvInpoint = tvInpoint;
        this.tvLock = tvLock;
        this.tvProgress = tvProgress;
        this.tvUpload = tvUpload;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoryboardEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no LayoutParams from
        // a container until someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoryboardEditViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams from the parent while
        // leaving the attach step to the next lines; when attachToParent is true, parent must be
        // non-null or the addView call throws.
        View root = inflater.inflate(R.layout.item_storyboard_edit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoryboardEditViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Every lookup sets id before it searches, so a break leaves id holding the first ID whose
        // view was null; the order of these lookups decides which ID the error reports when
        // several are missing.
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout, before any child
            // lookup runs.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_mask;
            ImageView ivMask = rootView.findViewById(id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView tvCamera = rootView.findViewById(id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_inpoint;
            TextView tvInpoint = rootView.findViewById(id);
            if (tvInpoint == null) {
                break missingId;
            }

            id = R.id.tv_lock;
            TextView tvLock = rootView.findViewById(id);
            if (tvLock == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = rootView.findViewById(id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ItemStoryboardEditViewBinding((ConstraintLayout) rootView, clRoot, ivCover,
                    ivMask, tvCamera, tvFollow, tvInpoint, tvLock, tvProgress, tvUpload,
                    viewDivider);
        }
        // getResourceName gives the full package:type/entry form, so a missing tv_lock is reported
        // by that entry name with its package and id type instead of as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
