/*
 * Shows the timeline's tick marks in a horizontal RecyclerView and reports its scrolling to one
 * ITimelineMarklineListener. Every pixel delta goes through scrollX, dragging or settling through
 * onScrollStart, and coming to rest through onScrollEnd. setAdapter must be called first: it sets
 * up the layout manager once, and on every call it installs a new EditorTimelineMarkingLineAdapter
 * whose unit distance comes from PixelPerMicrosecondUtil. Callers move the strip by a relative
 * amount (setScroll), to an absolute offset (smoothScrollView), or back to the left edge of the
 * first visible item (resetScroll).
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.adapter.EditorTimelineMarkingLineAdapter;
import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.sdk.business.R;

/**
 * 时间轴刻度线
 */
public class TimelineMarklineView extends RelativeLayout {
    private static final String TAG = "TimelineMarklineView";
    Context mContext;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Only one listener is held; setting another replaces it, and null silences all callbacks.
     */
    private ITimelineMarklineListener listener;
    private boolean move = false;
    private EditorTimelineMarkingLineAdapter mEditorTimelineMarkingLineAdapter;

    public TimelineMarklineView(Context context) {
        super(context);
        initView(context);
    }

    public TimelineMarklineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.marking_line_layout, this);
        recyclerView = view.findViewById(R.id.rv_editor_markline);
        // RecyclerView.scrollBy also dispatches onScrolled, so the programmatic scrolls below are
        // reported to the listener as well as the user's drags.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener != null) {
                    // Only horizontal motion is forwarded; the y argument is always 0.
                    listener.scrollX(dx, 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i(TAG, "vvvvv onScrollStateChanged: newState:" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (listener != null) {
                        listener.onScrollEnd();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (listener != null) {
                        listener.onScrollStart();
                    }
                }
            }

        });
    }


    /**
     * The absence of an adapter marks the first call, when the horizontal layout manager is built
     * and item animations are switched off; later calls reuse the manager but still replace the
     * adapter.
     */
    public void setAdapter(int startP, int endP, long inside) {
        EditorTimelineMarkingLineAdapter timelineMarkingLineAdapter = (EditorTimelineMarkingLineAdapter) recyclerView.getAdapter();
        if (timelineMarkingLineAdapter == null) {
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);
            refreshTimelineMarkingLineAdapter(startP, endP, inside);
        } else {
            refreshTimelineMarkingLineAdapter(startP, endP, inside);
        }
    }


    public void setScroll(int scroll) {
        Log.i(TAG, "setScroll: scroll:" + scroll);
        if (recyclerView != null) {
            recyclerView.scrollBy(scroll, 0);
        }
    }

    public void resetScroll() {
        int i = 0;
        // A partly scrolled-off first child has a negative left, e.g. -30; scrolling by -30 brings
        // its left edge back to 0.
        if (recyclerView.getChildAt(0) != null) {
            i = recyclerView.getChildAt(0).getLeft();
        }
        recyclerView.scrollBy(i, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ev.getAction();
        // Never intercepts, so every touch reaches the RecyclerView.
        return false;
    }

    private void refreshTimelineMarkingLineAdapter(int startP, int endP, long lengthInside) {
        // Integer division by 1,000,000 drops any remainder, e.g. 2,500,000 becomes 2.
        mEditorTimelineMarkingLineAdapter = new EditorTimelineMarkingLineAdapter(mContext,
                startP, endP, lengthInside / 1000000L);
        recyclerView.setAdapter(mEditorTimelineMarkingLineAdapter);
        setUnitDistance(lengthInside);
    }

    /**
     * Depends on mEditorTimelineMarkingLineAdapter, so it must only run after setAdapter has
     * created it; it can be called again after a zoom to refresh the spacing from the current
     * scale.
     */
    public void setUnitDistance(long lengthInside) {
        // Passes the pixel length of a 1,000,000 duration at the current scale, the scale itself,
        // and the same whole-million count as the adapter constructor.
        mEditorTimelineMarkingLineAdapter.setUnitDistance(PixelPerMicrosecondUtil.durationToLength(1000000L),
                PixelPerMicrosecondUtil.getScale(), lengthInside / 1000000L);
    }

    public interface ITimelineMarklineListener {
        void scrollX(int x, int y);

        void onScrollStart();

        void onScrollEnd();
    }

    public void setTimelineMarklineListener(ITimelineMarklineListener listener) {
        this.listener = listener;
    }


    public void smoothScrollView(int startX) {
        // Converts an absolute target into a relative scroll: with the offset at 120 and startX
        // 200 it scrolls by 80. The move is applied at once, without animation.
        recyclerView.scrollBy(startX - recyclerView.computeHorizontalScrollOffset(), 0);
    }
}
