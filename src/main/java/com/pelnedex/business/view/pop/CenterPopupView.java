package com.pelnedex.business.view.pop;

import android.content.Context;

/**
 * A popup whose content sits in the middle of the screen.
 */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
