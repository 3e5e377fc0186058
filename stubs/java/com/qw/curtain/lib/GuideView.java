// Stand-in for the Curtain guide library (com.qw:curtain, not served by any registry): the overlay: a dim layer with a clear hole
// over each highlighted view (drawn by its shape, a plain rectangle by default); the top view sits on it.
package com.qw.curtain.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

import com.qw.curtain.lib.shape.Shape;

import java.util.ArrayList;
import java.util.List;

class GuideView extends FrameLayout {
    private static final int MASK_COLOR = 0x99000000;

    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<HollowInfo> hollows = new ArrayList<>();

    GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setHollows(List<HollowInfo> infos) {
        hollows.clear();
        hollows.addAll(infos);
        requestLayout();
        invalidate();
    }

    void setShape(View view, Shape shape) {
        for (HollowInfo info : hollows) {
            if (info.targetView == view) {
                info.shape = shape;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationOnScreen(own);
        for (HollowInfo info : hollows) {
            if (info.targetView == null) {
                continue;
            }
            info.targetView.getLocationOnScreen(target);
            int left = target[0] - own[0];
            int top = target[1] - own[1];
            info.targetBound.set(left, top, left + info.targetView.getWidth(), top + info.targetView.getHeight());
            if (info.padding != null) {
                info.targetBound.left -= info.padding.left;
                info.targetBound.top -= info.padding.top;
                info.targetBound.right += info.padding.right;
                info.targetBound.bottom += info.padding.bottom;
            }
            if (info.shape != null) {
                info.shape.drawShape(canvas, holePaint, info);
            } else {
                canvas.drawRect(info.targetBound, holePaint);
            }
        }
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }
}
