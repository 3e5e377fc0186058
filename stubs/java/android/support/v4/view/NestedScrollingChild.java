// Stand-in for the support library's NestedScrollingChild (not on the class path), which SmartRefreshLayout
// tests its content view against. No view here implements it.
package android.support.v4.view;

public interface NestedScrollingChild {
    boolean isNestedScrollingEnabled();
}
