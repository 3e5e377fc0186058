package com.galrarel.meishe;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView of the label (category) row above an asset list. */
public class LabelRecyclerView extends RecyclerView {
    public LabelRecyclerView(Context context) {
        super(context);
    }

    public LabelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
