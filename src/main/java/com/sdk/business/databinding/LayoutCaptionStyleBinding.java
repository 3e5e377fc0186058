/*
 * Binds the layout_caption_style layout: a RelativeLayout root with a bottom RelativeLayout, a tab
 * strip, a caption input field, a confirm image and a CustomViewPager. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up the five children by ID in a fixed order
 * and stores them in final fields. If any is missing, it throws a NullPointerException naming the
 * first absent ID, so a binding is returned only with every view present.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.base.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

public final class LayoutCaptionStyleBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TabLayout captionStyleTab;

    @NonNull
    public final EditText etCaptionInput;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final CustomViewPager viewPager;

    private LayoutCaptionStyleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull TabLayout captionStyleTab,
            @NonNull EditText etCaptionInput, @NonNull ImageView ivConfirm,
            @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.captionStyleTab = captionStyleTab;
        this.etCaptionInput = etCaptionInput;
        this.ivConfirm = ivConfirm;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means parent supplies only LayoutParams; with attachToParent true a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_caption_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCaptionStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Lookups run bottom_layout, captionStyleTab, et_caption_input, iv_confirm, viewPager; id
        // keeps the last tried, which is the missing one after a break.
        missingId: {
            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.captionStyleTab;
            TabLayout captionStyleTab = rootView.findViewById(id);
            if (captionStyleTab == null) {
                break missingId;
            }

            id = R.id.et_caption_input;
            EditText etCaptionInput = rootView.findViewById(id);
            if (etCaptionInput == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            ImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CustomViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout and throws ClassCastException
            // otherwise, after all five children were found.
            return new LayoutCaptionStyleBinding((RelativeLayout) rootView, bottomLayout,
                    captionStyleTab, etCaptionInput, ivConfirm, viewPager);
        }
        // Reached only when a lookup returned null, and reports that ID by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
