// Stand-in for the support library's ViewPager (not on the class path), which SmartRefreshLayout tests its
// content view against; the app's pagers are the AndroidX ones, so no view is one of these.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
