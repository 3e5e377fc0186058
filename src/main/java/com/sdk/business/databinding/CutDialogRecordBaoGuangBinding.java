/*
 * Holds typed references to four views of the cut_dialog_record_bao_guang layout beneath a
 * LinearLayout root: an ImageView, a FrameLayout, a SeekBar and a TextView. inflate creates the
 * root and passes it to bind. bind finds the views by id in order and throws an exception naming
 * the first one that is missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * View binding for layout <code>cut_dialog_record_bao_guang</code>.
 */
public final class CutDialogRecordBaoGuangBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final FrameLayout fl;

    /**
     * A standard android.widget.SeekBar. bind attaches no listener and sets no range, so its
     * progress values are whatever the layout or the caller sets.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvProgress;

    private CutDialogRecordBaoGuangBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull FrameLayout fl, @NonNull SeekBar seekBar, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.close = close;
        this.fl = fl;
        this.seekBar = seekBar;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CutDialogRecordBaoGuangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutDialogRecordBaoGuangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's own root, which is what bind
        // must receive. The explicit addView below attaches it if requested.
        View root = inflater.inflate(R.layout.cut_dialog_record_bao_guang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutDialogRecordBaoGuangBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run close, fl, seekBar, tv_progress. If fl is absent, id is R.id.fl when the
        // block is left, and the last two lookups never run.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            // The root is cast last, so a root of the wrong type surfaces as a ClassCastException
            // only after all four views have been found.
            return new CutDialogRecordBaoGuangBinding((LinearLayout) rootView, close, fl, seekBar,
                    tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
