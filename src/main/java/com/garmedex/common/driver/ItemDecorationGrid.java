/*
 * Applies equal spacing on all four sides of every RecyclerView item. The constructor value is
 * scaled once by ScreenInfo.DENSITY and reused for each offset query.
 */
package com.garmedex.common.driver;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.common.global.ScreenInfo;

public class ItemDecorationGrid extends RecyclerView.ItemDecoration {
    private final int driverH;

    public ItemDecorationGrid(int driverH) {
        // The cast truncates, so 8 at density 2.75 gives 22 px. If DENSITY is still 0 here, the
        // spacing is 0.
        this.driverH = (int) (driverH * ScreenInfo.DENSITY);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Adjacent items each add their own side, so the gap between two items is twice driverH.
        // For example, 8 at density 2 gives 32 px between items.
        outRect.set(driverH, driverH, driverH, driverH);
    }
}
