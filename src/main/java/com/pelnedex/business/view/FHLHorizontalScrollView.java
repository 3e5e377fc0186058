/*
 * Reports when horizontal scrolling ends by restarting a 100 ms countdown on each scroll change
 * and, when it expires, marking the view idle and calling the listener's onScrollEnd. Touch events
 * keep a drag flag, so no end is reported while a finger is down. Lifting the finger starts the
 * countdown, which fling scroll changes keep restarting.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.pelnedex.business.interf.OnScrollViewListener;

public class FHLHorizontalScrollView extends HorizontalScrollView {

	private static final String TAG = "FHLHorizontalScrollView";

	private OnScrollViewListener mOnScrollViewListener;
	private boolean isDragState = false;

	private static final int SCROLL_STATE_IDLE = 1;
	private static final int SCROLL_STATE_SCROLL = 2;
	int currentState = SCROLL_STATE_IDLE;

	// Restarted on every scroll change; when it runs out the scroll is treated as ended
	private CountDownTimer scrollCountTimer = new CountDownTimer(100, 1) {

		@Override
		public void onTick(long millisUntilFinished) {
		}

		@Override
		public void onFinish() {
			// Runs 100 ms after the last restart, with no scroll change in between.
			setScrollState(SCROLL_STATE_IDLE);
			if (mOnScrollViewListener != null) {
				mOnScrollViewListener.onScrollEnd();
			}
		}
	};

	public FHLHorizontalScrollView(Context context) {
		super(context);
	}

	public FHLHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FHLHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setScrollState(int scrollState) {
		currentState = scrollState;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Down and move both count as dragging; up and cancel end the drag.
			onTouch(true);
			break;
		case MotionEvent.ACTION_MOVE:
			onTouch(true);
			break;
		case MotionEvent.ACTION_UP:
			onTouch(false);
			break;
		case MotionEvent.ACTION_CANCEL:
			onTouch(false);
			break;
		}
		// The scroll view still gets every event, so its scrolling and return value are unchanged.
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mOnScrollViewListener != null) {
			mOnScrollViewListener.onScrollChanged(l, t, oldl, oldt);
		}
		// The listener above still gets scroll changes during a drag; only the end countdown is
		// skipped.
		if (isDragState) {
			return;
		}
		scrollCountTimer.cancel();
		if (currentState != SCROLL_STATE_SCROLL) {
			setScrollState(SCROLL_STATE_SCROLL);
		}
		// For example, a fling changing position every 16 ms keeps restarting the countdown, so
		// onScrollEnd fires about 100 ms after its last change.
		scrollCountTimer.start();
	}

	public void onTouch(boolean isDown) {
		isDragState = isDown;
		if (isDown) {
			// A new touch cancels any pending end from an earlier fling.
			scrollCountTimer.cancel();
			setScrollState(SCROLL_STATE_SCROLL);
		} else {
			// The countdown starts even if the view never moves again, so a tap without scrolling
			// still reports an end.
			scrollCountTimer.start();
		}
	}

	public OnScrollViewListener getOnScrollViewListener() {
		return mOnScrollViewListener;
	}

	public void setOnScrollViewListener(
			OnScrollViewListener onScrollViewListener) {
		mOnScrollViewListener = onScrollViewListener;
	}
}
