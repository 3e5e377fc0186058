// Stand-in for the Curtain guide library (com.qw:curtain, not served by any registry): draws one highlighted hole.
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.qw.curtain.lib.HollowInfo;

public interface Shape {
    void drawShape(Canvas canvas, Paint paint, HollowInfo info);
}
