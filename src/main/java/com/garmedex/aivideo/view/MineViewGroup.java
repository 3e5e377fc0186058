/*
 * Lays out the visible children as a grid of equal squares, three columns wide, with a 14 dp gap
 * at the edges and between cells. It sizes its own height to fit the rows. onMeasure computes the
 * square side that onLayout reuses, so layout relies on a prior measure. setOnItemClickLister
 * gives every child present at that moment one shared click handler, which reports the clicked
 * child's index.
 */
package com.garmedex.aivideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.common.global.ScreenInfo;

import java.util.ArrayList;
import java.util.List;

public class MineViewGroup extends ViewGroup {
    /**
     * Square side in pixels, set in onMeasure and read by onLayout.
     */
    private int childWidth;
    private final int column_count = 3;//列数
    /**
     * Gap in pixels, from the screen density read once when the view is created.
     */
    private final int padding = (int) (14 * ScreenInfo.DENSITY);//item之间的间隔

    public MineViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Width minus four gaps (left edge, two between columns, right edge), split over three
        // columns. Example: 1080 px at density 3 gives a gap of 42 and a side of (1080 - 168) / 3
        // = 304.
        childWidth = (measuredWidth -  (padding * 3 + padding))/ 3;
        //宽高
        int childrenCount = getChildCount();
        int realCount = 0;
        for (int i = 0; i < childrenCount; i++) {
            View childAt = getChildAt(i);
            // Gone children are neither measured nor counted, so they take no grid cell.
            if (childAt.getVisibility() != GONE) {
                realCount++;
                childAt.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY));
            }
        }

        //算宽高
        int row_count = realCount / column_count + (realCount % column_count == 0 ? 0 : 1);
        int measuredHeight = 0;
        if (realCount != 0) {
            // Each row adds a side plus a gap below it, and one more gap tops the grid. Example:
            // side 304, gap 42 and 3 rows give 346 * 3 + 42 = 1080. With no visible children the
            // height stays 0.
            measuredHeight = (childWidth + padding) * row_count + padding;
        }


        //设置宽高
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //调整大小
        //1.筛选不是消失的View
        int childCount = getChildCount();
        // Grid positions count only visible children, so a gone child leaves no hole.
        List<View> childViewList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != GONE) {
                childViewList.add(childAt);
            }
        }
        if (childViewList.size() == 0) {
            return;
        }

        //2.排列
        for (int i = 0; i < childViewList.size(); i++) {
            View view = childViewList.get(i);
            // Row-major order; example: the fifth visible child, i = 4, lands in row 1, column 1.
            int y_position = i / column_count;
            int x_position = i % column_count;
            // Coordinates are relative to this group; for column 1 with side 304 and gap 42, left
            // is 346 + 42 = 388.
            int left = x_position * (childWidth + padding) + padding;
            int top = y_position * (childWidth + padding) + padding;
            int right = left + childWidth;
            int bottom = top + childWidth;
            view.layout(left, top, right, bottom);
        }
    }

    MyOnClickListener myOnClickListener;
    private OnItemClickLister onItemClickLister;
    /**
     * @param onItemClickLister 设置点击监听事件
     */
    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        // Only the first listener is kept; later calls are ignored, even with a different
        // listener.
        if (this.onItemClickLister == null) {
            this.onItemClickLister = onItemClickLister;
            myOnClickListener = new MyOnClickListener();
            // Children added after this call get no handler.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(myOnClickListener);
            }//获取当前viewGroup的数量
        }
    }

    class MyOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The index counts all children, gone ones included, so it can differ from the grid
            // position when some are gone.
            int index = indexOfChild(v);
            onItemClickLister.onItemClick(index);
        }
    }

    public interface OnItemClickLister{
        void onItemClick(int position);
    }
}
