/*
 * Collects the five views of the cut_audio_action_view layout under a FrameLayout root: two
 * CardViews, an ImageView, a TextView and a plain View. Callers get an instance through inflate,
 * which creates the root and calls bind. They can also call bind directly on a root they already
 * hold. bind looks up each id in the root's subtree and throws as soon as one is missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * View binding for layout <code>cut_audio_action_view</code>.
 */
public final class CutAudioActionViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from the interface's
     * View to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardAudio;

    @NonNull
    public final CardView cardRecord;

    @NonNull
    public final ImageView ivAudioIcon;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final View viewCircle;

    private CutAudioActionViewBinding(@NonNull FrameLayout rootView, @NonNull CardView cardAudio,
            @NonNull CardView cardRecord, @NonNull ImageView ivAudioIcon,
            @NonNull TextView tvCountDown, @NonNull View viewCircle) {
        this.rootView = rootView;
        this.cardAudio = cardAudio;
        this.cardRecord = cardRecord;
        this.ivAudioIcon = ivAudioIcon;
        this.tvCountDown = tvCountDown;
        this.viewCircle = viewCircle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CutAudioActionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutAudioActionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Even when given a parent, the inflater does not attach the root; it only uses the parent
        // to generate the root's layout params.
        View root = inflater.inflate(R.layout.cut_audio_action_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutAudioActionViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup so the final error names the right view. For
        // example, with card_audio and card_record present but iv_audio_icon absent, the message
        // names iv_audio_icon, and tv_count_down and view_circle are never checked.
        missingId: {
            id = R.id.card_audio;
            CardView cardAudio = rootView.findViewById(id);
            if (cardAudio == null) {
                break missingId;
            }

            id = R.id.card_record;
            CardView cardRecord = rootView.findViewById(id);
            if (cardRecord == null) {
                break missingId;
            }

            id = R.id.iv_audio_icon;
            ImageView ivAudioIcon = rootView.findViewById(id);
            if (ivAudioIcon == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.view_circle;
            View viewCircle = rootView.findViewById(id);
            if (viewCircle == null) {
                break missingId;
            }

            // Because the cast happens here, bind on a root that is not a FrameLayout throws
            // ClassCastException, but only after all five lookups succeed.
            return new CutAudioActionViewBinding((FrameLayout) rootView, cardAudio, cardRecord,
                    ivAudioIcon, tvCountDown, viewCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
