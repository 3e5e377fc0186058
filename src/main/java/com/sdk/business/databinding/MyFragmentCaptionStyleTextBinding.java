/*
 * Binds my_fragment_caption_style_text, a LinearLayout with a multi-color picker and an opacity
 * seek bar under the same ids as the text2 layout. Apart from the class name, its members mirror
 * MyFragmentCaptionStyleText2Binding one for one, so the two classes differ only in which layout
 * resource inflate loads.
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

// 字幕样式 - 文字样式
public final class MyFragmentCaptionStyleTextBinding implements ViewBinding {
    /**
     * Root of my_fragment_caption_style_text. It binds the same ids as the text2 binding but uses
     * the com.galrarel.meishe view types.
     */
    private final LinearLayout rootView;

    /**
     * Both are final and set once in the constructor, so a binding keeps pointing at the views of
     * the tree it was bound to, even if that tree is later detached from its parent.
     */
    public final MYMultiColorView multiColorView;
    public final SeekBarTextView sbOpacity;

    private MyFragmentCaptionStyleTextBinding(LinearLayout rootView,
            MYMultiColorView multiColorView, SeekBarTextView sbOpacity) {
        this.rootView = rootView;
        this.multiColorView = multiColorView;
        this.sbOpacity = sbOpacity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyFragmentCaptionStyleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyFragmentCaptionStyleTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Pointing this at a layout that lacks multi_color_view or sb_opacity makes bind throw
        // NullPointerException naming that id's resource.
        View root = inflater.inflate(R.layout.my_fragment_caption_style_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyFragmentCaptionStyleTextBinding bind(View rootView) {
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

        return new MyFragmentCaptionStyleTextBinding((LinearLayout) rootView,
                multiColorView, sbOpacity);
    }
}
