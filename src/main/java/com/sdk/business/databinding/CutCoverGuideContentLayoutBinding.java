/*
 * Wraps the cut_cover_guide_content_layout layout: a FrameLayout root holding two CardViews and
 * two TextViews, each exposed as a final field. inflate builds the root from the layout resource
 * and delegates to bind. bind resolves the four ids in turn and rejects a root that lacks any of
 * them.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

/**
 * View binding for layout <code>cut_cover_guide_content_layout</code>.
 */
public final class CutCoverGuideContentLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardContent;

    @NonNull
    public final CardView cardGuideOk;

    @NonNull
    public final TextView tvGuideNum;

    @NonNull
    public final TextView tvGuideTips;

    /**
     * All references are final and set once; the binding keeps no other state.
     */
    private CutCoverGuideContentLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardContent, @NonNull CardView cardGuideOk,
            @NonNull TextView tvGuideNum, @NonNull TextView tvGuideTips) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.cardGuideOk = cardGuideOk;
        this.tvGuideNum = tvGuideNum;
        this.tvGuideTips = tvGuideTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CutCoverGuideContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CutCoverGuideContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. When attachToParent is true, the method adds the
        // root itself, which throws if parent is null.
        View root = inflater.inflate(R.layout.cut_cover_guide_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutCoverGuideContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw below. A complete set of
        // views returns from inside the block.
        missingId: {
            id = R.id.card_content;
            CardView cardContent = rootView.findViewById(id);
            if (cardContent == null) {
                break missingId;
            }

            id = R.id.card_guide_ok;
            CardView cardGuideOk = rootView.findViewById(id);
            if (cardGuideOk == null) {
                break missingId;
            }

            id = R.id.tv_guide_num;
            TextView tvGuideNum = rootView.findViewById(id);
            if (tvGuideNum == null) {
                break missingId;
            }

            id = R.id.tv_guide_tips;
            TextView tvGuideTips = rootView.findViewById(id);
            if (tvGuideTips == null) {
                break missingId;
            }

            return new CutCoverGuideContentLayoutBinding((FrameLayout) rootView, cardContent,
                    cardGuideOk, tvGuideNum, tvGuideTips);
        }
        // id still holds the value of the failed lookup, for example R.id.tv_guide_num when that
        // TextView is absent, and its name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
