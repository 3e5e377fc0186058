package com.pelnedex.business.view.pop;

import android.view.View;

/**
 * The motion of a popup's content when it shows and when it is dismissed.
 */
public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator() {
    }

    public PopupAnimator(View target) {
        this.targetView = target;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
