// Stand-in for the support design library's CoordinatorLayout (not on the class path), which SmartRefreshLayout
// looks for around its content; the app's are AndroidX, so none is found.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
