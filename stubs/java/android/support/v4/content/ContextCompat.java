package android.support.v4.content;

/** Stand-in for the support-library class SmartRefreshLayout 2.0.5 uses: its static methods are AndroidX ContextCompat's. */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
