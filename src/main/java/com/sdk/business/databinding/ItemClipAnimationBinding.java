/*
 * Gives typed access to the children of a FrameLayout item layout: two image views, a progress
 * bar, a text view and a plain view. Both inflate overloads end in bind, which finds each child by
 * ID and throws on the first absent one, so a binding only exists once all five are found.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemClipAnimationBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final ImageView ivClear;

    public final ImageView ivDownload;

    public final ProgressBar pbDownload;

    public final TextView tvName;

    public final View vMask;

    private ItemClipAnimationBinding(FrameLayout rootView1, ImageView ivClear, ImageView ivDownload, ProgressBar pbDownload, TextView tvName, View vMask) {
        this.rootView = rootView1;
        this.ivClear = ivClear;
        this.ivDownload = ivDownload;
        this.pbDownload = pbDownload;
        this.tvName = tvName;
        this.vMask = vMask;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemClipAnimationBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's layout parameters are not
        // generated from any parent.
        return inflate(inflater, null, false);
    }

    public static ItemClipAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_clip_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemClipAnimationBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this block; id then still holds the ID that was last
        // tried.
        missingId:
        {
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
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

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = rootView.findViewById(id);
            if (vMask == null) {
                break missingId;
            }

            return new ItemClipAnimationBinding((FrameLayout) rootView, ivClear, ivDownload,
                    pbDownload, tvName, vMask);
        }
        // For example, if iv_clear is found but iv_download is not, id is R.id.iv_download and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
