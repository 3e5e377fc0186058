/*
 * Binds a FrameLayout item layout with a single text view: inflate inflates it without attaching,
 * optionally adds it to the parent, and bind finds the text view by ID or throws if it is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCloudSearchKeywrodBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvName;

    private ItemCloudSearchKeywrodBinding(FrameLayout rootView1, TextView tvName) {
        this.rootView = rootView1;
        this.tvName = tvName;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCloudSearchKeywrodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCloudSearchKeywrodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_cloud_search_keywrod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCloudSearchKeywrodBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCloudSearchKeywrodBinding((FrameLayout) rootView, tvName);
        }
        // Reached only when the tvName lookup returns null; the root is also cast to FrameLayout
        // above, so a root of another type throws ClassCastException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
