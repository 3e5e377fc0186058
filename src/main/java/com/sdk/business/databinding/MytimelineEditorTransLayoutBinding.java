/*
 * Binds mytimeline_editor_trans_layout: a RelativeLayout root, also exposed as
 * editorThumbnailTransRootLayout, with the editor_thumbnail_trans_view ImageView and the
 * editor_thumbnail_trans_view_parent RelativeLayout found by id.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MytimelineEditorTransLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, so getRoot() and this field are interchangeable.
     */
    public final RelativeLayout editorThumbnailTransRootLayout;
    public final ImageView editorThumbnailTransView;
    public final RelativeLayout editorThumbnailTransViewParent;

    private MytimelineEditorTransLayoutBinding(RelativeLayout rootView,
            RelativeLayout editorThumbnailTransRootLayout,
            ImageView editorThumbnailTransView,
            RelativeLayout editorThumbnailTransViewParent) {
        this.rootView = rootView;
        this.editorThumbnailTransRootLayout = editorThumbnailTransRootLayout;
        this.editorThumbnailTransView = editorThumbnailTransView;
        this.editorThumbnailTransViewParent = editorThumbnailTransViewParent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MytimelineEditorTransLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MytimelineEditorTransLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the view is added at the end of parent's children through
        // addView, after inflation has already used parent for layout params.
        View root = inflater.inflate(R.layout.mytimeline_editor_trans_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MytimelineEditorTransLayoutBinding bind(View rootView) {
        RelativeLayout editorThumbnailTransRootLayout = (RelativeLayout) rootView;

        int id = R.id.editor_thumbnail_trans_view;
        ImageView editorThumbnailTransView = rootView.findViewById(id);
        if (editorThumbnailTransView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Found from the root, so the lookup does not depend on editor_thumbnail_trans_view being
        // nested inside this view; only that both ids exist somewhere in the tree.
        id = R.id.editor_thumbnail_trans_view_parent;
        RelativeLayout editorThumbnailTransViewParent = rootView.findViewById(id);
        if (editorThumbnailTransViewParent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // editorThumbnailTransRootLayout and editorThumbnailTransViewParent are both
        // RelativeLayout, so these argument positions must stay in this order for each field to
        // get its own view.
        return new MytimelineEditorTransLayoutBinding((RelativeLayout) rootView,
                editorThumbnailTransRootLayout, editorThumbnailTransView,
                editorThumbnailTransViewParent);
    }
}
