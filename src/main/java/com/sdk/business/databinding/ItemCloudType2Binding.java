/*
 * Holds a FrameLayout item root and its one text view for the item_cloud_type2 layout; both
 * inflate overloads end in bind, which needs that text view to be present.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCloudType2Binding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvName;

    private ItemCloudType2Binding(FrameLayout rootView1, TextView tvName) {
        this.rootView = rootView1;
        this.tvName = tvName;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCloudType2Binding inflate(LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and the root's layout parameters are not
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemCloudType2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cloud_type2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCloudType2Binding bind(View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup so the error path below can name the view that was not
            // found.
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast means bind only accepts a FrameLayout root.
            return new ItemCloudType2Binding((FrameLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
