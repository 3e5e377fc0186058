package com.pelnedex.business.view.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * A popup whose content sits at the bottom of the screen, full width.
 */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
