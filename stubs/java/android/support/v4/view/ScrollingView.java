// Stand-in for the support library's ScrollingView (not on the class path; AndroidX replaced it), which
// SmartRefreshLayout tests its content view against. No view here implements it.
package android.support.v4.view;

public interface ScrollingView {
    int computeHorizontalScrollRange();

    int computeHorizontalScrollOffset();

    int computeHorizontalScrollExtent();

    int computeVerticalScrollRange();

    int computeVerticalScrollOffset();

    int computeVerticalScrollExtent();
}
