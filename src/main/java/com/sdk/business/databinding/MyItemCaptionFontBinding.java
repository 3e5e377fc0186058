/*
 * Binds a layout whose whole content is a single TextView, so the binding has no child fields and
 * getRoot is its only access point.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

// item-caption-font（使用 TextView 作为 root 的布局）
public final class MyItemCaptionFontBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * Private, so instances come only from bind.
     */
    private MyItemCaptionFontBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static MyItemCaptionFontBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyItemCaptionFontBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_item_caption_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyItemCaptionFontBinding bind(View rootView) {
        // Without this check a null root would cast without error and yield a binding whose
        // getRoot returns null, since no findViewById call is made that would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // 强制为 TextView 类型
        return new MyItemCaptionFontBinding((TextView) rootView);
    }
}
