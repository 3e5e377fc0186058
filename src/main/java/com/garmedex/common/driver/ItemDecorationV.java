/*
 * Spaces a vertical RecyclerView list. The first item gets spacing above and below, and every
 * other item only below, so each gap between items is one driverH.
 */
package com.garmedex.common.driver;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.global.ScreenInfo;

public class ItemDecorationV extends RecyclerView.ItemDecoration {
    private final int driverH;

    public ItemDecorationV(int driverH) {
        this.driverH = (int) (driverH * ScreenInfo.DENSITY);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no layout position reports -1, which is not 0, so it is spaced like a later
        // item.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.set(0, driverH, 0, driverH);
        } else {
            outRect.set(0, 0, 0, driverH);
        }
    }
}
