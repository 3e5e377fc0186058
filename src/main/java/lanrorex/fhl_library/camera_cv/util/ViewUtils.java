package lanrorex.fhl_library.camera_cv.util;

import android.graphics.RectF;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The view's bounds on screen.
     */
    public static RectF getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
