/*
 * Lets a drag on the seek bar work inside an ancestor that intercepts touches. During moves it
 * asks the ancestor three levels up to stop intercepting, and on release or cancel it allows
 * interception again.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.SeekBar;

public class FusionPlayerSeekBar extends SeekBar {
	public FusionPlayerSeekBar(Context context) {
		super(context);
	}

	public FusionPlayerSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FusionPlayerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FusionPlayerSeekBar(
			Context context,
			AttributeSet attrs,
			int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Interception is blocked on MOVE rather than DOWN, so a tap still reaches the ancestor as
		// usual.
		if(event.getAction() == MotionEvent.ACTION_MOVE) {
			ViewParent parent = findHostView();
			if(parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		} else if(event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			ViewParent parent = findHostView();
			if(parent != null) {
				parent.requestDisallowInterceptTouchEvent(false);
			}
		}

		return super.onTouchEvent(event);
	}

	// 向上查找第三层父视图
	private ViewParent findHostView() {
		// Returns null if the first or second parent is missing; the third level may itself be
		// null.
		ViewParent lastView = getParent();
		if(lastView == null){
			return null;
		}

		ViewParent parentView = lastView.getParent();
		if(parentView == null){
			return null;
		}

		return parentView.getParent();
	}
}
