package com.galrarel.meishe.base.third.adpater.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a GridLayoutManager list evenly: gapHorizontalDp between columns,
 * gapVerticalDp between rows, and sectionEdgeHPaddingDp at the left and right edges.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp, float sectionEdgeHPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        int gapH = (int) (gapHorizontalDp * density);
        int gapV = (int) (gapVerticalDp * density);
        int edge = (int) (sectionEdgeHPaddingDp * density);
        int column = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
        // each cell takes an equal share of the edges and the gaps between columns
        int eachWidth = (2 * edge + gapH * (spanCount - 1)) / spanCount;
        outRect.left = edge + column * gapH - column * eachWidth;
        outRect.right = eachWidth - outRect.left;
        outRect.top = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0 ? 0 : gapV;
    }
}
