package com.pelnedex.business.driver;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing: a gap before the first item and after every item, so items are spaced
 * evenly. driverW is in dp.
 */
public class ItemDecorationH extends RecyclerView.ItemDecoration {
    private final int driverW;

    public ItemDecorationH(int driverW) {
        this.driverW = (int) (driverW * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.set(driverW, 0, driverW, 0);
        } else {
            outRect.set(0, 0, driverW, 0);
        }
    }
}
