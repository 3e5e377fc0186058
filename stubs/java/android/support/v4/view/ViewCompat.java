package android.support.v4.view;

/** Stand-in for the support-library class SmartRefreshLayout 2.0.5 uses: its static methods are AndroidX ViewCompat's. */
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
