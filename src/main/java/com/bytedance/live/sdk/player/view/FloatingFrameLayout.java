/*
 * Implements a frame layout the user can drag within its parent by changing its translation. Each
 * move is clamped so the view keeps a 10 dp gap at the sides, 100 dp at the top and 50 dp at the
 * bottom. When a real drag ends, X animates to the nearer side edge and the release is consumed,
 * so no click fires. A layout-change listener, active only while attached, clamps the translation
 * again when bounds change. setMovable(false) hands every event to the plain FrameLayout handling.
 */
package com.bytedance.live.sdk.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.live.sdk.util.UIUtil;

public class FloatingFrameLayout extends FrameLayout {

	private final int defaultGap = 10;

	private boolean mIsMoving;
	private float mOriginRawX;
	private float mOriginRawY;
	private float mDownRawX;
	private float mDownRawY;
	private float minDistance;
	private ValueAnimator transXAnim;

	private boolean isMovable = true;

	public FloatingFrameLayout(Context context) {
		this(context, null);
	}

	public FloatingFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// A third of the system touch slop, so a drag is recognised sooner than the platform
		// would. Example: a 24 px slop gives 8 px.
		minDistance = ViewConfiguration.get(context).getScaledTouchSlop() / 3f;
	}

	protected void setMovable(boolean movable) {
		isMovable = movable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isMovable) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				//如果动画还在执行，就 return false，不处理该事件
				if (transXAnim != null && transXAnim.isRunning()) {
					return false;
				}
				mIsMoving = false;
				mDownRawX = event.getRawX();
				mDownRawY = event.getRawY();
				mOriginRawX = mDownRawX;
				mOriginRawY = mDownRawY;
				break;

			case MotionEvent.ACTION_MOVE:
				// The delta is taken from the previous event, not from DOWN, and added to the
				// current translation. mIsMoving, in contrast, measures from the original DOWN
				// point.
				float moveX = event.getRawX() - mDownRawX;
				float moveY = event.getRawY() - mDownRawY;
				moveAbsolute(getTranslationX() + moveX, getTranslationY() + moveY);
				mDownRawX = event.getRawX();
				mDownRawY = event.getRawY();

				if (!mIsMoving) {
					// 监听是否正在移动，如果移动超过一定距离就认为是正在移动
					mIsMoving = Math.abs(mDownRawX - mOriginRawX) > minDistance
							|| Math.abs(mDownRawY - mOriginRawY) > minDistance;
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mIsMoving) {
					int parentWidth = ((ViewGroup) getParent()).getWidth();
					// getX includes the translation, so the decision uses where the view is now
					// drawn. Snapping right gives a translation of parentWidth - right - gap.
					// Example: parent 1080, right 1000, gap 30 px gives 50.
					boolean pullRight = getX() + getWidth() / 2 > parentWidth / 2;
					transXAnim = ValueAnimator.ofFloat(getTranslationX(),
							pullRight
									? parentWidth - getRight() - UIUtil.dip2px(getContext(), defaultGap)
									: -getLeft() + UIUtil.dip2px(getContext(), defaultGap));
					transXAnim.setDuration(200);
					transXAnim.addUpdateListener(animation -> setTranslationX((float) animation.getAnimatedValue()));
					transXAnim.start();
					//如果正在移动就 return true，拦截该事件来避免 click 事件被触发
					return true;
				}
				break;

			default:
				break;
		}
		return super.onTouchEvent(event);
	}

	private void moveAbsolute(float x, float y) {

		int parentWidth = ((ViewGroup) getParent()).getWidth();
		int parentHeight = ((ViewGroup) getParent()).getHeight();
		// Both axes are clamped in translation space by subtracting the layout position. A view
		// already past a limit is pulled back inside.
		x = Math.min(Math.max(-getLeft() + UIUtil.dip2px(getContext(), defaultGap), x), parentWidth - getRight() - UIUtil.dip2px(getContext(), defaultGap));
		y = Math.min(Math.max(-getTop() + UIUtil.dip2px(getContext(), 100), y), parentHeight - getBottom() - UIUtil.dip2px(getContext(), 50));
		setTranslationX(x);
		setTranslationY(y);
	}

	/**
	 * Skipped when the translation is (0, 0), since an undragged view has nothing to clamp.
	 */
	private final View.OnLayoutChangeListener layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
		float transX = getTranslationX();
		float transY = getTranslationY();
		if (transX != 0 || transY != 0) {
			moveAbsolute(transX, transY);
		}
	};

	@Override
	protected void onAttachedToWindow() {
		addOnLayoutChangeListener(layoutChangeListener);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels the animation before detaching so its update listener stops setting the
		// translation.
		if (transXAnim != null && transXAnim.isRunning()) {
			transXAnim.cancel();
			transXAnim = null;
		}
		removeOnLayoutChangeListener(layoutChangeListener);
		super.onDetachedFromWindow();
	}
}
