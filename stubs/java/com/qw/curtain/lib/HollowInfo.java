// Stand-in for the Curtain guide library (com.qw:curtain, not served by any registry): one view to highlight, with its shape and
// padding; targetBound is the hole's rectangle in the overlay, set before each draw.
package com.qw.curtain.lib;

import android.graphics.Rect;
import android.view.View;

import com.qw.curtain.lib.shape.Shape;

public class HollowInfo {
    final View targetView;
    public Rect targetBound = new Rect();
    public Shape shape;
    public Padding padding;

    public HollowInfo(View targetView) {
        this.targetView = targetView;
    }
}
