/*
 * Gives typed access to the five views of the confirm_dialog layout under a FrameLayout root:
 * three TextViews and two plain Views. Either inflate overload creates the root without letting
 * the inflater attach it, then passes it to bind. bind resolves every id in order, and the
 * constructor runs only once all five have been found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * View binding for layout <code>confirm_dialog</code>.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final View viewHDivider;

    @NonNull
    public final View viewVDivider;

    /**
     * Stores references only. No listeners or text are set here, so callers configure the views
     * after binding.
     */
    private ConfirmDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMessage,
            @NonNull TextView tvNegative, @NonNull TextView tvPositive,
            @NonNull View viewHDivider, @NonNull View viewVDivider) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.viewHDivider = viewHDivider;
        this.viewVDivider = viewVDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params of
        // the parent's type. The explicit addView then attaches the root only when asked.
        View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // A missing view leaves this block through break and skips the constructor. Ids after the
        // missing one are not looked up.
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_negative;
            TextView tvNegative = rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            TextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.view_h_divider;
            View viewHDivider = rootView.findViewById(id);
            if (viewHDivider == null) {
                break missingId;
            }

            id = R.id.view_v_divider;
            View viewVDivider = rootView.findViewById(id);
            if (viewVDivider == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, because it is cast rather than looked up.
            return new ConfirmDialogBinding((FrameLayout) rootView, tvMessage, tvNegative,
                    tvPositive, viewHDivider, viewVDivider);
        }
        // getResourceName gives the full package:type/entry form, so the message shows which of
        // the five ids is absent from the inflated layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
