package android.support.v4.view;

import android.view.ViewGroup;

/** Stand-in for the support-library class SmartRefreshLayout 2.0.5 uses: the AndroidX helper. */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
