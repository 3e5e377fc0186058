/*
 * Binds my_near_use_layout: a ConstraintLayout root with the effect_img ImageView and the near_use
 * TextView, both required by bind.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MyNearUseLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Public and final, so callers may change the views' contents but cannot change which view the
     * binding refers to.
     */
    public final ImageView effectImg;
    public final TextView nearUse;

    private MyNearUseLayoutBinding(ConstraintLayout rootView,
            ImageView effectImg, TextView nearUse) {
        this.rootView = rootView;
        this.effectImg = effectImg;
        this.nearUse = nearUse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MyNearUseLayoutBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no layout params from a parent,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static MyNearUseLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_near_use_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyNearUseLayoutBinding bind(View rootView) {
        // A missing id throws NullPointerException whose message carries the full resource name
        // from getResourceName, so the failing id can be read straight from the stack trace.
        int id = R.id.effect_img;
        ImageView effectImg = rootView.findViewById(id);
        if (effectImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.near_use;
        TextView nearUse = rootView.findViewById(id);
        if (nearUse == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new MyNearUseLayoutBinding((ConstraintLayout) rootView,
                effectImg, nearUse);
    }
}
