/*
 * Binds the cut_dialog_ratio layout to three looked-up views plus its RelativeLayout root. The
 * root is exposed twice: through getRoot and as rlCutDialogRatioParent. inflate creates the root
 * and calls bind, which resolves iv_close, rvRatio and tv_title in that order. bind throws naming
 * the first of these that is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * View binding for layout <code>cut_dialog_ratio</code>.
 */
public final class CutDialogRatioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * The same object as rootView, not a separate child. bind assigns it from the root instead of
     * looking it up.
     */
    @NonNull
    public final RelativeLayout rlCutDialogRatioParent;

    @NonNull
    public final RecyclerView rvRatio;

    @NonNull
    public final TextView tvTitle;

    private CutDialogRatioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RelativeLayout rlCutDialogRatioParent, @NonNull RecyclerView rvRatio,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlCutDialogRatioParent = rlCutDialogRatioParent;
        this.rvRatio = rvRatio;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CutDialogRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutDialogRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to the branch below,
        // which calls addView on parent and so needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cut_dialog_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutDialogRatioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // No id lookup happens for this field, so it can never trigger the missing-view error.
            // The cast runs after iv_close is found, so a root that is not a RelativeLayout throws
            // ClassCastException before rvRatio and tv_title are checked.
            RelativeLayout rlCutDialogRatioParent = (RelativeLayout) rootView;

            id = R.id.rvRatio;
            RecyclerView rvRatio = rootView.findViewById(id);
            if (rvRatio == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CutDialogRatioBinding((RelativeLayout) rootView, ivClose,
                    rlCutDialogRatioParent, rvRatio, tvTitle);
        }
        // id is never set for the root field, so this message always names one of the three
        // looked-up views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
