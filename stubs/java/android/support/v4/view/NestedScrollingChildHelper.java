package android.support.v4.view;

import android.view.View;

/** Stand-in for the support-library class SmartRefreshLayout 2.0.5 uses: the AndroidX helper. */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
