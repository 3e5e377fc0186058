/*
 * Popup animator whose init, show and dismiss hooks are all empty.
 */
package com.pelnedex.business.view.pop;

public class EmptyAnimator extends PopupAnimator {

    @Override
    public void initAnimator() {

    }

    @Override
    public void animateShow() {

    }

    @Override
    public void animateDismiss() {

    }
}
