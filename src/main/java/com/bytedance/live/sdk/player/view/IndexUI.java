/*
 * Helper that owns a single TextView showing a 1-based "position/total" label and attaches it near
 * the top center of a given layout. handleIndexUI must run before updateIndex so the total is set,
 * and reset blanks the label and detaches it.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.live.sdk.util.UIUtil;

public class IndexUI extends View {

    private TextView indexView;
    private int count;

    public IndexUI(Context context) {
        super(context);
        createView();
    }

    public IndexUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public void createView() {
        indexView = new TextView(getContext());
    }

    public void handleIndexUI(ViewGroup parent,
                              int startPosition,
                              int count) {
        this.count = count;

        updateIndex(startPosition);

        // Detaching first lets repeated calls move the label to a new parent, since adding a view
        // that already has a parent throws.
        UIUtil.removeViewFromParent(indexView);

        parent.addView(indexView);
        // The cast assumes the parent created FrameLayout params when adding the label, so the
        // parent must be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indexView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.topMargin = (int) UIUtil.dip2px(getContext(), 50.0F);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        indexView.setLayoutParams(params);
    }

    public void updateIndex(int index) {
        // index + 1 is added as integers before the string concatenation, so index 0 with count 4
        // shows "1/4".
        indexView.setText(index + 1 + "/" + count);
        setVisibility(VISIBLE);
    }

    public void reset() {
        indexView.setText("");
        UIUtil.removeViewFromParent(indexView);
        setVisibility(GONE);
    }
}
