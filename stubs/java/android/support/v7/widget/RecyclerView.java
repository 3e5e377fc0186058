// Stand-in for the support library's RecyclerView (not on the class path), which SmartRefreshLayout tests its
// content view against before flinging it; the app's lists are AndroidX, so no view is one of these.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
