/*
 * Gives typed access to the outline caption-style layout: a LinearLayout root holding a
 * clear-color ImageView, a multi-color picker and two seek-bar text views. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance holds
 * four non-null children found under the root it was given.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYMultiColorView;
import com.pelnedex.business.view.SeekBarTextView;
import com.sdk.business.R;

// 字幕样式 - 描边样式
public final class MyFragmentCaptionStyleOutlineBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivClearColor;
    public final MYMultiColorView multiColorView;
    public final SeekBarTextView sbOpacity;
    public final SeekBarTextView sbWidth;

    private MyFragmentCaptionStyleOutlineBinding(LinearLayout rootView,
            ImageView ivClearColor, MYMultiColorView multiColorView,
            SeekBarTextView sbOpacity, SeekBarTextView sbWidth) {
        this.rootView = rootView;
        this.ivClearColor = ivClearColor;
        this.multiColorView = multiColorView;
        this.sbOpacity = sbOpacity;
        this.sbWidth = sbWidth;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyFragmentCaptionStyleOutlineBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout_ attributes
        // against, so they are dropped; use the three-argument form when the target container is
        // known.
        return inflate(inflater, null, false);
    }

    public static MyFragmentCaptionStyleOutlineBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and addView is done separately below, so the parent only
        // supplies layout params; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.my_fragment_caption_style_outline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyFragmentCaptionStyleOutlineBinding bind(View rootView) {
        // Lookups run in this order, so when several ids are absent the exception names the first
        // one, for example iv_clear_color before sb_width.
        int id = R.id.iv_clear_color;
        ImageView ivClearColor = rootView.findViewById(id);
        if (ivClearColor == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.multi_color_view;
        MYMultiColorView multiColorView = rootView.findViewById(id);
        if (multiColorView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.sb_opacity;
        SeekBarTextView sbOpacity = rootView.findViewById(id);
        if (sbOpacity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.sb_width;
        SeekBarTextView sbWidth = rootView.findViewById(id);
        if (sbWidth == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new MyFragmentCaptionStyleOutlineBinding((LinearLayout) rootView,
                ivClearColor, multiColorView, sbOpacity, sbWidth);
    }
}
