/*
 * Item decoration that gives every RecyclerView item the same spacing on all four sides, computed
 * once in the constructor.
 */
package com.pelnedex.business.driver;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.common.utils.ScreenInfo;

public class ItemDecorationGrid extends RecyclerView.ItemDecoration {
    private final int driverH;

    public ItemDecorationGrid(int driverHs) {
       // The cast truncates the scaled value, so 5 times a DENSITY of 2.75 gives 13, not 14.
       this.driverH= (int) (driverHs*ScreenInfo.DENSITY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //表示间隔
        outRect.set(driverH, driverH, driverH, driverH);//左、上、右、下
    }



}
