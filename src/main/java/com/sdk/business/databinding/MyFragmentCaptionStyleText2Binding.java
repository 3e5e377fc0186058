/*
 * Binds the second text caption-style layout, whose LinearLayout root holds only a multi-color
 * picker and an opacity seek bar. It imports the same two custom view classes as the text and
 * outline bindings, so helper code typed against those classes works with the fields of any of the
 * three.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.MYMultiColorView;
import com.pelnedex.business.view.SeekBarTextView;
import com.sdk.business.R;

public final class MyFragmentCaptionStyleText2Binding implements ViewBinding {
    /**
     * MYMultiColorView and SeekBarTextView here come from com.pelnedex.business.view, unlike the other
     * caption style bindings. These fields are therefore different types from theirs, even though
     * the names match.
     */
    private final LinearLayout rootView;

    public final MYMultiColorView multiColorView;
    public final SeekBarTextView sbOpacity;

    private MyFragmentCaptionStyleText2Binding(LinearLayout rootView,
            MYMultiColorView multiColorView, SeekBarTextView sbOpacity) {
        this.rootView = rootView;
        this.multiColorView = multiColorView;
        this.sbOpacity = sbOpacity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyFragmentCaptionStyleText2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyFragmentCaptionStyleText2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_fragment_caption_style_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyFragmentCaptionStyleText2Binding bind(View rootView) {
        // findViewById returns whatever type the assignment asks for, so a view under
        // multi_color_view that is not a MYMultiColorView fails here with ClassCastException
        // rather than coming back null; a null rootView fails at this first call with
        // NullPointerException.
        int id = R.id.multi_color_view;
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

        // Only these two ids are checked; the root cast still throws ClassCastException if the
        // layout's top element is not a LinearLayout, and any other views in the layout stay
        // reachable only through getRoot.
        return new MyFragmentCaptionStyleText2Binding((LinearLayout) rootView,
                multiColorView, sbOpacity);
    }
}
