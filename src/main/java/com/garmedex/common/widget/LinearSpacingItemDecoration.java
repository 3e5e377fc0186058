/*
 * Puts a fixed gap around each RecyclerView item, with a flag to switch off each side. Only the
 * first item gets a top gap, so the bottom gaps keep stacked items one gap apart, not two.
 */
package com.garmedex.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 线性布局的间距设置
 */

public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean left = true, top = true, right = true, bottom = true;

    public LinearSpacingItemDecoration(int spacing) {
        // Converts dp to pixels once here; getItemOffsets uses only the pixel value.
        this.spacing = SmartUtil.dp2px(spacing);
    }

    public LinearSpacingItemDecoration(int spacing, boolean left, boolean top, boolean right, boolean bottom) {
        this.spacing = SmartUtil.dp2px(spacing);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports -1, so it never gets the top gap.
        int position = parent.getChildAdapterPosition(view);
        if (top && position == 0){
            outRect.top = spacing;
        }
        if (bottom){
            outRect.bottom = spacing;
        }
        if (right){
            outRect.right = spacing;
        }
        if (left){
            outRect.left = spacing;
        }
    }

}
