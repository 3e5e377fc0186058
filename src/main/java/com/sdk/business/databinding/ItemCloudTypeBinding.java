/*
 * Wraps the item_cloud_type layout: a FrameLayout root and a single text view reached through
 * tvName. inflate creates the views and passes the root to bind, which fails if the text view is
 * absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCloudTypeBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvName;

    private ItemCloudTypeBinding(FrameLayout rootView1, TextView tvName) {
        this.rootView = rootView1;
        this.tvName = tvName;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCloudTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCloudTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached even when a parent is given; the parent only informs
        // layout parameters, and attachToParent adds it afterwards.
        View root = inflater.inflate(R.layout.item_cloud_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCloudTypeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCloudTypeBinding((FrameLayout) rootView, tvName);
        }
        // Turns the missing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
