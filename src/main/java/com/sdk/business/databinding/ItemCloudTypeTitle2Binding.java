/*
 * Typed view holder for the item_cloud_type_title2 layout, whose FrameLayout root must contain a
 * text view with ID tvName; every instance comes from bind, called directly or through inflate.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCloudTypeTitle2Binding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvName;

    private ItemCloudTypeTitle2Binding(FrameLayout rootView1, TextView tvName) {
        this.rootView = rootView1;
        this.tvName = tvName;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCloudTypeTitle2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCloudTypeTitle2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and then added by hand, so calling with attachToParent
        // true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_cloud_type_title2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCloudTypeTitle2Binding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            // A null here means the layout given to bind lacks the view, so control leaves the
            // block and throws with the ID's resource name.
            if (tvName == null) {
                break missingId;
            }

            return new ItemCloudTypeTitle2Binding((FrameLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
