/*
 * Binds the layout_animation_view layout, which is inflated straight into a caller-supplied parent
 * instead of into a root of its own. inflate adds the layout's content to parent and then runs
 * bind on parent, so the binding's root is that parent and every lookup searches all of its
 * descendants. bind finds the confirm image, the animation RecyclerView, the SeekBar, three text
 * views and a bottom line view by ID. If one is missing, it throws a NullPointerException naming
 * the first such ID.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class LayoutAnimationViewBinding implements ViewBinding {
    /**
     * Typed as plain View because it holds whatever view was bound, which after inflate is the
     * caller's parent and not a view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final RecyclerView rvAnimationList;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvDurationHint;

    @NonNull
    public final View vBottomLine;

    private LayoutAnimationViewBinding(@NonNull View rootView, @NonNull ImageView ivConfirm,
            @NonNull RecyclerView rvAnimationList, @NonNull SeekBar seekBar,
            @NonNull TextView tvContent, @NonNull TextView tvDuration,
            @NonNull TextView tvDurationHint, @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.ivConfirm = ivConfirm;
        this.rvAnimationList = rvAnimationList;
        this.seekBar = seekBar;
        this.tvContent = tvContent;
        this.tvDuration = tvDuration;
        this.tvDurationHint = tvDurationHint;
        this.vBottomLine = vBottomLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects null up front with the parameter name as the message, since the inflate call
        // below attaches only to a non-null parent and bind needs a view to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the layout's content to parent; its return value is not
        // used because bind works from parent directly.
        inflater.inflate(R.layout.layout_animation_view, parent);
        // Binds parent, not the inflated content, so getRoot returns parent and the lookups also
        // cover any children parent already had.
        return bind(parent);
    }

    @NonNull
    public static LayoutAnimationViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // id is set before each of the seven lookups, so a break reports the first view not found
        // in the order listed below.
        missingId: {
            id = R.id.iv_confirm;
            ImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.rv_animation_list;
            RecyclerView rvAnimationList = rootView.findViewById(id);
            if (rvAnimationList == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_duration_hint;
            TextView tvDurationHint = rootView.findViewById(id);
            if (tvDurationHint == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = rootView.findViewById(id);
            if (vBottomLine == null) {
                break missingId;
            }

            // No cast is needed because the root field is a View, so bind accepts any view that
            // contains all seven children.
            return new LayoutAnimationViewBinding(rootView, ivConfirm, rvAnimationList, seekBar,
                    tvContent, tvDuration, tvDurationHint, vBottomLine);
        }
        // Converts the missing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
