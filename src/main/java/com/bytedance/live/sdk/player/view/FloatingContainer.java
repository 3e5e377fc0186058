/*
 * Arranges the floating overlays (shopping card, ad, award views) once the layout has been
 * inflated. A global-layout listener on the inner linear layout hides the shopping card whenever
 * every other child is visible. After inflation, a posted step reads margins and sizes from
 * CustomSettings. When a margin is non-zero, that step moves the card and the ad out of the linear
 * layout into this frame, anchored bottom-end, and moves both award views into the award
 * container. attachRoomServer must run after onFinishInflate, because the award fields are set
 * there.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;

public class FloatingContainer extends FrameLayout {
	LinearLayout floatingLL;
	FloatingShoppingCardView floatingShoppingCardView;
	FloatingAdView floatingAdView;
	LinearLayout awardContainerLL;
	FloatingAwardView openedLotteryView;
	FloatingAwardView openingLotteryView;


	public FloatingContainer(Context context) {
		super(context);
	}

	public FloatingContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		floatingLL = findViewById(R.id.floating_views_ll);


		// Runs after every layout pass of the linear layout. If fewer than five children remain
		// there, for example after views were moved into the frame, the listener does nothing.
		floatingLL.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			final int totalCount = 5;
			if (floatingLL.getChildCount() < totalCount) {
				return;
			}

			// Counts the visible children other than the shopping card, so the card never counts
			// toward its own hiding.
			int visibleCount = 0;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < floatingLL.getChildCount(); i++) {
				View child = floatingLL.getChildAt(i);
				if (child instanceof FloatingShoppingCardView) {
					continue;
				}
				if (child.getVisibility() == View.VISIBLE) {
					visibleCount++;
				}
				sb.append(String.format("child%d,visible:%d  ", i, child.getVisibility()));
				Log.d("floatingLL", sb.toString());
			}

			// The card is only forced gone while it still sits at index 0. Example: five children
			// with the card first and the other four visible gives 4 == 5 - 1, so the card is
			// forced gone. If one of the four turns GONE, the count is 3 and setForceGone(false)
			// lets the card return.
			View firstChild = floatingLL.getChildAt(0);
			if (firstChild instanceof FloatingShoppingCardView) {
				FloatingShoppingCardView child0 = (FloatingShoppingCardView) firstChild;
				child0.setForceGone(visibleCount == floatingLL.getChildCount() - 1);
			}
		});


		floatingShoppingCardView = findViewById(R.id.floating_shopping_card);

		floatingAdView = findViewById(R.id.floating_ad_view);

		awardContainerLL = findViewById(R.id.floating_award_container);
		openedLotteryView = findViewById(R.id.floating_opened_award);
		openingLotteryView = findViewById(R.id.floating_opening_award);
		openedLotteryView.setBindAwardStatus(4);
		openingLotteryView.setBindAwardStatus(2);

		// Posted to the message queue rather than called directly, so the views are rearranged
		// after inflation has returned.
		post(this::configFloatingViewsPositionAndSize);
	}


	private void configFloatingViewsPositionAndSize() {
		CustomSettings mSettings = CustomSettings.Holder.mSettings;
		// 购物车
		adjustChildViewPosition(floatingShoppingCardView,
				mSettings.getFloatingShoppingCardMarginRight(),
				mSettings.getFloatingShoppingCardMarginBottom());

		// 广告
		adjustChildViewPosition(floatingAdView, mSettings.getFloatAdMarginRight(),
				mSettings.getFloatAdMarginBottom());
		// A zero width or height from the settings falls back to 80 dp for that dimension, so
		// adjustChildViewSize never sees zero here.
		int width = mSettings.getFloatAdWidth();
		int height = mSettings.getFloatAdHeight();
		adjustChildViewSize(floatingAdView,
				width == 0 ? 80 : width,
				height == 0 ? 80 : height);

		// 抽奖
		int rightMargin = 0;
		int bottomMargin = 0;
		// A null pair leaves both margins at 0, which makes adjustAwardViewsPosition keep the
		// award views where the layout put them.
		Pair<Integer, Integer> margin = mSettings.getFloatAwardPosition();
		if (margin != null) {
			rightMargin = margin.first;
			bottomMargin = margin.second;
		}
		adjustAwardViewsPosition(rightMargin, bottomMargin);
	}

	/**
	 * Both margins are in dp. If both are 0, the child stays in the linear layout. Otherwise it is
	 * detached first, because a view may have only one parent, and then re-added to this frame at
	 * bottom-end. Example: (16, 0) gives a 16 dp right margin and no bottom margin.
	 */
	private void adjustChildViewPosition(View child, int rightMargin, int bottomMargin) {
		if (rightMargin == 0 && bottomMargin == 0) {
			return;
		}
		rightMargin = SizeUtils.dp2px(rightMargin);
		bottomMargin = SizeUtils.dp2px(bottomMargin);

		floatingLL.removeView(child);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.END | Gravity.BOTTOM;
		lp.rightMargin = rightMargin;
		lp.bottomMargin = bottomMargin;
		addView(child, lp);
	}

	private void adjustAwardViewsPosition(int rightMargin, int bottomMargin) {
		if (rightMargin == 0 && bottomMargin == 0) {
			return;
		}

		// Unlike the card and the ad, the award views are offset with padding on their shared
		// container, so they stay stacked with the opened view above the opening view.
		floatingLL.removeView(openedLotteryView);
		floatingLL.removeView(openingLotteryView);

		LinearLayout containerView = awardContainerLL;
		containerView.setPadding(0, 0, SizeUtils.dp2px(rightMargin), SizeUtils.dp2px(bottomMargin));
		containerView.addView(openedLotteryView);
		containerView.addView(openingLotteryView);
		// Raises the award container above the other children of this frame, including any views
		// moved in just before.
		containerView.bringToFront();
	}

	private void adjustChildViewSize(View child, int width, int height) {
		if (width == 0 || height == 0) {
			return;
		}
		// The cast relies on the child's params being margin params. This holds for params created
		// in adjustChildViewPosition, which runs before this method for the ad.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
		lp.width = SizeUtils.dp2px(width);
		lp.height = SizeUtils.dp2px(height);
		child.setLayoutParams(lp);
	}


	/**
	 * Attaches both award views to their award manager; the fields must already be bound by
	 * onFinishInflate.
	 */
	public void attachRoomServer(AbstractRoomServer roomServer) {
		openedLotteryView.attachAwardManager();
		openingLotteryView.attachAwardManager();
	}
}
