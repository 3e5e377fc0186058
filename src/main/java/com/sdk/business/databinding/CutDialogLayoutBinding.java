/*
 * Maps the cut_dialog_layout layout, with a ConstraintLayout root, to eight typed fields: five
 * TextViews, a CheckBox, a ConstraintLayout Group and a plain View. The inflate overloads create
 * that root and pass it to bind. bind checks all eight ids in declaration order and builds the
 * binding only when none is missing. getRoot returns the same root that bind received.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * View binding for layout <code>cut_dialog_layout</code>.
 */
public final class CutDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView checkboxContent;

    /**
     * A Group is a ConstraintLayout helper that applies its visibility to the views it references,
     * so changing it affects those views together. It still has to be found by id like the other
     * views.
     */
    @NonNull
    public final Group checkboxLayout;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final View line;

    @NonNull
    public final TextView sureBtn;

    @NonNull
    public final TextView tipTv;

    /**
     * Receives only non-null views from bind. The rootView argument has already been cast, so
     * getRoot needs no cast.
     */
    private CutDialogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelBtn, @NonNull CheckBox checkbox,
            @NonNull TextView checkboxContent, @NonNull Group checkboxLayout,
            @NonNull TextView dialogContent, @NonNull View line, @NonNull TextView sureBtn,
            @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.checkbox = checkbox;
        this.checkboxContent = checkboxContent;
        this.checkboxLayout = checkboxLayout;
        this.dialogContent = dialogContent;
        this.line = line;
        this.sureBtn = sureBtn;
        this.tipTv = tipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps the root unattached while still
        // giving it layout params built by parent. The branch below attaches the root on request,
        // and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.cut_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cancel_btn, checkbox, checkbox_content, checkbox_layout, dialog_content,
        // line, sure_btn, tip_tv. A root missing both checkbox and tip_tv reports only checkbox,
        // the earlier one.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkbox_content;
            TextView checkboxContent = rootView.findViewById(id);
            if (checkboxContent == null) {
                break missingId;
            }

            id = R.id.checkbox_layout;
            Group checkboxLayout = rootView.findViewById(id);
            if (checkboxLayout == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.sure_btn;
            TextView sureBtn = rootView.findViewById(id);
            if (sureBtn == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = rootView.findViewById(id);
            if (tipTv == null) {
                break missingId;
            }

            // Reached once all eight lookups return views. The cast then requires the root to be a
            // ConstraintLayout.
            return new CutDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn, checkbox,
                    checkboxContent, checkboxLayout, dialogContent, line, sureBtn, tipTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
