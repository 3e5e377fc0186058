/*
 * Binds the load-more footer layout, a FrameLayout root holding end, fail and loading containers
 * plus a progress bar, a loading text and a prompt text. bind resolves all six by id and stops at
 * the first missing one, and inflate always goes through bind, so a returned binding has every
 * field set.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

// my_third_quick_view_load_more.xml
public final class MyThirdQuickViewLoadMoreBinding implements ViewBinding {
    /**
     * Typed as FrameLayout; the cast in bind throws ClassCastException if the layout's top element
     * is another type.
     */
    private final FrameLayout rootView;

    /**
     * Three containers under one root; the binding only exposes them and does not itself decide
     * which one is visible.
     */
    public final FrameLayout loadMoreLoadEndView;
    public final FrameLayout loadMoreLoadFailView;
    public final LinearLayout loadMoreLoadingView;
    public final ProgressBar loadingProgress;
    public final TextView loadingText;
    public final TextView tvPrompt;

    private MyThirdQuickViewLoadMoreBinding(FrameLayout rootView,
            FrameLayout loadMoreLoadEndView,
            FrameLayout loadMoreLoadFailView,
            LinearLayout loadMoreLoadingView,
            ProgressBar loadingProgress,
            TextView loadingText,
            TextView tvPrompt) {
        this.rootView = rootView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.tvPrompt = tvPrompt;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MyThirdQuickViewLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyThirdQuickViewLoadMoreBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_third_quick_view_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The parameter and locals use shorter names than the fields, for example loadEndView feeds
     * loadMoreLoadEndView; the mapping is fixed by argument position in the constructor call
     * below.
     */
    public static MyThirdQuickViewLoadMoreBinding bind(View view) {
        int id = R.id.load_more_load_end_view;
        FrameLayout loadEndView = view.findViewById(id);
        if (loadEndView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = R.id.load_more_load_fail_view;
        FrameLayout loadFailView = view.findViewById(id);
        if (loadFailView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = R.id.load_more_loading_view;
        LinearLayout loadingView = view.findViewById(id);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // loading_progress and loading_text are looked up from the root, not from inside
        // loadMoreLoadingView, so they are found wherever they sit in the tree.
        id = R.id.loading_progress;
        ProgressBar progress = view.findViewById(id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = R.id.loading_text;
        TextView loadingText = view.findViewById(id);
        if (loadingText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = R.id.tv_prompt;
        TextView tvPrompt = view.findViewById(id);
        if (tvPrompt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // Arguments are matched by position: the two FrameLayouts and the two TextViews share
        // types, so swapping loadEndView with loadFailView, or loadingText with tvPrompt, still
        // compiles but binds the wrong views.
        return new MyThirdQuickViewLoadMoreBinding((FrameLayout) view,
                loadEndView,
                loadFailView,
                loadingView,
                progress,
                loadingText,
                tvPrompt);
    }
}
