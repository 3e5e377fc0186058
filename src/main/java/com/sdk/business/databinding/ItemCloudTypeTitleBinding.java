/*
 * Binds the item_cloud_type_title layout, a FrameLayout holding one text view. inflate builds the
 * views, adds them to a parent only when asked, and relies on bind to check that the text view
 * exists.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCloudTypeTitleBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvName;

    private ItemCloudTypeTitleBinding(FrameLayout rootView1, TextView tvName) {
        this.rootView = rootView1;
        this.tvName = tvName;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCloudTypeTitleBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the root's layout parameters are then not
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemCloudTypeTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cloud_type_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCloudTypeTitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when tvName was found; the cast throws ClassCastException if the root
            // is not a FrameLayout.
            return new ItemCloudTypeTitleBinding((FrameLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
