package com.pelnedex.business.view.pop;

import android.content.Context;

/**
 * Builds popups: asCustom hands back the popup it is given, ready to show().
 */
public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
