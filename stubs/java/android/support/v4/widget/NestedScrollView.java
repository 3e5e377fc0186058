// Stand-in for the support library's NestedScrollView (not on the class path), which SmartRefreshLayout tests
// its content view against before flinging it; the app's are AndroidX, so no view is one of these.
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
