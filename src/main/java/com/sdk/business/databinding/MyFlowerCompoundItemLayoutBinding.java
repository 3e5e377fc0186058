/*
 * Binds the my_flower_compound_item_layout layout: an image, a download icon and a download
 * progress bar inside a ConstraintLayout root. inflate builds the tree and calls bind, which finds
 * the three children by id in a fixed order. On success, bind casts the root once and stores it in
 * two fields, so getRoot and the public rootView field give the same object. The first child it
 * cannot find ends binding with an exception that names its id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MyFlowerCompoundItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView effectImg;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ProgressBar pbDownload;

    /**
     * Public copy of the root, set from the same cast in bind, so callers can read it directly as
     * a field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    private MyFlowerCompoundItemLayoutBinding(@NonNull ConstraintLayout root,
                                              @NonNull ImageView effectImg, @NonNull ImageView ivDownload, @NonNull ProgressBar pbDownload,
                                              @NonNull ConstraintLayout rootView_) {
        this.root = root;
        this.effectImg = effectImg;
        this.ivDownload = ivDownload;
        this.pbDownload = pbDownload;
        this.rootView = rootView_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyFlowerCompoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyFlowerCompoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that a non-null parent only supplies layout params. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.my_flower_compound_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFlowerCompoundItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run effect_img, iv_download, pb_download. Only the first absent one is
            // reported, and the lookups after it are skipped.
            id = R.id.effect_img;
            ImageView effectImg = rootView.findViewById(id);
            if (effectImg == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.pb_download;
            ProgressBar pbDownload = rootView.findViewById(id);
            if (pbDownload == null) {
                break missingId;
            }

            // The cast happens only after all three children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            // The same root object goes in twice, as the getRoot value and as the public rootView
            // field.
            return new MyFlowerCompoundItemLayoutBinding((ConstraintLayout) rootView, effectImg,
                    ivDownload, pbDownload, rootView_);
        }
        // id still holds the value set just before the failed lookup, for example pb_download when
        // the first two views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
