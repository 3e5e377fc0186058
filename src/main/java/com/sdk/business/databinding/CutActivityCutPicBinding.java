/*
 * Binds the cut_activity_cut_pic layout, rooted at a ConstraintLayout, to three fields: an
 * ImageView, a PhotoView from the uk.co.senab photoview library, and a LanroRexToolBar. inflate
 * creates the root, and bind finds each view by id. bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;
import com.sdk.common.widget.LanroRexToolBar;

import uk.co.senab.photoview.PhotoView;

/**
 * View binding for layout <code>cut_activity_cut_pic</code>.
 */
public final class CutActivityCutPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final PhotoView photoView;

    /**
     * If the view with id toolbar is of another type, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LanroRexToolBar toolbar;

    private CutActivityCutPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
            @NonNull PhotoView photoView, @NonNull LanroRexToolBar toolbar) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate with a null parent and no attachment.
     */
    @NonNull
    public static CutActivityCutPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutActivityCutPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attachment happens through addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cut_activity_cut_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutActivityCutPicBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivImg, photoView, toolbar; the first null ends the search.
        missingId: {
            id = R.id.ivImg;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.photoView;
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LanroRexToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new CutActivityCutPicBinding((ConstraintLayout) rootView, ivImg, photoView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
