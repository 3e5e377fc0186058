/*
 * Binds the timeline cover layout, whose RelativeLayout root is exposed twice, as rootView and as
 * editorThumbnailTransRootLayout, alongside two ImageViews, the layout_cover_timeline_speed
 * LinearLayout and a TextView. bind casts the root first, then resolves the four children by id
 * and throws on the first one missing.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class MytimelineEditorCoverLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView; it is not found by id, so the layout needs no child
     * with a matching id for this field.
     */
    public final RelativeLayout editorThumbnailTransRootLayout;
    public final ImageView innerView;
    public final LinearLayout layoutCoverTimelineSpeed;
    public final ImageView rectView;
    public final TextView tvCoverTimelineSpeedText;

    private MytimelineEditorCoverLayoutBinding(RelativeLayout rootView,
            RelativeLayout editorThumbnailTransRootLayout,
            ImageView innerView,
            LinearLayout layoutCoverTimelineSpeed,
            ImageView rectView,
            TextView tvCoverTimelineSpeedText) {
        this.rootView = rootView;
        this.editorThumbnailTransRootLayout = editorThumbnailTransRootLayout;
        this.innerView = innerView;
        this.layoutCoverTimelineSpeed = layoutCoverTimelineSpeed;
        this.rectView = rectView;
        this.tvCoverTimelineSpeedText = tvCoverTimelineSpeedText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MytimelineEditorCoverLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MytimelineEditorCoverLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mytimeline_editor_cover_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MytimelineEditorCoverLayoutBinding bind(View rootView) {
        // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before a missing child can be reported.
        RelativeLayout editorThumbnailTransRootLayout = (RelativeLayout) rootView;

        int id = R.id.inner_view;
        ImageView innerView = rootView.findViewById(id);
        if (innerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_cover_timeline_speed;
        LinearLayout layoutCoverTimelineSpeed = rootView.findViewById(id);
        if (layoutCoverTimelineSpeed == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // rect_view and inner_view are both ImageViews, so a layout that exchanged the two ids
        // would bind without error but hand each field the other image.
        id = R.id.rect_view;
        ImageView rectView = rootView.findViewById(id);
        if (rectView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_cover_timeline_speed_text;
        TextView tvCoverTimelineSpeedText = rootView.findViewById(id);
        if (tvCoverTimelineSpeedText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root appears twice in the argument list, once for rootView and once for
        // editorThumbnailTransRootLayout; the second cast of the same object cannot fail once the
        // first one has succeeded.
        return new MytimelineEditorCoverLayoutBinding((RelativeLayout) rootView,
                editorThumbnailTransRootLayout, innerView, layoutCoverTimelineSpeed,
                rectView, tvCoverTimelineSpeedText);
    }
}
