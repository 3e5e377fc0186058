package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list laid along the timeline (transitions, clip marks). */
public class TimelineEditorRecyclerView extends RecyclerView {
    public TimelineEditorRecyclerView(Context context) {
        super(context);
    }

    public TimelineEditorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
