// Stand-in for the Curtain guide library (com.qw:curtain, not served by any registry): the guide on screen, as its callbacks see it.
package com.qw.curtain.lib;

import android.view.View;

import com.qw.curtain.lib.shape.Shape;

public interface IGuide {
    // Kotlin callers use both forms: without type arguments this one is picked, with them the next.
    View findViewByIdInTopView(int id);

    <T extends View> T findViewByIdInTopView(Integer id);

    void dismissGuide();

    void updateHollows(HollowInfo... hollows);

    void updateShape(View view, Shape shape);

    void updateTopView(int layoutId);

    void updateCurtain(Curtain curtain);
}
